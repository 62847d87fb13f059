package com.synevik.library;

import com.x5.template.filters.FilterArgs;

/**
 * chunk-templates' FilterArgs under its obfuscated name: d(context) = getFilterArgs(chunk), the
 * arguments with tags resolved; k and l = magicBraces, which renders a value found in an argument.
 */
public class n72 {
    public final FilterArgs args;

    public n72(FilterArgs args) {
        this.args = args;
    }

    public String[] d(fm0 context) {
        return this.args.getFilterArgs(context.chunk);
    }

    public static String k(fm0 context, String value) {
        return FilterArgs.magicBraces(context.chunk, value);
    }

    public static String l(fm0 context, String value, n72 arg) {
        return FilterArgs.magicBraces(context.chunk, value, arg.args);
    }
}
