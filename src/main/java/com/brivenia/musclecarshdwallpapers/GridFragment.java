/*
 * Builds one tab page by listing the asset folder's image file names under
 * BaseApplication.baseFolderName and showing them in a GridView through GridAdapter. A tap starts
 * SetWallpaperActivity with the tapped image's full path as the intent data.
 */
package com.brivenia.musclecarshdwallpapers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.io.IOException;

/**
 * Page of one asset folder, the folder at this page's position in BaseApplication.folders.
 */
public class GridFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The position indexes folders in the same order ViewPagerTab2Activity added the tabs, so
        // the tab title and its page's folder match.
        final String folder = BaseApplication.folders[FragmentPagerItem.getPosition(getArguments())];
        String[] imagesNames;
        try {
            imagesNames = getActivity().getAssets().list(BaseApplication.baseFolderName + "/" + folder);
        } catch (IOException e) {
            e.printStackTrace();
            // A folder that can't be listed gives an empty grid instead of a crash.
            imagesNames = new String[0];
        }
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        grid.setAdapter(new GridAdapter(imagesNames, folder));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is the bare file name, so folder Modern with item blue.png
                // gives basePath + "/Modern/blue.png".
                Uri uri = Uri.parse(BaseApplication.basePath + "/" + folder + "/" + parent.getItemAtPosition(position));
                startActivity(new Intent(getActivity(), SetWallpaperActivity.class).setData(uri));
            }
        });
        return grid;
    }
}
