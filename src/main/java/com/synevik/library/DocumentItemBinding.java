/*
 * Builds the binding of a file-picker document row. inflate makes the row, can add it to a parent
 * and hands it to bind. bind looks up five child views by id and checks each before building the
 * binding. The fields are public and final, so an adapter reads them directly.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synevik.library.utils.views.HCSmoothCheckBox;

/**
 * Binding for DocumentLayouts.item_document: a document row of the file picker.
 */
public final class DocumentItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView typeLabel;
    public final TextView nameText;
    public final TextView sizeText;
    public final HCSmoothCheckBox checkBox;

    private DocumentItemBinding(LinearLayout root, ImageView icon, TextView typeLabel, TextView nameText,
                                TextView sizeText, HCSmoothCheckBox checkBox) {
        this.root = root;
        this.icon = icon;
        this.typeLabel = typeLabel;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.checkBox = checkBox;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DocumentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(DocumentLayouts.item_document, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DocumentItemBinding bind(View view) {
        // id always holds the id last looked up. When a lookup returns null, the checks stop
        // there, later views are not looked up, and the exception names that first missing view.
        int id = R.id.document_icon;
        ImageView icon = ViewFinder.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.document_type_label;
            TextView typeLabel = ViewFinder.findChildViewById(view, id);
            if (typeLabel != null) {
                id = R.id.document_name;
                TextView nameText = ViewFinder.findChildViewById(view, id);
                if (nameText != null) {
                    id = R.id.document_size;
                    TextView sizeText = ViewFinder.findChildViewById(view, id);
                    if (sizeText != null) {
                        id = R.id.document_check_box;
                        HCSmoothCheckBox checkBox = ViewFinder.findChildViewById(view, id);
                        if (checkBox != null) {
                            // Reached only when all five views were found. The row must be a
                            // LinearLayout or this cast throws ClassCastException.
                            return new DocumentItemBinding((LinearLayout) view, icon, typeLabel, nameText, sizeText, checkBox);
                        }
                    }
                }
            }
        }
        // For example, if the icon and type label are present but there is no document_name view,
        // id holds R.id.document_name here and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
