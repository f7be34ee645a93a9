/*
 * Robolectric tests drive MainActivity through its two buttons and tell which picture is on screen
 * by reading the top-left pixel of view cc's background bitmap. Each picture is expected to have a
 * distinct pixel colour. Setting the wallpaper is checked through the recorded toasts and the
 * system bitmap held by the shadow WallpaperManager.
 */
package com.welrelio.wp.nature;

import static org.junit.Assert.*;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance per test method, so every test starts from a fresh activity.
     */
    MainActivity a = Robolectric.setupActivity(MainActivity.class);
    Button set = a.findViewById(R.id.btn_set_wp), next = a.findViewById(R.id.btn_next);

    /**
     * Fails with a ClassCastException if the background is not a BitmapDrawable.
     */
    int shown() {
        return ((BitmapDrawable) a.findViewById(R.id.cc).getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void startShowsBg1AndBothButtons() {
        assertEquals(0xFF2E7D32, shown());
        assertEquals("Set Wallpaper", set.getText().toString());
        assertEquals("Next", next.getText().toString());
        assertTrue(set.isShown() && set.isEnabled() && next.isShown());
    }

    @Test
    public void nextCyclesPicturesAndReenablesSet() {
        // Setting first disables the button, so the checks after Next show that it re-enables it.
        set.performClick();
        next.performClick();
        assertEquals(0xFF1565C0, shown());
        assertTrue(set.isEnabled());
        assertEquals("Set Wallpaper", set.getText().toString());
        next.performClick();
        assertEquals(0xFFE65100, shown());
        next.performClick();
        assertEquals(0xFF2E7D32, shown());
    }

    @Test
    public void setWallpaperSetsShownPicture() {
        next.performClick();
        set.performClick();
        // showedToast matches any toast shown so far, while the success message must be the latest
        // one.
        assertTrue(ShadowToast.showedToast("Setting wallpaper, please wait..."));
        assertEquals("Wallpaper set successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(0xFF1565C0,
                Shadows.shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals("Wallpaper set!", set.getText().toString());
        assertFalse(set.isEnabled());
    }
}
