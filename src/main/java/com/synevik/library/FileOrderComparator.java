package com.synevik.library;

import java.io.File;
import java.util.Comparator;

/**
 * Orders a folder listing: folders first, then by name, ignoring case.
 */
public class FileOrderComparator implements Comparator<File> {

    @Override
    public int compare(File f1, File f2) {
        if (f1.isDirectory() != f2.isDirectory()) {
            return f1.isDirectory() ? -1 : 1;
        }
        return f1.getName().compareToIgnoreCase(f2.getName());
    }
}
