/*
 * Checks that each Preferences setter writes its value to the private SharedPreferences file named
 * prefs under a fixed key, and that each getter reads the value back. It also checks that
 * clearPrefs empties the file, after which the getters return their defaults: null for the
 * strings, true for first launch and false for the wallpaper permission.
 */
package com.brivenia.mcunofficialhdwallpapers;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void valuesStandInPrivatePrefsFileAndClearRestoresDefaults() {
        Preferences preferences = Preferences.getInstance();
        preferences.setAuthToken("auth");
        preferences.setAccessToken("access");
        preferences.setFullname("Ann Lee");
        preferences.setAvatarUrl("http://avatar");
        preferences.setFirstLaunch(false);
        preferences.setWallpaperPermissionGranted(true);

        // Reading the file directly pins the stored key names, such as avatar_url and WP_PERM,
        // independently of the getters.
        SharedPreferences file = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        assertEquals("auth", file.getString("authToken", null));
        assertEquals("access", file.getString("accessToken", null));
        assertEquals("Ann Lee", file.getString("fullname", null));
        assertEquals("http://avatar", file.getString("avatar_url", null));
        // Each default passed is the opposite of the stored value, so a passing assertion can only
        // come from what was written.
        assertFalse(file.getBoolean("is1stLaunch", true));
        assertTrue(file.getBoolean("WP_PERM", false));
        assertEquals("auth", preferences.getAuthToken());
        assertEquals("access", preferences.getAccessToken());
        assertEquals("Ann Lee", preferences.getFullName());
        assertEquals("http://avatar", preferences.getAvatarUrl());
        assertFalse(preferences.isFirstLaunch());
        assertTrue(preferences.isWallpaperPermissionGranted());

        // After clearing, every getter must report its default, not the last value set.
        preferences.clearPrefs();
        assertNull(preferences.getAuthToken());
        assertNull(preferences.getAccessToken());
        assertNull(preferences.getFullName());
        assertNull(preferences.getAvatarUrl());
        assertTrue(preferences.isFirstLaunch());
        assertFalse(preferences.isWallpaperPermissionGranted());
        // An empty map shows that clearPrefs removed the keys rather than writing default values
        // into them.
        assertTrue(file.getAll().isEmpty());
    }
}
