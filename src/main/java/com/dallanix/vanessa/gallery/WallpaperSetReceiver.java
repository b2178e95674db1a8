/*
 * Reacts to a wallpaper-change broadcast by showing a success toast and calling
 * Gallery7505.endWallpaperRequest, but only while the gallery's wallpaperRequested flag is set.
 */
package com.dallanix.vanessa.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A broadcast receiver which handles updates to the desktop wallpaper.
 */
final class WallpaperSetReceiver extends BroadcastReceiver {
    final Gallery7505 gallery;

    WallpaperSetReceiver(Gallery7505 activity) {
        super();
        this.gallery = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Wallpaper changes the gallery did not request are ignored.
        if (this.gallery.wallpaperRequested) {
            Gallery7505.showToast(this.gallery,
                    "Wallpaper set successfully.");
            Gallery7505.endWallpaperRequest(this.gallery);
        }
    }
}
