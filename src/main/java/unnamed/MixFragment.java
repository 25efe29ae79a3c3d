/*
 * Mix tab: a CategoryFragment listing R.array.mix, with its rows tagged "mix".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class MixFragment extends CategoryFragment {

    public MixFragment() {
        super(R.array.mix);
    }
}
