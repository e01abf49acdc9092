/*
 * Models an image chat message, built either from a local file path for sending or from a TIM
 * message whose image entries supply original, large and thumbnail URLs. Rendering prefers a
 * readable local file and otherwise loads the thumbnail URL through Glide, toggling a progress
 * bar. setView attaches a tap that opens the full-screen viewer by message id. It also attaches a
 * long-press popup whose share and copy actions call into Message and whose delete and more
 * actions go to the chat listener. Saving writes the image into the public Downloads directory, by
 * copying the local file or downloading the original, then adds it to the gallery.
 */
package com.ixvoro.android.discovery.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.config.AppConfig;
import com.ixvoro.android.discovery.ui.chat.ChatActionListener;
import com.ixvoro.android.discovery.ui.chat.ChatAdapter;
import com.ixvoro.android.discovery.ui.image.DisplayImageActivity;
import com.ixvoro.android.discovery.util.BitmapUtils;
import com.ixvoro.android.discovery.util.FileUtil;
import com.ixvoro.android.discovery.util.ImageUtil;
import com.ixvoro.android.discovery.widget.customPopup.ActionPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMValueCallBack;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ImageMessage extends Message {
    private static final String TAG = "ImageMessage";
    /**
     * Remote URLs per TIM image type plus the local path; the URL fields are set only by the
     * TIMMessage constructor and stay null when a type is absent.
     */
    public String thumbUrl;
    public String largeUrl;
    public String imgPath;
    public String imgUrl;


    public ImageMessage(String filePath) {
        this(filePath, false);
    }

    public ImageMessage(String filePath,boolean inOrg) {
        type = "image";
        message = new TIMMessage();
        TIMImageElem image = new TIMImageElem();
        image.setPath(filePath);
        // Level 0 when inOrg is true, otherwise 1; exactly one image element is added, which the
        // rest of this class reads as element 0.
        image.setLevel(inOrg?0:1);
        message.addElement(image);

    }

    public ImageMessage(TIMMessage message) {
        type = "image";
        this.message = message;
        // Assumes element 0 is an image element. If the list holds two entries of the same type,
        // the later URL wins.
        TIMImageElem imageElem = (TIMImageElem) message.getElement(0);
        imgPath = imageElem.getPath();
        List<TIMImage> imageList = imageElem.getImageList();
        for (TIMImage img : imageList) {
            if (img.getType() == TIMImageType.Original)
                imgUrl = img.getUrl();
            if (img.getType() == TIMImageType.Thumb) {
                thumbUrl = img.getUrl();
            }
            if (img.getType() == TIMImageType.Large) {
                largeUrl = img.getUrl();
            }

        }
    }

    @Override
    public ChatAdapter.RenderType getRenderType() {
        return isSelf() ? ChatAdapter.RenderType.MESSAGE_TYPE_MINE_IMAGE : ChatAdapter.RenderType.MESSAGE_TYPE_OTHER_IMAGE;
    }

    public void renderImageMessageView(final ProgressBar progressBar, final ImageView imageView) {
        final Context context = imageView.getContext();
        // A local file, when present, is decoded synchronously on the calling thread and the
        // progress bar is left as it was.
        if (!TextUtils.isEmpty(imgPath)&&FileUtil.exists(imgPath))
        {
            imageView.setImageBitmap(ImageUtil.decodeFile(imgPath));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Loads the thumbnail URL, not the large or original one, into a custom target sized
        // Integer.MIN_VALUE (Glide's SIZE_ORIGINAL), so the drawable keeps its own size and is set
        // on the ImageView by hand.
        Glide
                .with(context)
                .load(thumbUrl)
                .placeholder(AppResources.DrawableResources.chat_default_album_grid_image)
                .error(AppResources.DrawableResources.chat_default_album_grid_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its normal handling; the
                        // listener only hides the progress bar, on failure and on success alike.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    @Override
    public void setView(View view, boolean disable, ChatActionListener chatIView) {
        final Context context = view.getContext();
        if (!disable) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navToImageview(context);

                }
            });
            view.setLongClickable(true);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new ActionPopup.ActionPopupBuilder(context)
                            .setAnchor(v)
                            .setTitle(type)
                            .setGravity(Gravity.TOP)
                            .setActionListener(new ActionPopup.ActionListener() {
                                @Override
                                public void onShareClick() {
                                    // Share and copy both pass mode 0 into the inherited Message
                                    // helpers.
                                    ImageMessage.this.share(context, 0);
                                }

                                @Override
                                public void onCopyClick() {
                                    ImageMessage.this.copy(context, 0);
                                }

                                @Override
                                public void onDeleteClick() {
                                    chatIView.delete(ImageMessage.this);
                                }

                                @Override
                                public void onMoreClick() {
                                    chatIView.more(ImageMessage.this);
                                }
                            })
                            .build()
                            .show();
                    // Returning true consumes the long press so the tap listener does not also
                    // fire.
                    return true;
                }
            });
        } else {
            view.setClickable(false);
            view.setLongClickable(false);
            view.setFocusable(false);
        }
    }

    @Override
    public void save(final Activity activity) {
        TIMImageElem e = (TIMImageElem) message.getElement(0);
        // Any status other than SendSucc takes the local-file branch: the file at the element's
        // path is copied under a millisecond-timestamp name, so repeated saves do not collide.
        if (message.status() != TIMMessageStatus.SendSucc) {
            String pathName = System.currentTimeMillis() + ".jpg";
            String localPath = FileUtil.getFilePath(pathName, Environment.DIRECTORY_DOWNLOADS);
            Context context = AppConfig.getInstance().getContext();
            // copyFile signals success with 0; only then is the copy added to the gallery.
            if (FileUtil.copyFile(e.getPath(), localPath) == 0) {
                ImageUtil.addToGallery(activity, localPath);
                Toast.makeText(context, "成功保存到" + localPath, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }

        } else {
            List<TIMImage> imageList = e.getImageList();
            for (final TIMImage image : imageList) {
                if (image.getType() == TIMImageType.Original) {

                    final String uuid = image.getUuid();
                    // The download is asynchronous: the toast and gallery update happen later in
                    // the callback, and each Original entry in the list starts its own download.
                    image.getImage(new TIMValueCallBack<byte[]>() {
                        @Override
                        public void onError(int i, String s) {
                            Log.e(TAG, "getFile failed. code: " + i + " errmsg: " + s);
                        }

                        @Override
                        public void onSuccess(byte[] bytes) {
                            // Named by the image UUID, so saving the same image twice targets the
                            // same file name.
                            String localPath = FileUtil.getFilePath(uuid + ".jpg", Environment.DIRECTORY_DOWNLOADS);
                            Context context = AppConfig.getInstance().getContext();
                            if (FileUtil.writeBytesToFile(bytes, uuid + ".jpg", Environment.DIRECTORY_DOWNLOADS)) {
                                ImageUtil.addToGallery(activity, localPath);
                                Toast.makeText(context, "成功保存到" + localPath, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "保存失败,文件或已经存在", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


                }

            }

        }
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }

    @Override
    protected String getCopyText(int mode) {
        return null;
    }

    @Override
    protected WXMediaMessage buildWXMessage(Context context, int mode) {
        try {
            TIMImageElem image = (TIMImageElem) message.getElement(0);
            // The blocking get waits on Glide's result, so this must run off the main thread. It
            // loads the first image list entry, whatever its type, center-cropped to 118 by 118,
            // and that one bitmap feeds both the shared image and its compressed thumbnail.
            Bitmap bmp = Glide
                    .with(context)
                    .asBitmap()
                    .load(image.getImageList().get(0).getUrl())
                    .centerCrop()
                    .submit(118, 118)
                    .get();
            WXImageObject imageObj = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObj;
            // 设置缩略图
            msg.thumbData = BitmapUtils.compress(bmp, false);

            return msg;
        } catch (InterruptedException e1) {
            // Restores the interrupt flag before falling through; either failure yields null.
            Thread.currentThread().interrupt();
            Log.e(TAG, "buildWXMessage interrupted", e1);
        } catch (ExecutionException e1) {
            Log.e(TAG, "buildWXMessage failed", e1);
        }

        return null;

    }

    void navToImageview(Context context) {
        Intent intent = new Intent(context, DisplayImageActivity.class);
        // Passes only the message id under "data"; the cast below requires context to be an
        // Activity.
        intent.putExtra("data", getMsgId());
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(AppResources.AnimResources.chat_image_enter, AppResources.AnimResources.chat_stay);
    }


}
