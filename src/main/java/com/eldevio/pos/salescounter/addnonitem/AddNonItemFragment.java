/*
 * Builds a sale entry for something that is not a catalogue item. A keypad builds an amount string
 * in binding.U, a text dialog fills binding.S, and binding.y holds a checked flag. onViewCreated
 * registers this fragment as the click listener for each button, and onClick picks an action by
 * view id. onSaveClicked checks the input and then calls saveVariant. saveVariant turns the three
 * values into a FirestoreVariant through viewModel, passes it to saleViewModel and closes the
 * screen. viewModel is set in onCreateView and saleViewModel must be assigned before a save;
 * otherwise saving throws.
 */
package com.eldevio.pos.salescounter.addnonitem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.o;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.et5;
import com.synevik.library.gb4;
import com.synevik.library.gj2;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.k21;
import com.synevik.library.op5;
import com.synevik.library.r8;
import com.synevik.library.sw5;
import com.synevik.library.ta1;
import com.synevik.library.tu5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.singleton.StateValue;

public final class AddNonItemFragment extends Hilt_AddNonItemFragment implements View.OnClickListener {

  public static final Factory factory = new Factory(null);
  public gj2 binding;
  public k21 saleViewModel;

  public boolean initialized = true;
  public r8 viewModel;
  public String subtitle = "";
  public String title = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The container is passed with attachToRoot false, so it only supplies layout parameters and
    // the fragment manager attaches the returned root.
    binding = (gj2) ta1.f(inflater, tu5.w, container, false);
    // The view model is scoped to this fragment and is only obtained here, so saveVariant works
    // only after the view has been created.
    viewModel = o.a(this).a(r8.class);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    initialized = true;
    subtitle = "(" + getString(sw5.e) + ")";
    // The hint shows only while the amount text is empty, which is also the state that
    // onSaveClicked rejects.
    binding.U.setHint("0.00");
    binding.S.setOnClickListener(this);
    binding.V.setText(LocalSave.getcurrency(getContext()));
    binding.x.setOnClickListener(this);
    binding.z.setOnClickListener(this);
    // Registers the keypad keys, plus the save button, after the other buttons so that each key
    // reaches onClick.
    setClickListeners();
  }

  public final void setClickListeners() {
    binding.B.setOnClickListener(this);
    binding.C.setOnClickListener(this);
    binding.D.setOnClickListener(this);
    binding.E.setOnClickListener(this);
    binding.F.setOnClickListener(this);
    binding.G.setOnClickListener(this);
    binding.H.setOnClickListener(this);
    binding.I.setOnClickListener(this);
    binding.J.setOnClickListener(this);
    binding.A.setOnClickListener(this);
    binding.L.setOnClickListener(this);
    binding.K.setOnClickListener(this);
    binding.w.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    if (view.getId() == et5.W2) {
      showInputDialog();
    }

    if (view.getId() == et5.z) {
      requireActivity().onBackPressed();
    }
    if (view.getId() == et5.k0) {
      // Flips the flag; when it is checked, onSaveClicked requires a non-empty name.
      binding.y.setChecked(!binding.y.isChecked());
    }

    if (view.getId() == et5.d2) {
      binding.U.append("1");
    }
    if (view.getId() == et5.e2) {
      binding.U.append("2");
    }
    if (view.getId() == et5.f2) {
      binding.U.append("3");
    }
    if (view.getId() == et5.g2) {
      binding.U.append("4");
    }
    if (view.getId() == et5.h2) {
      binding.U.append("5");
    }
    if (view.getId() == et5.i2) {
      binding.U.append("6");
    }
    if (view.getId() == et5.j2) {
      binding.U.append("7");
    }
    if (view.getId() == et5.k2) {
      binding.U.append("8");
    }
    if (view.getId() == et5.l2) {
      binding.U.append("9");
    }
    if (view.getId() == et5.c2) {
      binding.U.append("0");
    }
    // A point is added only if the text has none yet, so "12.5" ignores a second point. A leading
    // point is accepted, giving ".5".
    if (view.getId() == et5.n2 && !StringsKt.contains(binding.U.getText().toString(), ".", false)) {
      binding.U.append(".");
    }
    // Backspace drops the last character, so "12.5" becomes "12.". The length check leaves empty
    // text as it is.
    if (view.getId() == et5.m2) {
      try {
        if (binding.U.getText().length() > 0) {
          binding.U.setText(binding.U.getText().toString().substring(0, binding.U.getText().toString().length() - 1));
        }
      } catch (Exception e) {
        System.out.println(e);
      }
    }
    if (view.getId() == et5.b) {
      onSaveClicked();
    }
  }

  public final void onSaveClicked() {
    // An empty amount blocks the save with a long toast, since 1 is Toast.LENGTH_LONG.
    if (binding.U.getText().toString().length() == 0) {
      Toast.makeText(getActivity(), getString(sw5.f), 1).show();
    } else if (binding.y.isChecked()) {
      if (binding.S.getText().length() > 0) {
        saveVariant();
      } else {
        Toast.makeText(getActivity(), getString(sw5.d), 1).show();
      }
    } else {
      saveVariant();
    }
  }

  public final k21 getSaleViewModel() {
    k21 model = this.saleViewModel;

    if (model != null) {
      return model;
    }
    // Reached only when the field was never set; Intrinsics.throwUninitializedPropertyAccessException is given the field name and null is
    // returned after it.
    Intrinsics.throwUninitializedPropertyAccessException("saleViewModel");
    return null;
  }

  public final void saveVariant() {
    String name = binding.S.getText().toString();
    String amount = binding.U.getText().toString();
    boolean isChecked = binding.y.isChecked();
    r8 model = viewModel;
    // Throws NullPointerException if onCreateView has not yet assigned viewModel.
    Intrinsics.checkNotNull(model);
    FirestoreVariant variant = model.B(name, amount, isChecked);
    // With no current business, a short toast is shown, the built variant is dropped and the
    // screen stays open.
    if (StateValue.businessValue == null) {
      Toast.makeText(getContext(), getString(sw5.X0), 0).show();
    } else {
      getSaleViewModel().C(StateValue.businessValue);
      getSaleViewModel().c(variant);
      // The screen closes only after the business and then the variant have been handed to
      // saleViewModel.
      requireActivity().onBackPressed();
    }
  }

  public final void showInputDialog() {
    // The dialog is prefilled with the current name, and its callback is routed through the static
    // lambda with this fragment passed in.
    new gb4.d(requireContext()).H(sw5.b).K(op5.a).L("lato_bold.ttf", "lato_regular.ttf").q(8193).o(getString(sw5.c), binding.S.getText(), (dialogFragment, input) -> showInputDialog$lambda$0(this, dialogFragment, input)).C(sw5.M0).v(sw5.R).G();
  }

  public static final void showInputDialog$lambda$0(AddNonItemFragment fragment, gb4 dialogFragment, CharSequence input) {
    Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
    // Empty dialog input keeps the previous name and shows a long toast instead.
    if (input.length() > 0) {
      fragment.binding.S.setText(input.toString());
    } else {
      Toast.makeText(fragment.getActivity(), fragment.getString(sw5.k0), 1).show();
    }
  }

  public static final class Factory {
    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The two values are stored as arguments under "param1" and "param2"; nothing in this class
     * reads them back.
     */
    public final AddNonItemFragment newInstance(String param1, String param2) {
      AddNonItemFragment addNonItemFragment = new AddNonItemFragment();
      Bundle bundle = new Bundle();
      bundle.putString("param1", param1);
      bundle.putString("param2", param2);
      addNonItemFragment.setArguments(bundle);
      return addNonItemFragment;
    }
  }
}
