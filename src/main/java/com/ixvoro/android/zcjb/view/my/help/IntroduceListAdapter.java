/*
 * RecyclerView adapter for question-and-answer rows: each row shows a problem title and expands or
 * collapses its answer when tapped. The open state lives on each QuestItemBean rather than on the
 * row view. When RecyclerView reuses a holder for another position, bind restores that item's
 * visibility, title color and arrow angle. setItems replaces the whole list at once and redraws
 * every row.
 */
package com.ixvoro.android.zcjb.view.my.help;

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
import com.ixvoro.android.zcjb.view.bean.QuestItemBean;

import java.util.List;

public class IntroduceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private List<QuestItemBean> items;
    private final Context context;
    /**
     * Passed to each holder so that a tap can invalidate the list.
     */
    private RecyclerView recyclerView;

    public IntroduceListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.recyclerView = recyclerView;
    }

    /**
     * The list is held as given, not copied, and its beans are changed in place on tap.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setItems(List<QuestItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent is passed only
        // to supply layout params.
        return new HelpListItemViewHolder(inflater.inflate(R.layout.view_help_list_item, parent, false), recyclerView);
    }

    /**
     * Every holder comes from onCreateViewHolder as a HelpListItemViewHolder, so the cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HelpListItemViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setItems is called.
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

        QuestItemBean item;
        /**
         * Records the angle the arrow was last rotated to: true means 90 degrees, false means 0.
         */
        boolean expanded = false;
        private RecyclerView recyclerView;

        HelpListItemViewHolder(View itemView, RecyclerView recyclerView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.recyclerView = recyclerView;
            // This works only because ButterKnife.bind has already filled titleLayout.
            titleLayout.setOnClickListener(clickListener);
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer view's current visibility decides which way to toggle. item.isOpen is
                // set to match, so the bean holds the state when the row is later rebound.
                if (answerLayout.getVisibility() == View.VISIBLE) {
                    //展开-隐藏
                    answerLayout.setVisibility(View.GONE);
                    openImg.setSelected(false);
                    item.isOpen = false;
                    titleTv.setTextColor(Color.parseColor("#333333"));
                } else {
                    //关闭-展开
                    answerLayout.setVisibility(View.VISIBLE);
                    openImg.setSelected(true);
                    item.isOpen = true;
                    titleTv.setTextColor(Color.parseColor("#57D1C2"));
                }
                recyclerView.invalidate();
                rotateArrow(item.isOpen);
            }
        };

        /**
         * Animates the arrow over 100 ms, to 90 degrees when open and back to 0 when closed. The
         * rotation is absolute, so repeated calls with the same value leave the arrow where it is.
         */
        private void rotateArrow(boolean expanded) {
            this.expanded = expanded;
            if (expanded) {
                openImg.animate().rotation(90F).setDuration(100).start();
            } else {
                openImg.animate().rotation(0F).setDuration(100).start();
            }
        }

        /**
         * Because holders are reused, bind sets every piece of row state. For example, a holder
         * that last showed an open item and is rebound to a closed one gets its answer hidden, the
         * closed title color and its arrow turned back to 0.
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
            if (expanded != item.isOpen) {
                rotateArrow(item.isOpen);
            }
            rotateArrow(item.isOpen);
            titleTv.setText(item.problem);
            answerTv.setText(item.answer);
        }
    }
}
