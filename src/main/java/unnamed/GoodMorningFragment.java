/*
 * Good Morning tab: lists R.array.goodmorning, with its rows tagged "goodmorning".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class GoodMorningFragment extends CategoryFragment {

    public GoodMorningFragment() {
        super(R.array.goodmorning);
    }
}
