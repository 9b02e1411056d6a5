/*
 * Pager adapter backed by two parallel lists of fragments and titles. addFrag and cleanFrag change
 * both together, so index i in one always matches index i in the other.
 */
package com.welvavia.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己实现的FragmentPagerAdapter
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<CharSequence> mFragmentTitleList = new ArrayList<>();

    public CustomFragmentPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFrag(Fragment fragment, CharSequence title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    /**
     * Empties both lists; a pager already using this adapter only sees the change after
     * notifyDataSetChanged is called.
     */
    public void cleanFrag() {
        mFragmentList.clear();
        mFragmentTitleList.clear();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end yields null instead of an exception.
        if (mFragmentList != null && mFragmentList.size() > position) {
            return mFragmentList.get(position);
        } else {
            return null;
        }

    }

    @Override
    public int getCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, an out-of-range position throws from the list.
        return mFragmentTitleList.get(position);
    }
}
