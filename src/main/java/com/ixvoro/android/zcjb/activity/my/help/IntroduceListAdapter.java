/*
 * Shows a list of question-and-answer items in a RecyclerView; tapping a row's title expands the
 * row to show its answer. setItems replaces the list and refreshes the view. Each bound row copies
 * its expanded state from its item, and a tap flips both the row's views and the item's isOpen
 * flag, so the state survives row recycling and rebinding. The arrow image turns to 90 degrees
 * when open and back to 0 when closed.
 */
package com.ixvoro.android.zcjb.activity.my.help;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.bean.QuestItemBean;

import java.util.List;

public class IntroduceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private List<QuestItemBean> items;
    /**
     * Handed to every row holder so that a tap can invalidate the whole list.
     */
    private RecyclerView recyclerView;

    public IntroduceListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.recyclerView = recyclerView;
    }

    public void setItems(List<QuestItemBean> items) {
        this.items = items;
        // A full refresh; no per-item change notices are sent.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.view_help_list_item, parent, false);
        // Every row uses the same layout and holder type, which the cast in onBindViewHolder
        // relies on.
        return new HelpListItemViewHolder(itemView,recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HelpListItemViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so rows are bound only after setItems supplies a list.
        return items == null ? 0 : items.size();
    }

    static class HelpListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.help_list_item_titleTv)
        TextView titleTv;
        @BindView(R.id.help_list_item_answerTv)
        TextView answerTv;

        @BindView(R.id.help_list_item_answerLayout)
        RelativeLayout answerLayout;

        @BindView(R.id.help_list_item_openImg)
        ImageView openImg;
        @BindView(R.id.help_list_item_titleLayout)
        RelativeLayout titleLayout;

        /**
         * The item currently shown; the click listener writes its open state back here.
         */
        QuestItemBean item;
        /**
         * The last state passed to updateOpenState for this holder.
         */
        boolean isOpened=false;
        private RecyclerView recyclerView;


        HelpListItemViewHolder(View itemView, RecyclerView recyclerView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.recyclerView=recyclerView;
            // clickListener is already set at this point, because instance field initializers run
            // before the constructor body even though the field is declared below.
            titleLayout.setOnClickListener(clickListener);
        }

        //切换展开状态后刷新父view
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer's current visibility decides which way the toggle goes, and the item
                // flag is set to match.
                if (answerLayout.getVisibility() == View.VISIBLE) {
                    //说明展开了，那么我们收起来
                    answerLayout.setVisibility(View.GONE);
                    openImg.setSelected(false);
                    item.isOpen = false;
                    // The two title colors match the ones bind sets for the closed and open
                    // states.
                    titleTv.setTextColor(Color.parseColor("#333333"));
                } else {
                    //说明收起来了，那么我们展开
                    answerLayout.setVisibility(View.VISIBLE);
                    openImg.setSelected(true);
                    item.isOpen = true;
                    titleTv.setTextColor(Color.parseColor("#57D1C2"));
                }
                // Redraws the list after the row's visibility change.
                recyclerView.invalidate();
                updateOpenState(item.isOpen);
            }
        };

        /**
         * Rotates the arrow over 100 ms to 90 degrees when open or back to 0 when closed, and
         * records the state in isOpened.
         */
        private void updateOpenState(boolean open) {
            this.isOpened = open;
            if (open) {
                openImg.animate().rotation(90).setDuration(100).start();
            } else {
                openImg.animate().rotation(0).setDuration(100).start();
            }
        }


        /**
         * Restores everything from the item, since the holder may have shown a different item
         * before.
         */
        public void bind(QuestItemBean item) {
            this.item = item;
            openImg.setSelected(item.isOpen);
            if (item.isOpen) {
                answerLayout.setVisibility(View.VISIBLE);
                titleTv.setTextColor(Color.parseColor("#57D1C2"));
            } else {
                titleTv.setTextColor(Color.parseColor("#333333"));
                answerLayout.setVisibility(View.GONE);
            }
            if (isOpened != item.isOpen) {
                updateOpenState(item.isOpen);
            }

            // The arrow animates toward this item's state even when the holder already shows that
            // state.
            updateOpenState(item.isOpen);
            titleTv.setText(item.problem);
            answerTv.setText(item.answer);
        }
    }

}
