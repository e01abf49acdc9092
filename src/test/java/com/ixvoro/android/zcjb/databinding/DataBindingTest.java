/*
 * Inflates several layouts through the data binding library and checks that the generated binding
 * classes hold the expected views. This covers inflating by layout id, an included layout, fields
 * with one-letter names, two fields bound to one view, and binding a view inflated without data
 * binding.
 */
package com.ixvoro.android.zcjb.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {

    /**
     * The themed context lets layouts that refer to theme attributes inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppBaseTheme));

    @Test
    public void layoutsBindThroughTheAppMapper() {
        // by layout id, with an included layout bound to its own binding
        ViewDataBinding qr = DataBindingUtil.inflate(inflater, R.layout.activity_recharge_alipay_qr, null, false);
        assertTrue(qr instanceof ActivityRechargeAlipayQrBinding);
        assertNotNull(((ActivityRechargeAlipayQrBinding) qr).title.toolbar);

        // the single-letter fields hold the views the screen uses them as
        ActivityAddDeliverOrderBinding order = ActivityAddDeliverOrderBinding.inflate(inflater);
        assertEquals(R.id.tvSendDate, order.r.getId());
        // The binding is stored on its root view, so getBinding on the root returns the same
        // instance.
        assertSame(order, DataBindingUtil.getBinding(order.getRoot()));

        // two callers' names for one view
        FragmentIncomeBinding income = FragmentIncomeBinding.inflate(inflater);
        // Both fields must hold the same view.
        assertSame(income.pieChart, income.a);

        // an existing hand-written binding, bound to an inflated view
        View root = inflater.inflate(R.layout.activity_electronic_sheet_record, null);
        // bind works on a view that was inflated without data binding.
        ActivityElectronicSheetRecordBinding record = DataBindingUtil.bind(root);
        assertNotNull(record.refreshLayout);
        assertEquals(R.id.rv_record, record.rvRecord.getId());
    }

    @Test
    public void theRecordBindingHoldsTheTitleRowAndTheRecordRowUnderTheirOwnNames() {
        ActivityElectronicSheetRecordBinding record = DataBindingUtil.bind(inflater.inflate(R.layout.activity_electronic_sheet_record, null));
        // The title row and the record row each get their own field, told apart by view id.
        assertEquals(R.id.ll_electronic_sheet_title, record.titleLayout.getId());
        assertEquals(R.id.ll_electronic_sheet_record, record.recordLayout.getId());
    }
}
