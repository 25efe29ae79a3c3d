/*
 * Hosts the main screen: a toolbar and a tab strip over a ViewPager whose pages are category
 * fragments, each titled from a string resource. setupViewPager must run before the TabLayout is
 * linked, so the tabs can read their titles from the adapter. The toolbar menu opens the
 * favourites screen (only when a network is connected), a more-apps screen, or a popup with store,
 * share and privacy actions.
 */
package com.galdara.gujaratistatus;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttitudeFragment;
import unnamed.BaseActivity;
import unnamed.DardFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.GhayalFragment;
import unnamed.GoodMorningFragment;
import unnamed.DostiFragment;
import unnamed.DinvisheshFragment;
import unnamed.YadFragment;
import unnamed.BewafaFragment;
import unnamed.MixFragment;
import unnamed.JudaiFragment;
import androidx.appcompat.widget.PopupMenu;
import unnamed.PremFragment;
import unnamed.PrernadayiFragment;
import unnamed.RamujiFragment;
import unnamed.RomanchakFragment;
import unnamed.SabandhoFragment;
import unnamed.NarajgiFragment;
import unnamed.ShubhratriFragment;
import unnamed.ToastUtils;
import unnamed.ZindgiFragment;

public class Guj_NavigationActivity extends BaseActivity {



    public ViewPager viewPager;
    public TabLayout tabLayout;


    /**
     * True only when an active network exists and reports itself connected. The null check comes
     * first, so isConnected is never called on a missing network.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Backs the ViewPager with two parallel lists: the fragment at index i is titled by the title
     * at index i. addFragment appends to both lists, so they stay the same length.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows fragments, so a page exists only after addFragment has added
            // it.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager passes positions below getCount, so both lookups stay in range.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }





    /**
     * The order of the addFragment calls is the tab order from left to right: 18 pages, with
     * Attitude first and Mix last. To add or move a category, add or move its line here. The
     * adapter is set on the pager only after all pages are added.
     */
    public final void setupViewPager(ViewPager viewPager) {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AttitudeFragment(), getResources().getString(R.string.Attitude));
        adapter.addFragment(new DardFragment(), getResources().getString(R.string.Dard));
        adapter.addFragment(new DinvisheshFragment(), getResources().getString(R.string.Dinvishesh));
        adapter.addFragment(new DostiFragment(), getResources().getString(R.string.Dosti));
        adapter.addFragment(new ShubhratriFragment(), getResources().getString(R.string.Shubhratri));
        adapter.addFragment(new GhayalFragment(), getResources().getString(R.string.Ghayal));
        adapter.addFragment(new PremFragment(), getResources().getString(R.string.Prem));
        adapter.addFragment(new GoodMorningFragment(), getResources().getString(R.string.Goodmorning));
        adapter.addFragment(new JudaiFragment(), getResources().getString(R.string.Judai));
        adapter.addFragment(new NarajgiFragment(), getResources().getString(R.string.Narajgi));
        adapter.addFragment(new PrernadayiFragment(), getResources().getString(R.string.Prernadayi));
        adapter.addFragment(new BewafaFragment(), getResources().getString(R.string.Bewafa));
        adapter.addFragment(new RamujiFragment(), getResources().getString(R.string.Ramuji));
        adapter.addFragment(new ZindgiFragment(), getResources().getString(R.string.Zindgi));
        adapter.addFragment(new RomanchakFragment(), getResources().getString(R.string.Romanchak));
        adapter.addFragment(new SabandhoFragment(), getResources().getString(R.string.Sabandho));
        adapter.addFragment(new YadFragment(), getResources().getString(R.string.Yad));
        adapter.addFragment(new MixFragment(), getResources().getString(R.string.Mix));
        viewPager.setAdapter(adapter);





    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guj_activity_navigation);

        viewPager = findViewById(R.id.viewpager);

        setupViewPager(viewPager);

        Toolbar toolbar = findViewById(R.id.tool);

        toolbar.setTitle("ગુજરાતી સ્ટેટ્સ");
        toolbar.setTitleTextColor(getResources().getColor(R.color.maincolor));
        // Making the toolbar the action bar is what lets onCreateOptionsMenu and
        // onOptionsItemSelected below act on its items.
        setSupportActionBar( toolbar);








        tabLayout = findViewById(R.id.tabs);
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps the selected tab
        // and the shown page in step.
        tabLayout.setupWithViewPager(viewPager);









    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar, menu);
        // Returning true displays the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        int id = item.getItemId();


        switch (id) {

            case R.id.action_favorite:

                // Favourites open only when a connection exists; otherwise a short toast is shown
                // and nothing is started. In both cases the item counts as handled.
                if (isNetworkAvailable()) {
                    Intent in = new Intent(this, Favrite.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);


                } else {

                    ToastUtils.show(getApplicationContext(), "No Internet Connection!", Toast.LENGTH_SHORT, 3);
                }


                return true;


            case R.id.top_appss:

                startActivity(new Intent(Guj_NavigationActivity.this, Top_more_app.class));
                return true;


            case R.id.more_opetion:

                // The popup is rebuilt from the menu resource on each tap and is anchored to the
                // view that has the same id as the tapped toolbar item.
                PopupMenu popup = new PopupMenu(Guj_NavigationActivity.this, findViewById(R.id.more_opetion));
                popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {

                            case R.id.more:
                                // Opens the publisher's store listing in whatever app handles the
                                // view intent.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher")));
                                return true;


                            case R.id.rating:
                                // Builds this app's store details page from its own package name,
                                // so the page always matches the installed package.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + Guj_NavigationActivity.this.getApplication().getPackageName())));
                                return true;
                            case R.id.share:


                                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                String shareSubject = "Subject/Title";
                                // Plain-text share whose body ends with the store page for this
                                // package; the chooser lets the user pick the target app.
                                String shareBody = " All Gujarati Status Install Now: " + "https://play.google.com/store/apps/details?id=" + getPackageName();

                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                                startActivity(Intent.createChooser(shareIntent, "Choose sharing method"));

                                return true;

                            case R.id.priv:
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy.html")));

                                return true;

                            // Returning false leaves any other popup item unhandled.
                            default:
                                return false;
                        }
                    }


                });
                popup.show();
                return true;


        }


        // Toolbar items not matched by the switch are passed on to the base class.
        return super.onOptionsItemSelected(item);
    }


}
