/*
 * Shows a one-column list of entries fetched from a server and opens an entry's link when it is
 * tapped. onCreate warns when offline, then prepares the progress dialog, the lists and a Volley
 * queue. It fetches at once, or only after the three listed permissions are granted under request
 * code 101. fetchData posts a JSON body and, when the reply's status is "1", appends each item's
 * category, image path and description to three parallel lists, so index i in each describes the
 * same entry. The adapter shows images and categories, and onItemClick opens the description at
 * the tapped index as a URL.
 */
package com.galdara.gujaratistatus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.core.content.ContextCompat;
import unnamed.MoreAppAdapter;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class Top_more_app extends AppCompatActivity implements MoreAppAdapter.OnItemClickListener {

    public List<String> imagePaths;
    public List<String> categories;
    public List<String> urls;
    public ProgressDialog progressDialog;

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public RequestQueue requestQueue;
    /**
     * Static flag that is true from onCreate until the first response; fetchData shows the
     * progress dialog only while it is set.
     */
    public static boolean isLoading;

    /**
     * Native methods from the library loaded below; their results are used as the request's key
     * field and as the request URL.
     */
    public native String stringFrommap();

    public native String stringFromurl();

    static {
        // Loads the native library when the class is initialised, before any native method can be
        // called.
        System.loadLibrary("native-lib");
    }

    /**
     * True only when all three permissions are granted; if any one is missing, onCreate asks for
     * all three.
     */
    public final boolean hasPermissions() {
        int internet = ContextCompat.checkSelfPermission(Top_more_app.this, android.Manifest.permission.INTERNET);
        int networkState = ContextCompat.checkSelfPermission(Top_more_app.this, android.Manifest.permission.ACCESS_NETWORK_STATE);
        int phoneState = ContextCompat.checkSelfPermission(Top_more_app.this, android.Manifest.permission.READ_PHONE_STATE);
        return internet == PackageManager.PERMISSION_GRANTED
                && networkState == PackageManager.PERMISSION_GRANTED
                && phoneState == PackageManager.PERMISSION_GRANTED;

    }

    public final void fetchData() {

        if (isLoading) {
            progressDialog.show();
        }

        // Body fields are the native key, page 1, a limit of 100 items and a fixed subcat_id of
        // 38.
        JSONObject object = new JSONObject();
        String key = stringFrommap();
        try {
            object.put("key", key);
            object.put("page", 1);
            object.put("limit", 100);
            object.put("subcat_id", 38);
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }


        final String requestBody = object.toString();
        // Posts to the URL from stringFromurl. Volley delivers both callbacks on the main thread,
        // so they can touch the dialog and the list directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, stringFromurl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("calljson", "calljson");

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getString("data");
                    // data is read before status is checked, so a reply without a data field goes
                    // to the catch whatever its status.
                    if (jsonObject.getString("status").equals("1")) {
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // A missing id, category, image_path or description throws
                            // JSONException and ends the loop; rows added before it stay in the
                            // lists.
                            JSONObject obj = new JSONObject(jsonArray.get(i).toString());
                            obj.getInt("id");
                            String category = obj.getString("category");
                            String imagePath = obj.getString("image_path");
                            String description = obj.getString("description");
                            // description holds the link that onItemClick later opens.
                            urls.add(description);
                            imagePaths.add(imagePath);
                            categories.add(category);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }


                // The adapter is rebuilt on every response, even after a parse error or a status
                // other than 1, and then shows whatever rows were added.
                adapter = new MoreAppAdapter(getApplicationContext(), imagePaths, categories, Top_more_app.this);
                recyclerView.setAdapter(adapter);
                progressDialog.dismiss();
                // Clearing the flag stops later fetchData calls from showing the dialog again.
                Top_more_app.isLoading = false;
                adapter.notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the dialog is dismissed, so the list stays
                // empty.
                progressDialog.dismiss();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };

        // The screen's one request queue, stopped in onDestroy.
        requestQueue.add(stringRequest);
    }

    /**
     * Walks every network type and returns true if one named WIFI or MOBILE is connected; all
     * other types are ignored.
     */
    public final boolean hasNetworkConnection() {
        boolean has_wifi = false, has_mobileData = false;
        final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo[] networkInfo = connMgr.getAllNetworkInfo();
        for (NetworkInfo netInfo : networkInfo) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected()) has_wifi = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected()) has_mobileData = true;
        }
        return has_wifi || has_mobileData;
    }

    /**
     * Builds a dialog whose OK runs the given listener and whose Cancel only closes it.
     */
    public final void showAlertDialog(String message, DialogInterface.OnClickListener onPositiveButtonClicked) {
        AlertDialog alertDialog = new AlertDialog.Builder(Top_more_app.this)
                .setMessage(message)
                .setPositiveButton("OK", onPositiveButtonClicked)
                .setNegativeButton("Cancel", null)
                .create();
        alertDialog.show();
    }

    @Override
    public void onItemClick(int position) {
        try {
            // Does nothing when no links have loaded; a link that no app can open shows the
            // exception message in a toast.
            if (urls != null && urls.size() != 0) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position)));
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_more_app);
        // When offline, shows a dialog that only Ok can close, and Ok finishes the screen; the
        // setup and fetch below still run while it is shown.
        if (!hasNetworkConnection()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Top_more_app.this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("No Internet Connection");
            alertDialog.setMessage("You are offline please check your internet connection");
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            alertDialog.create().show();
        }

        // Set before any fetch, so the first fetchData call shows the dialog.
        Top_more_app.isLoading = true;
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        imagePaths = new ArrayList<>();
        urls = new ArrayList<>();
        categories = new ArrayList<>();
        // The queue is created before any fetchData call adds to it, and onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        // Below API 23, permissions are granted at install, so the fetch starts right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions()) {
                ActivityCompat.requestPermissions(Top_more_app.this, new String[]{android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.READ_PHONE_STATE}, 101);
            } else {
                fetchData();
            }
        } else {
            fetchData();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers so pending requests are not processed after the screen is
        // gone.
        requestQueue.stop();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // The fetch runs only when all three results are granted; results are read in the
                // order the permissions were requested.
                if (grantResults.length > 0) {

                    boolean internet = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean networkState = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean phoneState = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (internet && networkState && phoneState) {
                        fetchData();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                showAlertDialog("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // OK in the explanation dialog asks for the same
                                                    // three permissions again with code 101, whose
                                                    // result returns to this method.
                                                    requestPermissions(new String[]{android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.READ_PHONE_STATE},
                                                            101);
                                                }
                                            }
                                        });
                            }

                        }
                    }
                }
                break;
        }

    }
}
