package com.elviren.jewelry.base.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        // Fragments and titles are matched by index, so always add them together through this
        // method.
        fragments.add(fragment);
        titles.add(title);
    }

    public void clear() {
        fragments.clear();
        titles.clear();
        // Without this call, the pager would keep showing pages that are gone.
        notifyDataSetChanged();
    }

    // fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // id of the page, taken from its fragment
    @Override
    public long getItemId(int position) {
        // The id follows the fragment object, so a different fragment at the same position gets a
        // new id.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // After clear(), old fragments are not found and get POSITION_NONE, so the pager drops them.
        int position = fragments.indexOf(object);
        return position == -1 ? POSITION_NONE : position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
