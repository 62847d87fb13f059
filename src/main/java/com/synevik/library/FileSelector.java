package com.synevik.library;

import java.io.File;

/**
 * Chooses which files of a folder a listing keeps.
 */
public interface FileSelector {
    boolean accept(File file);
}
