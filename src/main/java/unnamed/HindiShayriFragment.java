package unnamed;

import com.galdara.gujaratistatus.R;

public class HindiShayriFragment extends CategoryFragment {

    public HindiShayriFragment() {
        super(R.array.mix);
    }
}
