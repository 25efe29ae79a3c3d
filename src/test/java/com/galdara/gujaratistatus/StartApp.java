/*
 * Runs one launch of the app outside a device and reports it on standard output. main hands the
 * single `start` method to JUnit, so the class's Robolectric runner builds the Android environment
 * that `start` needs, and the exit code reports the result. `start` first finds the launcher
 * activity and brings it to the resumed state. It then drains the main looper and reads the
 * toolbar, the tabs and the current pager page from the live views.
 */
package com.galdara.gujaratistatus;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, from the launcher activity that the manifest
 * names, and prints what the main screen shows: the toolbar title, the tab titles and the rows of
 * the shown tab. Run by `mvn -q test-compile exec:exec@start`; surefire's patterns leave it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Request.method runs only `start`, and it runs through the class's @RunWith runner, so
        // Robolectric sets up the application and resources that a bare main call would lack.
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the test passed, so a calling build step sees a failed
        // launch.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity;
        // the next line would then throw NullPointerException, which JUnit records as a failure.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, post-create, resume and visible
        // before it is returned.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks still posted to the main thread, so the pager's fragments and adapters
        // are in place before the views are read.
        shadowOf(getMainLooper()).idle();

        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.tool)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText()
                    + (tabs.getSelectedTabPosition() == i ? "  [shown]" : ""));
        }
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The cast assumes the current page's fragment already has a view and that its root is a
        // ListView; any other root throws ClassCastException.
        ListView rows = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println("  - " + adapter.getItem(i));
        }
    }
}
