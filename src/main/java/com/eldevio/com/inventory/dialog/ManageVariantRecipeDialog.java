/*
 * Dialog that sets how much of each of the selected business's ingredients a variant's recipe
 * uses. onCreateDialog builds the adapter and then the view, and setupDialog wires the buttons and
 * starts loadIngredients. That method runs a Firestore query and turns each ingredient into a
 * RecipeEntry seeded with a quantity from the recipe passed in. Quantity edits arrive through i0
 * and change recipeEntries in place. Save passes only entries with a positive quantity to the h56
 * listener and closes, while adding an ingredient opens EditItemIngredientDialog, whose callback
 * reloads the list.
 */
package com.eldevio.com.inventory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synevik.library.aq5;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.gms.tasks.Task;
import com.synevik.library.cw5;
import com.synevik.library.dj1;
import androidx.fragment.app.FragmentActivity;
import com.synevik.library.h56;
import kotlin.jvm.internal.Lambda;
import com.synevik.library.i56;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.kb8;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.synevik.library.of;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.tj1;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import kotlin.jvm.functions.Function1;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.ItemIngredient;
import com.eldevio.pos.common.model.RecipeEntry;

import java.util.ArrayList;
import java.util.List;

public final class ManageVariantRecipeDialog extends AppCompatDialogFragment implements i56 {
   public static final ManageVariantRecipeDialog.Companion companion = new ManageVariantRecipeDialog.Companion(null);
   public dj1 binding;
   public kb8 adapter;
   public h56 listener;
   /**
    * The recipe supplied by the caller; here it is only read, as a fallback for quantities.
    */
   public final ArrayList<RecipeEntry> variantRecipes;
   /**
    * Starts empty and is replaced, not appended to, each time a load succeeds; save filters this
    * list, not variantRecipes.
    */
   public List<RecipeEntry> recipeEntries;

   public ManageVariantRecipeDialog(ArrayList<RecipeEntry> variantRecipeList) {
      super();
      Intrinsics.checkNotNullParameter(variantRecipeList, "variantRecipeList");
      this.variantRecipes = variantRecipeList;
      this.recipeEntries = new ArrayList<>();
   }

   // The system recreates the dialog through this constructor after a rotation or a process
   // restore. The recipe and the listener are not kept, so onCreate closes the dialog again.
   public ManageVariantRecipeDialog() {
      this(new ArrayList<>());
   }

   public static final void onSaveClicked(ManageVariantRecipeDialog this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      ArrayList<RecipeEntry> list = new ArrayList<>();
      for (RecipeEntry entry : this$0.recipeEntries) {
         // Only positive quantities are saved: entries at 2.0, 0.0 and 0.5 yield a list of the 2.0
         // and 0.5 entries, so setting an ingredient to zero drops it from the recipe.
         if (entry.getQty() > 0.0) {
            list.add(entry);
         }
      }
      this$0.saveRecipe(list);
   }

   public static final void onAddIngredientClicked(ManageVariantRecipeDialog this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Passes null as the first argument, plus a picker listener whose a() callback reloads this
      // dialog's ingredients.
      EditItemIngredientDialog.Companion.newInstance(null, this$0.requireActivity().getSupportFragmentManager(),
            new IngredientPickerListener(this$0));
   }

   public static final void onIngredientsLoadFailed(ManageVariantRecipeDialog this$0, Exception e) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(e, "e");
      // The failure is only logged and shown as a long toast; the empty view and list keep
      // whatever visibility they had.
      e.printStackTrace();
      Toast.makeText(this$0.requireContext(), cw5.e0, 1).show();
   }

   // Uses the recipe passed in until the loaded entries are available.
   public final double getQtyForIngredient(String ingredientId) {
      List<RecipeEntry> list = this.recipeEntries;
      // On the first load recipeEntries is empty, so ids are looked up in variantRecipes; after a
      // reload recipeEntries is used, so quantities set through i0 carry over. An id in neither
      // list gives 0.0, which save then filters out.
      for (RecipeEntry entry : list.isEmpty() ? this.variantRecipes : list) {
         if (Intrinsics.areEqual(entry.getIngredientId(), ingredientId)) {
            return entry.getQty();
         }
      }
      return 0.0;
   }

   public final void saveRecipe(ArrayList<RecipeEntry> list) {
      h56 current = this.listener;
      // With no listener set the recipe is not delivered, but the short toast and the dismiss
      // still happen.
      if (current != null) {
         current.a(list);
      }
      Toast.makeText(getContext(), cw5.r0, 0).show();
      dismiss();
   }

   public final void setupDialog(of dialog) {
      dj1 inflated = dj1.c(dialog.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(dialog.layoutInflater)");
      setBinding(inflated);
      dialog.setContentView(getBinding().getRoot());
      // Runs after onCreateDialog set outside-touch cancelling to true, so this false is the value
      // that takes effect.
      dialog.setCanceledOnTouchOutside(false);
      LinearLayoutManager manager = new LinearLayoutManager(requireContext());
      getBinding().f.setLayoutManager(manager);
      // getAdapter throws unless onCreateDialog has already set the adapter, so that order must be
      // kept.
      getBinding().f.setAdapter(getAdapter());
      getBinding().f.setItemAnimator(new DefaultItemAnimator());
      // Starts the asynchronous load; the views it toggles already exist because the binding was
      // set above.
      initData();
      ManageVariantRecipeDialog fragment = this;
      getBinding().c.setOnClickListener(view -> onCloseClicked(fragment, view));
      getBinding().h.setOnClickListener(view -> onSaveClicked(fragment, view));
      getBinding().b.setOnClickListener(view -> onAddIngredientClicked(fragment, view));
   }

   public final void loadIngredients() {
      String selectedBusinessId = LocalSave.getSelectedBusinessId(getActivity());
      // A fresh list for each call, so a reload does not add to ingredients from an earlier load.
      ArrayList fetchedIngredients = new ArrayList<>();
      Task task = Reff.getBusinessIngredients(selectedBusinessId).l();
      final class SnapshotHandler extends Lambda implements Function1 {
         public final void onSnapshot(QuerySnapshot queryDocumentSnapshots) {
            Intrinsics.checkNotNullParameter(queryDocumentSnapshots, "queryDocumentSnapshots");
            List entries = ManageVariantRecipeDialog.recipeEntriesOf(ManageVariantRecipeDialog.this);
            ManageVariantRecipeDialog owner = ManageVariantRecipeDialog.this;
            ArrayList fetched = fetchedIngredients;
            synchronized (entries) {
               if (!queryDocumentSnapshots.isEmpty()) {
                  // 8 and 0 are View.GONE and View.VISIBLE: with results, the empty view d is
                  // hidden and the save button h and list f are shown.
                  owner.getBinding().d.setVisibility(8);
                  owner.getBinding().h.setVisibility(0);
                  owner.getBinding().f.setVisibility(0);
                  List recipes = new ArrayList<>();
                  for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                     fetched.add(document.toObject(ItemIngredient.class));
                  }
                  for (ItemIngredient ingredient : (ArrayList<ItemIngredient>) fetched) {
                     RecipeEntry entry = new RecipeEntry();
                     Intrinsics.checkNotNull(ingredient);
                     entry.setIngredientId(ingredient.getId());
                     entry.setIngredientName(ingredient.getName());
                     // This runs before setRecipeEntries below, so it still sees the previous
                     // entries or, on the first load, the recipe passed in.
                     entry.setQty(ManageVariantRecipeDialog.qtyForIngredient(owner, ingredient.getId()));
                     recipes.add(entry);
                  }
                  // Sorted by ingredient name with NameComparator; a list of zero or one entry is
                  // left as it is.
                  if (recipes.size() > 1) {
                     CollectionsKt.sortWith(recipes, new NameComparator<>());
                  }
                  ManageVariantRecipeDialog.setRecipeEntries(owner, recipes);
                  owner.getAdapter().U(recipes);
               } else {
                  // No ingredients: the empty view is shown and the list hidden, while the save
                  // button's visibility is left unchanged.
                  owner.getBinding().d.setVisibility(0);
                  owner.getBinding().f.setVisibility(8);
               }
               Object unit = Unit.INSTANCE;
            }
         }

         public SnapshotHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object snapshot) {
            onSnapshot((QuerySnapshot) snapshot);
            return Unit.INSTANCE;
         }
      }
      Function1 onLoaded = new SnapshotHandler();
      ManageVariantRecipeDialog fragment = this;
      // Success goes through onIngredientsLoaded to the SnapshotHandler, and failure goes to
      // onIngredientsLoadFailed.
      task.addOnSuccessListener(snapshot -> onIngredientsLoaded(onLoaded, snapshot)).addOnFailureListener(e -> onIngredientsLoadFailed(fragment, e));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Recreated by the system, the dialog has no listener to save to.
      if (savedInstanceState != null && this.listener == null) {
         dismissAllowingStateLoss();
      }
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Context context = requireContext();
      int theme = getTheme();
      of dialog = new of(context, theme);
      tj1.d(dialog, -1);
      tj1.c(dialog, -1);
      tj1.b(dialog, 80);
      tj1.a(dialog, aq5.u);
      dialog.setCanceledOnTouchOutside(true);
      FragmentActivity activity = requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // The adapter is created before setupDialog, which needs it, and receives this dialog, the
      // i56 implementer whose i0 updates quantities.
      setAdapter(new kb8(activity, this));
      setupDialog(dialog);
      return dialog;
   }

   @Override
   public void i0(String id, double qty) {
      Intrinsics.checkNotNullParameter(id, "id");
      // Every entry with a matching id is updated and an unknown id changes nothing; before the
      // first load recipeEntries is empty, so the call has no effect.
      for (RecipeEntry entry : this.recipeEntries) {
         if (Intrinsics.areEqual(entry.getIngredientId(), id)) {
            entry.setQty(qty);
         }
      }
   }

   public static final void onCloseClicked(ManageVariantRecipeDialog this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismiss();
   }

   /**
    * Bridge that lets the success-listener lambda call the SnapshotHandler.
    */
   public static final void onIngredientsLoaded(Function1 $tmp0, Object snapshot) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(snapshot);
   }

   /**
    * These static accessors give SnapshotHandler and IngredientPickerListener access to this
    * dialog's members.
    */
   public static final double qtyForIngredient(ManageVariantRecipeDialog dialog, String ingredientId) {
      return dialog.getQtyForIngredient(ingredientId);
   }

   public static final List recipeEntriesOf(ManageVariantRecipeDialog dialog) {
      return dialog.recipeEntries;
   }

   public static final void reloadIngredients(ManageVariantRecipeDialog dialog) {
      dialog.loadIngredients();
   }

   public static final void setRecipeEntries(ManageVariantRecipeDialog dialog, List list) {
      dialog.recipeEntries = list;
   }

   public final kb8 getAdapter() {
      kb8 current = this.adapter;
      if (current != null) {
         return current;
      }
      // Throws when adapter is unset, as with a Kotlin lateinit property; the return of null is
      // never reached.
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      return null;
   }

   public final dj1 getBinding() {
      dj1 current = this.binding;
      if (current != null) {
         return current;
      }
      // Same unset check as getAdapter, for the view binding.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      return null;
   }

   public final void initData() {
      loadIngredients();
   }

   public final void setAdapter(kb8 adapter) {
      Intrinsics.checkNotNullParameter(adapter, "<set-?>");
      this.adapter = adapter;
   }

   public final void setBinding(dj1 binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   public final void setListener(h56 listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public static final class Companion {
      /**
       * items and listener must be non-null, and fragmentManager is checked through Intrinsics.checkNotNull.
       */
      public final AppCompatDialogFragment newInstance(ArrayList<RecipeEntry> items, FragmentManager fragmentManager, h56 listener) {
         Intrinsics.checkNotNullParameter(items, "items");
         Intrinsics.checkNotNullParameter(listener, "listener");
         ManageVariantRecipeDialog dialog = new ManageVariantRecipeDialog(items);
         Intrinsics.checkNotNull(fragmentManager);
         // show only schedules the fragment transaction, so setListener on the next line still
         // runs before the dialog is created.
         dialog.show(fragmentManager, "ManageVariantRecipeDialog");
         dialog.setListener(listener);
         return dialog;
      }

      private Companion() {
      }

      /**
       * Takes the Kotlin DefaultConstructorMarker only to reach the private constructor; the
       * marker is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
