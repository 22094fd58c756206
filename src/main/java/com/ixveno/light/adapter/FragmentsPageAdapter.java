/*
 * Pages a fixed list of fragments with titles taken from a parallel list at the same index.
 */
package com.ixveno.light.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentsPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * Must have at least as many entries as there are fragments, or getPageTitle throws.
     */
    private List<String> titles;

    public FragmentsPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * No super call is made, so fragments that leave the page window are never detached and stay
     * attached to the manager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
