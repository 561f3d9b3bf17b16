/*
 * Lets the user crop an image and set the result as the device wallpaper. onCreate inflates the
 * crop layout, looks up the views and wires the buttons before Picasso loads the image named by
 * the launching intent's data URI into the CropImageView. Crop-mode views route to
 * onCropModeClick, which changes the crop frame's ratio. Save hands the cropped bitmap to
 * WallpaperManager and closes the screen, and Cancel just closes it.
 */
package com.brivenia.musclecarshdwallpapers;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class SetWallpaperActivity extends AppCompatActivity {

    private CropImageView cropImageView;
    private Button save, cancel, standart, custom, full, square;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        setViews();
        setListeners();
        Intent intent = getIntent();
        if (intent != null) {
            // The two memory policies skip Picasso's memory cache on both read and write, so a
            // large full image is neither reused from nor kept in that cache.
            Picasso.with(this).load(intent.getData()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(cropImageView);
        }
    }

    private void setListeners() {
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                // The point from Utils.getPoint becomes the desired wallpaper size. The same point
                // sets the standard crop ratio.
                Point point = Utils.getPoint(SetWallpaperActivity.this);
                wpm.setWallpaperOffsetSteps(1, 1);
                wpm.suggestDesiredDimensions(
                        point.x,
                        point.y);
                try {
                    // setBitmap throws IOException when the wallpaper can't be written. Otherwise
                    // the screen finishes below.
                    wpm.setBitmap(cropImageView.getCroppedBitmap());
                } catch (IOException e) {
                    // On failure the user is told and the screen stays open.
                    e.printStackTrace();
                    Toast.makeText(SetWallpaperActivity.this, "Can't set wallpaper", Toast.LENGTH_SHORT).show();
                    return;
                }
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onCropModeClick(View v) {
        // The tag is compared against string resources. Any tag that matches none of standart,
        // custom or full_size falls through to a square 1:1 frame.
        String s = (String) v.getTag();
        if (s.equals(getString(R.string.standart))) {
            setStandartCropMode();
        } else if (s.equals(getString(R.string.custom))) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_FREE);
        } else if (s.equals(getString(R.string.full_size))) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_FIT_IMAGE);
        } else {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
        }
    }

    public void setStandartCropMode() {
        Point point = Utils.getPoint(this);
        // Gives the frame the same aspect as the point, e.g. 1080 by 1920 yields a 9:16 portrait
        // frame.
        cropImageView.setCustomRatio(point.x, point.y);
    }

    private void setViews() {
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        save = (Button) findViewById(R.id.save_button);
        cancel = (Button) findViewById(R.id.cancel_button);
        standart = (Button) findViewById(R.id.standart_button);
        custom = (Button) findViewById(R.id.custom_button);
        full = (Button) findViewById(R.id.full_button);
        square = (Button) findViewById(R.id.squeare_button);
    }
}
