package com.dallanix.vanessa.gallery;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * An adapter mapping positional indices to the creation of new fragments whenever a new page needs
 * to be instantiated.
 */
public final class PhotoPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    /**
     * A map containing the list of active fragments, keyed by their zero-based pager position.
     */
    private Map fragments = new HashMap();
    final Gallery7505 gallery;

    public PhotoPagerAdapter(Gallery7505 activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.gallery = activity;
    }

    @Override
    public final int getCount() {
        // The page count follows the files array alone; titles and captions are read at the same
        // position, so each must be at least as long.
        return this.gallery.getResources().getStringArray(R.array.Gallery7505_photo_files).length;
    }

    /**
     * Obtains the active fragment at a particular position. This can be null if the pager has not
     * requested the fragment yet or if it was destroyed.
     *
     * @param position The zero-based position of the active fragment to return.
     *
     * @return The fragment instance for the position.
     */
    public final Fragment getExistingFragment(int position) {
        Fragment result = null;
        WeakReference ref = (WeakReference) this.fragments.get(position);

        if (ref != null) {
            // An entry can outlive its fragment: once collected or cleared, get returns null.
            result = (Fragment) ref.get();
        }

        return result;
    }

    @Override
    public final Fragment getItem(int position) {
        // Stays null when resources or any of the three arrays is missing.
        PhotoViewerFragment result = null;
        Resources resources = this.gallery.getResources();
        if (resources != null) {
            String[] files =
                    resources.getStringArray(R.array.Gallery7505_photo_files);
            String[] titles =
                    resources.getStringArray(R.array.Gallery7505_photo_titles);
            String[] captions =
                    resources.getStringArray(R.array.Gallery7505_photo_captions);

            if (files != null && titles != null && captions != null) {
                // Position must lie in [0, getCount()); e.g. position 2 loads files[2] under the fixed
                // folder prefix, with titles[2] and captions[2].
                result = PhotoViewerFragment.newInstance(
                                 "Gallery7505/gallery_158995_6503_7505/" + files[position], titles[position],
                                 captions[position], this.gallery.visible, this.gallery.viewerState);
            }
        }
        return result;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference ref = (WeakReference) this.fragments.get(position);

        if (ref != null) {
            // Cleared, not removed, so the map keeps at most one entry per position seen.
            ref.clear();
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object result = super.instantiateItem(container, position);
        if (result != null) {
            // Throws ClassCastException if the item is not a PhotoViewerFragment.
            PhotoViewerFragment fragment = (PhotoViewerFragment) result;
            WeakReference ref = (WeakReference) this.fragments.get(position);

            if (ref != null) {
                // Any older reference for this position is cleared before being replaced.
                ref.clear();
            }

            this.fragments.put(position, new WeakReference(fragment));
        }

        return result;
    }
}
