// Test-only stand-in: Robolectric's ShadowWallpaperManager names this SDK 36 class, absent from android-all 15.
package android.app.wallpaper;

/**
 * Declares no members, so it only lets the type name resolve.
 */
public class WallpaperDescription {}
