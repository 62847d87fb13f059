/*
 * Data binding for a list layout that holds five views; the static inflate methods inflate
 * LayoutIds.itemList through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final RecyclerView itemList;
    public final RelativeLayout container;
    public final ImageView headerIcon;
    public final TextView titleText;

    /**
     * Parameters come in a different order from the fields, with the icon and title first;
     * assignments go by name, so callers must follow the parameter order.
     */
    public ItemListBinding(Object bindingComponent, View root,
            int localFieldCount
            , ImageView headerIcon
            , TextView titleText
            , AppCompatButton actionButton
            , RecyclerView itemList
            , RelativeLayout container
            ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.container = container;
        this.headerIcon = headerIcon;
        this.titleText = titleText;
    }

    @Deprecated
    public static ItemListBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the layout's generated binding extends ItemListBinding; otherwise
        // it throws ClassCastException.
        return (ItemListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemList, root, attachToRoot, bindingComponent);
    }

    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses BindingUtils.getDefaultComponent for callers that have no component of their own.
        return inflateWithComponent(inflater, root, attachToRoot, BindingUtils.getDefaultComponent());
    }
}
