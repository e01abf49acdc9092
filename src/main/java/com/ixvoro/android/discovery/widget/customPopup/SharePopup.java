package com.ixvoro.android.discovery.widget.customPopup;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The share menu: WeChat chat, timeline and favourites, and optionally the browser and copying the
 * link.
 */
public class SharePopup {

    public interface ShareClickListener {
        void onTimelineClick();

        void onSessionClick();

        void onFavoriteClick();

        void onExplorerClick();

        void onCopyLinkClick();
    }

    private static final String SESSION = "发送给微信好友";
    private static final String TIMELINE = "分享到朋友圈";
    private static final String FAVORITE = "收藏到微信";
    private static final String EXPLORER = "在浏览器中打开";
    private static final String COPY_LINK = "复制链接";

    private final Activity activity;
    private ShareClickListener listener;

    public SharePopup(Activity activity) {
        this.activity = activity;
    }

    public SharePopup setShareClickListener(ShareClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the menu; the browser entry only when showExplorer, the copy-link entry only when
     * showCopyLink.
     */
    public void show(boolean showExplorer, boolean showCopyLink) {
        final List<String> items = new ArrayList<>();
        items.add(SESSION);
        items.add(TIMELINE);
        items.add(FAVORITE);
        if (showExplorer) {
            items.add(EXPLORER);
        }
        if (showCopyLink) {
            items.add(COPY_LINK);
        }
        new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) {
                            return;
                        }
                        String item = items.get(which);
                        if (SESSION.equals(item)) {
                            listener.onSessionClick();
                        } else if (TIMELINE.equals(item)) {
                            listener.onTimelineClick();
                        } else if (FAVORITE.equals(item)) {
                            listener.onFavoriteClick();
                        } else if (EXPLORER.equals(item)) {
                            listener.onExplorerClick();
                        } else {
                            listener.onCopyLinkClick();
                        }
                    }
                })
                .show();
    }
}
