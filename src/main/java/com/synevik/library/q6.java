package com.synevik.library;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * ActivityResultContracts.StartActivityForResult under its obfuscated name: launched with an
 * Intent, it starts that activity for a result and gives the result as a j6 (code and data).
 */
public class q6 extends ActivityResultContract<Intent, j6> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public j6 parseResult(int resultCode, Intent intent) {
        return new j6(resultCode, intent);
    }
}
