/*
 * Shubh Ratri tab: lists R.array.shubhratri, with its rows tagged "shubhratri".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class ShubhratriFragment extends CategoryFragment {

    public ShubhratriFragment() {
        super(R.array.shubhratri);
    }
}
