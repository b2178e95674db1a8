/*
 * Opens the Gallery7505 activity when an entry in the index list is tapped, passing the tapped
 * row's zero-based position as the index_position extra.
 */
package com.dallanix.vanessa.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class IndexItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Gallery7505_Index index;

    IndexItemClickListener(Gallery7505_Index in) {
        this.index = in;
    }
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            Class galleryClass =
                    Class.forName("com.dallanix.vanessa.gallery.Gallery7505");
            Intent intent = new Intent(this.index, galleryClass);

            // If a Gallery7505 is already in the task, CLEAR_TOP closes the activities above it
            // instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            this.index.startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    }
}
