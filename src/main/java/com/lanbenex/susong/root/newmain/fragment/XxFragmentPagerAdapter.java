/*
 * Supplies a fixed list of fragments to a ViewPager, treating a null list as zero pages.
 */
package com.lanbenex.susong.root.newmain.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 消息ViewPage适配器
 */
public class XxFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public XxFragmentPagerAdapter(FragmentManager fm,List<Fragment> fragments){
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from getCount, so a non-null list is only indexed within its size.
        return fragments == null ? null : fragments.get(position);
    }


}
