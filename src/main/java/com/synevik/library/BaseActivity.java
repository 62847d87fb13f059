package com.synevik.library;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the library's activities (StockSyncActivity, the help-centre screens).
 * It keeps the application context in BaseApplication.contextReference, which
 * StockSyncActivity reads when its delegate is asked for. As StoreOwner and StateRegistryOwner
 * (the androidx owners under the SDK's names) it keeps the help screens' view models.
 */
public class BaseActivity extends AppCompatActivity implements StoreOwner, StateRegistryOwner {

    @Override
    protected void attachBaseContext(Context newBase) {
        BaseApplication.remember(newBase);
        super.attachBaseContext(newBase);
    }
}
