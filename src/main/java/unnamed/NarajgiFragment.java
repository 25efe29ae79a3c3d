/*
 * Narajgi tab: a CategoryFragment listing R.array.narajgi, with its rows tagged "narajgi".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class NarajgiFragment extends CategoryFragment {

    public NarajgiFragment() {
        super(R.array.narajgi);
    }
}
