/*
 * Shows one toast at once through Toast.makeText, using the caller's text and duration.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shows text as a toast for duration (Toast.LENGTH_SHORT or LENGTH_LONG). kind tells a success
     * (1) from a missing connection (3); both show as the same plain toast.
     */
    public static void show(Context context, String text, int duration, int kind) {
        Toast.makeText(context, text, duration).show();
    }
}
