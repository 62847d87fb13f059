/*
 * Home-base counterpart of the injectable activities. It overrides q1 with its own injected2 flag
 * and hands the instance, as a HomeBaseActivity, to nz2.e. The listener registered in the
 * constructor calls q1 once a context is available.
 */
package com.eldevio.pos.main.activity;

import android.content.Context;

import com.synevik.library.g38;
import com.synevik.library.jp2;
import com.synevik.library.ju;
import com.synevik.library.nz2;
import com.synevik.library.uy4;

public abstract class InjectableHomeBaseActivity extends ju {

    public boolean injected2 = false;

  public InjectableHomeBaseActivity() {
    injectComponent();
  }

  @Override
  public void q1() {

    if (injected2) {
      return;
    }
    injected2 = true;
    ((nz2) ((jp2) g38.a(this)).B()).e((HomeBaseActivity) g38.a(this));
  }

  private void injectComponent()

  {
    addOnContextAvailableListener(new uy4() {
      @Override
      public void a(Context context) {
        q1();
      }
    });
  }
}
