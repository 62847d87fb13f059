package com.synevik.library;

import java.io.IOException;
import java.io.Writer;
import java.util.regex.Pattern;

public class LocalizationTag extends TemplateTag {

    public static String longOpenDelim = "{_[";
    public static String longCloseDelim = "}";
    public static String shortOpenDelim = "_[";
    public static String shortCloseDelim = "]";
    /**
     * Built once when the class loads from the delimiter values of that moment, so later changes
     * to the non-final delimiter fields do not change this pattern. Matches either the long or the
     * short opening delimiter.
     */
    public static final Pattern delimiterPattern = Pattern.compile(RegexUtils.quote(longOpenDelim) + "|" + RegexUtils.quote(shortOpenDelim));
    public EvalContext context;
    public String expression = null;
    public String[] args;

    public LocalizationTag(String name, Token token) {
        this.expression = token.toString();
    }

    public LocalizationTag() {}
	
	@Override
	public String getTagName ()
	{
		return "loc";
	}
	@Override
	public String getEndTagName ()
	{
		return "/loc";
	}

    @Override
    public void render(Writer out, EvalContext context, String input, int context_id) throws IOException {
        // Nothing is written when no expression was set, as with the no-argument constructor.
        if (expression == null) return;
        this.context = context;
        out.append(resolveValue());

    }

    /**
     * Reads the context stored by render, so render must have run first. Without a localizer, the
     * default localization is used.
     */
    public final String resolveValue() {
        Localizer localizer = context.getLocalizer();
        if (localizer == null) {
            return Localizer.localizeDefault(expression, args, context);
        }
        return localizer.localize(expression, args, context);
    }
}
