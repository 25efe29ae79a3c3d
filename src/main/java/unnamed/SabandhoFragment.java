/*
 * Sambandho tab: lists R.array.sabandho, with its rows tagged "sabandho".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class SabandhoFragment extends CategoryFragment {

    public SabandhoFragment() {
        super(R.array.sabandho);
    }
}
