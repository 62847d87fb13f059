package com.synevik.library;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * androidx.fragment.app.FragmentPagerAdapter under its obfuscated name: subclasses give the page
 * fragments through x(position) (getItem) and their number through g() (getCount).
 */
public abstract class mk2 extends FragmentPagerAdapter {

    public mk2(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** getItem */
    public abstract Fragment x(int position);

    /** getCount */
    public abstract int g();

    @Override
    public Fragment getItem(int position) {
        return x(position);
    }

    @Override
    public int getCount() {
        return g();
    }
}
