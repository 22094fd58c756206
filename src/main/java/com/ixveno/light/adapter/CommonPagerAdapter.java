/*
 * Pages a caller-supplied list of views in a ViewPager. Each page object is the view itself:
 * instantiateItem adds the view at a position to the container, and isViewFromObject matches by
 * identity.
 */
package com.ixveno.light.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 通用 PagerAdapter
 */
public class CommonPagerAdapter extends PagerAdapter {

  private List<View> views;
  private Context context;

  public CommonPagerAdapter(Context context, List<View> views) {
    this.views = views;
    this.context = context;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // Removes the view found by position, so the list must still hold the view that
    // instantiateItem added for this position.
    container.removeView(views.get(position));
  }

  @Override
  public int getCount() {
    return views.size();
  }

  @Override
  @NonNull
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View rtView = views.get(position);
    container.addView(rtView);
    return rtView;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

}
