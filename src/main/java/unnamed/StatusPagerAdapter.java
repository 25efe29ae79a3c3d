/*
 * Builds one centred TextView per string for a ViewPager, creating pages on demand and removing
 * them when the pager releases them.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per status text, showing it.
 */
public class StatusPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> items;

    public StatusPagerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText(items.get(position));
        page.setGravity(Gravity.CENTER);
        // The int widens to setTextSize(float), which takes sp units, so 22 scales with the user's
        // font setting; the padding below is in raw pixels.
        page.setTextSize(22);
        page.setPadding(48, 48, 48, 48);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added, so the pager's container never
        // holds a stale page.
        container.removeView((View) object);
    }
}
