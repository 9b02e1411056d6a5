/*
 * Feeds a ViewPager from a fixed list of fragments plus a parallel list of tab titles, each looked
 * up by the same page position.
 */
package com.lanbenex.susong.root.fragment.mmpnews;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titleLists;
    private FragmentManager manager;

    public NewsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.fragments = fragmentList;
        this.titleLists = titles;
        this.manager = fm;
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must have an entry for every fragment position.
        return titleLists.get(position);
    }
}
