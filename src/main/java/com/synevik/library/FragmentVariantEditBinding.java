package com.synevik.library;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.ui.CurrencyEditText;
import com.eldevio.pos.common.ui.NumberEditText;

/**
 * Data binding of layout fragment_variant_edit (fu5.E, the variant editor, VariantEditFragment): the
 * views its code reaches by field; FragmentVariantEditBindingImpl finds them in the inflated layout.
 */
public abstract class FragmentVariantEditBinding extends ViewDataBinding {

    /** Tapped: onCloseClicked. */
    public View A;
    /** Toggle (onSecondSectionToggled). */
    public CompoundButton A0;
    /** Row shown or hidden with the variant's settings. */
    public View B;
    /** Row shown or hidden with the variant's settings. */
    public View B0;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View C;
    /** Tapped: onModifierClick. */
    public View C0;
    /** Toggle (onFirstSectionToggled). */
    public CompoundButton D;
    /** List (layout manager and adapter set by the fragment). */
    public RecyclerView D1;
    /** Shown or hidden; tapped: onRemoveFieldClicked. */
    public View E;
    /** Tapped: onToggleFifthOption. */
    public View E1;
    /** Text field. */
    public EditText F;
    /** List (layout manager and adapter set by the fragment). */
    public RecyclerView F0;
    /** Row shown or hidden with the variant's settings. */
    public View F1;
    /** Tapped: onBarcodeScanClick2. */
    public View G;
    /** Tapped: onRowCheckToggled. */
    public View G0;
    /** Number field with a value listener. */
    public NumberEditText G1;
    /** Row shown or hidden with the variant's settings. */
    public View H0;
    /** Row shown or hidden with the variant's settings. */
    public View H1;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View I0;
    /** Toggle (onFirstSectionToggled). */
    public CompoundButton J0;
    /** Toggle (onCCheckedChanged). */
    public CompoundButton J1;
    /** Tapped: onToggleSecondOption. */
    public View K;
    /** Shown or hidden; tapped: onClearSearchClicked. */
    public View K0;
    /** Row shown or hidden with the variant's settings. */
    public View K1;
    /** Text. */
    public TextView L0;
    /** Text field. */
    public EditText L1;
    /** Row shown or hidden with the variant's settings. */
    public View M;
    /** Tapped: onNoteClick. */
    public View M0;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View N;
    /** Toggle (onFirstOptionChecked). */
    public CompoundButton O;
    /** Shown or hidden; tapped: clearFirstOption. */
    public View P;
    /** Tapped: showManageStocksSheet. */
    public View P1;
    /** Amount field (numericValue). */
    public CurrencyEditText Q;
    /** Tapped: onToggleFourthOption. */
    public View Q0;
    /** Toggle (onUCheckedChanged). */
    public CompoundButton Q1;
    /** Amount field (numericValue). */
    public CurrencyEditText R0;
    /** Row shown or hidden with the variant's settings. */
    public View R1;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View S1;
    /** Toggle (onCostCheckedChanged). */
    public CompoundButton T0;
    /** Toggle (onThirdSectionToggled). */
    public CompoundButton T1;
    /** Shown or hidden; tapped: onTagsCleared. */
    public View U1;
    /** Tapped: toggleFirstOption. */
    public View V;
    /** Row shown or hidden with the variant's settings. */
    public View V0;
    /** Row shown or hidden with the variant's settings. */
    public View V1;
    /** Row shown or hidden with the variant's settings. */
    public View W;
    /** Tapped: onTagClick. */
    public View W1;
    /** Amount field (numericValue). */
    public CurrencyEditText X;
    /** Row shown or hidden with the variant's settings. */
    public View Y;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View Y0;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View Z0;
    /** List (layout manager and adapter set by the fragment). */
    public RecyclerView Z1;
    /** Tapped: onSaveClick. */
    public View a0;
    /** Toggle (onRecipeToggled). */
    public CompoundButton a1;
    /** Tapped: onRowSwitchToggled. */
    public View a2;
    /** Number field with a value listener. */
    public NumberEditText b0;
    /** Shown or hidden; tapped: onRecipeCleared. */
    public View b1;
    /** Row shown or hidden with the variant's settings. */
    public View b2;
    /** Row shown or hidden with the variant's settings. */
    public View c1;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View c2;
    /** Row shown or hidden with the variant's settings. */
    public View d0;
    /** Tapped: onRecipeClick. */
    public View d1;
    /** Toggle (onThirdSectionToggled). */
    public CompoundButton d2;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View e0;
    /** Shown or hidden; tapped: onRemoveSecondFieldClicked. */
    public View e2;
    /** Toggle (onSecondSectionToggled). */
    public CompoundButton f0;
    /** Number field with a value listener. */
    public NumberEditText f2;
    /** Row shown or hidden with the variant's settings. */
    public View g0;
    /** List (layout manager and adapter set by the fragment). */
    public RecyclerView g1;
    /** Tapped: onLevelTaxClick. */
    public View g2;
    /** Text. */
    public TextView h0;
    /** Tapped: onToggleFirstOption. */
    public View h1;
    /** Tapped: onExpiryTrackingClick. */
    public View i0;
    /** Tapped: onBarcodeScanClick. */
    public View i1;
    /** Toggle (onICheckedChanged). */
    public CompoundButton i2;
    /** Text. */
    public TextView j2;
    /** Toggle (onSfAddedChanged). */
    public CompoundButton k1;
    /** Row shown or hidden with the variant's settings. */
    public View l1;
    /** Tapped: onToggleThirdOption. */
    public View l2;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View m1;
    /** Tapped: onExpiryClick. */
    public View n0;
    /** Toggle (onSecondOptionChecked). */
    public CompoundButton n1;
    /** Text field. */
    public EditText n2;
    /** Tapped: onSecondSectionHeaderClicked. */
    public View o0;
    /** Shown or hidden; tapped: clearSecondOption. */
    public View o1;
    /** Shown or hidden; tapped: onRandomCodeClick. */
    public View p0;
    /** Text field. */
    public EditText p1;
    /** Text field. */
    public EditText p2;
    /** Variant image or tinted shape. */
    public ImageView q0;
    /** Tapped: onOptionsClicked. */
    public View r0;
    /** Toggle (onSaCheckedChanged). */
    public CompoundButton s0;
    /** Tapped: onRecipeClick2. */
    public View u0;
    /** Tapped: toggleSecondOption. */
    public View u1;
    /** Text. */
    public TextView v0;
    /** Row shown or hidden with the variant's settings. */
    public View v1;
    /** Text. */
    public TextView w;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View w1;
    /** Tapped: showSpacesSheet. */
    public View x;
    /** Row shown or hidden with the variant's settings. */
    public View x0;
    /** Toggle (onFourthSectionToggled). */
    public CompoundButton x1;
    /** Tapped: showTagsSheet. */
    public View y;
    /** Row shown or hidden with the variant's settings. */
    public View y0;
    /** Shown or hidden; tapped: onClearSpacesClicked. */
    public View y1;
    /** Option tile: background colour and elevation mark the chosen one. */
    public View z0;
    /** Row shown or hidden with the variant's settings. */
    public View z1;

    protected FragmentVariantEditBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
