/*
 * Prem tab: a CategoryFragment listing R.array.prem, with its rows tagged "prem".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class PremFragment extends CategoryFragment {

    public PremFragment() {
        super(R.array.prem);
    }
}
