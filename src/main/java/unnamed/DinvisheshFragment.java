/*
 * Din Vishesh tab: lists R.array.dinvishesh, with its rows tagged "dinvishesh".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class DinvisheshFragment extends CategoryFragment {

    public DinvisheshFragment() {
        super(R.array.dinvishesh);
    }
}
