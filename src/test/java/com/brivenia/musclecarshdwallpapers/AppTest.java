/*
 * Runs the musclecars app with its own BaseApplication and checks that its folders, tabs and pages
 * come from its own package's classes. It checks that notifyDataSetChanged replaces the second
 * page's fragment and that tapping the first Modern thumbnail starts SetWallpaperActivity with
 * that image's asset path.
 */
package com.brivenia.musclecarshdwallpapers;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.brivenia.Phone;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppTest {

    @Test
    public void startsFromOwnClassesAndTapOpensCropScreen() {
        // This confirms the class-level Config took effect before anything reads folders.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertArrayEquals(new String[]{"Classic", "Modern"}, BaseApplication.folders);
        ViewPagerTab2Activity activity = Phone.launch(ViewPagerTab2Activity.class);
        SmartTabLayout tabs = (SmartTabLayout) activity.findViewById(R.id.viewpagertab);
        assertEquals("Modern", ((TextView) tabs.getTabAt(1)).getText().toString());
        // Classic holds three images, as in the other app.
        assertEquals(3, Phone.grid(activity, 0).getChildCount());
        MFragmentStatePagerItemAdapter adapter = (MFragmentStatePagerItemAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        Fragment shown = adapter.getItemAt(1);
        adapter.notifyDataSetChanged();
        // A new instance shows that the rebuild also reached position 1.
        assertNotSame(shown, adapter.getItemAt(1));

        GridView grid = Phone.grid(activity, 1);
        // Position 0 of Modern is blue.png, as the expected intent data below shows.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/wallpapers/Modern/blue.png", intent.getData().toString());
    }
}
