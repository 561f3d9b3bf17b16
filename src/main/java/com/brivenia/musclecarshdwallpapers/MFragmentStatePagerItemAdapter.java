package com.brivenia.musclecarshdwallpapers;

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
        // The page object is not consulted; the result is what the superclass returns for
        // POSITION_NONE.
        return super.getItemPosition(POSITION_NONE);
    }

    public Fragment getItemAt(int position) {
        return super.getPage(position);
    }

}
