/*
 * Shows strings in the platform simple_list_item_1 layout and makes each row open Guj_PagerAct.
 * The same ArrayList backs the adapter and is sent whole in the intent, together with the tapped
 * position and the tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galdara.gujaratistatus.Guj_PagerAct;

import java.util.ArrayList;

/**
 * A row per status text. A tap on row i opens the pager on it, with the whole list and the list's
 * tag (its category).
 */
public class ShayriAdapter extends ArrayAdapter<String> {

    private final ArrayList<String> list;
    private final String tag;

    public ShayriAdapter(Context context, ArrayList<String> list, String tag) {
        super(context, android.R.layout.simple_list_item_1, list);
        this.list = list;
        this.tag = tag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Set again on every getView because rows are recycled. The listener must capture this
        // call's position, not the one the view was bound to before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Guj_PagerAct.class);
                // The pager reads these three keys: id is the tapped row, list is every text, and
                // subvalue is the category.
                intent.putExtra("id", position);
                intent.putStringArrayListExtra("list", list);
                intent.putExtra("subvalue", tag);
                getContext().startActivity(intent);
            }
        });
        return row;
    }
}
