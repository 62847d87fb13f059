/*
 * Writes a customer's display name into a row's dt5.x1 text once the lookup started in
 * TopCustomersReportFragment succeeds. invoke casts its untyped argument to DocumentSnapshot and
 * delegates to bindCustomerName. The holder to write into is fixed at construction.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomerNameBinder extends Lambda implements Function1 {
    /**
     * The row this binder writes to; the caller compares the row's tag before invoking, because
     * the holder may have been recycled.
     */
    public final BaseViewHolder $holder;

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a DocumentSnapshot throws ClassCastException here.
        this.bindCustomerName((DocumentSnapshot)p1);
        return Unit.INSTANCE;
    }

    // Shows the customer's name, or the document id when no name is set
    public final void bindCustomerName(DocumentSnapshot doc) {
        // A present but empty name counts as missing: a name of "" shows the document id, while a
        // name of "Bakery" shows Bakery.
        if (doc.getString("name") != null) {
            CharSequence name = doc.getString("name");
            Intrinsics.checkNotNull(name);
            if (name.length() > 0) {
                this.$holder.setText(dt5.x1, doc.getString("name"));
                return;
            }
        }

        this.$holder.setText(dt5.x1, doc.getId());
    }

    public CustomerNameBinder(BaseViewHolder holder) {
        super(1);
        this.$holder = holder;
    }
}
