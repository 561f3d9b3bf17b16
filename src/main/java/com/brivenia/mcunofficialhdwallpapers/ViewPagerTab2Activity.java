/*
 * Sets the main layout and computes a shared cell size. It then adds one FragmentPagerItem per
 * folder, titled with the folder name, and gives the list to an MFragmentStatePagerItemAdapter on
 * the ViewPager, which the SmartTabLayout mirrors as tabs.
 */
package com.brivenia.mcunofficialhdwallpapers;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Launcher: one tab per folder of BaseApplication.folders, each page a GridFragment of its images.
 */
public class ViewPagerTab2Activity extends AppCompatActivity {

    /**
     * Static and written in onCreate, so other classes can read it without holding this activity.
     */
    public static int itemSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // For example, a 1080-pixel-wide screen with 3 columns gives 360; integer division drops
        // any remainder.
        itemSize = Utils.getPoint(this).x / getResources().getInteger(R.integer.columns);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // If folders is null, the pager gets an empty item list and shows no tabs.
        if (BaseApplication.folders != null) {
            for (String folder : BaseApplication.folders)
                pages.add(FragmentPagerItem.of(folder, GridFragment.class));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new MFragmentStatePagerItemAdapter(getSupportFragmentManager(), pages));
        ((SmartTabLayout) findViewById(R.id.viewpagertab)).setViewPager(viewPager);
    }
}
