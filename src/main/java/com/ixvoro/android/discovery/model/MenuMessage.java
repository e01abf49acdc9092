/*
 * Represents a menu-event chat message whose payload is a custom element holding a JSON object
 * with a "Type" key and an "EventKey" key. One constructor reads an incoming message by decoding
 * its first element's bytes as UTF-8 and taking EventKey when Type matches the menu type. The
 * other builds an outgoing message from an event key by writing the same JSON shape into a new
 * custom element.
 */
package com.ixvoro.android.discovery.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.ChatAdapter;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuMessage extends Message {
    /**
     * Event key from the payload; stays null when the parsed payload has another Type or fails to
     * parse.
     */
    public String eventKey;

    private String TAG = getClass().getSimpleName();


    public MenuMessage(TIMMessage message) {
        this.type = MessageFactory.TYPE_MENU;
        this.message = message;

        // The cast expects a custom first element, which is what MessageFactory routes here for
        // single-element Custom messages.
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        byte[] data = elem.getData();

        parse(data);
    }

    public MenuMessage(String eventKey) {
        this.type = MessageFactory.TYPE_MENU;
        this.message = new TIMMessage();
        this.eventKey = eventKey;

        // Starts as an empty string so that, if building the JSON fails, an empty payload is still
        // attached instead of calling getBytes on null.
        String jsonStr = "";

        JSONObject object = new JSONObject();
        try {
            object.put("Type", MessageFactory.TYPE_MENU);
            object.put("EventKey", eventKey);
            jsonStr = object.toString();
        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes uses the platform default charset, which on Android is UTF-8, so it matches the
        // UTF-8 decoding in parse.
        elem.setData(jsonStr.getBytes());
        message.addElement(elem);
    }

    private void parse(byte[] data) {
        try {
            String json = new String(data, "UTF-8");
            JSONObject object = new JSONObject(json);
            String type = object.getString("Type");
            // The comparison ignores case, so "MENU" also matches. Another Type leaves eventKey
            // null, and a missing key throws JSONException, which is logged and also leaves it
            // null.
            if (type.equalsIgnoreCase(MessageFactory.TYPE_MENU)) {
                eventKey = object.getString("EventKey");
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "parse json error");
        }
    }

    @Override
    public void save(Activity context) {

    }

    @Override
    public void setView(View view, boolean isSave, ChatActionListener listener) {

    }

    @Override
    public ChatAdapter.RenderType getRenderType() {
        return null;
    }

    @Override
    protected String getCopyText(int position) {
        return null;
    }

    @Override
    protected WXMediaMessage buildWXMessage(Context context, int position) {
        return null;
    }

    @Override
    public String getSummary() {
        return null;
    }
}
