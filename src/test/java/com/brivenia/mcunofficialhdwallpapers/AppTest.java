/*
 * Checks the mcunofficialhdwallpapers app under Robolectric. Starting it must list the asset
 * folders and create the hidden cache folder. The launcher must show one tab per folder and square
 * thumbnails of size itemSize, and it must rebuild its pages after a data change. The expected
 * counts come from the test assets: Classic holds three images and Modern two.
 */
package com.brivenia.mcunofficialhdwallpapers;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.brivenia.Phone;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startListsFoldersAndMakesHiddenCacheFolder() {
        // The order matters, since tab and page positions index this array.
        assertArrayEquals(new String[]{"Classic", "Modern"}, BaseApplication.folders);
        File cache = BaseApplication.cacheFolder();
        assertTrue(cache.isDirectory());
        // The cache sits on external storage under a dot-prefixed name.
        assertEquals(new File(Environment.getExternalStorageDirectory(), ".cacheWP"), cache);
        assertEquals(new File(cache, "croped.jpg"), BaseApplication.cropedFile);
    }

    @Test
    public void launcherShowsTabPerFolderAndSquareThumbnailPerImage() {
        ViewPagerTab2Activity activity = Phone.launch(ViewPagerTab2Activity.class);
        SmartTabLayout tabs = (SmartTabLayout) activity.findViewById(R.id.viewpagertab);
        assertEquals("Classic", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Modern", ((TextView) tabs.getTabAt(1)).getText().toString());

        // With 3 columns, a 320-pixel-wide screen would give 106.
        assertEquals(Utils.getPoint(activity).x / 3, ViewPagerTab2Activity.itemSize);
        GridView classic = Phone.grid(activity, 0);
        // Phone.launch has already waited for these three thumbnails to get drawables.
        assertEquals(3, classic.getChildCount());
        for (int i = 0; i < classic.getChildCount(); i++) {
            // Width and height both equal itemSize, so each cell is square.
            assertEquals(ViewPagerTab2Activity.itemSize, classic.getChildAt(i).getWidth());
            assertEquals(ViewPagerTab2Activity.itemSize, classic.getChildAt(i).getHeight());
        }
        assertEquals(2, Phone.grid(activity, 1).getChildCount());

        // Told that its data changed, the pager rebuilds its pages.
        MFragmentStatePagerItemAdapter adapter = (MFragmentStatePagerItemAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        // The live fragment for position 0 is kept so it can be compared after the rebuild.
        Fragment shown = adapter.getItemAt(0);
        adapter.notifyDataSetChanged();
        // A different instance shows that notifyDataSetChanged replaced the page and did not reuse
        // it.
        assertNotSame(shown, adapter.getItemAt(0));
        // The new fragment's grid fills only after the main looper runs, so the test waits before
        // counting.
        Phone.idleUntil(() -> Phone.grid(activity, 0).getChildCount() == 3);
        assertEquals(3, Phone.grid(activity, 0).getChildCount());
    }
}
