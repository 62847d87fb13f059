package com.synevik.library;

/**
 * Where ML Kit models are kept (MlKitModelPaths).
 */
public interface ModelStore {
}
