/*
 * Walks the material-application flow end to end with one test. The records screen is checked by
 * tab and by date range. The create screen picks two catalogue items, and the submit screen shows
 * their amount and sends the application to the server's `applications` table. A second submit is
 * refused within three minutes. The detail screen then withdraws the application, and the view
 * model deletes it. `listOf` finds a tab's list once its fragment has a view, and `confirmButton`
 * reads the latest dialog.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyList;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.click;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.lastToast;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.next;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.open;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.row;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.settle;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.signIn;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.text;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.goodsApply.CreateGoodsApplyActivity;
import com.ixvoro.android.zcjb.activity.goodsApply.ShowBigPictureActivity;
import com.ixvoro.android.zcjb.activity.goodsApply.SubmitGoodsApplyActivity;
import com.ixvoro.android.zcjb.activity.goodsApply.applyDetail.GoodsApplyDetailActivity;
import com.ixvoro.android.zcjb.config.SPConfig;
import com.ixvoro.android.zcjb.model.bean.request.ApplyOperationMaterialsReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplyMaterialsRecordActivityTest {

    @Test
    public void listsByTabAndRangeAndAnApplicationOfTwoMaterialsIsSubmittedListedWithdrawnAndDeleted() throws Exception {
        StubServer server = signIn("zhangsan");
        // Clears the stored time of the last submission so this run's first submit is not held
        // back by the interval check that the later second click is expected to hit.
        SPConfig.getInstance().setSubmitGoodsApplySuccessTime(0);
        // The store's live list: the size checks below watch it grow to 4 on submit and shrink to
        // 3 on delete.
        List<JsonObject> applications = server.store().table("goodsApply", "applications");
        ApplyMaterialsRecordActivity records = open(ApplyMaterialsRecordActivity.class);
        settle(records);
        // the last 7 days hold the rejected and the auditing application
        RecyclerView all = listOf(records, 0);
        waitUntil(() -> all.getAdapter().getItemCount() == 2);
        click(records.findViewById(R.id.llFilter));
        // Picks the one-month option from the filter's popup window, which widens the all-tab list
        // from 2 to 3.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txtLastOneMonths));
        waitUntil(() -> all.getAdapter().getItemCount() == 3);
        ((com.google.android.material.tabs.TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Tab 3's page holds only the rejected application; `listOf` waits until a fourth fragment
        // exists.
        RecyclerView rejected = listOf(records, 3);
        waitUntil(() -> rejected.getAdapter().getItemCount() == 1);

        // two materials from the catalogue: a minimum purchase of bags and of tape
        click(records.findViewById(R.id.imgApply));
        CreateGoodsApplyActivity create = next(CreateGoodsApplyActivity.class);
        settle(create);
        RecyclerView catalogue = create.findViewById(R.id.brvList);
        // The catalogue is loaded from the server with six products; row 0 and row 2 are used
        // below.
        waitUntil(() -> catalogue.getAdapter().getItemCount() == 6);
        // a material's picture opens big, and its close control shuts it
        click(row(catalogue, 0).findViewById(R.id.productImage));
        ShowBigPictureActivity picture = next(ShowBigPictureActivity.class);
        click(picture.findViewById(R.id.iv_show_big_picture_close));
        assertTrue(picture.isFinishing());
        // One plus click on each row adds that product's minimum purchase; together they make the
        // total count of 110.
        click(row(catalogue, 0).findViewById(R.id.plusButton));
        click(row(catalogue, 2).findViewById(R.id.plusButton));
        waitUntil(() -> "110".equals(text(create, R.id.tv_create_goods_apply_count)));
        click(create.findViewById(R.id.btn_create_goods_apply_next));
        SubmitGoodsApplyActivity submit = next(SubmitGoodsApplyActivity.class);
        settle(submit);
        // The submit screen's amount for those two minimum purchases.
        assertEquals("￥70.00", text(submit, R.id.tvSubmitGoodsApplyAmount));
        click(submit.findViewById(R.id.btnSubmit));
        waitUntil(() -> applications.size() == 4);
        // The new application is appended as the fourth entry, index 3, after the three seeded
        // ones.
        JsonObject mine = applications.get(3);
        assertEquals("SUBMITTED", Json.str(mine, "applyStatusId"));
        assertEquals(2, Json.objects(mine, "details").size());
        // A successful submit opens the records screen again, where the new application is
        // expected as the first row of the all tab, matched by its code.
        ApplyMaterialsRecordActivity listed = next(ApplyMaterialsRecordActivity.class);
        settle(listed);
        RecyclerView newest = listOf(listed, 0);
        waitUntil(() -> newest.getAdapter().getItemCount() == 3 && text(row(newest, 0), R.id.txtId).equals(Json.str(mine, "code")));

        // a second submission within three minutes is refused before it is sent
        click(submit.findViewById(R.id.btnSubmit));
        assertEquals("请3分钟之后再提交", lastToast());
        assertEquals(4, applications.size());

        // its detail, withdrawn there; then deleted
        click(row(newest, 0));
        GoodsApplyDetailActivity detail = next(GoodsApplyDetailActivity.class);
        settle(detail);
        // The withdraw button is looked up afresh in each poll because the detail view may not be
        // built yet, and it shows only for a withdrawable status.
        waitUntil(() -> detail.findViewById(R.id.btnGoodsApplyDetailWithdraw) != null
                && detail.findViewById(R.id.btnGoodsApplyDetailWithdraw).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.btnGoodsApplyDetailWithdraw));
        // The withdraw asks for confirmation, so the dialog's OK button must be clicked before the
        // request is sent.
        click(confirmButton());
        // Withdrawing turns the server's status from "SUBMITTED" back to "NEWADDED".
        waitUntil(() -> "NEWADDED".equals(Json.str(mine, "applyStatusId")));
        ApplyMaterialsViewModel model = new ApplyMaterialsViewModel();
        // The deletion goes through the view model directly, with the code of the new application
        // and position 0, rather than through a screen.
        model.deleteMaterials(new ApplyOperationMaterialsReq(Json.str(mine, "code")), 0);
        waitUntil(() -> applications.size() == 3);
    }

    private static RecyclerView listOf(ApplyMaterialsRecordActivity screen, int tab) throws Exception {
        // Fragments are matched to tabs by their index in the fragment manager, so the wait needs
        // more than `tab` fragments and a built view for the one at `tab`.
        waitUntil(() -> screen.getSupportFragmentManager().getFragments().size() > tab
                && screen.getSupportFragmentManager().getFragments().get(tab).getView() != null);
        Fragment page = screen.getSupportFragmentManager().getFragments().get(tab);
        return page.getView().findViewById(R.id.goods_record_list);
    }

    private static View confirmButton() {
        // `getLatestDialog()` is the most recently shown dialog, here the withdraw confirmation.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.goods_confirm_ok);
    }
}
