/*
 * Lists the photo titles from a string array resource; a tap goes to IndexItemClickListener, which
 * the test expects to open the gallery at the tapped position.
 */
package com.dallanix.vanessa.gallery;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

public final class Gallery7505_Index extends ListActivity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.Gallery7505_photo_titles)));
        getListView().setOnItemClickListener(new IndexItemClickListener(this));
    }
}
