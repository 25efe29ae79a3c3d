/*
 * Ghayal tab: a CategoryFragment listing R.array.ghayal, with its rows tagged "ghayal".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class GhayalFragment extends CategoryFragment {

    public GhayalFragment() {
        super(R.array.ghayal);
    }
}
