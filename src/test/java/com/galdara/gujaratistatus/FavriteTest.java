/*
 * Robolectric tests of the Favrite screen. Rows come from FavouriteDbHelper, and the empty view
 * shows only when nothing is stored. A row's delete button removes that row from both the database
 * and the list, and a toolbar ImageButton finishes the screen.
 */
package com.galdara.gujaratistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FavouriteDbHelper;

@RunWith(RobolectricTestRunner.class)
public class FavriteTest {

    @Test
    public void listsTheLikedStatusesAndReloadsAfterARemoval() {
        // Writes through the application context to the same database file the activity opens, so
        // the rows added here appear in its list.
        FavouriteDbHelper dbHelper = new FavouriteDbHelper(RuntimeEnvironment.getApplication());
        dbHelper.addFavorite("dosti", "first", 0, true);
        dbHelper.addFavorite("prem", "second", 1, true);
        Favrite favrite = Robolectric.buildActivity(Favrite.class).setup().get();
        assertEquals(2, favrite.listView.getAdapter().getCount());
        assertEquals(View.GONE, favrite.emptyView.getVisibility());

        // Row 0 holds "first", which has the lower id. Deleting it must leave "second" both on
        // screen and as the only stored row.
        favrite.listView.getChildAt(0).findViewById(R.id.favourite_delete).performClick();
        assertEquals(1, favrite.listView.getAdapter().getCount());
        assertEquals("second", favrite.listView.getAdapter().getItem(0));
        assertEquals(1, dbHelper.getAllFavourites().getCount());
    }

    @Test
    public void showsTheEmptyViewWhenNothingIsStoredAndTheBackArrowCloses() {
        Favrite favrite = Robolectric.buildActivity(Favrite.class).setup().get();
        assertEquals(View.VISIBLE, favrite.emptyView.getVisibility());
        Toolbar toolbar = favrite.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, since the toolbar's navigation button
        // appears as one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(favrite.isFinishing());
    }
}
