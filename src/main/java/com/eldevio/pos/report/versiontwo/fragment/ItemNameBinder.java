/*
 * Labels a report row with an item's name once its stored document arrives. invoke casts the
 * result to a DocumentSnapshot, and bindItemName maps it to Items. Each price_unit variant whose
 * id equals item.c(), ignoring case, writes a label into the holder's dt5.x1 view. A null snapshot
 * writes nothing, and if several variants match, the last one's label stays.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.d64;
import com.synevik.library.dt5;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

public final class ItemNameBinder extends Lambda implements Function1 {
   public final d64 item;
   public final BaseViewHolder holder;

   public ItemNameBinder(d64 item, BaseViewHolder holder) {
      super(1);
      this.item = item;
      this.holder = holder;
   }

   public final void bindItemName(DocumentSnapshot documentSnapshot) {
      if (documentSnapshot != null) {
         Items items = (Items)documentSnapshot.toObject(Items.class);
         Intrinsics.checkNotNull(items);

         for (FirestoreVariant variant : items.getPrice_unit()) {
            if (StringsKt.equals(item.c(), variant.getId(), true)) {
               // Without a unit string the price is used instead, so an item named "Milk" with
               // price 2.5 reads "Milk <2.5>".
               String text = variant.getUnitString() != null ? items.getName() + " " + variant.getUnitString() : items.getName() + " <" + variant.getPrice() + ">";
               holder.setText(dt5.x1, text);
            }
         }
      }
   }

   @Override
   public Object invoke(Object result) {
      this.bindItemName((DocumentSnapshot)result);
      return Unit.INSTANCE;
   }
}
