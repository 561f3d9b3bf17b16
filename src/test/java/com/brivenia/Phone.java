package com.brivenia;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts an app's activities as a phone would and waits for what Picasso hands over from its threads.
 */
public class Phone {

    public static <T extends Activity> T launch(Class<T> launcher) {
        final T activity = Robolectric.buildActivity(launcher).setup().get();
        idleUntil(() -> thumbnailsLoaded(grid(activity, 0)));
        return activity;
    }

    public static void idleUntil(BooleanSupplier done) {
        // Picasso's dispatcher batches deliveries on its own looper, whose delays run on Robolectric's
        // paused clock: advance that clock while its threads work.
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The grid of the launcher's page at the given position; both apps share one set of resource ids.
     */
    public static GridView grid(Activity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(com.brivenia.mcunofficialhdwallpapers.R.id.viewpager);
        return (GridView) ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(position).getView();
    }

    static boolean thumbnailsLoaded(GridView grid) {
        if (grid.getChildCount() == 0)
            return false;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i)).getDrawable() == null)
                return false;
        }
        return true;
    }
}
