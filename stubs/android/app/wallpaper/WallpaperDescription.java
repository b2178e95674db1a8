// Stand-in for tests: the empty Android 16 class that Robolectric's WallpaperManager shadow loads.
package android.app.wallpaper;

/**
 * Has no members, unlike the Android 16 class, which has a builder and getters.
 */
public final class WallpaperDescription {
}
