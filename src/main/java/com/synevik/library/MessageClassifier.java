/*
 * Decides how a chat message is displayed. Builder.classify scans the text for web image and SVG
 * links, hosted embeds and a file type, stores the results in its flags, then copies every flag
 * into a new MessageClassifier whose classify(String) picks a ChatItemType by fixed priority.
 * Companion.parseEmbeds is a separate path that splits text into MessageParts with a
 * MarkdownParser holding video, iframe and image rules.
 */
package com.synevik.library;

import java.util.List;
import java.util.regex.Pattern;

public final class MessageClassifier {
    public static final Companion Companion = new Companion(null);

    /**
     * The flags below are detection results copied from a Builder; classify(String) reads them,
     * and role goes to every ChatItemType factory call.
     */
    public final String role;
    public final boolean webImage;
    public final boolean embed;
    public final boolean media;
    public final boolean hosted;
    public final boolean flagged;
    public final boolean option;
    public final boolean tech;
    public final boolean privateMessage;
    public final boolean svg;
    public final boolean fileType;

    public MessageClassifier(String role, boolean hasWebImage, boolean isEmbedVideo, boolean isMedia, boolean isHostedFile, boolean isFlagged, boolean hasOption, boolean isTech, boolean isPrivate, boolean hasSvg, boolean hasFileType) {
        this.role = role;
        this.webImage = hasWebImage;
        this.embed = isEmbedVideo;
        this.media = isMedia;
        this.hosted = isHostedFile;
        this.flagged = isFlagged;
        this.option = hasOption;
        this.tech = isTech;
        this.privateMessage = isPrivate;
        this.svg = hasSvg;
        this.fileType = hasFileType;
    }

    /**
     * Copies the Builder's current flags, so later Builder changes do not reach this instance. The
     * arguments must keep the primary constructor's order: all are booleans, so a swap still
     * compiles but moves a flag.
     */
    public MessageClassifier(Builder builder) {
        this(builder.getRole(),
                builder.hasWebImage(),
                builder.isEmbed(),
                builder.isMedia(),
                builder.isHosted(),
                builder.isFlagged(),
                builder.hasOption(),
                builder.isTech(),
                builder.isPrivate(),
                builder.hasSvg(),
                builder.hasFileType());
    }

    /**
     * The marker is not read; it only selects this overload, which Builder.classify calls with
     * null.
     */
    public MessageClassifier(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    public static final class Companion {
        private Companion() {
        }

        // Splits the text into embedded videos, images and, by default, regular parts.
        public final List<MessagePart> parseEmbeds(String text, String role) {
            // Runs before the null-text check, so a null role fails even when text is null.
            Intrinsics.checkNotNullParameter(role, "role");

            // Null text gives null rather than an empty list, the same result the catch below
            // returns.
            if (text == null) {
                return null;
            }

            ChatItemType type = ChatItemType.Factory.embed(role);
            ChatItemType imageType = ChatItemType.Factory.image(role);
            ChatItemType regularType = ChatItemType.Factory.regular(role);

            // Each addRule call returns the parser the next rule is added to, so the chain ends in
            // one parser carrying all rules.
            MarkdownParser parser = new MarkdownParser();

            try {
                // Accepts both a literal '<' and the escaped '&lt;', so iframes in HTML-escaped
                // text also match; group 1 is the src value, bounded by the lookbehind on src="
                // and the lookahead on the closing quote.
                Pattern iframePattern = Pattern.compile("(?:<|&lt;)iframe.+((?<=src=\").*?(?=[\"])).+(?:<|&lt;)\\/iframe(?:>|&gt;)");
                // Pattern.compile never returns null, so these checks do not fire; a malformed
                // pattern throws PatternSyntaxException, which the catch turns into null.
                Intrinsics.checkNotNullExpressionValue(iframePattern, "compile(IFRAME_PATTERN)");
                MarkdownParser withIframe = parser.addRule(iframePattern, type);
                // Most video rules capture an id in group 1, then consume the rest of the URL up
                // to a comma, semicolon or whitespace; every video rule tags its matches with the
                // embed type.
                Pattern coubPattern = Pattern.compile("(?:http[s]?:\\/\\/)?(?:www)?\\.?coub\\.com\\/(?:embed|view|api)\\/([_a-zA-Z0-9]+)[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(coubPattern, "compile(\"(?:http[s]?:\\\\/…[_a-zA-Z0-9]+)[^,;\\\\s]*\")");
                MarkdownParser withCoub = withIframe.addRule(coubPattern, type);
                Pattern dailymotionPattern = Pattern.compile("(?:http[s]?://)?(?:www\\.)?(?:(?:dailymotion\\.com(?:/embed)?/video)|dai\\.ly)/([a-zA-Z0-9]+)[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(dailymotionPattern, "compile(\"(?:http[s]?://)…([a-zA-Z0-9]+)[^,;\\\\s]*\")");
                MarkdownParser withDailymotion = withCoub.addRule(dailymotionPattern, type);
                Pattern facebookPattern = Pattern.compile("(?:http[s]?://)?(?:www.|web.|m.)?(?:facebook|fb)?.com/(?:(?:video.php|watch?/)?\\?v=|.+/videos(?:/.+)?/)(\\d+)[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(facebookPattern, "compile(\"(?:http[s]?://)…:/.+)?/)(\\\\d+)[^,;\\\\s]*\")");
                MarkdownParser withFacebook = withDailymotion.addRule(facebookPattern, type);
                Pattern huluPattern = Pattern.compile("(?:http[s]?:\\/\\/)?(?:www.)?hulu\\.(?:(?:com\\/\\S*(?:w(?:atch)?|eid)(?:\\/|=)?)|(?:tv\\/))?([a-zA-Z0-9]+)[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(huluPattern, "compile(\"(?:http[s]?:\\\\/…([a-zA-Z0-9]+)[^,;\\\\s]*\")");
                MarkdownParser withHulu = withFacebook.addRule(huluPattern, type);
                // Unlike most rules, rutube and vimeo require the http or https scheme, and
                // rutube's tail stops only at a comma or whitespace.
                Pattern rutubePattern = Pattern.compile("(?:http[s]?://)(?:w{3})?(?:player\\.)?rutube\\.ru/video/(?:embed/)?([A-Za-z0-9]+)[^,\\s]*");
                Intrinsics.checkNotNullExpressionValue(rutubePattern, "compile(\"(?:http[s]?://)…?([A-Za-z0-9]+)[^,\\\\s]*\")");
                MarkdownParser withRutube = withHulu.addRule(rutubePattern, type);
                Pattern tedPattern = Pattern.compile("(?:http[s]?:\\/\\/)?(?:www|embed)?\\.?ted\\.com\\/talks\\/([_a-zA-Z0-9]+)[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(tedPattern, "compile(\"(?:http[s]?:\\\\/…[_a-zA-Z0-9]+)[^,;\\\\s]*\")");
                MarkdownParser withTed = withRutube.addRule(tedPattern, type);
                Pattern ustreamPattern = Pattern.compile("(?:http[s]?:\\/\\/)?(?:www\\.)?ustream.(?:com|tv)\\/(?:recorded|embed|channel)\\/?(?:([0-9]+)|(\\S+))[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(ustreamPattern, "compile(\"(?:http[s]?:\\\\/…0-9]+)|(\\\\S+))[^,;\\\\s]*\")");
                MarkdownParser withUstream = withTed.addRule(ustreamPattern, type);
                // The id must be 6 to 11 digits after any lowercase path segments, so a path
                // channels/staff/123456789 after the host captures 123456789.
                Pattern vimeoPattern = Pattern.compile("(?:http[s]?://)(?:w{3})?(?:player\\.)?vimeo\\.com/(?:[a-z]*/)*([0-9]{6,11})[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(vimeoPattern, "compile(\"(?:http[s]?://)…*([0-9]{6,11})[^,;\\\\s]*\")");
                MarkdownParser withVimeo = withUstream.addRule(vimeoPattern, type);
                Pattern vzaarPattern = Pattern.compile("(?:http[s]?://)?(?:.+)?vzaar.com/?(?:videos/)?([0-9]+)[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(vzaarPattern, "compile(\"(?:http[s]?://)…eos/)?([0-9]+)[^,;\\\\s]*\")");
                MarkdownParser withVzaar = withVimeo.addRule(vzaarPattern, type);
                Pattern wistiaPattern = Pattern.compile("(?:http[s]?:\\/\\/)?(?:.+)?(?:wistia\\.(?:com|net)|wi\\.st)\\/(?:medias|embed|series)\\/(?:iframe\\/?)?(?:\\S+\\?\\S*wvideoid=)?([a-zA-Z0-9]+)[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(wistiaPattern, "compile(\"(?:http[s]?:\\\\/…([a-zA-Z0-9]+)[^,;\\\\s]*\")");
                MarkdownParser withWistia = withVzaar.addRule(wistiaPattern, type);
                // Same shape as the YouTube rule with a music. host prefix; both capture an
                // 11-character id of word characters or hyphens.
                Pattern youtubeMusicPattern = Pattern.compile("(?:http[s]?:\\/\\/)(?:www.)?(?:m.)?music.youtu(?:be|.be)?(?:\\.com)?(?:(?:\\w*.?:\\/\\/)?\\w*.?\\w*-?.?\\w*\\/(?:embed|e|v|watch|.*\\/)?\\??(?:feature=\\w*\\.?\\w*)?&?(?:v=)?\\/?)([\\w\\d_-]{11})[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(youtubeMusicPattern, "compile(\"(?:http[s]?:\\\\/…\\\\w\\\\d_-]{11})[^,;\\\\s]*\")");
                MarkdownParser withYoutubeMusic = withWistia.addRule(youtubeMusicPattern, type);
                Pattern youtubePattern = Pattern.compile("(?:http[s]?:\\/\\/)(?:www.)?(?:m.)?youtu(?:be|.be)?(?:\\.com)?(?:(?:\\w*.?:\\/\\/)?\\w*.?\\w*-?.?\\w*\\/(?:embed|e|v|watch|.*\\/)?\\??(?:feature=\\w*\\.?\\w*)?&?(?:v=)?\\/?)([\\w\\d_-]{11})[^,;\\s]*");
                Intrinsics.checkNotNullExpressionValue(youtubePattern, "compile(\"(?:http[s]?:\\\\/…\\\\w\\\\d_-]{11})[^,;\\\\s]*\")");
                MarkdownParser withYoutube = withYoutubeMusic.addRule(youtubePattern, type);
                // Group 1 is the image target and group 2 an optional quoted title; the lazy group
                // stops before the title, so ![cat](pic.png "Cat") gives group 1 pic.png.
                Pattern markdownImagePattern = Pattern.compile("!\\[[^\\]]*\\]\\((.*?)\\s*(\"(?:.*[^\"])\")?\\s*\\)");
                Intrinsics.checkNotNullExpressionValue(markdownImagePattern, "compile(REGEX_IMAGE_PATTERN)");

                MarkdownParser withMarkdownImage = withYoutube.addRule(markdownImagePattern, imageType);
                // Same expression as Builder's webImagePattern and extractUrl, so detection and
                // parsing agree only while all three stay equal. Group 1 ends at the last png,
                // jpg, jpeg, gif or svg extension before whitespace or a backslash; a trailing
                // query and closing parenthesis match but are not captured.
                Pattern webImagePattern = Pattern.compile("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:\\.(?:png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?");
                Intrinsics.checkNotNullExpressionValue(webImagePattern, "compile(WEB_IMAGE_PATTERN)");
                MarkdownParser configured = withMarkdownImage.addRule(webImagePattern, imageType).setDefaultType(regularType);

                return configured.parse(text);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Holds the text, role and flags; setters return this for chaining, and classify rewrites the
     * detection flags on each call before copying them into a MessageClassifier.
     */
    public static final class Builder {
        public static final BuilderCompanion Companion = new BuilderCompanion(null);

        public final String text;
        public final RegexPattern webImagePattern;
        public final RegexPattern svgPattern;
        public boolean tech;
        public String role;
        public boolean fileType;
        public boolean webImage;
        public boolean privateMessage;
        public boolean svg;
        public boolean embed;
        public boolean hosted;
        public boolean flagged;
        public boolean option;
        public boolean media;
        /**
         * When true, classify returns the regular type at once and leaves every detection flag
         * unchanged.
         */
        public boolean forced;

        public Builder(String text) {
            this.text = text;
            this.webImagePattern = new RegexPattern("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:\\.(?:png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?");
            // Matches an SVG path with an optional markdown image prefix and optional scheme:
            // ![logo](img/logo.svg) gives group 1 img/logo.svg. An http SVG link also matches
            // webImagePattern, setting both flags.
            this.svgPattern = new RegexPattern("(?:\\!\\[[\\w ]*\\][\\(]?)?((?:http[s]?:\\/\\/)?[^\\\\\\n\\s]+\\.(?:svg))[\\)]?");

            this.role = "customer";
        }

        public final String getRole() {
            return this.role;
        }

        public final boolean isMedia() {
            return this.media;
        }

        public final boolean isEmbed() {
            return this.embed;
        }

        public final boolean hasWebImage() {
            return this.webImage;
        }

        public final boolean isFlagged() {
            return this.flagged;
        }

        public final boolean hasOption() {
            return this.option;
        }

        public final boolean hasFileType() {
            return this.fileType;
        }

        public final boolean hasSvg() {
            return this.svg;
        }

        public final boolean isTech() {
            return this.tech;
        }

        public final boolean isPrivate() {
            return this.privateMessage;
        }

        public final boolean isHosted() {
            return this.hosted;
        }

        public final Builder setRole(String role) {
            // Computed before the null check, so setRole("tech") then setRole(null) leaves tech
            // false while role stays "tech".
            this.tech = Intrinsics.areEqual(role, "tech");

            if (role != null) {
                this.role = role;
            }

            return this;
        }

        public final Builder setFlagged(boolean flag) {
            this.flagged = flag;

            return this;
        }

        public final Builder setForced(boolean flag) {
            this.forced = flag;

            return this;
        }

        public final ChatItemType getType() {
            return classify();
        }

        public final ChatItemType classify() {
            // A forced message skips content detection and is always regular.
            if (this.forced) {
                return ChatItemType.Factory.regular(this.role);
            }

            // Results go into fields because the MessageClassifier constructor reads them from
            // this builder. Only these four flags are recomputed; flagged, option, media, embed
            // and privateMessage keep their current values.
            this.webImage = this.text != null && this.webImagePattern.containsMatchIn(this.text);
            this.svg = this.text != null && this.svgPattern.containsMatchIn(this.text);

            this.hosted = EmbedHostCheck.matches(this.text);
            // Any result other than NONE sets the flag, which leads classify(String) to return
            // SYSTEM.
            this.fileType = FileTypeDetector.Companion.detect(this.text) != FileTypeDetector.NONE;

            // The null marker selects the copying constructor; the text is passed again only for
            // the debug log.
            return new MessageClassifier(this, null).classify(this.text);
        }

        public static final class BuilderCompanion {
            private BuilderCompanion() {
            }

            /**
             * Returns group 1 of the first web-image match, or null for null text or no match; for
             * text ending in photo.jpg?size=2) the result ends at photo.jpg.
             */
            public final String extractUrl(String text) {
                if (text == null) {
                    return null;
                }

                RegexGroup group;
                RegexGroups groups;
                RegexMatch match = RegexPattern.find(new RegexPattern("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:\\.(?:png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?"), text, 0, 2, null);

                if (match == null) {
                    groups = null;
                } else {
                    groups = match.getGroups();
                }

                return (groups == null || (group = groups.get(1)) == null) ? null : group.getValue();
            }

            public BuilderCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * The first true branch wins, so a message that is both flagged and a web image becomes an
     * image.
     */
    public final ChatItemType classify(String string) {
        ChatItemType sub;

        // Tech messages and messages with a detected file type are shown as system items.
        if (this.tech) {
            sub = ChatItemType.SYSTEM;
        } else if (this.fileType) {
            sub = ChatItemType.SYSTEM;
        } else if (this.media && ((this.embed && this.privateMessage) || !this.embed)) {
            sub = ChatItemType.Factory.media(this.role);
        } else if (this.webImage || this.svg || (this.media && this.embed && !this.privateMessage)) {
            sub = ChatItemType.Factory.image(this.role);
        } else if (this.hosted) {
            sub = ChatItemType.Factory.embed(this.role);
        } else if (this.flagged) {
            sub = ChatItemType.Factory.flagged(this.role);
        } else if (this.option) {
            sub = ChatItemType.Factory.option(this.role);
        } else {
            sub = ChatItemType.Factory.regular(this.role);
        }

        // Logs the chosen type with the text before its first newline, or null when there is no
        // text.
        if (AppState.isDebug()) {
            LogHelper.logDebug("MESSAGE_TYPE", sub.name() + ", " + (string == null ? null : StringUtilsKt.substringBefore(string, "\n", null, 2, null)));
        }

        return sub;
    }
}
