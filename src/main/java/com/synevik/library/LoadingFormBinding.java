/*
 * Data-binding class holding public final references to views of one layout: text views, buttons,
 * image views, relative and linear layouts, two edit texts, a check box, a progress bar, a
 * recycler view, a nested scroll view, a card and a success/loading indicator. The constructor
 * receives every view together with the binding component, root view and local field count, hands
 * those three to ViewDataBinding and stores each view in its field. Being abstract, it is only
 * instantiated through a subclass, which supplies these views.
 */
package com.synevik.library;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.SuccessLoadingView;

public abstract class LoadingFormBinding extends ViewDataBinding {
    /**
     * Every field is public and final: callers read views straight from the binding, and each
     * reference stays fixed once the constructor has run.
     */
    public final TextView textView1;
    /**
     * Nine AppCompatButton fields, button1 to button9, are declared across the class; all keep the
     * position they take in the constructor's parameter list.
     */
    public final AppCompatButton button1;
    public final ImageView imageView1;
    public final RelativeLayout relativeLayout1;
    /**
     * editText1 and editText2 are the only EditText fields, so they are the binding's only
     * text-input references.
     */
    public final EditText editText1;
    public final TextView textView2;
    public final TextView textView3;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final AppCompatButton button2;
    public final TextView textView4;
    public final RelativeLayout relativeLayout4;
    public final AppCompatButton button3;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final AppCompatButton button4;
    public final RelativeLayout relativeLayout5;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final TextView textView5;
    public final EditText editText2;
    public final TextView textView6;
    public final AppCompatButton button5;
    /**
     * The single ProgressBar reference; this class never changes its visibility, leaving that to
     * the code holding the binding.
     */
    public final ProgressBar progressBar;
    public final ImageView imageView12;
    public final TextView textView7;
    public final TextView textView8;
    public final RelativeLayout relativeLayout6;
    public final AppCompatButton button6;
    public final AppCompatButton button7;
    /**
     * This class attaches no adapter or layout manager to the RecyclerView; it only stores the
     * reference passed in.
     */
    public final RecyclerView recyclerView;
    /**
     * Typed as NestedScrollView rather than ScrollView, so it can host nested-scrolling children
     * such as a RecyclerView.
     */
    public final NestedScrollView scrollView;
    public final TextView textView9;
    public final AppCompatButton button8;
    public final RelativeLayout relativeLayout7;
    public final CardView cardView;
    /**
     * The only CheckBox; its checked state is read or set through this field, since the class
     * declares no data-binding variables.
     */
    public final CheckBox checkBox;
    public final RelativeLayout relativeLayout8;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final RelativeLayout relativeLayout9;
    public final RelativeLayout relativeLayout10;
    public final RelativeLayout relativeLayout11;
    /**
     * The only view type here that comes from neither the Android framework nor an androidx
     * library.
     */
    public final SuccessLoadingView successLoadingView;
    public final TextView textView14;
    public final RelativeLayout relativeLayout12;
    public final TextView textView15;
    public final TextView textView16;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    /**
     * view1 and view2 are held only as plain View, so callers get no type-specific methods without
     * a cast.
     */
    public final View view1;
    public final View view2;
    public final AppCompatButton button9;

    /**
     * Parameter order matches the field declarations one for one, so adding or moving a view means
     * editing the field list, the parameter list and the assignments together, and updating every
     * caller's argument order.
     */
    public LoadingFormBinding(Object obj, View view, int i, TextView textView1, AppCompatButton button1, ImageView imageView1, RelativeLayout relativeLayout1, EditText editText1, TextView textView2, TextView textView3, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, AppCompatButton button2, TextView textView4, RelativeLayout relativeLayout4, AppCompatButton button3, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, AppCompatButton button4, RelativeLayout relativeLayout5, LinearLayout linearLayout1, LinearLayout linearLayout2, TextView textView5, EditText editText2, TextView textView6, AppCompatButton button5, ProgressBar progressBar, ImageView imageView12, TextView textView7, TextView textView8, RelativeLayout relativeLayout6, AppCompatButton button6, AppCompatButton button7, RecyclerView recyclerView, NestedScrollView scrollView, TextView textView9, AppCompatButton button8, RelativeLayout relativeLayout7, CardView cardView, CheckBox checkBox, RelativeLayout relativeLayout8, TextView textView10, TextView textView11, TextView textView12, TextView textView13, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, SuccessLoadingView successLoadingView, TextView textView14, RelativeLayout relativeLayout12, TextView textView15, TextView textView16, LinearLayout linearLayout3, LinearLayout linearLayout4, View view1, View view2, AppCompatButton button9) {
        // Passes the binding component, the root view and the local field count to
        // ViewDataBinding; Java requires this call before the field assignments below.
        super(obj, view, i);
        // Each argument is stored as given without null checks, so a null argument leaves the
        // matching field null.
        this.textView1 = textView1;
        this.button1 = button1;
        this.imageView1 = imageView1;
        this.relativeLayout1 = relativeLayout1;
        this.editText1 = editText1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.button2 = button2;
        this.textView4 = textView4;
        this.relativeLayout4 = relativeLayout4;
        this.button3 = button3;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.button4 = button4;
        this.relativeLayout5 = relativeLayout5;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView5 = textView5;
        this.editText2 = editText2;
        this.textView6 = textView6;
        this.button5 = button5;
        this.progressBar = progressBar;
        this.imageView12 = imageView12;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.relativeLayout6 = relativeLayout6;
        this.button6 = button6;
        this.button7 = button7;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textView9 = textView9;
        this.button8 = button8;
        this.relativeLayout7 = relativeLayout7;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.relativeLayout8 = relativeLayout8;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.relativeLayout9 = relativeLayout9;
        this.relativeLayout10 = relativeLayout10;
        this.relativeLayout11 = relativeLayout11;
        this.successLoadingView = successLoadingView;
        this.textView14 = textView14;
        this.relativeLayout12 = relativeLayout12;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.view1 = view1;
        this.view2 = view2;
        this.button9 = button9;
    }
}
