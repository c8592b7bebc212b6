/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment in list order. As a
 * FragmentStatePagerAdapter it destroys fragments of pages leaving the window and keeps their
 * saved state; the instantiateItem and destroyItem overrides just defer to the superclass.
 */
package com.lms.support.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class YiFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public YiFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instance is returned for a position each time it is requested.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


}
