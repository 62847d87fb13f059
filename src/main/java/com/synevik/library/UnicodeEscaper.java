package com.synevik.library;

import java.io.IOException;
import java.io.Writer;

public class UnicodeEscaper extends CodePointEscaper {

	//~ Instance fields ------------------------------------------------------------------------------------------------

	/** Code point of the lowest character to escape. */
	public final int below;

	/** Code point of the highest character to escape. */
	public final int above;

	/** Whether to escape between below and above or not. */
	public final boolean between;

	//~ Constructors ---------------------------------------------------------------------------------------------------

	/**
	 * <p>Full constructor.</p>
	 *
	 * @param below  int value representing the lowest code point boundary
	 * @param above  int value representing the highest code point boundary
	 * @param between  whether to escape between the boundaries passed in
	 */
	public UnicodeEscaper(int below, int above, boolean between) {
		this.below = below;
		this.above = above;
		this.between = between;
	}

	/** Escapes every code point. */
	public UnicodeEscaper() {
		// The range 0 to Integer.MAX_VALUE inclusive, with between true, escapes every code point.
		this(0, Integer.MAX_VALUE, true);
	}

	//~ Methods --------------------------------------------------------------------------------------------------------

	/**
	 * <p>Converts the given codepoint to a hex string of the form {@code "\\uXXXX"}</p>
	 *
	 * @param codePoint a Unicode code point
	 * @return the hex string for the given codePoint
	 */
	public String escapeSupplementaryCodePoint(int codePoint) {
		return "\\u" + HexFormatter.toHex(codePoint);
	}

	/**
	 * <p>Converts the given code points to a hex string of the form {@code "\\uXXXX"}</p>
	 *
	 * @param out write to receive the escaped string of characters
	 * @throws IOException if an I/O error occurs
	 */
	@Override
	public boolean escape(int codePoint, Writer out) throws IOException {
		boolean outOfBounds = false;
		// Both bounds are inclusive: between true escapes inside the range, and false escapes
		// outside it.
		if (between) {
			if (codePoint < below || codePoint > above) {
				outOfBounds = true;
			}
		} else {
			if (codePoint >= below && codePoint <= above) {
				outOfBounds = true;
			}
		}
		if (outOfBounds) {
			// Returning false means nothing was written for this code point.
			return false;
		}
		// Values above 0xFFFF do not fit four hex digits, so they take the supplementary path.
		if (codePoint > 0xffff) {
			out.write(escapeSupplementaryCodePoint(codePoint));
		} else {
			out.write("\\u");
			// Writes four nibbles, high first; for example, 0x20AC yields nibbles 2, 0, 10 and 12.
			out.write(HexFormatter.HEX_DIGITS[(codePoint >> 12) & 15]);
			out.write(HexFormatter.HEX_DIGITS[(codePoint >> 8)  & 15]);
			out.write(HexFormatter.HEX_DIGITS[(codePoint >> 4)  & 15]);
			out.write(HexFormatter.HEX_DIGITS[(codePoint & 15)]);
		}
		return true;
	}
}
