package com.synevik.library;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class ThemeAssetHandler extends ThemeSource {
    public String baseFolder = "themes";

    public Context context;

    /**
     * Constructor for ThemeAssetHandler.
     */
    public ThemeAssetHandler(Context context) {
        this.context = context;
    }

    /**
     * Reads the specified theme file from the app's assets.
     *
     * @param path The theme resource path, relative to the base folder.
     * @return The file contents as a String.
     * @throws IOException if the asset cannot be opened
     */
    @Override
    public String readTheme(String path) throws IOException {
        // Paths are relative to "themes", e.g. "dark.json" opens "themes/dark.json".
        String themePath = baseFolder + "/" + path;

        AssetManager am = context.getAssets();
        // "\A" matches only at the start of input, so the whole stream is one token. An empty
        // asset yields "".
        try (InputStream is = am.open(themePath);
             Scanner s = new Scanner(is).useDelimiter("\\A")) {

            return s.hasNext() ? s.next() : "";
        }
    }

    /**
     * Returns the protocol for this handler.
     * @return "android"
     */
    @Override
    public String getProtocol() {
        return "android";
    }
}
