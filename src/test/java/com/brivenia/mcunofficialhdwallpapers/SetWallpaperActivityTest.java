/*
 * Drives SetWallpaperActivity with the red test image from the Classic asset folder. A tap in the
 * launcher grid must start the activity with that image's path, and the crop view must show the
 * decoded 120 by 80 picture. Each crop mode followed by Save must set a system wallpaper of the
 * mode's shape and finish the activity. Cancel must finish it without setting anything; the
 * WallpaperManager shadow records any bitmap that was set.
 */
package com.brivenia.mcunofficialhdwallpapers;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import com.brivenia.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetWallpaperActivityTest {

    /**
     * This is the same path the grid builds from basePath, the folder and the file name.
     */
    private static final Uri RED = Uri.parse("file:///android_asset/wallpapers/Classic/red.png");

    @Test
    public void tapOpensImageInCropView() {
        ViewPagerTab2Activity launcher = Phone.launch(ViewPagerTab2Activity.class);
        GridView grid = Phone.grid(launcher, 0);
        // Position 1 of Classic is red.png, which the intent data check below confirms.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SetWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(RED, intent.getData());

        // open returns only once the crop view has a drawable, so the bitmap is ready to inspect.
        Bitmap image = ((BitmapDrawable) open(intent).getDrawable()).getBitmap();
        assertEquals(120, image.getWidth());
        assertEquals(80, image.getHeight());
        // The centre pixel (60, 40) checks the decoded colour as well as the size.
        assertEquals(0xFFC81E1E, image.getPixel(60, 40));
    }

    @Test
    public void eachCropModeThenSaveSetsWallpaperOfItsShape() {
        // The placeholder images are 120x80; the standard frame takes the screen's width to height.
        Point screen = Utils.getPoint(Robolectric.buildActivity(SetWallpaperActivity.class).setup().get());
        // Standard mode keeps the full height of 80 and takes a width of 80 * x / y; for example,
        // a 480 by 800 screen gives 48.
        assertWallpaper(R.id.standart_button, 80 * screen.x / screen.y, 80);
        // Custom and full modes both keep the whole 120 by 80 image.
        assertWallpaper(R.id.custom_button, 120, 80);
        assertWallpaper(R.id.full_button, 120, 80);
        // Square mode crops to the shorter side, which gives 80 by 80.
        assertWallpaper(R.id.squeare_button, 80, 80);
    }

    @Test
    public void cancelFinishesAndSetsNothing() {
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class, new Intent().setData(RED)).setup().get();
        activity.findViewById(R.id.cancel_button).performClick();
        assertTrue(activity.isFinishing());
        // A null system bitmap means no wallpaper was set.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    private static ImageView open(Intent intent) {
        // Each call builds a fresh activity, so every mode starts from the activity's initial crop
        // state.
        final SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
        final ImageView cropView = (ImageView) activity.findViewById(R.id.cropImageView);
        Phone.idleUntil(() -> cropView.getDrawable() != null);
        return cropView;
    }

    private static void assertWallpaper(int modeButton, int width, int height) {
        ImageView cropView = open(new Intent().setData(RED));
        // The crop view's context is its activity, which gives access to the mode and Save
        // buttons.
        SetWallpaperActivity activity = (SetWallpaperActivity) cropView.getContext();
        activity.findViewById(modeButton).performClick();
        activity.findViewById(R.id.save_button).performClick();
        assertTrue(activity.isFinishing());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(width, wallpaper.getWidth());
        assertEquals(height, wallpaper.getHeight());
    }
}
