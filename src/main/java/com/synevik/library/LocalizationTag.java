/*
 * Chunk template block tag, written between "loc" and "/loc" markers, that writes the translated
 * form of its stored expression. If the template context has no locale, it writes the formatted
 * expression instead. The context from the latest render is kept in a field that resolveValue
 * reads, so that render must come first.
 */
package com.synevik.library;

import com.x5.template.BlockTag;
import com.x5.template.Chunk;
import com.x5.template.ChunkLocale;
import com.x5.template.Snippet;

import java.io.IOException;
import java.io.Writer;
import java.util.regex.Pattern;

public class LocalizationTag extends BlockTag {

    public static String longOpenDelim = "{_[";
    public static String longCloseDelim = "}";
    public static String shortOpenDelim = "_[";
    public static String shortCloseDelim = "]";
    /**
     * The long opener is listed first in the alternation, so where "{_[" starts at a position it
     * matches whole rather than only its "_[" tail.
     */
    public static final Pattern delimiterPattern = Pattern.compile(Pattern.quote(longOpenDelim) + "|" + Pattern.quote(shortOpenDelim));
    public Chunk context;
    public String expression = null;
    public String[] args;

    /**
     * The tag name is not kept; only the token's text becomes the expression.
     */
    public LocalizationTag(String name, Snippet token) {
        this.expression = token.toString();
    }

    public LocalizationTag() {}
	
	@Override
	public String getBlockStartMarker ()
	{
		return "loc";
	}
	@Override
	public String getBlockEndMarker ()
	{
		return "/loc";
	}

    @Override
    public void renderBlock(Writer out, Chunk context, String input, int context_id) throws IOException {
        // A tag built with the no-argument constructor has no expression and writes nothing.
        if (expression == null) return;
        // Stored before resolveValue runs, because that method reads the locale from this field
        // rather than taking a parameter.
        this.context = context;
        out.append(resolveValue());

    }

    /**
     * Both branches receive the same expression, args and context; only the presence of a locale
     * decides whether the text is translated or just formatted.
     */
    public final String resolveValue() {
        ChunkLocale localizer = context.getLocale();
        if (localizer == null) {
            return ChunkLocale.processFormatString(expression, args, context);
        }
        return localizer.translate(expression, args, context);
    }
}
