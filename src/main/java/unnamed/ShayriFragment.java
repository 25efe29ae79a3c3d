package unnamed;

import com.galdara.gujaratistatus.R;

public class ShayriFragment extends CategoryFragment {

    public ShayriFragment() {
        super(R.array.narajgi);
    }
}
