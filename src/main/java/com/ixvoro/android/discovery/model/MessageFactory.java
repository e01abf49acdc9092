/*
 * Turns a received SDK message into the matching Message subclass, or into null when none applies.
 * getMessage treats any message with more than one element as a location message. Otherwise it
 * switches on the kind of the first element, and custom elements go to parse, which decodes the
 * bytes as UTF-8 JSON and dispatches on the "Type" string. The TYPE_ constants are the type
 * strings that subclasses store and that custom payloads carry.
 */
package com.ixvoro.android.discovery.model;

import android.util.Log;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFactory {

    private static final String TAG = "MessageFactory";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_GROUP_TIPS = "group_tips";
    public static final String TYPE_ARTICLE = "article";
    public static final String TYPE_MENU = "menu";
    public static final String TYPE_LOCATION = "location";
    public static final String TYPE_BACKGROUND = "background";

    private MessageFactory() {

    }

    private static Message parse(TIMMessage message) {
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        try {
            String json = new String(elem.getData(), "UTF-8");
            JSONObject object = new JSONObject(json);
            String type = object.getString("Type");
            // Matching here is case-sensitive, unlike the ignore-case check in MenuMessage.parse.
            // An unknown Type and a JSON or decoding error both yield null.
            switch (type) {
                case TYPE_ARTICLE:
                    return new ArticleMessage(message);
                case TYPE_MENU:
                    return new MenuMessage(message);
                case TYPE_BACKGROUND:
                    return new BackgroundMessage(message);
                default:
                    return null;
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "parse json error");
        }
        return null;
    }

    public static Message getMessage(TIMMessage data) {
        Message message = null;
        // Multi-element messages go to LocationMessage whatever their element kinds.
        if (data.getElementCount() > 1) {
            message = new LocationMessage(data);
        } else {
            TIMElem elem = data.getElement(0);
            // Element kinds not listed fall out of the switch and leave message null, so callers
            // of getMessage must handle a null result.
            switch (elem.getType()) {
                case Text:
                    message = new TextMessage(data);
                    break;
                case Image:
                    message = new ImageMessage(data);
                    break;
                case Location:
                    message = new LocationMessage(data);
                    break;
                case GroupTips:
                    message = new GroupTipMessage(data);
                    break;
                case Custom:
                    message = parse(data);
                    break;

            }
        }
        return message;
    }
}
