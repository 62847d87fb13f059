/*
 * Shows ResellerIdInputFragment inside R.id.container of activity_fragment_container; getDelegate
 * only returns the superclass delegate.
 */
package com.elnevia.pos.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import com.synevik.library.pv;
import com.elnevia.cjbem.pos.R;
import com.elnevia.pos.fragment.ResellerIdInputFragment;

public final class ResellerIdActivity extends pv {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_container);
    FragmentManager fragmentManager = getSupportFragmentManager();
    // replace swaps out any fragment already in the container, so a recreated activity still ends
    // up with one fresh instance.
    fragmentManager.beginTransaction().replace(
        R.id.container, ResellerIdInputFragment.newInstance()).commit();
  }

  @Override
  public AppCompatDelegate getDelegate() {
    return super.getDelegate();
  }
}
