package com.synevik.library;

import com.google.i18n.phonenumbers.MetadataLoader;

import java.io.InputStream;

/**
 * Opens a metadata file by its name (libphonenumber's MetadataLoader); CLASSPATH reads it from the
 * class path, where libphonenumber keeps its data.
 */
public interface MetadataStreamLoader extends MetadataLoader {

    MetadataStreamLoader CLASSPATH = name -> MetadataStreamLoader.class.getResourceAsStream(name);

    @Override
    InputStream loadMetadata(String metadataFileName);
}
