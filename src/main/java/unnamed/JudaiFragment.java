/*
 * Judai tab: a CategoryFragment listing R.array.judai, with its rows tagged "judai".
 */
package unnamed;

import com.galdara.gujaratistatus.R;

public class JudaiFragment extends CategoryFragment {

    public JudaiFragment() {
        super(R.array.judai);
    }
}
