/*
 * Builds one gallery page: a vertical layout with the photo decoded from an asset, then a title
 * and a caption. newInstance puts the path, the texts and the starting visibility into the
 * arguments and keeps the click listener in a field; onCreateView reads them back. showTexts uses
 * layout, so it works only after onCreateView has run.
 */
package com.dallanix.vanessa.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public final class PhotoViewerFragment extends Fragment {
    private View.OnClickListener viewerState;
    LinearLayout layout;

    public static PhotoViewerFragment newInstance(String path, String title, String caption,
            boolean visible, View.OnClickListener viewerState) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("visible", visible);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        fragment.viewerState = viewerState;
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Context context = getActivity();
        this.layout = new LinearLayout(context);
        this.layout.setOrientation(LinearLayout.VERTICAL);
        ImageView photo = new ImageView(context);
        try (InputStream in = context.getAssets().open(getArguments().getString("path"))) {
            photo.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
        }
        // A tap runs the activity's toggle, which reaches every page already created.
        photo.setOnClickListener(this.viewerState);
        this.layout.addView(photo);
        // Added in this order, the title and caption become children 1 and 2, which is what
        // showTexts expects.
        for (String key : new String[] {"title", "caption"}) {
            TextView text = new TextView(context);
            text.setText(getArguments().getString(key));
            this.layout.addView(text);
        }
        showTexts(getArguments().getBoolean("visible"));
        return this.layout;
    }

    final void showTexts(boolean visible) {
        // Child 0, the photo, always stays visible; GONE also frees the space the texts took.
        for (int i = 1; i < 3; i++) {
            this.layout.getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
