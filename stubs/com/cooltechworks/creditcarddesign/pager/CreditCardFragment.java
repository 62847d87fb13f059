// Stand-in for com.cooltechworks.creditcarddesign.pager.CreditCardFragment (the CreditCardDesign library, not served):
// a plain card entry page with one input field that reports its text changes and focus to the registered listener.
package com.cooltechworks.creditcarddesign.pager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.synevik.library.CardFragment;
import com.synevik.library.CardFragmentListener;

public class CreditCardFragment extends Fragment implements CardFragment {

    protected EditText field;
    private CardFragmentListener listener;

    /** Registers the listener that hears this page's text changes and focus. */
    public void W0(CardFragmentListener listener) {
        this.listener = listener;
    }

    /** Sets up the field for this page (input type, length); the base page takes any text. */
    protected void setUpField(EditText field) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        field = new EditText(inflater.getContext());
        field.setSingleLine(true);
        setUpField(field);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChanged(CreditCardFragment.this, s.toString());
                }
            }
        });
        field.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && listener != null) {
                listener.onFieldFocused(CreditCardFragment.this);
            }
        });
        return field;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        field = null;
    }

    @Override
    public void focus() {
        if (field != null) {
            field.requestFocus();
        }
    }
}
