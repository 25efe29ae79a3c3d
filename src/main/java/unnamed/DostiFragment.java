/*
 * Dosti tab: a CategoryFragment listing R.array.dosti, with its rows tagged "dosti".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class DostiFragment extends CategoryFragment {

    public DostiFragment() {
        super(R.array.dosti);
    }
}
