package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's screens: an AppCompatActivity that sets its own toolbar as the action bar.
 */
public class BaseActivity extends AppCompatActivity {

    public FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }

    public void setActionBarToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
