/*
 * Sets up process-wide state when the app starts: it turns on Crashlytics reporting through
 * Fabric, points cropedFile at a file in a hidden external cache folder, publishes the application
 * as a static context, and lists the asset subfolders under "wallpapers". Other classes read these
 * static fields, so they are only ready after onCreate has run.
 */
package com.brivenia.musclecarshdwallpapers;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;

public class BaseApplication extends Application {

    public static final String baseFolderName = "wallpapers";
    public static final String basePath = "file:///android_asset/" + baseFolderName;
    /**
     * Stays null if listing the assets throws in onCreate.
     */
    public static String[] folders = null;
    public static File cropedFile;
    private static Context instance;
    private static File cacheFolder = null;

    public static Context getInstance() {
        return instance;
    }

    private String[] getImageFolders() throws IOException {
        folders = getApplicationContext().getAssets().list(baseFolderName);
        return folders;
    }

    // Returns null when the folder doesn't exist and can't be created
    public static File cacheFolder() {
        cacheFolder = new File(Environment.getExternalStorageDirectory() + "/.cacheWP");
        // Each call rebuilds the File from the current external storage root and overwrites the
        // static field. With a root of /storage/emulated/0 the folder is
        // /storage/emulated/0/.cacheWP.
        return !cacheFolder.exists() ? cacheFolder.mkdirs() ? cacheFolder : null : cacheFolder;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        cropedFile = new File(cacheFolder(), "croped.jpg");
        // Set before the asset listing, so code running from here on can rely on getInstance.
        instance = this;
        try {
            folders = getImageFolders();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Can't get images", Toast.LENGTH_SHORT).show();
        }
    }
}
