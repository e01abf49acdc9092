/*
 * Checks the course player and its result dialog against the stub server. Opening a course stores
 * progress status 1 for the user, and finishing the video stores status 2 and shows a result
 * dialog with the credits. The personal centre then counts the finished course and shows its
 * credits and rank. A second test rebuilds the dialog's host activity and checks that the text
 * survives. The progress helper reads the server's stored records, so the tests see what the app
 * sent as well as what the screens show.
 */
package com.ixvoro.android.training;

import static com.ixvoro.android.training.TrainingScreens.USER;
import static com.ixvoro.android.training.TrainingScreens.launch;
import static com.ixvoro.android.training.TrainingScreens.next;
import static com.ixvoro.android.training.TrainingScreens.row;
import static com.ixvoro.android.training.TrainingScreens.serverAndUser;
import static com.ixvoro.android.training.TrainingScreens.texts;
import static com.ixvoro.android.training.TrainingScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.training.view.base.MyPlayer;
import com.ixvoro.android.training.view.fragment.TrainingFragemnt;
import com.ixvoro.android.training.view.fragment.player.PlayerResultDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrainingPlayerTest {

    /**
     * Scans the progress table for the signed-in user's record of the course; when none matches it
     * returns a new empty JsonObject, never null.
     */
    private static JsonObject progress(StubServer server, String courseId) {
        for (JsonObject p : server.store().table("training", "progress")) {
            if (Json.str(p, "userId").equals(USER) && Json.str(p, "id").equals(courseId)) {
                return p;
            }
        }
        return new JsonObject();
    }

    @Test
    public void aCourseOpensThePlayerReportsItsTimeAndItsFinishChangesTheStatistics() throws Exception {
        StubServer server = serverAndUser();
        BestActivity home = launch(new TrainingFragemnt());
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list).contains("派件扫描与签收"));

        row(list, "派件扫描与签收").performClick();
        BestActivity player = next();
        waitUntil(() -> "派件扫描与签收".contentEquals(((TextView) player.findViewById(R.id.titleView)).getText()));
        // ec-1 is the stored id of this course; status 1 appears once the player has opened it.
        waitUntil(() -> Json.num(progress(server, "ec-1"), "status") == 1);
        assertEquals("学分：2.0", ((TextView) player.findViewById(R.id.classSco)).getText().toString());

        MyPlayer video = player.findViewById(R.id.playerView);
        // Calls the player's completion callback directly instead of playing the video to its end;
        // that sends the finish and opens the result dialog.
        video.onStateAutoComplete();
        waitUntil(() -> Json.num(progress(server, "ec-1"), "status") == 2);
        // The dialog is looked up with its class's canonical name as tag, the same tag the rebuild
        // test finds after showIn.
        waitUntil(() -> player.getSupportFragmentManager().findFragmentByTag(PlayerResultDialogFragment.class.getCanonicalName()) != null);
        DialogFragment result = (DialogFragment) player.getSupportFragmentManager()
                .findFragmentByTag(PlayerResultDialogFragment.class.getCanonicalName());
        assertEquals("恭喜你，已经成功完成本次课程学习！成功获取2.0个学分奖励",
                ((TextView) result.getDialog().findViewById(R.id.textDescription)).getText().toString());

        // The home activity is still alive under the player, so its menu opens the personal
        // centre, which reads the finished count from the server.
        shadowOf(home).clickMenuItem(R.id.menu_to_center);
        BestActivity center = next();
        TextView finished = center.findViewById(R.id.finishedCourseCountText);
        // The count arrives with the server's answer and is polled; the rank in the next line
        // comes from the seed data.
        waitUntil(() -> "1".contentEquals(finished.getText()));
        assertEquals("学分：2.0  排名：全国 5,全省 3", ((TextView) center.findViewById(R.id.creditRankText)).getText().toString());
    }

    @Test
    public void theResultDialogKeepsItsCreditsWhenItsScreenIsRebuilt() throws Exception {
        serverAndUser();
        // A plain FragmentActivity hosts the dialog, so no player screen is needed; setup() takes
        // it to resumed.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new PlayerResultDialogFragment().setResultData(2.0, true).showIn(host.get());
        // Idling runs the pending transaction that shows the dialog, so it is attached before the
        // rebuild.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys the activity and the fragment manager restores the dialog, so the
        // assertion passes only if the restored dialog rebuilds its text with the 2.0 credits set
        // before.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment result = (DialogFragment) host.get().getSupportFragmentManager()
                .findFragmentByTag(PlayerResultDialogFragment.class.getCanonicalName());
        assertEquals("恭喜你，已经成功完成本次课程学习！成功获取2.0个学分奖励",
                ((TextView) result.getDialog().findViewById(R.id.textDescription)).getText().toString());
    }
}
