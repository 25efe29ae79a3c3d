/*
 * Dard tab: a CategoryFragment listing R.array.dard, with its rows tagged "dard".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class DardFragment extends CategoryFragment {

    public DardFragment() {
        super(R.array.dard);
    }
}
