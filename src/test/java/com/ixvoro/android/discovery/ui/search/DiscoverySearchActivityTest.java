/*
 * Runs the discovery search screen against the shared local HTTP server. A submitted query is
 * answered asynchronously, and clearing the box switches the list to the saved search history.
 * firstRowText binds the adapter's first row into a fresh holder and reads a TextView from it, or
 * reads the row view itself when id is 0.
 */
package com.ixvoro.android.discovery.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverySearchActivityTest {

    private static String firstRowText(RecyclerView list, int id) {
        // Binds row 0 into a holder made for its view type, so the text comes straight from the
        // adapter whatever views the list has laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(holder, 0);
        View view = id == 0 ? holder.itemView : holder.itemView.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    @Test
    public void searchFindsServerArticlesAndRemembersTheQuery() throws Exception {
        // Makes sure the shared server is running before the activity sends its request.
        StubServer.shared();
        DiscoverySearchActivity activity = Robolectric.buildActivity(DiscoverySearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.searchView.setQuery("面单", true);
        // Polls up to 3000 times at 20 ms each, about 60 s in all, and idles the looper each round
        // so the reply posted to the main thread is delivered. It stops as soon as the spinner is
        // hidden.
        for (int i = 0; i < 3000 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.resultList.getAdapter().getItemCount());
        assertEquals("新版面单使用说明", firstRowText(activity.resultList, R.id.tvTitle));

        // emptying the box shows the stored history, newest first, above the clear row
        activity.searchView.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("面单", firstRowText(activity.resultList, 0));
    }

    @Test
    public void emptyingTheBoxDuringASearchStopsTheSpinnerAndKeepsTheHistory() throws Exception {
        StubServer.shared();
        DiscoverySearchActivity activity = Robolectric.buildActivity(DiscoverySearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.searchView.setQuery("面单", true);
        // Clears the box right after submitting, while the request is still outstanding.
        activity.searchView.setQuery("", false);
        // give the dropped search the time to answer
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // Even after the late reply is delivered, the spinner stays hidden and the list still
        // shows history rather than results.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("面单", firstRowText(activity.resultList, 0));
    }
}
