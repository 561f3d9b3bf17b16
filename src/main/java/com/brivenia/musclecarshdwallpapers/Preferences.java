/*
 * Stores app settings and user fields in one private SharedPreferences file named "prefs", reached
 * through a lazily created singleton. The file is opened from BaseApplication's static context, so
 * the first getInstance call must come after the application's onCreate has set it. Setters use
 * apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package com.brivenia.musclecarshdwallpapers;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    private static final String ACCESS_TOKEN = "accessToken";
    private static final String AUTH_TOKEN = "authToken";
    private static final String FULLNAME = "fullname";
    private static final String AVATAR_URL = "avatar_url";
    private static final String NAME = "prefs";
    private static final String FIRST_LAUNCH = "is1stLaunch";
    private static final String WP_PERMISSION = "WP_PERM";
    private static Preferences instance;
    private SharedPreferences prefs;

    public static Preferences getInstance() {
        // Created on first use; later calls return the same object and the same prefs handle.
        if (instance == null)
            instance = new Preferences();
        return instance;
    }

    private Preferences() {
        initPrefs();
    }

    private void initPrefs() {
        if (prefs == null)
            prefs = BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void setAuthToken(String token) {
        prefs.edit().putString(AUTH_TOKEN, token).apply();
    }

    public String getAuthToken() {
        return prefs.getString(AUTH_TOKEN, null);
    }

    public void setAccessToken(String token) {
        prefs.edit().putString(ACCESS_TOKEN, token).apply();
    }

    public String getAccessToken() {
        return prefs.getString(ACCESS_TOKEN, null);
    }

    /**
     * Removes every key, so isFirstLaunch reads true again and the wallpaper permission flag reads
     * false.
     */
    public void clearPrefs() {
        prefs.edit().clear().apply();
    }

    public String getAvatarUrl() {
        return prefs.getString(AVATAR_URL, null);
    }

    public void setAvatarUrl(String avUrl) {
        prefs.edit().putString(AVATAR_URL, avUrl).apply();
    }

    public String getFullName() {
        return prefs.getString(FULLNAME, null);
    }

    public void setFullname(String fullname) {
        prefs.edit().putString(FULLNAME, fullname).apply();
    }

    public boolean isFirstLaunch() {
        // Defaults to true when the key was never written, so a fresh install reads as a first
        // launch.
        return prefs.getBoolean(FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean val) {
        prefs.edit().putBoolean(FIRST_LAUNCH, val).apply();
    }

    public boolean isWallpaperPermissionGranted() {
        return prefs.getBoolean(WP_PERMISSION, false);
    }

    public void setWallpaperPermissionGranted(boolean val) {
        prefs.edit().putBoolean(WP_PERMISSION, val).apply();
    }
}
