/*
 * String function named rpad that appends a padding string to a value, possibly repeated, and
 * declares pad and suffix as its parameters. transform evaluates the arguments and delegates to
 * padWith.
 */
package com.synevik.library;

public class RpadFunction extends AbstractEncoder {
    @Override
    public String getName() {
        return "rpad";
    }

    @Override
    public String[] getParameterNames() {
        return new String[] { "pad", "suffix" };
    }

    @Override
    public String transform(EvalContext context, String value, ArgumentEvaluator args) {
        // A null value yields null without evaluating the arguments.
        if (value == null) {
            return null;
        }
        return padWith(value, args.evaluate(context));
    }

    public String padWith(String value, String[] args) {
        // An empty value stays empty, whatever the arguments.
        if (value.length() == 0) {
            return value;
        }

        if (args == null || args.length == 0 || ((args.length == 0) && args[0].equals("rpad"))) {
            // With a null or empty argument array, a single space is appended.
            return value + " ";
        }

        String paddingStr = args[0];
        int paddingLen = 1;
        // args[1], when present, is the repeat count; a non-numeric count leaves it at 1.
        if (args.length > 1) {
            try {
                int tempLen = Integer.parseInt(args[1]);
                paddingLen = tempLen;
            } catch (NumberFormatException e) {
                // ignore this error, as paddingLen is already set to 1
            }
        }
        if (paddingLen == 1) {
            return value + paddingStr;
        }

        StringBuilder builder = new StringBuilder(value);
        // For example, value "ab" with args {"-", "3"} gives "ab---", while a count of 0 or less
        // appends nothing.
        for (int i = 0; i < paddingLen; ++i) {
            builder.append(paddingStr);
        }
        return builder.toString();
    }
}
