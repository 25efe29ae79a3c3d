/*
 * Base of every category tab: each subclass passes one string-array id, and a new ListView fed by
 * ShayriAdapter shows that array's strings.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A tab of the main screen: lists the statuses of one string-array resource through
 * ShayriAdapter, tagged with the array's name as their category.
 */
public abstract class CategoryFragment extends Fragment {

    private final int statusesId;

    protected CategoryFragment(int statusesId) {
        this.statusesId = statusesId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // Copied into an ArrayList because Arrays.asList is fixed-size and ShayriAdapter needs an
        // ArrayList to pass on as an intent extra.
        ArrayList<String> statuses = new ArrayList<>(Arrays.asList(getResources().getStringArray(statusesId)));
        // getResourceEntryName gives the array's own name, so R.array.attitude tags its rows
        // "attitude".
        listView.setAdapter(new ShayriAdapter(getActivity(), statuses, getResources().getResourceEntryName(statusesId)));
        return listView;
    }
}
