/*
 * Singleton for a language-identification config. Its static block builds three field descriptors,
 * identifyLanguageConfidenceThreshold, identifyAllLanguagesConfidenceThreshold and
 * confidenceThreshold, with protobuf tags 1, 2 and 3 in that order. The a method casts its two
 * arguments to LanguageIdConfig and EncoderContext.
 */
package com.synevik.library;

import java.io.IOException;

public final class LanguageIdConfigEncoder implements rv4 {
    public static final LanguageIdConfigEncoder INSTANCE = new LanguageIdConfigEncoder();
    public static final q52 IDENTIFY_LANGUAGE_CONFIDENCE_THRESHOLD;
    public static final q52 IDENTIFY_ALL_LANGUAGES_CONFIDENCE_THRESHOLD;
    public static final q52 CONFIDENCE_THRESHOLD;

    static {
        // Each descriptor takes its field name from q52.a, then gets a built ProtobufTagBuilder
        // carrying its tag number. Tag numbers must stay unique within the message.
        q52.b languageThresholdBuilder = q52.a("identifyLanguageConfidenceThreshold");
        ProtobufTagBuilder languageThresholdTag = new ProtobufTagBuilder();
        languageThresholdTag.tag(1);
        IDENTIFY_LANGUAGE_CONFIDENCE_THRESHOLD = languageThresholdBuilder.b(languageThresholdTag.build()).a();
        q52.b allLanguagesThresholdBuilder = q52.a("identifyAllLanguagesConfidenceThreshold");
        ProtobufTagBuilder allLanguagesThresholdTag = new ProtobufTagBuilder();
        allLanguagesThresholdTag.tag(2);
        IDENTIFY_ALL_LANGUAGES_CONFIDENCE_THRESHOLD = allLanguagesThresholdBuilder.b(allLanguagesThresholdTag.build()).a();
        q52.b confidenceThresholdBuilder = q52.a("confidenceThreshold");
        ProtobufTagBuilder confidenceThresholdTag = new ProtobufTagBuilder();
        confidenceThresholdTag.tag(3);
        CONFIDENCE_THRESHOLD = confidenceThresholdBuilder.b(confidenceThresholdTag.build()).a();
    }

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private LanguageIdConfigEncoder() {
    }

    @Override
    public final void a(Object o, Object o1) throws IOException {
        LanguageIdConfig config = (LanguageIdConfig) o;
        EncoderContext encoderContext = (EncoderContext) o1;
        throw null;
    }
}
