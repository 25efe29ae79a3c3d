/*
 * Shows one category's status texts one page at a time in a ViewPager, and lets the user copy,
 * share, send and mark each page as a favourite. onCreate reads the category, start index and text
 * list from the launching intent. It loads that category's saved favourites into five static
 * parallel lists, then wires the buttons. Favourite state is kept as page positions: the favourite
 * button checks the current page index against the positions list, and loadFavorites runs after
 * every add or delete so the lists match the database again. Pages move only through the next and
 * previous buttons, which need a network connection.
 */
package com.galdara.gujaratistatus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.AppGlobals;
import androidx.core.content.ContextCompat;
import unnamed.FavouriteDbHelper;
import unnamed.StatusPagerAdapter;
import unnamed.ToastUtils;

public class Guj_PagerAct extends AppCompatActivity {


    /**
     * Static so that the static loadFavorites can reach it; onCreate creates it anew before the
     * first load.
     */
    public static FavouriteDbHelper dbHelper;
    /**
     * The five static lists are parallel, so index i of each describes the same favourite row, in
     * cursor order. titles holds each row's category column.
     */
    public static List titles;
    public static List<Integer> favoriteIds;
    public static List counts;
    public static List<String> contents;
    /**
     * Page index stored with each favourite; the favourite button and the page listener look up
     * the current page here to decide whether it is already saved.
     */
    public static List<Integer> positions;


    /**
     * Texts shown by the pager, taken from the intent's list extra only when an id extra is also
     * present.
     */
    public List<String> items;
    public ViewPager viewPager;
    public ImageView nextButton, prevButton, copyButton, shareButton, whatsappButton, favoriteButton;
    /**
     * Index of the page on screen. It is -1 until set from the intent or by the page listener, and
     * it is stored as the position when a favourite is added.
     */
    public int currentPosition = -1;
    /**
     * Category from the subvalue extra; it filters loadFavorites and is stored with new
     * favourites.
     */
    public static String category;
    public ClipData clipData;
    public ClipboardManager clipboardManager;

    /**
     * True only when an active network exists and reports itself connected; having no active
     * network counts as offline.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected());
    }

    /**
     * Clears all five lists and refills them from the cursor for the current category, reading
     * columns 0 to 4 as id, category, content, position and count. dbHelper, category and the
     * lists must be set first, as onCreate does. A null or empty cursor leaves the lists empty,
     * which the favourite button reads as nothing saved.
     */
    public static void loadFavorites() {
        Cursor cursor = dbHelper.getFavorites(category);
        favoriteIds.clear();
        titles.clear();
        contents.clear();
        positions.clear();
        counts.clear();
        // moveToFirst is reached only when there is at least one row, so the do-while reads a row
        // before its first moveToNext test.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();


            do {
                final int id = cursor.getInt(0);
                // This local shadows the static category field and holds the row's own category
                // column.
                final String category = cursor.getString(1);
                String content = cursor.getString(2);
                int position = cursor.getInt(3);
                int count = cursor.getInt(4);
                favoriteIds.add(id);
                titles.add(category);
                contents.add(content);
                positions.add(position);
                counts.add(count);

            } while (cursor.moveToNext());

        }
        // The cursor is closed even when it had no rows.
        if (cursor != null) {
            cursor.close();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guj_activity_pager);

        // Installs a VmPolicy with no checks enabled, replacing any earlier VM policy for the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("ગુજરાતી સ્ટેટ્સ");
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        Drawable overflowIcon = ContextCompat.getDrawable(this, R.drawable.ic_more_horiz_black_24dp);
        toolbar.setOverflowIcon(overflowIcon);
        setSupportActionBar(toolbar);

        // Shows a full-screen ad only when the launching intent carries the isaddshow extra,
        // whatever its value.
        if (getIntent().hasExtra("isaddshow")) {
            StartAppAd.showAd(Guj_PagerAct.this);
        }

        dbHelper = new FavouriteDbHelper(this);
        // Without extras, the static category keeps whatever value an earlier instance left in it.
        if (this.getIntent().getExtras() != null) {
            category = getIntent().getExtras().getString("subvalue");
            AppGlobals.category = category;
        }

        // The lists are recreated on every onCreate and filled with this category's favourites.
        // loadFavorites refills them after a favourite is added or removed here.
        contents = new ArrayList<>();
        favoriteIds = new ArrayList<>();
        titles = new ArrayList<>();
        counts = new ArrayList<>();
        positions = new ArrayList<>();
        loadFavorites();
        viewPager = findViewById(R.id.pagerviewpagernew);
        nextButton = findViewById(R.id.pagerbtnNextnew);
        prevButton = findViewById(R.id.pagerbtnPrevnew);
        copyButton = findViewById(R.id.pagerbtncopynew);
        shareButton = findViewById(R.id.pagerbtnsharenew);
        whatsappButton = findViewById(R.id.whats);
        favoriteButton = findViewById(R.id.favorite);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When favourites are loaded, a tap toggles: a saved current page is deleted,
                // otherwise it is added. When none are loaded, a tap always adds.
                if (titles != null && titles.size() > 0) {
                    if (positions.contains(currentPosition)) {
                        int favoriteId = 0;
                        // Finds the stored id for the current page, and the last match wins. For
                        // example, positions [2, 5] with ids [10, 11] and page 5 give id 11.
                        for (int i = 0; i < positions.size(); i++) {
                            if (positions.get(i).intValue() == currentPosition) {
                                favoriteId = favoriteIds.get(i);
                            }
                        }

                        if (dbHelper.deleteFavorite(favoriteId)) {

                            ToastUtils.show(Guj_PagerAct.this.getApplicationContext(), "Deleted !", Toast.LENGTH_SHORT, 1);
                            Guj_PagerAct.this.favoriteButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                            // Reloading keeps positions in step with the database, so the next tap
                            // on the same page adds again instead of deleting.
                            loadFavorites();
                        } else {
                            Toast.makeText(Guj_PagerAct.this.getApplicationContext(), "value hahahahhah", Toast.LENGTH_SHORT).show();
                        }
                    } else if (Guj_PagerAct.dbHelper.addFavorite(Guj_PagerAct.category, items.get(currentPosition), currentPosition, true)) {
                        // The filled icon marks the page as saved; the add call stored the page
                        // text with the current index as its position.
                        Guj_PagerAct.this.favoriteButton.setImageResource(R.drawable.ic_favorite_black_24dp);
                        loadFavorites();
                    }
                } else if (Guj_PagerAct.dbHelper.addFavorite(Guj_PagerAct.category, items.get(currentPosition), currentPosition, true)) {
                    // Runs when no favourites were loaded for the category, so the page cannot
                    // already be saved.
                    ToastUtils.show(Guj_PagerAct.this.getApplicationContext(), "Liked!", Toast.LENGTH_SHORT, 1);
                    Guj_PagerAct.this.favoriteButton.setImageResource(R.drawable.ic_favorite_black_24dp);
                    loadFavorites();
                }
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Sets the same empty VmPolicy as onCreate again before sending.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());


                // Sends the visible page's text as plain text through a chooser, limited to the
                // single package given to setPackage.
                Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                String s = " Create By : " + getPackageName();
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, s);
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, items.get(viewPager.getCurrentItem()));
                whatsappIntent.setType("text/plain");
                startActivity(Intent.createChooser(whatsappIntent, "Choose sharing"));
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text of the page the pager shows, read from viewPager rather than
                // currentPosition.
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                String stringText = items.get(viewPager.getCurrentItem());
                clipData = ClipData.newPlainText("text", stringText);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.show(getApplicationContext(), "Copied", Toast.LENGTH_SHORT, 1);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // Works like the other send button, but no package is set, so any app that accepts
                // plain text can be offered.
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);

                String s = " Create By : " + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, s);

                sendIntent.putExtra(Intent.EXTRA_TEXT, items.get(viewPager.getCurrentItem()));


                sendIntent.setType("text/plain");

                startActivity(Intent.createChooser(sendIntent, "Choose sharing"));
            }
        });

        // The id extra is the page to open at and also gates reading the list extra.
        if (getIntent().hasExtra("id")) {
            currentPosition = getIntent().getExtras().getInt("id");
            items = getIntent().getExtras().getStringArrayList("list");
        }


        // The adapter is built from the same items list that the buttons and the page listener
        // index into.
        viewPager.setAdapter(new StatusPagerAdapter(this, items));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving forward needs a connection; on the last page, index items.size() - 1, the
                // tap does nothing.
                if (Guj_PagerAct.this.isNetworkConnected()) {
                    if (viewPager.getCurrentItem() != items.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

                    }
                } else {
                    ToastUtils.show(getApplicationContext(), "No Internet Connection!", Toast.LENGTH_SHORT, 3);
                }
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Guj_PagerAct.this.isNetworkConnected()) {
                    // On page 0 the tap does nothing; when offline it only shows the toast.
                    if (viewPager.getCurrentItem() != 0) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    }
                } else {
                    ToastUtils.show(getApplicationContext(), "No Internet Connection!", Toast.LENGTH_SHORT, 3);
                }
            }
        });

        // Swiping is disabled; pages change only through the buttons
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the pager never receives a drag.
                return true;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Runs during any scroll, including setCurrentItem from the buttons, so it keeps
                // currentPosition and the favourite icon in step with the page.
                currentPosition = position;
                if (titles != null && titles.size() > 0) {

                    if (positions.contains(position)) {
                        Guj_PagerAct.this.favoriteButton.setImageResource(R.drawable.ic_favorite_black_24dp);
                    } else {
                        Guj_PagerAct.this.favoriteButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                    }
                }

                // Hides the button that would go past an end: page 0 hides previous and the last
                // page hides next. A one-page list matches the first case, so next stays visible.
                if (position == 0) {
                    Guj_PagerAct.this.prevButton.setVisibility(View.INVISIBLE);
                    Guj_PagerAct.this.nextButton.setVisibility(View.VISIBLE);
                } else if (position == items.size() - 1) {
                    Guj_PagerAct.this.nextButton.setVisibility(View.INVISIBLE);
                    Guj_PagerAct.this.prevButton.setVisibility(View.VISIBLE);
                } else {
                    Guj_PagerAct.this.prevButton.setVisibility(View.VISIBLE);
                    Guj_PagerAct.this.nextButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

                // Shows an ad on every ninth page
                // Pages 0, 9, 18 and so on show an ad, including a return to the first page.
                if (position % 9 == 0) {
                    StartAppAd.showAd(Guj_PagerAct.this);
                }

            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }

        });

        // Jumps to the start page from the intent; without an id extra the pager stays on page 0.
        if (currentPosition != -1) {
            viewPager.setCurrentItem(currentPosition);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the options menu whose items onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item starts its intent and returns true; any other id goes to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.priv:
                // Opens the privacy policy page in an app that views web links.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy.html"));
                startActivity(intent);

                return true;

            case R.id.rating:
                // Opens this app's store listing, built from the package name.
                final Intent ratingintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName()));
                startActivity(ratingintent);
                return true;
            case R.id.more:
                final Intent moreintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(moreintent);

                return true;
            case R.id.share:
                // Shares a plain-text message carrying this app's store link; the subject extra is
                // there for apps that read it.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "All Hindi Status App :- Install Now =  https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject/Title");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Choose sharing method"));

                return true;

            // The toolbar's back arrow set in onCreate arrives as android.R.id.home and closes the
            // screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
