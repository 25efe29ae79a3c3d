package unnamed;

import com.galdara.gujaratistatus.R;

public class GujaratiShayriFragment3 extends CategoryFragment {

    public GujaratiShayriFragment3() {
        super(R.array.yad);
    }
}
