/*
 * Ramuji tab: a CategoryFragment listing R.array.ramuji, with its rows tagged "ramuji".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class RamujiFragment extends CategoryFragment {

    public RamujiFragment() {
        super(R.array.ramuji);
    }
}
