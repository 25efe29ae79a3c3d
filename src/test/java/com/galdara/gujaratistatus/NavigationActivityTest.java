/*
 * Robolectric tests of the main screen. They cover eighteen tabs in a fixed order, each showing
 * its own string array, a row tap that starts Guj_PagerAct, a favourites menu item that works only
 * with a network, and a popup entry that shares the store link.
 */
package com.galdara.gujaratistatus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    /**
     * JUnit creates a new test instance for each method, so every test gets a freshly created and
     * resumed activity.
     */
    private final Guj_NavigationActivity activity = Robolectric.buildActivity(Guj_NavigationActivity.class).setup().get();

    private ListView shownList() {
        // Idling the main looper lets pending fragment transactions and view creation finish
        // before the list is read.
        shadowOf(getMainLooper()).idle();
        // getView is non-null only for a fragment whose view exists, so this needs getItem to
        // return the instance the pager is showing.
        return (ListView) ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(activity.viewPager.getCurrentItem()).getView();
    }

    @Test
    public void showsEighteenCategoryTabsEachListingItsStatuses() {
        assertEquals("ગુજરાતી સ્ટેટ્સ", ((Toolbar) activity.findViewById(R.id.tool)).getTitle());
        // Array names in tab order. Each one is looked up by name with getIdentifier, so a renamed
        // array breaks the loop.
        String[] categories = {"attitude", "dard", "dinvishesh", "dosti", "shubhratri", "ghayal", "prem", "goodmorning",
                "judai", "narajgi", "prernadayi", "bewafa", "ramuji", "zindgi", "romanchak", "sabandho", "yad", "mix"};
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            titles.add(activity.tabLayout.getTabAt(i).getText());
            activity.tabLayout.getTabAt(i).select();
            int statuses = activity.getResources().getIdentifier(categories[i], "array", activity.getPackageName());
            // Only the first entries are compared, which is still enough to catch a tab bound to
            // the wrong array.
            assertEquals(activity.getResources().getStringArray(statuses)[0], shownList().getAdapter().getItem(0));
        }
        // Titles differ from array names, such as Sambandho for sabandho and Yaad for yad, so the
        // titles are checked on their own.
        assertEquals("[Attitude, Dard, Din Vishesh, Dosti, Shubh Ratri, Ghayal, Prem, Good Morning, Judai, Narajgi, "
                + "Prernadayi, Bewafa, Ramuji, Zindgi, Romanchak, Sambandho, Yaad, Mix]", titles.toString());
    }

    @Test
    public void tappingAStatusOpensThePagerOnIt() {
        // Tab 0, attitude, is current by default. Child 1 is the second row, so the intent's id
        // must be 1.
        shownList().getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Guj_PagerAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("id", -1));
        assertEquals("attitude", intent.getStringExtra("subvalue"));
        // The attitude array holds three statuses, and the whole list is sent in the intent.
        assertEquals(3, intent.getStringArrayListExtra("list").size());
    }

    @Test
    public void favouriteItemOpensFavouritesOnlyWhileOnline() {
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        assertEquals(Favrite.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With a null active network, the app treats the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void morePopupSharesTheStoreLink() {
        shadowOf(activity).clickMenuItem(R.id.more_opetion);
        ListView items = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // Position 2 is the popup's third entry. The app wraps its share intent in a chooser, and
        // this unwraps it to read the text.
        items.performItemClick(null, 2, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.galdara.gujaratistatus"));
    }
}
