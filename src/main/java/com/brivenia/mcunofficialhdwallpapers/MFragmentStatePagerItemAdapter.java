/*
 * Adapts smarttablayout's state pager adapter so a ViewPager drops and recreates every page on
 * notifyDataSetChanged, and exposes each position's page fragment through getItemAt.
 */
package com.brivenia.mcunofficialhdwallpapers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

public class MFragmentStatePagerItemAdapter extends FragmentStatePagerItemAdapter {

    public MFragmentStatePagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt when the data set changes.
        return POSITION_NONE;
    }

    /**
     * Gives callers the fragment the parent adapter holds for that position.
     */
    public Fragment getItemAt(int position) {
        return super.getPage(position);
    }

}
