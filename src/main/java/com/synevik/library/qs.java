package com.synevik.library;

import android.content.Context;
import android.net.Uri;

import com.eldevio.pos.common.model.storefront.BannerDetail;

import java.util.List;

/**
 * BannerAdapter (the banners of a storefront home section) under the obfuscated name
 * LayoutActivity uses: e is its list of banners, S addBanners, T addEmptyBanner, b0
 * setBackgroundForId and c0 setImageForId.
 */
public class qs extends BannerAdapter {

    public final List<BannerDetail> e;

    public qs(Context context) {
        super(context);
        e = banners;
    }

    public void S(List<BannerDetail> list) {
        addBanners(list);
    }

    public void T() {
        addEmptyBanner();
    }

    public void b0(String color, String id) {
        setBackgroundForId(color, id);
    }

    public void c0(String id, Uri imageUrl) {
        setImageForId(id, imageUrl);
    }
}
