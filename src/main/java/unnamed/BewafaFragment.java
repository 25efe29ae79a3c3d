/*
 * Bewafa tab: a CategoryFragment listing R.array.bewafa, with its rows tagged "bewafa".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class BewafaFragment extends CategoryFragment {

    public BewafaFragment() {
        super(R.array.bewafa);
    }
}
