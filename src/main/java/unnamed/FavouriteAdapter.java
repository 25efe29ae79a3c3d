/*
 * Binds favourite texts to favourite_item rows and wires each row's delete button to the database.
 * titles and ids are parallel lists: row i shows titles.get(i), and its delete button removes the
 * stored row whose id is ids.get(i). The adapter never edits its own lists, so the listener's
 * refresh has to rebuild the list for a removal to show on screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galdara.gujaratistatus.R;

import java.util.List;

/**
 * A row per favourite: its text and a button that deletes it and has the listener reload the list.
 */
public class FavouriteAdapter extends ArrayAdapter<String> {

    public interface FavouriteAdapterListener {
        void refresh();
    }

    private final FavouriteDbHelper dbHelper;
    private final List<Integer> ids;
    private final FavouriteAdapterListener listener;

    public FavouriteAdapter(Context context, FavouriteDbHelper dbHelper, List<String> titles, List<Integer> ids,
                            List<Integer> categoryIds, FavouriteAdapterListener listener) {
        super(context, R.layout.favourite_item, R.id.favourite_text, titles);
        this.dbHelper = dbHelper;
        this.ids = ids;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        row.findViewById(R.id.favourite_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refresh runs only when a row was actually removed. A false result, such as an id
                // that is already gone, leaves the list untouched.
                if (dbHelper.deleteFavorite(ids.get(position))) {
                    listener.refresh();
                }
            }
        });
        return row;
    }
}
