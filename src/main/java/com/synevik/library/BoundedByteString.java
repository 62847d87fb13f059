/*
 * Views a slice of a shared byte array as a byte string: the constructor checks the range once,
 * and every index is then shifted by the stored offset.
 */
package com.synevik.library;

public final class BoundedByteString extends ArrayByteString {
	public final int size;
	private final int bytesOffset;

	public BoundedByteString(byte[] bytes, int offset, int length) {
		super(bytes);
		ByteStringBase.checkRange(offset, offset + length, bytes.length);
		this.bytesOffset = offset;
		this.size = length;
	}

	@Override
	public final byte byteAt(int index) {
		int length = this.size;
		// One test for 0 <= index < length, because either failure sets the sign bit of the OR;
		// for example, length 4 and index 4 give -1 | 4 = -1.
		if ((length - (index + 1) | index) >= 0) {
			return this.bytes[this.bytesOffset + index];
		}
		if (index < 0) {
			throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
		}
		throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + length);
	}

	@Override
	public final int getOffsetIntoArray() {
		return this.bytesOffset;
	}

	@Override
	public final int size() {
		return this.size;
	}

	@Override
	public final byte unsafeByteAt(int index) {
		return this.bytes[this.bytesOffset + index];
	}
}
