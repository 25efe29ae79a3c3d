/*
 * Fills a RecyclerView with rows that each show an image fetched over the network through Volley,
 * plus a category label. imagePaths and categories are parallel lists read at the same index, and
 * the item count comes from imagePaths alone. All adapters share one static request queue, created
 * by the first constructor call. A click reports the row's current adapter position to the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.galdara.gujaratistatus.R;

import java.util.List;

/**
 * A row per entry: its image, loaded from its image path, and its category. A tap on row i calls
 * the listener with i.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView category;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.more_app_image);
            category = itemView.findViewById(R.id.more_app_category);
        }
    }

    private final List<String> imagePaths;
    private final List<String> categories;
    private final OnItemClickListener listener;
    /** One queue for the app's images, made on the first adapter from the application context. */
    private static RequestQueue queue;

    public MoreAppAdapter(Context context, List<String> imagePaths, List<String> categories, OnItemClickListener listener) {
        this.imagePaths = imagePaths;
        this.categories = categories;
        this.listener = listener;
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String imagePath = imagePaths.get(position);
        holder.category.setText(categories.get(position));
        // Cleared first so that a recycled row shows no earlier entry's image while its own image
        // is loading.
        holder.image.setImageDrawable(null);
        // A recycled row is bound again before an older request answers; only its own image shows.
        holder.image.setTag(imagePath);
        // A maxWidth and maxHeight of 0 mean no downscaling, and RGB_565 stores 2 bytes per pixel.
        // The error listener is null, so a failed load leaves the image empty.
        queue.add(new ImageRequest(imagePath, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (imagePath.equals(holder.image.getTag())) {
                    holder.image.setImageBitmap(bitmap);
                }
            }
        }, 0, 0, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.RGB_565, null));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at bind time, since rows can move. It
                // can be RecyclerView.NO_POSITION (-1) during a layout change.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }
}
