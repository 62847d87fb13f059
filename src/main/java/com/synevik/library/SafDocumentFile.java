/*
 * Document node backed by a content Uri, built from its parent, a context and the uri. b creates a
 * child document under this uri through DocumentsContract and wraps it in a new node with this
 * node as its parent.
 */
package com.synevik.library;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public class SafDocumentFile extends pn1 {
    public Uri uri;
    public Context context;

    public SafDocumentFile(pn1 parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public boolean a() {
        return jo1.a(this.context, this.uri);
    }

    @Override
    public Uri d() {
        return this.uri;
    }

    @Override
    public pn1 b(String mimeType, String displayName) {
        Uri doc = createDocument(this.context, this.uri, mimeType, displayName);
        if (doc != null) {
            return new SafDocumentFile(this, this.context, doc);
        }
        // Creation failure and a null Uri both end up as null here.
        return null;
    }

    public static Uri createDocument(Context context, Uri treeUri, String mimeType, String displayName) {
        try {
            android.net.Uri uri = android.provider.DocumentsContract.createDocument(context.getContentResolver(), treeUri, mimeType, displayName);
            return uri;
        } catch (Exception e) {
            return null;
        }
    }
}
