/*
 * Yaad tab: a CategoryFragment listing R.array.yad, with its rows tagged "yad".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class YadFragment extends CategoryFragment {

    public YadFragment() {
        super(R.array.yad);
    }
}
