/*
 * A four-column grid of image slices that the user rearranges by dragging one tile onto another.
 * While a drag is in progress, the touch helper records the source and the last tile hovered over,
 * and highlights that target. On release, it swaps the two bitmaps in the adapter and reports the
 * pair as labels from a fixed table indexed by position. Items come from setInferenceImage, and
 * the report goes to the callback set through setViewCallback.
 */
package com.ixvoro.android.verify;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseViewAdapter;

import java.util.Collections;

public class VerifyRecyclerView extends RecyclerView {
    /**
     * Looked up by adapter position when a swap is reported, one label for each of positions 0 to
     * 7.
     */
    private final String[] labels = new String[]{"00", "01", "02", "03", "10", "11", "12", "13"};

    private BaseViewAdapter<Bitmap> adapter = new BaseViewAdapter<Bitmap>(R.layout.verify_inference_item) {
        @Override
        public void bindView(BaseViewAdapter.ViewHolder holder, int position) {
            // Holders are reused, so a highlight left by a drag is cleared on every bind.
            holder.itemView.setSelected(false);

            ImageView iv = holder.itemView.findViewById(R.id.ivImage);
            iv.setImageBitmap(getItem(position));
        }
    };

    private BestFragment.Callback<String[]> callback;

    public VerifyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerifyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final GridLayoutManager llm = new GridLayoutManager(context, 4);
        setLayoutManager(llm);
        setAdapter(adapter);

        // Drag is allowed in all four directions and the swipe flags are zero.
        ItemTouchHelper.SimpleCallback cb = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            private int fromPosition = -1;
            private int toPosition = -1;

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
              // The previous target loses its highlight first, so only the tile currently hovered
              // over stays marked.
              if (toPosition >= 0) {
                View view = llm.findViewByPosition(toPosition);
                if (view != null) view.setSelected(false);
              }

              fromPosition = viewHolder.getAdapterPosition();
              toPosition = target.getAdapterPosition();

              target.itemView.setSelected(true);

              // The adapter data is not reordered while dragging; the real swap happens on
              // release.
              return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
              return false;
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
              super.onSelectedChanged(viewHolder, actionState);
              // The idle state arrives when the drag ends, and a swap happens only if a target was
              // recorded. For example, dragging tile 1 onto tile 6 swaps them and reports "01" and
              // "12".
              if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && fromPosition >= 0 && toPosition >= 0) {
                Collections.swap(adapter.getItems(), fromPosition, toPosition);
                // A full refresh rebinds every tile, which also clears the target's highlight
                // through bindView.
                adapter.notifyDataSetChanged();

                if (callback != null) callback.onResult(new String[]{labels[fromPosition], labels[toPosition]});

                // a drag released without a move must not swap again
                fromPosition = -1;
                toPosition = -1;
              }
            }
        };
        new ItemTouchHelper(cb).attachToRecyclerView(this);
    }

    void setViewCallback(BestFragment.Callback<String[]> callback) {
        this.callback = callback;
    }

    void setInferenceImage(VerifyRepository data) {
        // Replaces all grid items with the slices from the response.
        this.adapter.setItems(data.sliceBitmaps);
    }
}
