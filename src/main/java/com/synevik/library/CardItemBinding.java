/*
 * Holds the views of a card item for data binding: the card, its image, and its title and subtitle
 * text views, stored as final fields.
 */
package com.synevik.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Forwards the first three arguments to ViewDataBinding and keeps the four views as passed.
     */
    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView imageView, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
