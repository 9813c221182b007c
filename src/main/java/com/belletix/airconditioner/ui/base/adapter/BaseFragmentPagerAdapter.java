/*
 * Feeds a fragment pager from two parallel lists, one holding the fragments and one holding their
 * titles, which index position selects together.
 */
package com.belletix.airconditioner.ui.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The lists start as null and must be set before the pager asks for a count; titles needs an
     * entry for each fragment position, or getPageTitle throws.
     */
    protected BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    public List<String> titles;
    public List<Fragment> fragments;


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
