/*
 * Pager adapter over a fragment list supplied by the caller, with optional titles per page; both
 * lists are kept by reference as given.
 */
package com.dorsarex.sevendoor.publish.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> mFragments) {
        this(fm, mFragments, null);
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be missing or shorter than the fragment list: with 3 fragments and 2 titles,
        // position 2 falls back to the superclass title.
        return (mTitles == null || mTitles.size() <= position) ? super.getPageTitle(position) : mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks getItem for a position.
        return (mFragments == null || mFragments.isEmpty()) ? 0 : mFragments.size();
    }
}
