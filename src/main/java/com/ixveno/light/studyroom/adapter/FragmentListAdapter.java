/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter and treats a null
 * list as empty. destroyItem is overridden with an empty body, so the superclass never removes a
 * page that leaves the pager.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments){
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        // A null list reports zero pages, and getItem returns null for it.
        if(fragments != null) {
            return fragments.size();
        }else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if(fragments != null) {
            return fragments.get(position);
        }
        return null;
    }
    //不释放fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
