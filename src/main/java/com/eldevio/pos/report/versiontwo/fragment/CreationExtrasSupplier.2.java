package com.eldevio.pos.report.versiontwo.fragment;

import androidx.fragment.app.Fragment;

import com.synevik.library.hw3;
import com.synevik.library.ih3;
import com.synevik.library.v61;
import com.synevik.library.wm2;

/**
 * A non-null producer result is used as is. A null producer, or one that returns null, falls back
 * to the activity's defaults. TopStocksReportFragment passes null, so it always gets the fallback.
 */
public final class CreationExtrasSupplier extends hw3<v61> implements wm2<v61> {
  public final wm2 extrasProducer;

  public final Fragment fragment;

  public CreationExtrasSupplier(wm2 extrasProducer, Fragment fragment) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.fragment = fragment;
  }

  @Override
  public final v61 c() {
    v61 extras;

    // The labelled block lets a produced value skip the fallback without needing a second
    // variable.
    resolve: {
      wm2 producer = extrasProducer;
      if (producer != null) {
        v61 produced = (v61) producer.c();
        if (produced != null) {
          extras = produced;
          break resolve;
        }
      }

      // fall back to the activity's default extras
      extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
      ih3.g(extras, "requireActivity().defaultViewModelCreationExtras");
    }

    return extras;
  }
}
