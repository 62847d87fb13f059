/*
 * java.io.File helpers: a filtered directory listing in FileOrderComparator order, a null-aware
 * parent lookup, and a containment test that walks up getParentFile.
 */
package com.synevik.library;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileUtils {

    public static List<File> listSortedFiles(File dir, FileSelector filter) {
        final File[] files = dir.listFiles(filter::accept);
        // listFiles returns null when dir is not a readable directory, so callers get an empty
        // list instead.
        if (files == null) return new ArrayList<>();
        final List<File> fileList = Arrays.asList(files);
        Collections.sort(fileList, new FileOrderComparator());
        return fileList;
    }

    public static File getParentDirectory(File dir) {
        if (dir.getParent() == null) return null;
        return dir.getParentFile();
    }

    public static boolean isInDirectory(File fileOrDirectory, File directory) {
        if (!directory.exists() || !directory.isDirectory()) return false;
        File file = fileOrDirectory;
        while (file != null) {
            // Matches when fileOrDirectory is directory itself.
            if (file.equals(directory)) return true;
            file = file.getParentFile();
        }

        return false;
    }
}
