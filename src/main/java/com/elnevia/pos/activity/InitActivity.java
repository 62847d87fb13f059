/*
 * Chooses the first step at startup. With no saved language code it shows the language dialog.
 * Otherwise, when FirebaseAuth.getInstance().i() is non-null and no business id is saved, it hands
 * a callback to l60.k. In any other case it just finishes. Both callbacks lead to
 * openSplashScreen.
 */
package com.elnevia.pos.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.ix3;
import com.synevik.library.l60;
import com.synevik.library.l70;
import com.synevik.library.pv;
import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;

public final class InitActivity extends pv {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_init);
    if (LocalSave.getLangCode(this) == null) {
      Common.Companion.selectLanguageDialog(this, new ix3() {
        @Override
        public void a(String languageCode) {
          Intrinsics.checkNotNullParameter(languageCode, "languageCode");
          openSplashScreen();
        }
      });
    } else if (FirebaseAuth.getInstance().i() != null &&
        LocalSave.getSelectedBusinessId(this) == null) {
      l60.k(this, new l70() {
        @Override
        public void a(String businessId) {
          Intrinsics.checkNotNullParameter(businessId, "businessId");
          openSplashScreen();
        }
      });
    } else {
      finish();
    }
  }

  public final void openSplashScreen() {
    // finishAffinity closes this activity and those below it in the task before
    // SplashScreenActivity starts, so the splash screen is not stacked over them.
    finishAffinity();
    startActivity(new Intent(this, SplashScreenActivity.class));
  }
}
