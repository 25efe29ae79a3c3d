package unnamed;

import com.galdara.gujaratistatus.R;

public class GujaratiShayriFragment4 extends CategoryFragment {

    public GujaratiShayriFragment4() {
        super(R.array.bewafa);
    }
}
