/*
 * Feeds an album's pictures into a grid and tracks which ones are selected. getView loads each
 * picture with Glide and draws its mark from selectedItems. A tap on the mark goes through toggle,
 * which updates the map, tells the SelectListener the new count and redraws the grid.
 */
package com.ixvoro.android.discovery.ui.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ImageItem;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cells of an album's picture grid. A tap on a cell's mark selects or deselects the picture; the
 * selection is kept by grid position and its size goes to the SelectListener.
 */
public class ImageGridAdapter extends BaseAdapter {

    public interface SelectListener {
        void onSelectChanged(int count);
    }

    private final Context context;
    private final List<ImageItem> items;
    private final SelectListener listener;

    /**
     * A TreeMap keeps selected pictures in ascending grid position whatever the tap order: tapping
     * 5 and then 2 iterates 2, then 5. Keys are positions, so they only stay valid while the items
     * list is unchanged.
     */
    Map<Integer, ImageItem> selectedItems = new TreeMap<>();
    /**
     * Kept equal to selectedItems.size() by toggle.
     */
    int selectedCount;

    public ImageGridAdapter(Context context, List<ImageItem> items, SelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        ImageItem item = getItem(position);
        ImageView image = (ImageView) view.findViewById(R.id.grid_image);
        String path = item.thumbnailPath != null ? item.thumbnailPath : item.imagePath;
        Glide.with(context).load(new File(path)).placeholder(R.drawable.chat_default_album_grid_image)
                .centerCrop().into(image);
        ImageView select = (ImageView) view.findViewById(R.id.grid_select);
        // The mark is decided from the map on every bind, because a recycled cell may carry the
        // previous picture's mark.
        select.setImageResource(selectedItems.containsKey(position)
                ? R.drawable.chat_album_img_selected : R.drawable.chat_album_img_select_nor);
        // A new listener captures this call's position, so a recycled cell toggles the picture it
        // now shows.
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(position);
            }
        });
        return view;
    }

    /**
     * A second tap on the same position removes it. Selecting positions 0 and 3 reports 2; tapping
     * 3 again reports 1. notifyDataSetChanged then redraws the marks.
     */
    void toggle(int position) {
        if (selectedItems.containsKey(position)) {
            selectedItems.remove(position);
        } else {
            selectedItems.put(position, getItem(position));
        }
        selectedCount = selectedItems.size();
        if (listener != null) {
            listener.onSelectChanged(selectedCount);
        }
        notifyDataSetChanged();
    }
}
