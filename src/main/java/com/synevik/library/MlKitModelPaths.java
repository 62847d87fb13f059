/*
 * Holds a ModelStore plus three directory names built from one pattern; for example, "custom"
 * yields "com.google.mlkit.custom.models".
 */
package com.synevik.library;

public class MlKitModelPaths {
    public static final TaggedLogger LOGGER = new TaggedLogger("ModelFileHelper", "");
    /**
     * Formatted once at class load; only the middle word differs among the three names.
     */
    public static final String TRANSLATE_MODELS_DIR = String.format("com.google.mlkit.%s.models", "translate");
    public static final String CUSTOM_MODELS_DIR = String.format("com.google.mlkit.%s.models", "custom");
    public static final String BASE_MODELS_DIR = String.format("com.google.mlkit.%s.models", "base");
    public final ModelStore modelStore;

    public MlKitModelPaths(ModelStore modelStore) {
        this.modelStore = modelStore;
    }
}
