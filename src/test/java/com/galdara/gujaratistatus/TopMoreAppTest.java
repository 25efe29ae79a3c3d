/*
 * Tests Top_more_app against a local HTTP server instead of a remote one. Before each test the
 * device reports Wi-Fi connected and mobile disconnected, and a server on a free port records each
 * request body and replies with `answer`; the `more_apps.url` property points at that server. A
 * test sets `answer` and then calls openAndAnswer, which builds the activity, grants the
 * permissions and waits for the list adapter. The assertions then check the posted JSON, the list
 * contents, the dialog state and the click behaviour. `request` is written on the server's thread
 * and read only after that wait.
 */
package com.galdara.gujaratistatus;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class TopMoreAppTest {

    /**
     * The order matters: assertArrayEquals compares it with the order the activity requested, and
     * the grant results in openAndAnswer line up with it by index.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE};

    private HttpServer server;
    private String answer;
    private String request;

    private final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);

    /** Sets a network with its type name as a device reports it; the host's own have none. */
    private void network(int type, String name, boolean connected) {
        // The arguments are the detailed state, the network type, subtype 0, isAvailable true and
        // isConnected, which follows `connected`.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", name);
        // Registering a type replaces that type's earlier info, so the offline test can override
        // the Wi-Fi entry set in startServer.
        shadowOf(connectivity).setNetworkInfo(type, info);
    }

    /** Online through Wi-Fi, with a server on 127.0.0.1 that records the request and answers every path with `answer`. */
    @Before
    public void startServer() throws Exception {
        network(ConnectivityManager.TYPE_WIFI, "WIFI", true);
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
        // Port 0 lets the OS choose a free port, which is read back when the URL is built below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            request = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            byte[] body = answer.getBytes(UTF_8);
            // The length is the UTF-8 byte count, not the character count. `answer` must be set
            // before the activity contacts the server, or getBytes throws on the server's thread.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The property is reset in each test because the chosen port changes from run to run.
        System.setProperty("more_apps.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private Top_more_app openAndAnswer() throws InterruptedException {
        Top_more_app activity = Robolectric.buildActivity(Top_more_app.class).setup().get();
        // The test calls the permission callback directly with request code 101 and all three
        // grants, standing in for the user's answer.
        activity.onRequestPermissionsResult(101, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The loop polls for at most 200 × 25 ms = 5 s. sleep gives the network call time to
        // finish, and idle runs the result posted back to the main thread. If the time runs out,
        // the adapter is still null and the caller's assertions fail.
        for (int i = 0; i < 200 && activity.recyclerView.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void asksPermissionsThenListsTheEntriesAndOpensATappedOnesUrl() throws Exception {
        answer = "{\"status\": \"1\", \"data\": ["
                + "{\"id\": 1, \"category\": \"Quotes\", \"image_path\": \"/one.png\", \"description\": \"https://apps.example/one\"},"
                + "{\"id\": 2, \"category\": \"Jokes\", \"image_path\": \"/two.png\", \"description\": \"https://apps.example/two\"}]}";
        Top_more_app activity = openAndAnswer();
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        JSONObject sent = new JSONObject(request);
        assertEquals("local-key", sent.getString("key"));
        // 38 is the fixed subcategory id that the activity is expected to post along with the key.
        assertEquals(38, sent.getInt("subcat_id"));
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertFalse(activity.progressDialog.isShowing());

        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt returns null. The 480×2000 bounds leave room for both rows.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 480, 2000);
        // Child 1 is the second entry in `answer`, whose category is "Jokes".
        TextView category = activity.recyclerView.getChildAt(1).findViewById(R.id.more_app_category);
        assertEquals("Jokes", category.getText().toString());
        activity.recyclerView.getChildAt(0).performClick();
        // Tapping child 0 should start an activity whose data is the first entry's description.
        assertEquals("https://apps.example/one", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAnswerWithoutStatusOneLeavesTheGridEmpty() throws Exception {
        answer = "{\"status\": \"0\", \"data\": []}";
        Top_more_app activity = openAndAnswer();
        // The wait loop still ends, because an adapter is set, but it holds no rows when status is
        // not "1".
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void offlineShowsTheNoConnectionDialog() {
        // Mobile is already disconnected from startServer, so no network is connected now. The
        // server is never contacted, and `answer` can stay null.
        network(ConnectivityManager.TYPE_WIFI, "WIFI", false);
        Robolectric.buildActivity(Top_more_app.class).setup();
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
