/*
 * Pages a four-step card entry form (number, expiry, CVV and name), each a fragment built once in
 * the constructor and given the same argument bundle. Text and focus events from a page come back
 * through the CardFragmentListener methods. Those methods map the page to its position with
 * indexOf and forward the event to an optional Listener. The position order in getItem and indexOf
 * must agree, and getCount must equal the number of pages.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cooltechworks.creditcarddesign.pager.CardCVVFragment;
import com.cooltechworks.creditcarddesign.pager.CardExpiryFragment;
import com.cooltechworks.creditcarddesign.pager.CardNameFragment;
import com.cooltechworks.creditcarddesign.pager.CardNumberFragment;
import com.cooltechworks.creditcarddesign.pager.CreditCardFragment;

public class CardPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter implements CardFragmentListener {

    public final CardCVVFragment cvvFragment;
    public final CardExpiryFragment expiryFragment;
    public final CardNameFragment nameFragment;
    public final CardNumberFragment numberFragment;
    public Listener listener;

    /**
     * Every page receives the same Bundle object as its arguments, and each page is passed this
     * adapter through W0.
     */
    public CardPagerAdapter(final FragmentManager fm, final Bundle bundle) {
        super(fm);
        cvvFragment = new CardCVVFragment();
        cvvFragment.setArguments(bundle);

        nameFragment = new CardNameFragment();
        nameFragment.setArguments(bundle);

        numberFragment = new CardNumberFragment();
        numberFragment.setArguments(bundle);

        expiryFragment = new CardExpiryFragment();
        expiryFragment.setArguments(bundle);

        nameFragment.W0(this);
        numberFragment.W0(this);
        expiryFragment.W0(this);
        cvvFragment.W0(this);
    }

    @Override
    public Fragment getItem(final int position) {
        // Returns the fragments built in the constructor rather than new ones, so the identity
        // checks in indexOf match the pages being shown. This order defines positions 0 to 3, and
        // a position outside that range throws ArrayIndexOutOfBoundsException.
        final Fragment[] fragments = {
            numberFragment,
            expiryFragment,
            cvvFragment,
            nameFragment
        };

        return fragments[position];
    }

    @Override
    public int getCount() {
        // Must stay equal to the length of the array in getItem.
        return 4;
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    public void updateCvvState(final int resource) {
        if (cvvFragment != null) {
            cvvFragment.X0(resource);
        }
    }

    /**
     * Casts the page to CardFragment, so every page type must be one.
     */
    public void focusFragment(final int position) {
        ((CardFragment) getItem(position)).focus();
    }

    @Override
    public void onTextChanged(final CreditCardFragment fragment, final String text) {
        final int position = indexOf(fragment);

        // A fragment that is not one of the four pages gets -1 here, and its event is dropped.
        if (position < 0) {
            return;
        }

        if (listener != null) {
            listener.onTextChanged(position, text);
        }
    }

    @Override
    public void onFieldFocused(final CreditCardFragment fragment) {
        final int position = indexOf(fragment);

        if (position < 0) {
            return;
        }

        if (listener != null) {
            listener.onFocus(position);
        }
    }

    public int indexOf(final CreditCardFragment fragment) {
        // Compares by reference, so expiryFragment yields 1, which matches its slot in getItem.
        return fragment == numberFragment ? 0 :
                    fragment == expiryFragment ? 1 :
                            fragment == cvvFragment ? 2 :
                                    fragment == nameFragment ? 3 :
                                            -1;
    }

    @Override
    public void restoreState(final Parcelable state, final ClassLoader loader) {
        // Saved state is deliberately not restored.
    }

    public interface Listener {

        void onTextChanged(final int position, final String text);

        void onFocus(final int position);
    }
}
