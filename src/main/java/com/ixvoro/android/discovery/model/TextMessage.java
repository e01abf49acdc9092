/*
 * Plain text chat message backed by one SDK text element, built either from a received message or
 * from a string to send. setView fills a TextView with the text. Outside save mode, links open an
 * in-app web page and a long press opens an action popup. Its share and copy actions go to
 * Message's share and copy, and its delete and more actions go to the ChatActionListener.
 */
package com.ixvoro.android.discovery.model;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.ChatAdapter;
import com.ixvoro.android.discovery.ui.chat.WebActivity;
import com.ixvoro.android.discovery.util.LinkUtils;
import com.ixvoro.android.discovery.widget.LinkMovementHelper;
import com.ixvoro.android.discovery.widget.customPopup.ActionPopup;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

public class TextMessage extends Message {
    public String textContent;

    public TextMessage(TIMMessage message) {
        this.type = MessageFactory.TYPE_TEXT;
        this.message = message;
        // Expects the first element to be a text element; MessageFactory routes single-element
        // Text messages here.
        TIMTextElem e = (TIMTextElem) message.getElement(0);
        textContent = e.getText();
    }

    public TextMessage(String text) {
        this.type = MessageFactory.TYPE_TEXT;
        this.message = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(text);
        message.addElement(e);
        textContent = text;
    }

    @Override
    public ChatAdapter.RenderType getRenderType() {
        // Own and received messages use different render types.
        return isSelf() ? ChatAdapter.RenderType.MESSAGE_TYPE_MINE_TEXT : ChatAdapter.RenderType.MESSAGE_TYPE_OTHER_TEXT;
    }

    @Override
    public void setView(View view, boolean isSave, final ChatActionListener listener) {

        final Context context = view.getContext();
        final String appName = context.getResources().getString(AppResources.StringResources.app_name);

        TextView tv = (TextView) view;

        tv.setText(textContent);

        // Save mode turns off link movement and all click and long-click handling, so the view
        // shows only the text.
        if (isSave) {
            tv.setMovementMethod(null);
            tv.setLinksClickable(false);
            tv.setLongClickable(false);
            tv.setClickable(false);
        } else {

            tv.setMovementMethod(LinkMovementHelper.getInstance());
            // Resolved once per bind and captured by the link listener, so it reflects the profile
            // caches at bind time.
            final String name = getName();
            LinkUtils.addLinkClickListener(tv, new LinkUtils.LinkClickListener() {
                @Override
                public void onLinkClicked(String url) {
                    WebActivity.start(context, appName, "来自" + appName + "的一条分享", null, url, name);
                }
            });

            tv.setLongClickable(true);
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new ActionPopup.ActionPopupBuilder(context)
                            .setAnchor(v)
                            .setTitle(type)
                            .setGravity(Gravity.TOP)
                            .setActionListener(new ActionPopup.ActionListener() {
                                @Override
                                public void onShareClick() {
                                    // A text message has a single body, so position 0 is passed;
                                    // getCopyText and buildWXMessage here ignore the position
                                    // anyway.
                                    share(context, 0);
                                }

                                @Override
                                public void onCopyClick() {
                                    copy(context, 0);
                                }

                                @Override
                                public void onDeleteClick() {
                                    listener.delete(TextMessage.this);
                                }

                                @Override
                                public void onMoreClick() {
                                    listener.more(TextMessage.this);
                                }
                            }).build().show();
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }

    @Override
    public void save(Activity context) {

    }

    @Override
    public String getSummary() {
        return textContent;
    }

    @Override
    protected String getCopyText(int position) {
        return textContent;
    }

    @Override
    protected WXMediaMessage buildWXMessage(Context context, int position) {
        // The same text serves as the text object's payload and as the message description.
        WXTextObject textObject = new WXTextObject();
        textObject.text = textContent;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = textContent;
        return msg;
    }
}
