/*
 * Shows the stored favourites as a list. onCreate builds the views, the database helper and the
 * backing lists, then loadFavourites reads every row from the helper's cursor into parallel lists
 * and hands them to a new FavouriteAdapter. The adapter calls back through refresh(), which
 * reloads the whole list and shows the empty-state view when no titles remain.
 */
package com.galdara.gujaratistatus;

import android.database.Cursor;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.FavouriteAdapter;
import unnamed.FavouriteDbHelper;

public class Favrite extends BaseActivity implements FavouriteAdapter.FavouriteAdapterListener {

    public FavouriteDbHelper dbHelper;

    public List<Integer> ids, categoryIds;
    public List positions;
    public List extras;
    public List<String> titles;


    public FavouriteAdapter adapter;
    public ListView listView;
    public TextView emptyView;

    /**
     * Rebuilds the lists from scratch on each call, so repeated loads never duplicate rows. The
     * id, content and extra values come from cursor columns 0, 2 and 3, and column 1 is not read.
     * A row's index is the same in ids, titles and categoryIds, and a fresh adapter replaces the
     * previous one on every load.
     */
    public final void loadFavourites() {
        Cursor cursor = dbHelper.getAllFavourites();

        ids.clear();
        positions.clear();
        titles.clear();
        categoryIds.clear();
        extras.clear();

        // An empty cursor skips the loop, because the do-while reads a row before it checks
        // anything.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                int id = cursor.getInt(0);
                String content = cursor.getString(2);
                int extra = cursor.getInt(3);

                ids.add(id);

                titles.add(content);
                categoryIds.add(extra);

            } while (cursor.moveToNext());
        }
        cursor.close();

        adapter = new FavouriteAdapter(getApplication(), dbHelper, titles, ids, categoryIds, Favrite.this);
        listView.setAdapter(adapter);
    }

    @Override
    public void refresh() {
        loadFavourites();
        if (this.titles.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favrite);
        StartAppAd.showAd(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Favourite");
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        emptyView = findViewById(R.id.no_fav_status);

        // Replaces the process VM policy with one that has no checks enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        dbHelper = new FavouriteDbHelper(getApplicationContext());
        listView =findViewById(R.id.hindi_list);


        // These lists must exist before loadFavourites runs, because it clears them first.
        ids = new ArrayList<>();
        positions = new ArrayList<>();
        titles = new ArrayList<>();
        categoryIds = new ArrayList<>();
        extras = new ArrayList<>();

        this.loadFavourites();
        // Shown after the first load when nothing is stored; refresh() shows it once the last
        // favourite is removed.
        if(this.titles!=null &&this.titles.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
        }


    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
