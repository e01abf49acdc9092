/*
 * Backs a chat list by choosing, for each message, one render view class and binding the message
 * into it. getItemViewType asks the message subclass selected by its `type` string for a
 * RenderType and returns that constant's ordinal. getView turns the ordinal back into the enum,
 * then reuses or creates the matching render view and binds the message. The shared `selectMode`
 * flag and `listener` are passed to every bound row except group tips. getViewTypeCount equals the
 * enum size, so every ordinal is a valid view type.
 */
package com.ixvoro.android.discovery.ui.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvoro.android.discovery.model.ArticleMessage;
import com.ixvoro.android.discovery.model.GroupTipMessage;
import com.ixvoro.android.discovery.model.ImageMessage;
import com.ixvoro.android.discovery.model.LocationMessage;
import com.ixvoro.android.discovery.model.Message;
import com.ixvoro.android.discovery.model.TextMessage;
import com.ixvoro.android.discovery.widget.renderView.GroupTipRenderView;
import com.ixvoro.android.discovery.widget.renderView.ImageLeftRenderView;
import com.ixvoro.android.discovery.widget.renderView.ImageRightRenderView;
import com.ixvoro.android.discovery.widget.renderView.ListRenderView;
import com.ixvoro.android.discovery.widget.renderView.LocationLeftRenderView;
import com.ixvoro.android.discovery.widget.renderView.LocationRightRenderView;
import com.ixvoro.android.discovery.widget.renderView.SingleCardRenderView;
import com.ixvoro.android.discovery.widget.renderView.TextLeftRenderView;
import com.ixvoro.android.discovery.widget.renderView.TextRightRenderView;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {

    /**
     * Each constant's ordinal is the Android view type id, so the order of constants fixes those
     * ids. Adding a constant raises getViewTypeCount automatically.
     */
    public enum RenderType {
        MESSAGE_TYPE_INVALID,
        MESSAGE_TYPE_MINE_TEXT,
        MESSAGE_TYPE_MINE_IMAGE,
        MESSAGE_TYPE_MINE_LOCATION,
        MESSAGE_TYPE_OTHER_TEXT,
        MESSAGE_TYPE_OTHER_IMAGE,
        MESSAGE_TYPE_OTHER_LOCATION,
        MESSAGE_TYPE_CARD_LIST,
        MESSAGE_TYPE_CARD,
        MESSAGE_TYPE_GROUP_TIPS,
    }

    Context context;
    /**
     * The constructor replaces this default with the caller's list, kept by reference. When it is
     * null, getCount returns 0, so the list asks for no rows.
     */
    List<Message> messages = new ArrayList<>();
    /**
     * Passed to every render view except GroupTipRenderView, so those rows can draw their
     * selection state.
     */
    boolean selectMode = false;
    private ChatActionListener listener;


    public ChatAdapter(Context context, List<Message> messages, ChatActionListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Makes the list call getView again, so visible rows are rebound with the new mode.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    public Message getMessage(int position) {
        return messages.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getMessage(i);
    }

    @Override
    public long getItemId(int i) {
        // hasStableIds returns true, which relies on this id being unique per message and
        // unchanged while the message stays in the list.
        return getMessage(i).getMsgUniqueId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;

        // Round trip of getItemViewType's ordinal. For example, a text message reporting
        // MESSAGE_TYPE_OTHER_TEXT gives ordinal 4, and values()[4] is MESSAGE_TYPE_OTHER_TEXT
        // again.
        RenderType type = RenderType.values()[getItemViewType(position)];
        Message message = getMessage(position);

        switch (type) {
            case MESSAGE_TYPE_MINE_TEXT:

                // The list only hands back a convertView created for the same view type, which is
                // why the cast below matches the reused view.
                if (convertView != null)
                    view = convertView;
                else
                    view = TextRightRenderView.create(parent);

                ((TextRightRenderView) view).setItem(message, selectMode, listener);
                break;

            case MESSAGE_TYPE_OTHER_TEXT:

                if (convertView != null)
                    view = convertView;
                else
                    view = TextLeftRenderView.create(parent);

                ((TextLeftRenderView) view).setItem(message, selectMode, listener);
                break;

            case MESSAGE_TYPE_MINE_IMAGE:

                if (convertView != null)
                    view = convertView;
                else
                    view = ImageRightRenderView.create(parent);

                ((ImageRightRenderView) view).setItem(message, selectMode, listener);
                break;

            case MESSAGE_TYPE_OTHER_IMAGE:

                if (convertView != null)
                    view = convertView;
                else
                    view = ImageLeftRenderView.create(parent);

                ((ImageLeftRenderView) view).setItem(message, selectMode, listener);
                break;

            case MESSAGE_TYPE_MINE_LOCATION:

                if (convertView != null)
                    view = convertView;
                else
                    view = LocationRightRenderView.create(parent);

                ((LocationRightRenderView) view).setItem(message, selectMode, listener);
                break;

            case MESSAGE_TYPE_OTHER_LOCATION:

                if (convertView != null)
                    view = convertView;
                else
                    view = LocationLeftRenderView.create(parent);

                ((LocationLeftRenderView) view).setItem(message, selectMode, listener);
                break;
            case MESSAGE_TYPE_CARD:

                if (convertView != null)
                    view = convertView;
                else
                    view = SingleCardRenderView.create(parent);

                ((SingleCardRenderView) view).setItem(message, selectMode, listener);
                break;

            case MESSAGE_TYPE_CARD_LIST:

                if (convertView != null)
                    view = convertView;
                else
                    view = ListRenderView.create(parent);

                ((ListRenderView) view).setItem(message, selectMode, listener);
                break;

            case MESSAGE_TYPE_GROUP_TIPS:
                if (convertView != null)
                    view = convertView;
                else
                    view = GroupTipRenderView.create(parent);

                ((GroupTipRenderView) view).setItem(message);
                break;
            // Of all the constants, only MESSAGE_TYPE_INVALID reaches this branch. It always gets
            // a new empty View and never reuses convertView.
            default:
                view = new View(context);

                break;
        }
        return view;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {

        Message message = messages.get(position);
        RenderType type = RenderType.MESSAGE_TYPE_INVALID;
        // The `type` string picks which subclass cast is made, so it has to match the message's
        // real class. An unknown string leaves MESSAGE_TYPE_INVALID. The "article" subclass
        // decides between the card and card-list types.
        switch (message.type) {
            case "text":

                type = ((TextMessage) message).getRenderType();
                break;
            case "image":

                type = ((ImageMessage) message).getRenderType();
                break;
            case "article":
                type = ((ArticleMessage) message).getRenderType();
                break;
            case "location":
                type = ((LocationMessage) message).getRenderType();
                break;
            case "group_tips":
                type = ((GroupTipMessage) message).getRenderType();
                break;
            default:
                break;
        }

        return type.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        // The count must cover every ordinal getItemViewType can return, which tying it to the
        // enum size guarantees.
        return RenderType.values().length;
    }

}
