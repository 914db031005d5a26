/*
 * Feeds a fixed, caller-supplied list of fragments to a pager, one page per entry and in list
 * order; the list is kept by reference, not copied.
 */
package com.garrovia.ld.dahuangfeng.view.menu.start;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages map straight to list indexes, so page 0 is the list's first fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
