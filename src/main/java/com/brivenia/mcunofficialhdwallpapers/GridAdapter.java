/*
 * Feeds a grid with square thumbnails of the images in one asset subfolder under "wallpapers".
 * Each cell is an ImageView sized itemSize by itemSize from ViewPagerTab2Activity and filled by
 * Picasso from the asset URI. Each cell is also tagged with the image's asset-relative path, so
 * code reading the view's tag can tell which image it shows.
 */
package com.brivenia.mcunofficialhdwallpapers;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class GridAdapter extends BaseAdapter {

    private String[] imagesNames = null;
    private String currFolder = null;

    public GridAdapter(@NonNull String[] imagesNames, @NonNull String folder) {
        this.imagesNames = imagesNames;
        this.currFolder = folder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewPagerTab2Activity.itemSize, ViewPagerTab2Activity.itemSize));
        } else
            imageView = (ImageView) convertView;
        imageView.setTag(BaseApplication.baseFolderName + "/" + currFolder + "/" + imagesNames[position]);
        String path = BaseApplication.basePath + "/" + currFolder + "/" + imagesNames[position];
        Picasso.with(parent.getContext()).load(path).centerCrop().resize(ViewPagerTab2Activity.itemSize, ViewPagerTab2Activity.itemSize).into(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        // A null array gives an empty grid instead of a crash.
        return imagesNames != null ? imagesNames.length : 0;
    }

    @Override
    public String getItem(int position) {
        return imagesNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
