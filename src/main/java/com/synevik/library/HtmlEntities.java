/*
 * Turns one HTML character reference, including its leading & and trailing ;, into text. Numeric
 * forms are parsed as decimal or hex code points. Named forms are looked up in a table that is
 * loaded once, from a classpath properties resource, when the class loads. Unknown names come back
 * unchanged, and unparseable numbers give an empty string.
 */
package com.synevik.library;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlEntities {

    public static final Map<String, String> ENTITIES = loadEntities();
    /**
     * Matches &# or &#x/&#X at the start, so the end of the match tells which radix to use.
     */
    public static final Pattern ENTITY_PATTERN = Pattern.compile("^&#[Xx]?");

    public static String unescapeEntity(String input) {
        Matcher m = ENTITY_PATTERN.matcher(input);
        if (m.find()) {
            // An end of 2 means only &# matched, so the number is decimal. For example, &#x41;
            // ends the match at 3, parses 41 in base 16 to 65, and gives A.
            int radix = m.end() == 2 ? 10 : 16;
            // Drops the last character, which is taken to be the semicolon.
            String r = input.substring(m.end(), input.length() - 1);
            try {
                int cp = Integer.parseInt(r, radix);
                if (cp == 0) {
                    return "";
                } else {
                    return new String(Character.toChars(cp));
                }
            } catch (IllegalArgumentException e) {
                return "";
            }
        } else {
            String name = input.substring(1, input.length() - 1);
            String result = ENTITIES.get(name);
            if (result != null) {
                return result;
            } else {
                return input;
            }
        }
    }

    public static Map<String, String> loadEntities() {
        Map<String, String> map = new HashMap<>();
        InputStream is = HtmlEntities.class.getResourceAsStream("/org/commonmark/internal/util/entities.properties");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() == 0) {
                    continue;
                }
                // Splits each non-empty line at the first =, so a value may itself contain =.
                int eqIdx = line.indexOf("=");
                map.put(line.substring(0, eqIdx), line.substring(eqIdx + 1));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed reading data for HTML named character references", e);
        }
        // Added after loading, so it overrides any file entry with the same name.
        map.put("NewLine", "\n");
        return map;
    }
}
