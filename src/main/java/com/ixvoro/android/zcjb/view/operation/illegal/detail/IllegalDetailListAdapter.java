/*
 * Feeds a RecyclerView with bill code strings, inflating one item per code that shows the code and
 * a button opening the bill trace screen for it. The activity replaces the list with setItems on a
 * fresh load and extends it with appendItems for later pages. Both calls redraw the whole list.
 */
package com.ixvoro.android.zcjb.view.operation.illegal.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.view.billtrace.BillTraceActivity;

import java.util.List;

/*
 * 异常件明细列表适配器
 *
 * 数据源为单号字符串列表，由holder直接绑定
 * */
public class IllegalDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<String> items;
  private Context context;

  public IllegalDetailListAdapter(Context context) {
    this.context = context;
  }

  public void setItems(List<String> items) {
    // The caller's list is kept, not copied, and appendItems adds to it in place, so it must
    // support addAll.
    this.items = items;
    this.notifyDataSetChanged();
  }

  public void appendItems(List<String> newItems) {
    // If setItems was never called, or newItems is null, the appended items are silently dropped.
    if (items != null && newItems != null) {
      items.addAll(newItems);
      this.notifyDataSetChanged();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemLayout = LayoutInflater.from(context).inflate(R.layout.view_illegal_detail_list_item, parent, false);
    return new IllegalDetailListItemHolder(itemLayout);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((IllegalDetailListItemHolder) holder).bind(items.get(position));
  }

  @Override
  public int getItemCount() {
    // This is zero before the first setItems, so onBindViewHolder is never reached with a null
    // list.
    return null == items ? 0 : items.size();
  }

  /**
   * 异常件明细列表Item ViewHolder
   */
  static class IllegalDetailListItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.view_illegal_detail_list_item_tvBillCode)
    TextView tvBillCode;

    @BindView(R.id.view_illegal_detail_list_item_btnSearch)
    Button btnSearch;


    IllegalDetailListItemHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    //绑定数据
    public void bind(final String billCode) {
      tvBillCode.setText(billCode);
      // Each rebind of a recycled holder replaces the previous listener, so a click always traces
      // the code currently shown.
      btnSearch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          FirebaseEvent.trackFirebaseEvent(IllegalDetailActivity.currentTitle, "查单");

          BillTraceActivity.open(billCode);
        }
      });
    }
  }
}
