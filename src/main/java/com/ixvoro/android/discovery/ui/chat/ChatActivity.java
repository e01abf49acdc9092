/*
 * Shows one conversation, chosen by the "identify" and "type" extras, and keeps it current. After
 * BaseActivity's setup it fetches the SDK conversation and loads the latest MESSAGE_COUNT messages
 * into the list the adapter also holds. Messages from the global SDK message listener are appended
 * when they belong to this conversation. The three profile caches are observed so the title and
 * rows redraw when names or avatars arrive. The listener and observers registered in onCreate are
 * removed in onDestroy. Selection mode is entered through more() and left with back or the up
 * arrow.
 */
package com.ixvoro.android.discovery.ui.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.ixvoro.android.discovery.model.FriendshipInfo;
import com.ixvoro.android.discovery.model.GroupInfo;
import com.ixvoro.android.discovery.model.ImageMessage;
import com.ixvoro.android.discovery.model.Message;
import com.ixvoro.android.discovery.model.MessageFactory;
import com.ixvoro.android.discovery.model.StrangerProfileInfo;
import com.ixvoro.android.discovery.model.TextMessage;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.ImageUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * A conversation: its messages (each kind in its own row view), a box to send text, deleting and
 * a multiple-selection mode. New messages of the conversation appear as they arrive.
 */
public class ChatActivity extends BaseActivity implements ChatActionListener, TIMMessageListener, Observer {
    private static final String TAG = "ChatActivity";
    /** How many of the latest messages are shown. */
    private static final int MESSAGE_COUNT = 50;

    /**
     * Peer id for a one-to-one chat or group id for a group; together with type it picks the SDK
     * conversation and filters incoming messages.
     */
    private String identify;
    private TIMConversationType type;
    private TIMConversation conversation;

    /**
     * The same list object is handed to ChatAdapter, so every change here must be followed by
     * refresh() or notifyDataSetChanged() to show. It is ordered oldest first.
     */
    private final List<Message> messages = new ArrayList<>();
    private ChatAdapter adapter;
    private ListView listView;
    private EditText input;
    /**
     * True while the rows show selection boxes; onBackPressed clears it before it closes the
     * screen.
     */
    private boolean selectMode;

    /**
     * The extra keys and the Serializable enum written here must match what onCreate reads back,
     * or the screen finishes at once.
     */
    public static void startChat(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs DiscoveryApplication's init before any SDK call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        identify = getIntent().getStringExtra("identify");
        type = (TIMConversationType) getIntent().getSerializableExtra("type");
        // Without a peer or a type there is no conversation to open, so the screen closes before
        // anything is registered.
        if (TextUtils.isEmpty(identify) || type == null) {
            finish();
            return;
        }
        conversation = TIMManager.getInstance().getConversation(type, identify);

        listView = (ListView) findViewById(R.id.chat_list);
        adapter = new ChatAdapter(this, messages, this);
        listView.setAdapter(adapter);
        input = (EditText) findViewById(R.id.chat_input);
        Button send = (Button) findViewById(R.id.chat_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });

        // names and avatars come from these caches and are redrawn when they arrive
        FriendshipInfo.getInstance().addObserver(this);
        GroupInfo.getInstance().addObserver(this);
        StrangerProfileInfo.getInstance().addObserver(this);
        // Friends already have a cached profile; for other one-to-one peers a fetch is started,
        // and its answer comes back through update().
        if (type == TIMConversationType.C2C && !FriendshipInfo.getInstance().isFriend(identify)) {
            StrangerProfileInfo.getInstance().refresh(identify);
        }
        // Sets a title from whatever the caches hold now; update() sets it again when they change.
        updateTitle();

        // The listener is registered before the first load, so messages that arrive while it runs
        // are also caught.
        TIMManager.getInstance().addMessageListener(this);
        loadMessages();
    }

    /**
     * For a group the title is the cached group name; otherwise it is the peer's profile name.
     * When neither is known yet, the raw identify is shown, for example a stranger whose profile
     * is still loading.
     */
    private void updateTitle() {
        String title;
        if (type == TIMConversationType.Group) {
            title = GroupInfo.getInstance().getGroupName(identify);
        } else {
            FriendProfile profile = getPeerProfile();
            title = profile == null ? "" : profile.getName();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TextUtils.isEmpty(title) ? identify : title);
        }
    }

    private void loadMessages() {
        // Asks for at most MESSAGE_COUNT messages and passes no anchor message.
        conversation.getMessage(MESSAGE_COUNT, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "getMessage failed: " + i + " " + s);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // the SDK answers newest first; the list shows oldest first
                List<TIMMessage> ordered = new ArrayList<>(timMessages);
                Collections.reverse(ordered);
                // Clearing first makes a reload replace the list instead of appending to it.
                messages.clear();
                for (TIMMessage timMessage : ordered) {
                    addMessage(timMessage);
                }
                refresh();
                // The conversation is marked read only after its messages have been displayed.
                conversation.setReadMessage();
            }
        });
    }

    /** Adds the message at the end unless it is shown already or of a kind the chat does not know. */
    private void addMessage(TIMMessage timMessage) {
        // Duplicates are detected by reference to the same TIMMessage object, not by content.
        for (Message m : messages) {
            if (m.getMessage() == timMessage) {
                return;
            }
        }
        Message message = MessageFactory.getMessage(timMessage);
        if (message != null) {
            // Each message receives the TIMMessage of the one before it, or null for the first, so
            // messages must be added in display order.
            message.setHasTime(messages.isEmpty() ? null : messages.get(messages.size() - 1).getMessage());
            messages.add(message);
        }
    }

    /**
     * Gives ImageUtil the image messages in display order, redraws the rows and scrolls to the
     * newest one.
     */
    private void refresh() {
        List<ImageMessage> images = new ArrayList<>();
        for (Message m : messages) {
            if (m instanceof ImageMessage) {
                images.add((ImageMessage) m);
            }
        }
        ImageUtil.setImageMessages(images);
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    /**
     * Text made only of whitespace is ignored, but non-blank text is sent untrimmed. The row is
     * added before sending, with the same neighbour rule as addMessage.
     */
    void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        TextMessage message = new TextMessage(text);
        message.setHasTime(messages.isEmpty() ? null : messages.get(messages.size() - 1).getMessage());
        messages.add(message);
        input.setText("");
        send(message);
    }

    /**
     * refresh() runs at once to show the outgoing row, and again from either callback so the row
     * redraws once the send finishes.
     */
    private void send(Message message) {
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "send failed: " + i + " " + s);
                refresh();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                refresh();
            }
        });
        refresh();
    }

    /**
     * The listener receives messages of every conversation; only those matching both this type and
     * this peer are taken. "added" counts matches, even ones addMessage then skips, so the screen
     * still marks the conversation read and redraws.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        boolean added = false;
        for (TIMMessage timMessage : list) {
            TIMConversation c = timMessage.getConversation();
            if (c != null && c.getType() == type && identify.equals(c.getPeer())) {
                addMessage(timMessage);
                added = true;
            }
        }
        if (added) {
            conversation.setReadMessage();
            refresh();
        }
        return false;
    }

    @Override
    public void update(Observable observable, Object o) {
        updateTitle();
        adapter.notifyDataSetChanged();
    }

    // ---- ChatActionListener

    @Override
    public void delete(final Message message) {
        // Nothing is removed unless the positive button is pressed. The message is then removed
        // through Message.remove(), dropped from the shared list and the list is redrawn.
        new AlertDialog.Builder(this)
                .setMessage("确定删除这条消息？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        message.remove();
                        messages.remove(message);
                        refresh();
                    }
                })
                .show();
    }

    @Override
    public void more(Message message) {
        // Switches every row into selection mode and shows the initial count in the subtitle.
        selectMode = true;
        adapter.setSelectMode(true);
        onSelectionChanged();
    }

    @Override
    public void onSelectionChanged() {
        // In selection mode the subtitle shows the checked count; outside it, the subtitle is
        // cleared with null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(selectMode ? "已选择" + countSelected() + "条" : null);
        }
    }

    /** Checked selection boxes among the rows on screen. */
    private int countSelected() {
        int count = 0;
        for (int i = 0; i < listView.getChildCount(); i++) {
            // Rows whose layout has no selection box return null here and are not counted.
            CheckBox box = (CheckBox) listView.getChildAt(i).findViewById(R.id.checkBox);
            if (box != null && box.isChecked()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void resendMessage(Message message) {
        // The same Message object is sent again, so no second row appears.
        send(message);
    }

    @Override
    public FriendProfile getPeerProfile() {
        // Groups have no single peer. The friend cache is checked first, then the stranger cache,
        // whose profile is wrapped in a FriendProfile. The result is null while neither cache has
        // the peer.
        if (type != TIMConversationType.C2C) {
            return null;
        }
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        if (profile == null) {
            TIMUserProfile stranger = StrangerProfileInfo.getInstance().getStrangerProfile(identify);
            if (stranger != null) {
                profile = new FriendProfile(stranger);
            }
        }
        return profile;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so that it leaves selection mode first, like the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A first back press only leaves selection mode; a second one closes the screen.
        if (selectMode) {
            selectMode = false;
            adapter.setSelectMode(false);
            onSelectionChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The SDK manager and the caches are held outside this activity, so leaving them
        // registered would keep calling a destroyed screen.
        TIMManager.getInstance().removeMessageListener(this);
        FriendshipInfo.getInstance().deleteObserver(this);
        GroupInfo.getInstance().deleteObserver(this);
        StrangerProfileInfo.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
