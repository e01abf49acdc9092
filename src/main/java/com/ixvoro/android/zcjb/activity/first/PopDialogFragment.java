/*
 * Shows a home-page popup built from a PopupConfig: a background picture, an optional open button
 * and a close icon. newInstance stores the config as JSON in the arguments. onCreateDialog parses
 * it into the static field, binds the layout and sets up the images and buttons. The click handler
 * records the popup as opened before launching either a WeChat mini program or an in-app web page.
 * buildPageUrl and openMiniProgram are static and can be called without a dialog.
 */
package com.ixvoro.android.zcjb.activity.first;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.kit.core.BaseKit;
import com.ixvoro.android.training.data.info.PopupConfig;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.my.wallet.web.WalletWebActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.WxConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PopDialogFragment extends DialogFragment {

    /**
     * The popup config is kept in the arguments and read back into this static field whenever the
     * dialog is built, so a dialog the system restores in a new process still has it.
     */
    private static PopupConfig dialogData;
    @BindView(R.id.advertise_dialog_picture)
    ImageView pictureIv;
    @BindView(R.id.btnOpen)
    Button openWebBtn;
    @BindView(R.id.btn_pic)
    ImageView openWebPicBtn;
    @BindView(R.id.advertise_dialog_close)
    ImageView closeIv;

    /**
     * The config travels as a JSON string, so the arguments Bundle only has to hold a string.
     */
    public static PopDialogFragment newInstance(PopupConfig dialogData) {
        Bundle args = new Bundle();
        PopDialogFragment fragment = new PopDialogFragment();
        args.putString("dialogData", new Gson().toJson(dialogData));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears the window background so only the inflated layout's own drawing shows around the
        // picture.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The config is read back first because loadPicture and onClick both use the static field.
        dialogData = new Gson().fromJson(getArguments().getString("dialogData"), PopupConfig.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_advertise_dialog, null);
        // Binding must come before loadPicture, which sets images and visibility on the bound
        // views.
        ButterKnife.bind(this, view);
        builder.setView(view);
        loadPicture(dialogData.bgImgUrl);
        return builder.create();
    }

    @OnClick({R.id.advertise_dialog_close, R.id.btnOpen, R.id.btn_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pic:
            case R.id.btnOpen:
                // Either open button marks this popup id as opened before any navigation, even
                // when a mini program lacks its name or path and nothing launches. The close icon
                // marks nothing.
                AppPrefs.setHomeNoticeOpened(dialogData.popupId, true);
                //小程序
                if (dialogData.popupType == 3) {
                    // The mini program needs both a name and a path; otherwise the dialog just
                    // closes.
                    if (!TextUtils.isEmpty(dialogData.linkName) && !TextUtils.isEmpty(dialogData.linkAddress)) {
                        openMiniProgram(getActivity(), dialogData.linkName, dialogData.linkAddress);
                    }
                } else {
                    String url = dialogData.linkAddress;
                    // Parameters are added only when the config asks for the user id or the token;
                    // a plain link opens as given.
                    if (!TextUtils.isEmpty(url) && (dialogData.needUserId || dialogData.needToken)) {
                        url = buildPageUrl(url, dialogData.needUserId, dialogData.needToken);
                    }
                    WalletWebActivity.open(url, false, null);
                }
                dismiss();
                break;
            case R.id.advertise_dialog_close:
                dismiss();
                break;
        }

    }

    /**
     * WeChat must be installed, or a toast asks the user to install it. Any exception, such as one
     * from the SDK call, is shown as a toast with its message instead of propagating.
     */
    public static void openMiniProgram(Context context, String userName, String path) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, WxConfig.getWxAppId());
            if (api.isWXAppInstalled()) {
                //跳转小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;
                // In the WeChat SDK, type 0 is the release version of the mini program.
                req.miniprogramType = 0;
                api.sendReq(req);
            } else {
                BaseKit.getInstance().getToastUtil().showToast("请先安装微信");
            }
        } catch (Exception e) {
            BaseKit.getInstance().getToastUtil().showToast(e.getMessage());
        }
    }

    /**
     * A null or empty url is returned unchanged. Otherwise the token goes first, then userId, each
     * only when requested and present, and three fixed parameters always follow, e.g.
     * "page?x=1&token=T&userId=U&app_version=198&theme=zcjb_android_gr&package_name=com.ixvoro.android.zcjb".
     */
    public static String buildPageUrl(String url, boolean needUserId, boolean needToken) {
        UserBean userBean = AppPrefs.getInstance().getCurrentUser();
        if (!TextUtils.isEmpty(url)) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (needToken && userBean.token != null) {
                builder.appendQueryParameter("token", userBean.token);
            }
            if (needUserId && userBean.userId != null) {
                builder.appendQueryParameter("userId", userBean.userId);
            }
            builder.appendQueryParameter("app_version", String.valueOf(198))
                    .appendQueryParameter("theme", "zcjb_android_gr")
                    .appendQueryParameter("package_name", "com.ixvoro.android.zcjb");
            return builder.toString();
        }
        return url;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Button visibility follows the link. With no link address neither open button shows, leaving
     * only the picture and the close icon. A link with a button image shows the image button
     * loaded from btnImgUrl, and a link without one shows the plain button.
     */
    private void loadPicture(String imageUrl) {
        Glide.with(getActivity())
                .load(imageUrl)
                .into(pictureIv);
        if (!TextUtils.isEmpty(dialogData.linkAddress)) {
            if (!TextUtils.isEmpty(dialogData.btnImgUrl)) {
                openWebBtn.setVisibility(View.GONE);
                openWebPicBtn.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(dialogData.btnImgUrl)
                        .into(openWebPicBtn);
            } else {
                openWebBtn.setVisibility(View.VISIBLE);
                openWebPicBtn.setVisibility(View.GONE);
            }
        } else {
            openWebBtn.setVisibility(View.GONE);
            openWebPicBtn.setVisibility(View.GONE);
        }
    }
}
