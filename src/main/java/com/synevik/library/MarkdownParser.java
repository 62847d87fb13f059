/*
 * Splits chat text into typed message parts with regex rules. Rules run in insertion order, and a
 * match overlapping an already recorded range is dropped, so earlier rules win; the match edges,
 * plus 0 and the text length, become sorted cut points. A segment between cut points takes a
 * rule's type only if it equals a recorded match, otherwise the default type. That type's flags
 * then pick which part is built.
 */
package com.synevik.library;

import kotlin.Pair;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class MarkdownParser {

    public ArrayList<Rule> rules = new ArrayList<>();

    /**
     * Type given to every segment that is not exactly one recorded match, such as the text between
     * matches.
     */
    public ChatItemType defaultType = ChatItemType.NONE;

    /**
     * An inner class, so each rule is tied to the parser that creates it; null arguments are
     * rejected with an exception.
     */
    public final class Rule {

        public Pattern pattern;

        public ChatItemType type;

        public Rule(Pattern pattern, ChatItemType type) {
            Intrinsics.checkNotNullParameter(MarkdownParser.this, "this$0");
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            Intrinsics.checkNotNullParameter(type, "type");
            this.pattern = pattern;
            this.type = type;
        }

        public final Pattern getPattern() {
            return this.pattern;
        }

        public final ChatItemType getType() {
            return this.type;
        }
    }

    // Splits the text at every rule match and turns each segment into a message part.
    public final List<MessagePart> parse(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Keyed by IntRange(start, end), where end is the matcher's exclusive end, and looked up
        // below with the same pair, so both sides must be built alike.
        Map types = new LinkedHashMap();
        TreeSet bounds = SetsKt.sortedSetOf(new Integer[] { 0 });
        Iterator<Rule> it = this.rules.iterator();
        while (it.hasNext()) {
            Rule rule = it.next();
            Matcher matcher = rule.getPattern().matcher(text);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // A match that overlaps one of an earlier rule (a web image inside a markdown
                // image, a video link inside an iframe) is left to that rule.
                if (overlapsRecorded(types, start, end)) {
                    continue;
                }
                bounds.add(Integer.valueOf(start));
                bounds.add(Integer.valueOf(end));
                types.put(new IntRange(start, end), rule.getType());
            }
        }
        // Never null, since 0 is always present. Empty text leaves only {0}, which yields no
        // segment and an empty list.
        Integer num = (Integer) bounds.last();
        // The text length becomes the final bound unless it is already the last bound.
        // Single-character text always gets it. For example, one match at 2–9 in an 11-character
        // text gives the bounds {0, 2, 9, 11}.
        if (num == null || num.intValue() != text.length() || text.length() == 1) {
            bounds.add(Integer.valueOf(text.length()));
        }
        // The bounds {0, 2, 9, 11} become the pairs (0, 2), (2, 9) and (9, 11).
        Iterable pairs = CollectionsKt.zipWithNext(bounds);
        Collection parts = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (Pair pair : (Iterable<Pair>) pairs) {
            // until makes the range half-open, so the substring stops before the second bound.
            IntRange range = RangesKt.until(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
            // No cut point falls strictly inside a recorded match, so each match is exactly one
            // segment and is found here by an equal range.
            ChatItemType chatItemType = (ChatItemType) types.get(new IntRange(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue()));
            if (chatItemType == null) {
                chatItemType = this.defaultType;
            }
            // Trimmed, so a whitespace-only segment becomes empty text.
            String chunk = StringsKt.trim(StringsKt.substring(text, range)).toString();
            MessagePart part = null;
            // The flags are tested in this order and the first true one wins. A type with none of
            // them leaves part null, and that part is dropped at the end.
            if (chatItemType.isFile()) {
                // File, article and location parts are built from defaults, and the segment's text
                // is not used.
                part = new MessagePart.File(new MessageContent.MessageFile(null, null, null, null, null, null, null, 127, null));
            } else if (chatItemType.isArticle()) {
                part = new MessagePart.Article(new MessageContent.MessageArticle(0, null, null, 7, null));
            } else if (chatItemType.isLocation()) {
                part = new MessagePart.Location(new MessageContent.MessageLocation(0.0d, 0.0d, 3, null));
            } else if (chatItemType.isEmbed()) {
                Regex iframeRegex = new Regex("(?:<|&lt;)iframe.+((?<=src=\").*?(?=[\"])).+(?:<|&lt;)\\/iframe(?:>|&gt;)");
                Regex attributeRegex = new Regex("((?<=src=\").*?(?=[\"]))");
                if (iframeRegex.containsMatchIn(chunk)) {
                    // Only the first src attribute in the segment is taken; without one the source
                    // is empty.
                    MatchResult srcMatch = attributeRegex.find(chunk, 0);
                    List<String> srcGroups;
                    String src;
                    if (srcMatch == null || (srcGroups = srcMatch.getGroupValues()) == null || (src = srcGroups.get(1)) == null) {
                        src = "";
                    }
                    MatchResult titleMatch = new Regex("((?<=title=\").*?(?=[\"]))").find(chunk, 0);
                    List<String> titleGroups;
                    String title;
                    // A missing or blank title falls back to a fixed label.
                    if (titleMatch == null || (titleGroups = titleMatch.getGroupValues()) == null || (title = titleGroups.get(1)) == null || StringsKt.isBlank(title)) {
                        title = "\ud83c\udf10 Iframe";
                    }
                    // Supported sources stay embedded, others become a markdown link.
                    part = EmbedUrlChecker.isEmbeddable(src) ? new MessagePart.Embed(src) : new MessagePart.Text("[" + title + "](" + src + ")");
                } else {
                    // A segment without an iframe is embedded whole.
                    part = new MessagePart.Embed(chunk);
                }
            } else if (chatItemType.isImage()) {
                // Group 1 is the markdown image address before any quoted title: ![cat](pic.png "A
                // cat") yields pic.png.
                Regex imageRegex = new Regex("!\\[[^\\]]*\\]\\((.*?)\\s*(\"(?:.*[^\"])\")?\\s*\\)");
                if (imageRegex.containsMatchIn(chunk)) {
                    MatchResult match = imageRegex.find(chunk, 0);
                    MatchGroupCollection groups;
                    MatchGroup urlGroup;
                    String url;
                    if (match != null && (groups = match.getGroups()) != null && (urlGroup = groups.get(1)) != null) {
                        url = urlGroup.getValue();
                    } else {
                        url = null;
                    }
                    part = url != null ? new MessagePart.Image(url, null, 2, null) : new MessagePart.Image(chunk, null, 2, null);
                } else {
                    // Text that is not markdown image syntax is used directly as the image
                    // address.
                    part = new MessagePart.Image(chunk, null, 2, null);
                }
            } else if (chatItemType.isText()) {
                part = new MessagePart.Text(chunk);
            }
            parts.add(part);
        }
        return CollectionsKt.filterNotNull(parts);
    }

    private static boolean overlapsRecorded(Map types, int start, int end) {
        for (Object key : types.keySet()) {
            IntRange range = (IntRange) key;
            // Both ends are exclusive, so ranges that only touch are allowed: with 2..9 recorded,
            // 9 to 12 is kept while 5 to 7 is skipped.
            if (start < range.getEndInclusive() && range.getStart() < end) {
                return true;
            }
        }
        return false;
    }

    public final MarkdownParser setDefaultType(ChatItemType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.defaultType = type;
        return this;
    }

    /**
     * Appends to the end of the rule list, so this rule yields to every rule added before it.
     */
    public final MarkdownParser addRule(Pattern pattern, ChatItemType type) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(type, "type");
        this.rules.add(new Rule(pattern, type));
        return this;
    }
}
