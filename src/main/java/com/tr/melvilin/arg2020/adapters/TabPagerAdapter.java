/*
 * Keeps two parallel lists filled only by addFragment, so index i of one always matches index i of
 * the other. Add all tabs before the adapter is set on the ViewPager, since getCount and getItem
 * read the lists directly.
 */
package com.tr.melvilin.arg2020.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The tabs of a ViewPager: fragments in the order they are added, titled for the TabLayout.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentListe = new ArrayList<>();
    private ArrayList<String> titleListe = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentListe.add(fragment);
        titleListe.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentListe.get(position);
    }

    @Override
    public int getCount() {
        return fragmentListe.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as getItem, so each tab's title and fragment stay paired.
        return titleListe.get(position);
    }
}
