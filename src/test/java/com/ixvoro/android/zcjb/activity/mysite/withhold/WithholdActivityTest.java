/*
 * Opens the withholding screen for yesterday and checks its total and row count. It then steps
 * back one day and checks the new total and the date label. The expected totals are the server
 * seed's figures for those two days.
 */
package com.ixvoro.android.zcjb.activity.mysite.withhold;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.click;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.next;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.settle;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.signIn;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.zcjb.R;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithholdActivityTest {

    @Test
    public void showsTheDaysWithholdingPerTypeAndStepsToThePreviousDay() throws Exception {
        signIn("zhangsan");
        // The arguments are 0, yesterday's date and the screen title. next fails unless this call
        // started the activity.
        WithholdActivity.start(0, DateTime.now().minusDays(1), "代扣明细");
        WithholdActivity withhold = next(WithholdActivity.class);
        settle(withhold);
        // The total is shown with two decimals: 326.4 + 812 + 455.5 + 50 = 1643.9, shown as
        // 1643.90.
        TextView total = withhold.findViewById(R.id.activity_withhold_numTv);
        RecyclerView list = withhold.findViewById(R.id.activity_withhold_recyclerView);
        // The seed's yesterday: 面单费用 326.4, 中转费 812, 派件费 455.5, 罚款 50, under a title row.
        assertEquals("1643.90", total.getText().toString());
        assertEquals(5, list.getAdapter().getItemCount());

        // The previous-day button sends a new request. settle waits for its answer before the
        // 1488.30 total is checked.
        click(withhold.findViewById(R.id.activity_withhold_lastDateBtn));
        settle(withhold);
        assertEquals("1488.30", total.getText().toString());
        // The label is formatted as yyyy-MM-dd and computed from the device clock, the same way
        // the start date was.
        assertEquals(DateTime.now().minusDays(2).toString("yyyy-MM-dd"),
                ((TextView) withhold.findViewById(R.id.activity_withhold_dateTv)).getText().toString());
    }
}
