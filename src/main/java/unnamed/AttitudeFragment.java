/*
 * Attitude tab: a CategoryFragment listing R.array.attitude, with its rows tagged "attitude".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class AttitudeFragment extends CategoryFragment {

    public AttitudeFragment() {
        super(R.array.attitude);
    }
}
