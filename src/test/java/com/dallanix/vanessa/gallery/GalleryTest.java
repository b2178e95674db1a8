/*
 * Drives the index and gallery activities under Robolectric and checks the titles, the started
 * intent, page switching, text toggling and wallpaper setting. Each page is identified by its
 * photo's top-left pixel, which shown reads together with the visible text.
 */
package com.dallanix.vanessa.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Test
    public void indexListsTitlesAndOpensClickedPhoto() {
        var index = Robolectric.buildActivity(Gallery7505_Index.class).setup().get();
        var list = index.getListView();
        assertEquals("Red Green Blue", ShadowView.innerText(list));
        // Row 1 must start the gallery at index_position 1 with the clear-top flag; the intents
        // are compared as URI strings.
        list.performItemClick(null, 1, 1);
        assertEquals(new Intent(index, Gallery7505.class).putExtra("index_position", 1)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri(0),
                shadowOf(index).getNextStartedActivity().toUri(0));
    }

    @Test
    public void galleryOpensAtGivenPageAndMoves() {
        Gallery7505 gallery = open(2);
        // The pixel in hex ARGB, a space, then the shown title and caption.
        assertEquals("ff1565c0 Blue A blue square.", shown(gallery, false));
        gallery.pager.setCurrentItem(0);
        assertEquals("ffc62828 Red A red square.", shown(gallery, false));
    }

    @Test
    public void tapOnPhotoHidesAndShowsTexts() {
        // With no extra the gallery opens at page 0.
        Gallery7505 gallery = Robolectric.buildActivity(Gallery7505.class).setup().get();
        // The tap hides page 0's texts, leaving only the pixel and a space.
        assertEquals("ffc62828 ", shown(gallery, true));
        gallery.pager.setCurrentItem(2);
        // Page 2 is expected to open with its texts hidden too, since the flag is shared; the next
        // tap shows them.
        assertEquals("ff1565c0 ", shown(gallery, false));
        assertEquals("ff1565c0 Blue A blue square.", shown(gallery, true));
    }

    @Test
    public void setAsWallpaperIsConfirmedOnce() {
        Gallery7505 gallery = open(1);
        shadowOf(gallery).clickMenuItem(0);
        // The wallpaper's first pixel must match page 1's photo.
        assertEquals(0xFF2E7D32, shadowOf(WallpaperManager.getInstance(gallery))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        // Two broadcasts are sent, but exactly one toast is expected.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Broadcast delivery waits on the main looper, so it is run until idle before the toasts
        // are checked.
        shadowOf(gallery.getMainLooper()).idle();
        assertEquals("Wallpaper set successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static Gallery7505 open(int position) {
        return Robolectric.buildActivity(Gallery7505.class, new Intent()
                .putExtra("index_position", position)).setup().get();
    }

    // The shown photo's pixel colour and the texts that show.
    private static String shown(Gallery7505 gallery, boolean tap) {
        // The current page's fragment must already exist in the adapter.
        var page = ((PhotoViewerFragment) gallery.adapter.getExistingFragment(
                gallery.pager.getCurrentItem())).layout;
        if (tap) {
            page.getChildAt(0).performClick();
        }
        return Integer.toHexString(((BitmapDrawable) ((ImageView) page.getChildAt(0))
                .getDrawable()).getBitmap().getPixel(0, 0)) + " " + ShadowView.innerText(page);
    }
}
