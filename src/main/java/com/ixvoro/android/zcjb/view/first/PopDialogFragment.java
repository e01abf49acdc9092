/*
 * Shows an advertisement dialog built from an AdInfo. newInstance stores the ad as JSON in the
 * arguments, and onCreateDialog parses it into the static advertise field, inflates and binds the
 * layout and loads the pictures. loadPicture picks which open control is visible from linkUrl and
 * buttonPictureUrl. onClick records the click and opens the ad's target. Because advertise is
 * static, every instance reads the ad parsed by whichever dialog was built last.
 */
package com.ixvoro.android.zcjb.view.first;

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

import com.ixvoro.android.kit.core.Kit;
import com.ixvoro.android.training.data.info.AdInfo;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.my.wallet.web.WalletWebActivity;
import com.ixvoro.android.zcjb.config.AppConfig;
import com.ixvoro.android.zcjb.config.UserConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PopDialogFragment extends DialogFragment {

    @BindView(R.id.advertise_dialog_picture)
    ImageView pictureIv;
    @BindView(R.id.btnOpen)
    Button openWebBtn;
    @BindView(R.id.btn_pic)
    ImageView openWebPicBtn;
    @BindView(R.id.advertise_dialog_close)
    ImageView closeIv;

    /**
     * The ad is kept in the arguments and read back into this static field whenever the dialog is
     * built, so a dialog the system restores in a new process still has it.
     */
    private static AdInfo advertise;


    /**
     * Putting the JSON in after setArguments still works because the fragment keeps the same
     * Bundle object.
     */
    public static PopDialogFragment newInstance(AdInfo advert) {
        Bundle args = new Bundle();
        PopDialogFragment fragment = new PopDialogFragment();
        fragment.setArguments(args);
        args.putString("advertise", new Gson().toJson(advert));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background behind the layout; super returns no view, since the dialog
        // from onCreateDialog supplies the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The view is inflated and bound here, not in onCreateView. Binding must come before
     * loadPicture, which uses the bound views, and the ad is read from the arguments first.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        advertise = new Gson().fromJson(getArguments().getString("advertise"), AdInfo.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_advertise_dialog, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        loadPicture(advertise.pictureUrl);
        return builder.create();
    }


    @OnClick({R.id.advertise_dialog_close, R.id.btnOpen, R.id.btn_pic})
    public void onClick(View view) {
        // Close only dismisses. Both open controls record the click for the ad's id, open a mini
        // program or a web page, then dismiss.
        switch (view.getId()) {
            case R.id.advertise_dialog_close:
                dismiss();
                break;
            case R.id.btnOpen:
            case R.id.btn_pic:
                UserConfig.setAdClicked(advertise.id, true);
                // type 3 launches a WeChat mini program
                if (advertise.jumpType == 3) {
                    // If the mini program id or linkUrl is empty nothing opens, but the click is
                    // still recorded and the dialog still closes.
                    if (!TextUtils.isEmpty(advertise.miniProgramId) && !TextUtils.isEmpty(advertise.linkUrl)) {
                        openMiniProgram(getActivity(), advertise.miniProgramId, advertise.linkUrl);
                    }
                } else {
                    // loadPicture hides both open controls when linkUrl is empty, so this branch
                    // normally has a link; user parameters are added only if the ad asks for the
                    // user id or token.
                    String path = advertise.linkUrl;
                    if (!TextUtils.isEmpty(path)&&(advertise.addUserId || advertise.addToken)){
                        path = appendUserParams(path, advertise.addUserId, advertise.addToken);
                    }
                    WalletWebActivity.open(path, false, null);
                }
                dismiss();
                break;
        }
    }

    /**
     * userName is the mini program id and path the page inside it. Without WeChat installed a
     * toast asks for it and nothing is sent; any exception is shown by toasting its message.
     */
    public static void openMiniProgram(Context context, String userName, String path) {
        try {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, AppConfig.getWxAppId());
            if (!wxapi.isWXAppInstalled()) {
                Kit.getInstance().toast().show("请先安装微信");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            wxapi.sendReq(req);
        } catch (Exception e) {
            Kit.getInstance().toast().show(e.getMessage());
        }
    }

    /**
     * Returns path unchanged when empty. Otherwise it appends token, then userId, each only when
     * requested and non-null, then the fixed app_version, theme and package_name values, all
     * query-encoded by Uri.Builder. For example, /page?a=1 with only token t requested becomes
     * /page?a=1&token=t followed by the three fixed parameters.
     */
    public static String appendUserParams(String path,boolean isAddUserId, boolean isAddToken) {
        UserBean userBean = UserConfig.getInstance().getUser();
        String appendUrl = path;
        if (!TextUtils.isEmpty(path)) {


            Uri.Builder builder = Uri.parse(path).buildUpon();
            if (isAddToken && userBean.token != null) {
                builder.appendQueryParameter("token", userBean.token);
            }
            if (isAddUserId && userBean.userId != null) {
                builder.appendQueryParameter("userId", userBean.userId);
            }
            builder.appendQueryParameter("app_version", String.valueOf(166))
                    .appendQueryParameter("theme", "zcjb_android_gr")
                    .appendQueryParameter("package_name", "com.ixvoro.android.zcjb");
            appendUrl = builder.toString();
        }


        return appendUrl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads url into the main picture, then picks the open control. With a link and a button
     * picture only the picture button shows, and with a link alone only the text button. With no
     * link neither shows, leaving close as the only action.
     */
    private void loadPicture(String url) {
        Glide.with(getActivity()).load(url).into(pictureIv);
        if (!TextUtils.isEmpty(advertise.linkUrl)) {
            if (!TextUtils.isEmpty(advertise.buttonPictureUrl)) {
                openWebBtn.setVisibility(View.GONE);
                openWebPicBtn.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(advertise.buttonPictureUrl).into(openWebPicBtn);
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
