/*
 * Romanchak tab: lists R.array.romanchak, with its rows tagged "romanchak".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class RomanchakFragment extends CategoryFragment {

    public RomanchakFragment() {
        super(R.array.romanchak);
    }
}
