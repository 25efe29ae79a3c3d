/*
 * Zindgi tab: a CategoryFragment listing R.array.zindgi, with its rows tagged "zindgi".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class ZindgiFragment extends CategoryFragment {

    public ZindgiFragment() {
        super(R.array.zindgi);
    }
}
