package com.synevik.library;

import com.x5.template.providers.TemplateProvider;

import java.io.IOException;

/**
 * Where a template engine (chunk-templates) reads its theme files from: subclasses read a file
 * by its path with readTheme.
 */
public abstract class ThemeSource extends TemplateProvider {

    /** The contents of the theme file at path. */
    public abstract String readTheme(String path) throws IOException;

    @Override
    public String loadContainerDoc(String docName) throws IOException {
        return readTheme(docName);
    }
}
