/*
 * Prernadayi tab: lists R.array.prernadayi, with its rows tagged "prernadayi".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class PrernadayiFragment extends CategoryFragment {

    public PrernadayiFragment() {
        super(R.array.prernadayi);
    }
}
