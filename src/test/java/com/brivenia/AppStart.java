/*
 * Each test launches one app's launcher through Phone.launch, which waits until the first page's
 * thumbnails have drawables. It then hands the activity to show, which prints the tab titles and
 * the thumbnail count and draws the decor view into a PNG file.
 */
package com.brivenia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts each app as Android does, its BaseApplication and then its launcher, prints its tabs and
 * thumbnails and writes a screenshot to target/. Run by name (see README); the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void mcunofficialhdwallpapers() throws Exception {
        show(Phone.launch(com.brivenia.mcunofficialhdwallpapers.ViewPagerTab2Activity.class), "mcunofficialhdwallpapers");
    }

    /**
     * Config makes the musclecars package's BaseApplication the one started, so its folders are
     * set before its launcher runs.
     */
    @Test
    @Config(application = com.brivenia.musclecarshdwallpapers.BaseApplication.class)
    public void musclecarshdwallpapers() throws Exception {
        show(Phone.launch(com.brivenia.musclecarshdwallpapers.ViewPagerTab2Activity.class), "musclecarshdwallpapers");
    }

    private static void show(Activity activity, String app) throws Exception {
        // Both apps share one set of resource ids, so the mcunofficialhdwallpapers R finds the tab
        // strip in either app.
        SmartTabLayout tabs = (SmartTabLayout) activity.findViewById(com.brivenia.mcunofficialhdwallpapers.R.id.viewpagertab);
        // The loop ends at the first index where getTabAt returns null.
        for (int i = 0; tabs.getTabAt(i) != null; i++)
            System.out.println(app + " tab: " + ((TextView) tabs.getTabAt(i)).getText());
        System.out.println(app + " thumbnails on the first page: " + Phone.grid(activity, 0).getChildCount());
        // Lets Picasso's fade-in finish on Robolectric's paused clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so a target folder must exist under the working directory;
        // try-with-resources closes the stream even if compress throws.
        try (OutputStream out = new FileOutputStream("target/" + app + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(app + " screenshot: target/" + app + ".png");
    }
}
