package com.synevik.library;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eldevio.pos.main.fragment.PlaceholderFragment;

/**
 * Pager adapter of the landing screen's slider: one PlaceholderFragment a page, for as many pages
 * as the screen has images.
 */
public final class qu6 extends FragmentPagerAdapter {
    private final int count;

    public qu6(Context context, FragmentManager fm, int count) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        return PlaceholderFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return count;
    }
}
