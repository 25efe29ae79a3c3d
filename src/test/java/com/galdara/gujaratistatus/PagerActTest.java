/*
 * Robolectric tests of Guj_PagerAct, started the way ShayriAdapter starts it. They cover paging
 * with next and prev, next being refused while offline, copy and the two share buttons, and the
 * favourite toggle stored through FavouriteDbHelper. They also cover the options menu and
 * Guj_Class listing one type and opening the pager. Each pager test opens on a known row of a
 * three-item list and lets scrolling finish before it reads the current item.
 */
package com.galdara.gujaratistatus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FavouriteDbHelper;

@RunWith(RobolectricTestRunner.class)
public class PagerActTest {

    /**
     * Three items give a middle page and two ends for the visibility checks.
     */
    private final ArrayList<String> statuses = new ArrayList<>(Arrays.asList("one", "two", "three"));

    /** Starts the pager as ShayriAdapter does for a tap on row `row` of a list tagged "dosti". */
    private Guj_PagerAct open(int row) {
        // The same extras ShayriAdapter sets: id is the starting row, list holds the texts, and
        // subvalue is the category.
        Intent intent = new Intent().putExtra("id", row).putStringArrayListExtra("list", statuses).putExtra("subvalue", "dosti");
        Guj_PagerAct pager = Robolectric.buildActivity(Guj_PagerAct.class, intent).setup().get();
        settle(pager);
        return pager;
    }

    /** Lets a page change run to its end; the pager's scroll advances on the frame's draw, which the host leaves out. */
    private static void settle(Guj_PagerAct pager) {
        // One second of virtual time runs the posted steps of a smooth scroll.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.viewPager.computeScroll();
    }

    /**
     * Checks the outer intent is a chooser, then returns the text of the intent it wraps.
     */
    private static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void nextAndPrevStepOnePageAndHideAtTheEnds() {
        Guj_PagerAct pager = open(1);
        assertEquals(1, pager.viewPager.getCurrentItem());
        // From row 1 of 3, next reaches row 2, the last page, and hides itself.
        pager.nextButton.performClick();
        settle(pager);
        assertEquals(2, pager.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, pager.nextButton.getVisibility());
        // Two clicks before a single settle still land on 0, so each step counts from the pager's
        // already updated item, not from the scroll position.
        pager.prevButton.performClick();
        pager.prevButton.performClick();
        settle(pager);
        assertEquals(0, pager.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, pager.prevButton.getVisibility());
        // Leaving the last page makes next visible again.
        assertEquals(View.VISIBLE, pager.nextButton.getVisibility());
    }

    @Test
    public void nextIsRefusedWhileOffline() {
        Guj_PagerAct pager = open(0);
        // Next checks connectivity before moving, so while offline the page stays at 0.
        shadowOf((ConnectivityManager) pager.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pager.nextButton.performClick();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.viewPager.getCurrentItem());
    }

    @Test
    public void copyAndShareSendTheShownStatus() {
        // Row 2 holds "three", the text that every action below must carry.
        Guj_PagerAct pager = open(2);
        pager.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) pager.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("three", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        pager.shareButton.performClick();
        assertEquals("three", sharedText(shadowOf(pager).getNextStartedActivity()));
        pager.whatsappButton.performClick();
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals("three", sharedText(chooser));
        // The WhatsApp button limits the inner intent to the com.whatsapp package.
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void favouriteStoresTheStatusAndATapAgainDeletesIt() {
        Guj_PagerAct pager = open(1);
        pager.favoriteButton.performClick();
        assertEquals("Liked!", ShadowToast.getTextOfLatestToast());
        // A fresh helper opens the same database file, so it sees the activity's insert.
        Cursor cursor = new FavouriteDbHelper(pager).getFavorites("dosti");
        assertTrue(cursor.moveToFirst());
        // Column 2 is content and column 3 is position; the liked row 1 is stored as position 1.
        assertEquals("two", cursor.getString(2));
        assertEquals(1, cursor.getInt(3));

        // A second tap on the same page deletes the favourite instead of adding it again.
        pager.favoriteButton.performClick();
        assertEquals("Deleted !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new FavouriteDbHelper(pager).getFavorites("dosti").getCount());
    }

    @Test
    public void aFavouriteStoredEarlierIsShownFilledAndATapDeletesIt() {
        // Stored before opening, with the category, text and position of row 1, so the pager must
        // detect it when it starts.
        new FavouriteDbHelper(RuntimeEnvironment.getApplication()).addFavorite("dosti", "two", 1, true);
        Guj_PagerAct pager = open(1);
        assertEquals(R.drawable.ic_favorite_black_24dp, favouriteIcon(pager));
        pager.nextButton.performClick();
        settle(pager);
        // Row 2 has no stored favourite, so the icon switches to the border drawable.
        assertEquals(R.drawable.ic_favorite_border_black_24dp, favouriteIcon(pager));
        pager.prevButton.performClick();
        settle(pager);
        pager.favoriteButton.performClick();
        assertEquals("Deleted !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new FavouriteDbHelper(pager).getFavorites("dosti").getCount());
        // After the delete, the icon returns to the border drawable.
        assertEquals(R.drawable.ic_favorite_border_black_24dp, favouriteIcon(pager));
    }

    private static int favouriteIcon(Guj_PagerAct pager) {
        // getCreatedFromResId reports which resource the drawable came from, which tells the
        // filled icon from the outlined one.
        return shadowOf(pager.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuSharesTheAppAndHomeCloses() {
        Guj_PagerAct pager = open(0);
        shadowOf(pager).clickMenuItem(R.id.share);
        assertTrue(sharedText(shadowOf(pager).getNextStartedActivity()).endsWith("details?id=com.galdara.gujaratistatus"));
        // priv starts an ACTION_VIEW intent without closing the screen; only home finishes it.
        shadowOf(pager).clickMenuItem(R.id.priv);
        assertEquals(Intent.ACTION_VIEW, shadowOf(pager).getNextStartedActivity().getAction());
        assertFalse(pager.isFinishing());
        shadowOf(pager).clickMenuItem(android.R.id.home);
        assertTrue(pager.isFinishing());
    }

    @Test
    public void classListsTheStatusOfItsTypeAndOpensItInThePager() {
        // type selects which statuses Guj_Class lists; "english" yields exactly one item.
        Intent intent = new Intent().putExtra("type", "english");
        Guj_Class screen = Robolectric.buildActivity(Guj_Class.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.Gujarati_list);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(((String) list.getAdapter().getItem(0)).startsWith("Mile Agar Mera"));
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Guj_PagerAct.class.getName(), opened.getComponent().getClassName());
        // The list's tag here is rjpteng, and it is passed on to the pager as subvalue.
        assertEquals("rjpteng", opened.getStringExtra("subvalue"));
    }
}
