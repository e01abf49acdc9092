/*
 * Shows a one-tap list of 32 region names and passes the tapped name itself, not its index, to the
 * listener.
 */
package com.ixvoro.android.zcjb.view.vip.site.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Picks the destination province of the site output chart; "全国" means no province filter.
 */
public class SelectProvinceDialog {
    private static final String[] PROVINCES = {"全国", "北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林",
            "黑龙江", "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西",
            "海南", "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆"};

    public interface ProvinceListener {
        void onProvinceSelected(String p);
    }

    public static void show(Context context, final ProvinceListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("请选择省份:")
                .setItems(PROVINCES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // which is an index into the same PROVINCES array given to setItems,
                            // so it is always in range; index 0 is the no-filter entry. With a
                            // null listener, a tap only closes the dialog.
                            listener.onProvinceSelected(PROVINCES[which]);
                        }
                    }
                })
                .show();
    }
}
