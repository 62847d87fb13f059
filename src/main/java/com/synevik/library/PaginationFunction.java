/*
 * Template function named page that returns one page of a list. The arguments give the page number
 * (default 1) and page size (default 10), each as a literal or as a $ or ~ context reference. The
 * slice covers items (page-1)*limit up to page*limit.
 */
package com.synevik.library;

import java.util.List;

public class PaginationFunction extends TemplateFunction {

    @Override
    public Object paginate(EvalContext context, List value, ArgumentEvaluator args) {

        // A null list is passed through unchanged.
        if (value == null) {
            return value;
        }

        int limit = 10;
        int page = 1;

        String[] pair = args.resolveArguments(context);

        if (pair.length > 0) {
            page = parseIntArg(context, pair[0], 1);

            if (pair.length > 1) {
                limit = parseIntArg(context, pair[1], 10);
            }
        }

        int maxIndex = page * limit;
        // Example: page 3 with limit 10 gives minIndex 20 and maxIndex 30, and maxIndex drops to
        // 25 for a 25-item list. Page 0 clamps both to 0.
        int minIndex = Math.max(page  * limit - limit, 0);

        maxIndex = Math.min(maxIndex, value.size());
        // A page that starts past the end of the list yields an empty slice.
        if (minIndex > maxIndex) {
            minIndex = 0;
            maxIndex = 0;
        }

        return ListUtils.slice(value, minIndex, maxIndex, 1);
    }

    public final int parseIntArg(EvalContext context, String arg, int def) {
        // charAt(0) needs a non-empty arg. A $ or ~ prefix names a context key whose value is
        // parsed instead; a missing value yields def.
        if (arg.charAt(0) == '$' || arg.charAt(0) == '~') {
            Object value = context.get(arg.substring(1));
            if (value == null) {
                return def;
            }
            arg = value instanceof String ? (String) value : value.toString();
        }

        try {
            return Integer.parseInt(arg.trim());
        }
        catch (NumberFormatException exception) {
            return def;
        }
    }

    @Override
    public String getName() {
        return "page";
    }
}
