package com.ixvoro.android.zcjb.activity.indexes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.first.TabSession;
import com.ixvoro.android.zcjb.model.bean.response.IndexItem;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
import com.ixvoro.android.zcjb.view.waiting.WaitingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Site indexes by day and by month: the month shows score and rank, a month without figures "--". */
@RunWith(RobolectricTestRunner.class)
public class IndexesActivityTest {

    @Test
    public void indexesByDayAndByMonthWithTheRankOfAMonth() {
        TabSession.login(TabSession.fresh(), "zhangsan");
        IndexesActivity indexes = Robolectric.buildActivity(IndexesActivity.class).setup().get();
        View rank = indexes.findViewById(R.id.llRank);
        TextView score = indexes.findViewById(R.id.txtName);
        TextView place = indexes.findViewById(R.id.tvPerformance);

        // two days ago: the four index rules rated on that day's figures, no rank row
        TabSession.waitFor(() -> items(indexes).size() == 4);
        assertEquals("签收率", ((IndexItem) items(indexes).get(0)).indexType);
        assertEquals(View.GONE, rank.getVisibility());

        indexes.findViewById(R.id.txtMonth).performClick();
        TabSession.waitFor(() -> rank.getVisibility() == View.VISIBLE);
        assertEquals("全国排名：128", place.getText().toString());
        assertTrue(score.getText().toString().matches("本月得分：[0-9.]+"));

        // two months back the server has no figures
        // the month before is answered before the next click, so the two answers cannot cross
        indexes.findViewById(R.id.txtPreTip).performClick();
        ViewGroup decor = (ViewGroup) indexes.getWindow().getDecorView();
        TabSession.waitFor(() -> !(decor.getChildAt(decor.getChildCount() - 1) instanceof WaitingView));
        indexes.findViewById(R.id.txtPreTip).performClick();
        TabSession.waitFor(() -> "全国排名：--".equals(place.getText().toString()));
        assertEquals("本月得分：--", score.getText().toString());
        assertTrue(items(indexes).isEmpty());
    }

    private static List<?> items(IndexesActivity indexes) {
        return ((BindingAdapter<?, ?>) ((RecyclerView) indexes.findViewById(R.id.rv_indexes)).getAdapter()).getData();
    }
}
