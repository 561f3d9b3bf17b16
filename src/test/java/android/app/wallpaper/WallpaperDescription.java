// Corrects the host: Robolectric's wallpaper shadow names this API 36 class, which the SDK 35 jar
// lacks, so WallpaperManager fails to load without it. Nothing uses it.
package android.app.wallpaper;

public class WallpaperDescription {
}
