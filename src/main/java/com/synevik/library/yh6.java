package com.synevik.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.b;

import java.util.ArrayList;
import java.util.List;

/**
 * The image slider's adapter of the storefront onboarding sheet: one page per image URL, in the
 * order they were added (A), each loaded with Glide.
 */
public class yh6 extends b {

  private final Context context;
  private final List<String> urls = new ArrayList<>();

  public yh6(Context context) {
    this.context = context;
  }

  /** Adds the image of the next page. */
  public void A(String url) {
    urls.add(url);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return urls.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ImageView imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    Glide.with(context).load(urls.get(position)).into(imageView);
    return imageView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
