/*
 * Wraps an incoming custom chat message whose JSON payload has Type "article", and turns its
 * Articles value into a list of Article items. The constructor decodes the bytes of the first
 * message element. The parsed list then decides the render type and the summary, and supplies the
 * copy text and the webpage share message for a chosen article index.
 */
package com.ixvoro.android.discovery.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.ChatAdapter;
import com.ixvoro.android.discovery.util.BitmapUtils;
import com.ixvoro.android.discovery.util.JsonMapUtils;
import com.bumptech.glide.Glide;
import com.fasterxml.jackson.core.type.TypeReference;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleMessage extends Message{
    /**
     * Stays null when the payload Type is not article or parsing fails. A single entry selects the
     * card layout; anything else selects the card list.
     */
    public List<Article> articles;

    public ArticleMessage(TIMMessage message) {
        this.type="article";
        this.message = message;

        // Only element 0 is read, and it is cast to TIMCustomElem, so the payload is expected in
        // the first element.
        TIMCustomElem e = (TIMCustomElem) message.getElement(0);
        byte[] data = e.getData();
        parse(data);
    }

    private void parse(byte[] data) {
        try {
            String json = new String(data, "UTF-8");
            JSONObject jsObj = new JSONObject(json);
            // getString throws JSONException when Type is missing. The catch below handles it and
            // leaves articles null.
            String type = jsObj.getString("Type");
            if (type.equalsIgnoreCase("article")) {
                // The Articles value is read as a string and handed to JsonMapUtils, which maps it
                // to the typed list.
                String as=jsObj.getString("Articles");
                List<Article> aa=(List<Article>)JsonMapUtils.fromJson(as,new TypeReference<List<Article>>() { });
                this.articles = aa;
            }

        } catch (IOException e) {
            Log.e("Message", "parse json error");
        } catch (JSONException e) {
            Log.e("Message", "parse json error");
        }
    }
    @Override
    public void setView(View root, boolean isSelected,  ChatActionListener mAdapter) {

    }

    @Override
    public ChatAdapter.RenderType getRenderType() {
        // Example: null or three articles gives MESSAGE_TYPE_CARD_LIST, while exactly one gives
        // MESSAGE_TYPE_CARD.
        return (articles != null && articles.size() == 1) ? ChatAdapter.RenderType.MESSAGE_TYPE_CARD :
                ChatAdapter.RenderType.MESSAGE_TYPE_CARD_LIST;
    }


    @Override
    public String getSummary() {
        // Returns an empty string when articles is null. Otherwise expects a non-empty list.
        if (articles == null) {
            return "";
        }
        return articles.get(0).title;
    }

    @Override
    public void save(Activity activity) {

    }

    @Override
    protected String getCopyText(int pos) {
        StringBuilder sb = new StringBuilder();
        // The copy text is the article's textLink, or an empty string when the item at pos is null
        // or has no link.
        if (articles.get(pos) != null && !TextUtils.isEmpty(articles.get(pos).textLink)) {
            sb.append(articles.get(pos).textLink);
        }
        return sb.toString();
    }

    @Override
    protected WXMediaMessage buildWXMessage(Context context, int pos) {
        WXMediaMessage wxMediaMessage = null;

        // Without a link no share message is built, and null is returned.
        if (articles.get(pos) != null && !TextUtils.isEmpty(articles.get(pos).textLink)) {
            try {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = articles.get(pos).textLink;
                wxMediaMessage = new WXMediaMessage(webpage);
                wxMediaMessage.title = articles.get(pos).title;
                wxMediaMessage.description = articles.get(pos).desc;
                // submit(118, 118).get() blocks the calling thread until the image is loaded and
                // center-cropped to 118 by 118 pixels.
                Bitmap b = Glide.with(context).asBitmap().load(articles.get(pos).imgLink).centerCrop().submit(118, 118).get();
                wxMediaMessage.thumbData = BitmapUtils.toByteArray(b, false);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                e.printStackTrace();
            } catch (ExecutionException e) {
                // A failed image load likewise returns the message with its title and description
                // but no thumbnail.
                e.printStackTrace();
            }
        }
        return wxMediaMessage;
    }
}
