/*
 * Parses a tag's source text into a message name plus an optional list of comma-separated
 * arguments, then renders it by translating or formatting that name and rendering the result as a
 * template snippet. parse fills name and arguments once; render reads both together with the
 * chunk's locale on each call.
 */
package com.synevik.library;

import com.x5.template.Chunk;
import com.x5.template.ChunkLocale;
import com.x5.template.Snippet;
import com.x5.template.SnippetPart;

import java.io.IOException;
import java.io.Writer;

public class ExpressionTag extends SnippetPart {
    public String name;
    public String[] arguments;

    public ExpressionTag(String source, String expression) {
        super(source);
        name = expression;
    }

    public static ExpressionTag parse(String source) {
        // Without the short close delimiter, everything after the first three characters becomes
        // the name and arguments stays null.
        int last = source.lastIndexOf(LocalizationTag.shortCloseDelim);

        if (last < 0) {
            return new ExpressionTag(source, source.substring(3));
        } else {
            int i = last + 1;
            int end = source.length();

            if (source.endsWith(LocalizationTag.longCloseDelim)) {
                --end;
            }

            int start = 3;

            // For a "{%" source, start moves past whitespace checked from index 2 onward, and the
            // end is pulled back over a '%' and any whitespace before it.
            if (source.startsWith("{%")) {
                for (start = start + 1; Character.isWhitespace((source.charAt(start - 2))); ++start) {
                }

                // Drop a trailing '%' of the closing delimiter.
                char c = source.charAt(end - 1);
                if (c == '%') {
                    --end;
                }

                // Trim trailing whitespace before the closing delimiter.
                c = source.charAt(end - 1);
                while (Character.isWhitespace(c)) c = source.charAt(--end - 1);
            }
            String arguments;

            if (source.charAt(i) == ',') {
                arguments = source.substring(i + 1, end);
            } else {
                arguments = source.substring(i, end);
            }
            String name = source.substring(start, last);
            ExpressionTag tagObj = new ExpressionTag(source, name);

            // Blank argument text leaves arguments null; otherwise " a , b" splits to ["a", "b"],
            // since spaces around each comma are dropped.
            if (arguments != null && arguments.trim().length() > 0) {
                String[] parts = arguments.split(" *, *");
                tagObj.arguments = parts;
            }
            return tagObj;

        }
    }

    @Override
    public void render(Writer writer, Chunk context_,
                       String templateName, int parameters) throws IOException {
        ChunkLocale user = context_.getLocale();

        String tag;

        if (user == null) {
            // Without a translator, text with no arguments is written as it is.
            if (arguments == null) {
                writer.append(name);
                return;
            } else {
                tag = ChunkLocale.processFormatString(name, arguments, context_);
            }
        } else {
            tag = user.translate(name, arguments, context_);
        }

        // The translated or formatted text is parsed again as a snippet, so it may itself hold
        // template tags.
        Snippet.getSnippet(tag).render(writer, context_, parameters);
    }
}
