/*
 * Models a location chat message made of a TIM location element plus an image element holding a
 * map snapshot. Outgoing messages are built from a map POI, packing its title and snippet into the
 * description as "title|snippet". Received ones are scanned element by element for the location
 * and for the snapshot's path and thumbnail URL. renderLocationMessageView splits the description
 * back into title and address and shows the snapshot from a local file, the thumbnail URL or a
 * default image. A tap opens the location detail screen only when a map key is configured, and a
 * long press offers share, copy, delete and more.
 */
package com.ixvoro.android.discovery.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.config.AppConfig;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.ChatAdapter;
import com.ixvoro.android.discovery.ui.location.LocationDetailActivity;
import com.ixvoro.android.discovery.util.FileUtil;
import com.ixvoro.android.discovery.util.ImageUtil;
import com.ixvoro.android.discovery.util.JsonUtil;
import com.ixvoro.android.discovery.util.ToastUtil;
import com.ixvoro.android.discovery.widget.customPopup.ActionPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.TIMElemType;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMLocationElem;
import com.tencent.TIMMessage;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.List;

public class LocationMessage extends Message {
    /**
     * Null when the message has no location element; rendering then shows placeholder text.
     */
    TIMLocationElem timLocationElem;
    public String  thumbUrl;
    public String imgPath;

    public LocationMessage(TIMMessage message) {
        type = "location";
        this.message = message;
        long n = message.getElementCount();
        // Checks every element, so with several location or image elements the last one of each
        // kind wins.
        for (int i = 0; i < n; i++) {
            if (message.getElement(i).getType() == TIMElemType.Location) {
                timLocationElem = (TIMLocationElem)message.getElement(i);
            }
            if (message.getElement(i).getType() == TIMElemType.Image) {
                 TIMImageElem imageElem = (TIMImageElem) message.getElement(i);
                imgPath = imageElem.getPath();
                List<TIMImage> imageList = imageElem.getImageList();
                for (TIMImage img : imageList) {
                    if (img.getType() == TIMImageType.Thumb) {
                        thumbUrl = img.getUrl();
                    }
                }
            }
        }
    }

    /**
     * Adds the location element before the image element; the TIMMessage constructor does not
     * depend on this order since it checks element types.
     */
    public LocationMessage(PoiItem item,String imagePath) {
        type = "location";
        message = new TIMMessage();
        TIMLocationElem loc = new TIMLocationElem();
        // Packs title and snippet as "title|snippet", the format renderLocationMessageView splits
        // on.
        loc.setDesc(item.getTitle()+"|"+item.getSnippet());
        loc.setLatitude(item.getLatLonPoint().getLatitude());
        loc.setLongitude(item.getLatLonPoint().getLongitude());
        message.addElement(loc);
        TIMImageElem img = new TIMImageElem();
        img.setPath(imagePath);
        message.addElement(img);
    }

    @Override
    public ChatAdapter.RenderType getRenderType() {
        return isSelf()? ChatAdapter.RenderType.MESSAGE_TYPE_MINE_LOCATION:ChatAdapter.RenderType.MESSAGE_TYPE_OTHER_LOCATION;
    }

    public void renderLocationMessageView(TextView address, TextView title,ImageView thumb) {
        if(timLocationElem!=null){
            // The pipe is escaped because split takes a regex. Example: "Cafe|1 Main St" gives
            // title "Cafe" and address "1 Main St". "Cafe|" splits to one part, since trailing
            // empty strings are dropped, and falls to the else branch with address "Cafe|". Parts
            // past the second are ignored.
            String[] desc = timLocationElem.getDesc().split("\\|");
            if(desc.length>1){
                title.setText(desc[0]);
                address.setText(desc[1]);
            }else {
                title.setText("[位置]");
                address.setText(timLocationElem.getDesc());
            }
        }else
        {
            title.setText("[位置]");
            address.setText("未知");
        }
        // A local snapshot file is preferred, then the thumbnail URL. With neither, the ImageView
        // shows the default image.
        if(!TextUtils.isEmpty(imgPath)&&FileUtil.exists(imgPath))
        {
            thumb.setImageBitmap(ImageUtil.decodeFile(imgPath));
        }
        else if(!TextUtils.isEmpty(thumbUrl)) {
            Glide
                    .with(address.getContext())
                    .load(thumbUrl)
                    .placeholder(AppResources.DrawableResources.chat_default_album_grid_image)
                    .error(AppResources.DrawableResources.chat_default_album_grid_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(thumb);
        }
        else {
            thumb.setImageResource(AppResources.DrawableResources.chat_default_album_grid_image);
        }
    }

    @Override
    public void setView(View view, boolean disable, final ChatActionListener chatIView) {
        final Context context = view.getContext();
        if (!disable) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(AppConfig.getInstance().getMapKey())){
                        ToastUtil.show(context,"暂不支持查看地理位置");
                        return;
                    }
                    navToLocationView(context);
                }
            });
            view.setLongClickable(true);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Share and copy pass mode 0 to the inherited Message helpers, while delete
                    // and more go to the chat listener.
                    new ActionPopup.ActionPopupBuilder(context)
                            .setAnchor(v)
                            .setTitle(type)
                            .setGravity(Gravity.TOP)
                            .setActionListener(new ActionPopup.ActionListener() {
                                @Override
                                public void onShareClick() {
                                    LocationMessage.this.share(context,0);
                                }

                                @Override
                                public void onCopyClick() {
                                    LocationMessage.this.copy(context,0);
                                }

                                @Override
                                public void onDeleteClick() {
                                    chatIView.delete(LocationMessage.this);
                                }

                                @Override
                                public void onMoreClick() {
                                    chatIView.more(LocationMessage.this);
                                }
                            })
                            .build()
                            .show();
                    // Consuming the long press keeps the tap handler from also running.
                    return true;
                }
            });
        } else {
            view.setClickable(false);
            view.setLongClickable(false);
        }
    }

    /**
     * No save action exists for locations, and the summary is fixed text.
     */
    @Override
    public void save(Activity activity) {}

    @Override
    public String getSummary() {return "[位置信息]";}

    /**
     * Both builders here return null, so this class supplies no shareable or copyable payload.
     */
    @Override
    protected WXMediaMessage buildWXMessage(Context context, int mode) {
        return null;
    }


    @Override
    protected String getCopyText(int mode) {
        return null;
    }

    void navToLocationView(Context context){
        Intent intent = new Intent(context,LocationDetailActivity.class);
        // The whole location element goes to the detail screen as JSON under "data"; the context
        // must be an Activity for the transition call below.
        intent.putExtra("data",JsonUtil.toJson(timLocationElem));
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(AppResources.AnimResources.chat_image_enter, AppResources.AnimResources.chat_stay);
    }
}
