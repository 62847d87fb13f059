/*
 * Builds a VideoService through NetworkModule.createConfig from the scope's Android context and
 * the Session bound under "video"; unlike the API factories it resolves no Gson. The parameters
 * holder is checked for null but not read.
 */
package com.synevik.library;

import android.content.Context;

public final class VideoApiFactory extends Lambda<VideoService> implements DefinitionFactory<Scope, ParametersHolder, VideoService> {
    public VideoApiFactory() {
        super(2);
    }

    @Override
    public final VideoService invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = Module.androidContext($this$single);
        Qualifier qualifier = QualifierFactory.named("video");
        return NetworkModule.createConfig(context, (Session) $this$single.resolve(TypeHelper.kotlinClass(Session.class), qualifier, null));
    }

    public static final VideoApiFactory INSTANCE = new VideoApiFactory();
}
