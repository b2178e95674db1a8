/*
 * Shows the photos as swipeable pages, starting at the page given by the "index_position" extra,
 * and lets the menu set the current page's photo as the wallpaper. A tap on any photo runs
 * viewerState, which flips the shared visible flag and pushes it to every page already created. A
 * wallpaper-changed receiver, built with this activity, is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.dallanix.vanessa.gallery;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public final class Gallery7505 extends FragmentActivity {
    boolean visible = true;
    boolean wallpaperRequested;
    private final WallpaperSetReceiver receiver = new WallpaperSetReceiver(this);
    PhotoPagerAdapter adapter;
    ViewPager pager;
    /**
     * Pages the adapter has not created yet return null and are skipped.
     */
    final View.OnClickListener viewerState = view -> {
        this.visible = !this.visible;
        for (int i = 0; i < this.adapter.getCount(); i++) {
            PhotoViewerFragment page = (PhotoViewerFragment) this.adapter.getExistingFragment(i);
            if (page != null) {
                page.showTexts(this.visible);
            }
        }
    };

    static void showToast(Gallery7505 gallery, String message) {
        Toast.makeText(gallery, message, Toast.LENGTH_SHORT).show();
    }

    static void endWallpaperRequest(Gallery7505 gallery) {
        gallery.wallpaperRequested = false;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
        this.pager = new ViewPager(this);
        // The pager needs an id so the fragment manager can place page fragments in it.
        this.pager.setId(R.id.pager);
        this.pager.setAdapter(this.adapter);
        // With no extra the gallery opens at page 0.
        this.pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
        setContentView(this.pager);
        // Must stay paired with the unregisterReceiver call in onDestroy.
        registerReceiver(this.receiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected final void onDestroy() {
        unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.set_wallpaper);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item lands here; the only one added sets the wallpaper from the asset path in
        // the current page's arguments.
        String path = this.adapter.getExistingFragment(this.pager.getCurrentItem())
                .getArguments().getString("path");
        try (InputStream in = getAssets().open(path)) {
            WallpaperManager.getInstance(this).setStream(in);
            // Raised only after setStream returns; an IOException leaves the flag as it was.
            this.wallpaperRequested = true;
        } catch (IOException e) {
        }
        return true;
    }
}
