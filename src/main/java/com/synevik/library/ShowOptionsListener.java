/*
 * Click handler for an image row's options icon, which opens a yes/no delete confirmation. Yes
 * runs DeleteVariantCallback and no runs DismissCallback, and both reach the adapter and holder
 * through this listener's public fields.
 */
package com.synevik.library;

import android.view.View;

public class ShowOptionsListener implements View.OnClickListener {

    public final VariantImagesAdapter adapter;
    public final VariantImagesAdapter.ImageViewHolder holder;

    public ShowOptionsListener(VariantImagesAdapter adapter, VariantImagesAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.DialogBuilder builder = new ConfirmDialog.DialogBuilder(VariantImagesAdapter.getContext(adapter))
                .title(StringRes.title_delete_variant)
                .positiveText(ResourceStrings.yes)
                .positiveColorRes(ColorRes.neutral)
                .onPositive(new DeleteVariantCallback(this))
                .negativeText(ResourceStrings.no)
                .onNegative(new DismissCallback(this))
                .typeface("lato_bold.ttf", "lato_regular.ttf");

        // A new dialog is built on each click.
        builder.show();
    }
}
