/*
 * Turns a source string into rich text with a processor built once in the constructor, and exposes
 * that text as a CharSequence. buildText has to run before the CharSequence methods see anything.
 * Until then text is null, so length is 0, subSequence and toString give empty text, and charAt
 * throws. During rendering, EmojiInlineParser turns colon shortcodes into EmojiNode objects.
 * EmojiNodeRenderer then writes each node as unicode or as an image and moves emojiCount, which
 * checkEmojiOnly reads to set isEmojiOnly. EmojiRenderConfig supplies the theme colours and
 * registers the renderers.
 */
package com.synevik.library;

import kotlin.Lazy;
import android.content.Context;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synevik.library.utils.emojify.Emoji;
import com.synevik.library.utils.emojify.EmojiUtils;

import java.util.regex.Pattern;

public final class EmojiCharSequence implements CharSequence {

    @Nullable
    public CharSequence text = null;
    @NonNull
    public final Context context;
    @NonNull
    public final EmojiTheme theme;
    @NonNull
    public final aa4 processor;
    @Nullable
    public final String source;
    public boolean isEmojiOnly;
    /**
     * EmojiNodeRenderer raises or lowers this for each node it renders, and checkEmojiOnly reads
     * it.
     */
    public int emojiCount = 0;

    public EmojiCharSequence(
            @NonNull Context context,
            @NonNull EmojiTheme theme,
            @Nullable String source
    ) {
        this.context = context;
        this.theme = theme;
        this.source = source;
        this.processor = buildProcessor();
    }

    /**
     * Returns null and leaves text untouched when source is null. Otherwise the processed text is
     * stored in the field first, because checkEmojiOnly and the CharSequence methods read it. With
     * keepSpans true the result is a SpannableString with RelativeSizeSpan, dw2,
     * ForegroundColorSpan and lp0 spans removed. With false the processed text comes back as it
     * is.
     */
    public final CharSequence buildText(boolean keepSpans) {
        CharSequence result = null;

        String sourceText = source;
        if (sourceText == null) {
            return null;
        }

        text = processor.c(sourceText);
        // Has to follow processor.c, because rendering is what moves emojiCount.
        isEmojiOnly = checkEmojiOnly();
        CharSequence text = this.text;
        if (text != null) {
            if (keepSpans) {
                SpannableString spannableString = SpannableString.valueOf(text);
                removeSpans(spannableString, RelativeSizeSpan.class, dw2.class, ForegroundColorSpan.class, lp0.class);
                result = spannableString;
            } else {
                result = text;
            }
        }

        return result;
    }

    /**
     * Removes every span of each given class across the whole text, from 0 to length. An empty
     * class list leaves the spannable as it is.
     */
    public final void removeSpans(Spannable spannable, Class<? extends Object>... spansClassesToRemove) {
        for (Class<? extends Object> spanClassToRemove : spansClassesToRemove) {
            Object[] spans = spannable.getSpans(0, spannable.length(), spanClassToRemove);
            for (Object span : spans) {
                spannable.removeSpan(span);
            }
        }
    }

    // emojiCount is updated by the node renderer while the source is rendered.
    public final boolean checkEmojiOnly() {
        // A count of exactly 1 gives true, and 0 defers to EmojiUtils scanning the raw source. Any
        // other count, such as 2 or a negative value, gives false.
        switch (emojiCount) {
            case 0:
                return EmojiUtils.Companion.containsOnlyEmojis(source);
            case 1:
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers three plugins in order on the builder from aa4.a(context): the theme config, a
     * component made from wo9 and up0, and a ga4 extension that adds EmojiInlineParser.
     */
    public final aa4 buildProcessor() {
        aa4.a builder = aa4.a(context)
                .a(new EmojiRenderConfig(context, theme))
                .a(wo9.b.a(context, up0.a(context)))
                .a(ga4.l(it -> {
                    it.a(new EmojiInlineParser()).build();
                }));

        aa4 build = builder.build();
        return build;
    }

    @Override
    public final char charAt(int i) {
        CharSequence text = this.text;
        // Text is null until buildText has run with a non-null source, so every index is out of
        // bounds then.
        if (text == null) {
            throw new IndexOutOfBoundsException();
        }
        return text.charAt(i);
    }

    @Override
    public final int length() {
        CharSequence text = this.text;
        return text == null ? 0 : text.length();
    }

    @NonNull
    @Override
    public CharSequence subSequence(int start, int end) {
        CharSequence text = this.text;
        if (text != null) {
            CharSequence charSequence = text.subSequence(start, end);
            if (charSequence != null) {
                return charSequence;
            }
        }
        return "";
    }

    @NonNull
    @Override
    public String toString() {
        // Going through toSpanned makes a null text print as an empty string, not "null".
        return toSpanned().toString();
    }

    public final boolean isEmojiOnly() {
        return isEmojiOnly;
    }

    @NonNull
    public final Spanned toSpanned() {
        CharSequence charSequence = text;
        SpannableString value = null;
        if (charSequence != null) {
            value = new SpannableString(charSequence);
        }
        Spanned spanned = value == null ? new SpannableString("") : value;
        return spanned;
    }

    @NonNull
    public final aa4 getProcessor() {
        return processor;
    }

    public static final class EmojiSizeSpan extends h73 {
        /**
         * Holds the density in a Lazy fed by DensityInitializer, so it is first read when a size
         * is asked for.
         */
        public final Lazy density = dy3.b(hy3.NONE, DensityInitializer.INSTANCE);

        @Override
        public Rect a(@NonNull ol drawable) {
            // The side of the square is 22 times the density, truncated. Density 2.0 gives 44 by
            // 44, and 2.625 gives 57.75, cut to 57.
            int size = (int) (22 * getIconSize());
            return new Rect(0, 0, size, size);
        }

        public final float getIconSize() {
            return ((Number) density.getValue()).floatValue();
        }
    }

    public final class EmojiInlineParser extends wd3 {
        // Matches emoji shortcodes such as ":smile:".
        public final Pattern pattern = Pattern.compile(":([\\w-]+):");

        @Override
        public char m() {
            // The same character that opens and closes every shortcode the pattern matches.
            return ':';
        }

        @Nullable
        @Override
        public zp4 e() {
            // Reads the position d before and after matching. If d moved further than the matched
            // text is long, d is set to one past the start and no node is made.
            int startIndex = this.d;
            String found = this.d(pattern);
            int endIndex = this.d;
            if (found == null) {
                return null;
            } else if (endIndex - startIndex > found.length()) {
                this.d = startIndex + 1;
                return null;
            } else {
                // Drops the surrounding colons, so ":thumbs-up:" gives "thumbs-up".
                String code = found.substring(1, found.length() - 1);
                // Unknown shortcodes are shown as an image node instead.
                return EmojiUtils.Companion.isEmoji(code) ? new EmojiNode(code) : new EmojiNode("https://synevik.synevik.com/v2/assets/images/logo.svg", "hc");
            }
        }
    }

    public final class EmojiNodeRenderer implements la4.c<EmojiNode> {

        @Override
        public void a(
                @NonNull la4 visitor,
                @NonNull EmojiNode node
        ) {
            String s;
            Emoji emoji = node.getEmoji();
            if (emoji == null) {
                s = null;
            } else {
                s = emoji.getUnicode();
            }
            // Unicode comes first. An image is written only when no emoji was resolved and a URL
            // is set. A node with neither writes nothing but still changes the count below.
            if (s != null) {
                visitor.builder().d(s);
            } else if (node.getImageUrl() != null) {
                visitor.i(node.getImage());
            }
            // The count goes up by one when node.e() and node.g() are both null, and down by one
            // otherwise.
            if (node.e() == null && node.g() == null) {
                emojiCount++;
            } else {
                emojiCount--;
            }
        }
    }

    public final class EmojiRenderConfig extends f1 {
        public final Context context;
        public final EmojiTheme theme;

        public EmojiRenderConfig(Context context, EmojiTheme theme) {
            this.context = context;
            this.theme = theme;
        }

        @Override
        public void a(ka4.a builder) {
            // Sets F to 0 and takes the link, code background, code text and quote colours from
            // the theme. z gets 2 dp turned into pixels by pxFromDp.
            builder
                    .F(0)
                    .E(theme.getLinkColor())
                    .C(theme.getCodeBackgroundColor())
                    .G(theme.getCodeTextColor())
                    .y(theme.getQuoteColor())
                    .z(ContextUtilsKt.pxFromDp(context, 2));
        }

        @Override
        public void f(@NonNull la4.b builder) {
            // f57 nodes are rendered by calling visitor.m() alone. EmojiNode goes to an inner
            // EmojiNodeRenderer, so its count changes land on this sequence.
            builder.a(f57.class, (visitor, node) -> {
                visitor.m();
            });
            builder.a(EmojiNode.class, new EmojiNodeRenderer());
        }

        @Override
        public void g(@NonNull ca4.b builder) {
        }
    }

    /**
     * Either emoji is set from a code lookup, or imageUrl and imageDescription are set. The
     * no-argument constructor leaves all three null.
     */
    public final class EmojiNode extends m81 {
        public Emoji emoji;

        public String imageUrl;
        public String imageDescription;

        public EmojiNode() {
        }

        public EmojiNode(String code) {
            this.emoji = EmojiUtils.Companion.getEmoji(code);
        }

        public EmojiNode(String image, String description) {
            this.imageUrl = image;
            this.imageDescription = description;
        }

        public final Emoji getEmoji() {
            return emoji;
        }

        public final String getImageUrl() {
            return imageUrl;
        }

        public final p43 getImage() {
            // Builds a new p43 from the URL and description on each call.
            return new p43(imageUrl, imageDescription);
        }
    }
}
