package com.synevik.library;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * A document of the storage access framework (the role of androidx DocumentFile): c() opens a picked tree, b() creates a file in it, d() gives its URI.
 */
public abstract class pn1 {

    public final pn1 parent;

    protected pn1(pn1 parent) {
        this.parent = parent;
    }

    /** Whether this document can be written. */
    public abstract boolean a();

    /** Creates a file of the MIME type and name in this directory, or gives null. */
    public abstract pn1 b(String mimeType, String displayName);

    /** The document's URI. */
    public abstract Uri d();

    /** The document of a tree URI granted by the folder picker. */
    public static pn1 c(Context context, Uri treeUri) {
        String documentId = DocumentsContract.getTreeDocumentId(treeUri);
        if (DocumentsContract.isDocumentUri(context, treeUri)) {
            documentId = DocumentsContract.getDocumentId(treeUri);
        }
        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
        return new SafDocumentFile(null, context, documentUri);
    }
}
