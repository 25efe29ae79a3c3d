package unnamed;

import com.galdara.gujaratistatus.R;

public class GujaratiShayriFragment extends CategoryFragment {

    public GujaratiShayriFragment() {
        super(R.array.dosti);
    }
}
