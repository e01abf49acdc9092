package com.ixvoro.android.discovery.widget.customPopup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ixvoro.android.discovery.model.MessageFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The long-press menu of a chat message: share, copy, delete and more. Which of them are offered
 * depends on the message type: copy only for text and articles, share for all but locations.
 */
public class ActionPopup {

    public interface ActionListener {
        void onShareClick();

        void onCopyClick();

        void onDeleteClick();

        void onMoreClick();
    }

    private static final String SHARE = "分享";
    private static final String COPY = "复制";
    private static final String DELETE = "删除";
    private static final String MORE = "更多";

    private final CustomPopup popup;

    private ActionPopup(final ActionPopupBuilder builder) {
        final List<String> actions = new ArrayList<>();
        String type = builder.type;
        if (!MessageFactory.TYPE_LOCATION.equals(type)) {
            actions.add(SHARE);
        }
        if (MessageFactory.TYPE_TEXT.equals(type) || MessageFactory.TYPE_ARTICLE.equals(type)) {
            actions.add(COPY);
        }
        actions.add(DELETE);
        actions.add(MORE);
        popup = new CustomPopup.Builder(builder.context)
                .setAnchor(builder.anchor)
                .setGravity(builder.gravity)
                .setItems(actions)
                .setOnItemClickListener(new CustomPopup.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        ActionListener listener = builder.listener;
                        if (listener == null) {
                            return;
                        }
                        String action = actions.get(position);
                        if (SHARE.equals(action)) {
                            listener.onShareClick();
                        } else if (COPY.equals(action)) {
                            listener.onCopyClick();
                        } else if (DELETE.equals(action)) {
                            listener.onDeleteClick();
                        } else {
                            listener.onMoreClick();
                        }
                    }
                })
                .build();
    }

    public void show() {
        popup.show();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class ActionPopupBuilder {
        private final Context context;
        private View anchor;
        private String type;
        private int gravity = Gravity.TOP;
        private ActionListener listener;

        public ActionPopupBuilder(Context context) {
            this.context = context;
        }

        public ActionPopupBuilder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        /** The message type (MessageFactory.TYPE_*) the actions are for. */
        public ActionPopupBuilder setTitle(String type) {
            this.type = type;
            return this;
        }

        public ActionPopupBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public ActionPopupBuilder setActionListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionPopup build() {
            return new ActionPopup(this);
        }
    }
}
