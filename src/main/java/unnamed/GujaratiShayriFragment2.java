package unnamed;

import com.galdara.gujaratistatus.R;

public class GujaratiShayriFragment2 extends CategoryFragment {

    public GujaratiShayriFragment2() {
        super(R.array.dinvishesh);
    }
}
