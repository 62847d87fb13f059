package com.synevik.library;

import android.view.Menu;

import com.synevik.library.core.options.design.HCTheme;

/**
 * Base of the file picker's screens: a change of the choice refreshes the title; the send action
 * is in the options menu unless one file is picked at a time.
 */
public abstract class BasePickerActivity extends BaseActivity implements SelectionCallback {

    public abstract void refreshTitle();

    public abstract void close();

    @Override
    public void onChanged() {
        refreshTitle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (SelectionManager.INSTANCE.getMaxSelectedItems() != 1) {
            getMenuInflater().inflate(R.menu.hc_picker_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /** Window and bars in the theme's chat and message area colours. */
    public void applyTheme(HCTheme theme) {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.resolveColor(this, theme.getChatArea().getBackgroundColor()));
        getWindow().setNavigationBarColor(ThemeUtils.resolveColor(this, theme.getMessageArea().getBackgroundColor()));
    }
}
