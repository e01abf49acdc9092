package com.tencent;

import android.os.Handler;
import android.os.Looper;

import com.ixvoro.android.zcjb.config.UrlConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The memory of the Tencent IM SDK stand-in (package com.tencent): profiles, friends, groups and
 * their members, conversations and their messages. There is no IM server; {@link #seed()} fills
 * the store the first time it is used:
 * <ul>
 * <li>the logged-in user {@value #SELF}, friends dx_news (a 发现号), kd_liming and kd_wangfang,
 * strangers kd_zhaoyun and kd_amy;</li>
 * <li>group grp_chaoyang with all five people;</li>
 * <li>a C2C conversation with kd_liming holding text, image and location messages both ways and
 * article cards, one with dx_news holding articles, a link, a menu and a background message, and
 * the group conversation holding tips and text.</li>
 * </ul>
 * Image urls point at the stand-in server ({@link UrlConfig#getServerUrl()} + "web/im/...").
 * Callbacks are answered on the main thread after the calling method has returned.
 */
final class TIMStore {
    static final String SELF = "zz_admin";

    private static TIMStore instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Map<String, TIMUserProfile> profiles = new HashMap<>();
    final List<String> friends = new ArrayList<>();
    final Map<String, TIMGroupBaseInfo> groups = new LinkedHashMap<>();
    final Map<String, List<TIMGroupMemberInfo>> members = new HashMap<>();
    final List<TIMConversation> conversations = new ArrayList<>();
    final Map<TIMConversation, List<TIMMessage>> messages = new HashMap<>();
    final List<TIMMessageListener> listeners = new ArrayList<>();

    private long clock = System.currentTimeMillis() / 1000 - 3 * 3600;

    static synchronized TIMStore get() {
        if (instance == null) {
            instance = new TIMStore();
            instance.seed();
        }
        return instance;
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static <T> void success(final TIMValueCallBack<T> cb, final T value) {
        post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(value);
            }
        });
    }

    static void error(final TIMValueCallBack<?> cb, final int code, final String desc) {
        post(new Runnable() {
            @Override
            public void run() {
                cb.onError(code, desc);
            }
        });
    }

    TIMConversation conversation(TIMConversationType type, String peer) {
        for (TIMConversation c : conversations) {
            if (c.getType() == type && c.getPeer().equals(peer)) {
                return c;
            }
        }
        TIMConversation c = new TIMConversation(type, peer);
        conversations.add(c);
        return c;
    }

    List<TIMMessage> messagesOf(TIMConversation conversation) {
        List<TIMMessage> list = messages.get(conversation);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(conversation, list);
        }
        return list;
    }

    TIMGroupMemberInfo member(String groupId, String user) {
        List<TIMGroupMemberInfo> list = members.get(groupId);
        if (list != null) {
            for (TIMGroupMemberInfo m : list) {
                if (m.getUser().equals(user)) {
                    return m;
                }
            }
        }
        return null;
    }

    /** A sent image gets its Thumb, Large and Original images, all the local file. */
    void stampImages(TIMMessage msg) {
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem e = msg.getElement(i);
            if (e instanceof TIMImageElem && ((TIMImageElem) e).getImageList().isEmpty()) {
                TIMImageElem img = (TIMImageElem) e;
                String url = "file://" + img.getPath();
                img.addImage(new TIMImage(TIMImageType.Thumb, url, msg.getMsgId()));
                img.addImage(new TIMImage(TIMImageType.Large, url, msg.getMsgId()));
                img.addImage(new TIMImage(TIMImageType.Original, url, msg.getMsgId()));
            }
        }
    }

    void notifyNewMessage(TIMMessage msg) {
        for (TIMMessageListener l : new ArrayList<>(listeners)) {
            l.onNewMessages(Collections.singletonList(msg));
        }
    }

    // ---- seed data

    private void seed() {
        TIMUserProfile self = profile(SELF, "王站长", null, null);
        TIMUserProfile news = profile("dx_news", "快递资讯", "0", null);
        TIMUserProfile liming = profile("kd_liming", "李明", "1", "{\"Profile\":{\"UserCode\":\"KD1001\",\"SiteName\":\"朝阳一部\",\"SiteCode\":\"010001\"},\"StickIndex\":0}");
        TIMUserProfile wangfang = profile("kd_wangfang", "王芳", "1", "{\"Profile\":{\"UserCode\":\"KD1002\",\"SiteName\":\"朝阳二部\",\"SiteCode\":\"010002\"},\"StickIndex\":0}");
        TIMUserProfile zhaoyun = profile("kd_zhaoyun", "赵云", "1", null);
        TIMUserProfile amy = profile("kd_amy", "Amy", "1", null);
        friends.addAll(Arrays.asList("dx_news", "kd_liming", "kd_wangfang"));

        TIMGroupBaseInfo group = new TIMGroupBaseInfo("grp_chaoyang", "朝阳网点群", "Private", "");
        groups.put(group.groupId, group);
        members.put(group.groupId, new ArrayList<>(Arrays.asList(
                new TIMGroupMemberInfo(SELF, "", TIMGroupMemberRoleType.Owner, 0),
                new TIMGroupMemberInfo("kd_liming", "李明-派件", TIMGroupMemberRoleType.Admin, 0),
                new TIMGroupMemberInfo("kd_wangfang", "", TIMGroupMemberRoleType.Normal, 0),
                new TIMGroupMemberInfo("kd_zhaoyun", "", TIMGroupMemberRoleType.Normal, 0),
                new TIMGroupMemberInfo("kd_amy", "", TIMGroupMemberRoleType.Normal, 0))));

        String web = UrlConfig.getServerUrl() + "web/";

        TIMConversation c2c = conversation(TIMConversationType.C2C, "kd_liming");
        add(c2c, "kd_liming", text("王站长，今天的派件单已经上传了"));
        add(c2c, SELF, text("收到，辛苦了"));
        add(c2c, "kd_liming", image(web + "im/parcel"));
        add(c2c, SELF, image(web + "im/sheet"));
        add(c2c, "kd_liming", location("朝阳一部|北京市朝阳区建国路88号", 39.9087, 116.4605));
        add(c2c, SELF, location("朝阳二部|北京市朝阳区光华路12号", 39.9142, 116.4557));
        add(c2c, "kd_liming", articles(web, 2));
        add(c2c, "kd_liming", articles(web, 3, 4, 5));
        c2c.unread = 2;

        TIMConversation info = conversation(TIMConversationType.C2C, "dx_news");
        add(info, "dx_news", articles(web, 1));
        add(info, SELF, custom("{\"Type\":\"menu\",\"EventKey\":\"latest_news\"}"));
        add(info, "dx_news", text("更多资讯请看 " + web + "news/1"));
        add(info, "dx_news", custom("{\"Type\":\"background\"}"));
        info.unread = 1;

        TIMConversation grp = conversation(TIMConversationType.Group, "grp_chaoyang");
        add(grp, "@TIM#SYSTEM", tip(TIMGroupTipsType.Join, self, zhaoyun, amy));
        add(grp, "kd_zhaoyun", text("大家好，我是新来的赵云"));
        add(grp, SELF, text("欢迎加入朝阳网点"));
        add(grp, "@TIM#SYSTEM", tip(TIMGroupTipsType.ModifyGroupInfo, self));
    }

    private TIMUserProfile profile(String id, String nick, String userType, String userInfo) {
        TIMUserProfile p = new TIMUserProfile(id, nick, "", "dx_news".equals(id) ? "每日推送快递行业资讯" : "");
        if (userType != null) {
            p.getCustomInfo().put("Tag_Profile_Custom_UserType", userType.getBytes(StandardCharsets.UTF_8));
        }
        if (userInfo != null) {
            p.getCustomInfo().put("Tag_Profile_Custom_UserInfo", userInfo.getBytes(StandardCharsets.UTF_8));
        }
        profiles.put(id, p);
        return p;
    }

    private void add(TIMConversation conversation, String sender, TIMMessage msg) {
        msg.sender = sender;
        msg.self = SELF.equals(sender);
        msg.status = TIMMessageStatus.SendSucc;
        msg.conversation = conversation;
        clock += 90;
        msg.timestamp = clock;
        messagesOf(conversation).add(msg);
    }

    private static TIMMessage text(String s) {
        TIMMessage m = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(s);
        m.addElement(e);
        return m;
    }

    private static TIMMessage image(String url) {
        TIMMessage m = new TIMMessage();
        TIMImageElem e = new TIMImageElem();
        e.addImage(new TIMImage(TIMImageType.Thumb, url + "_thumb.png", m.getMsgId()));
        e.addImage(new TIMImage(TIMImageType.Large, url + "_large.png", m.getMsgId()));
        e.addImage(new TIMImage(TIMImageType.Original, url + ".png", m.getMsgId()));
        m.addElement(e);
        return m;
    }

    private static TIMMessage location(String desc, double lat, double lng) {
        TIMMessage m = new TIMMessage();
        TIMLocationElem e = new TIMLocationElem();
        e.setDesc(desc);
        e.setLatitude(lat);
        e.setLongitude(lng);
        m.addElement(e);
        return m;
    }

    private static TIMMessage custom(String json) {
        TIMMessage m = new TIMMessage();
        TIMCustomElem e = new TIMCustomElem();
        e.setData(json.getBytes(StandardCharsets.UTF_8));
        m.addElement(e);
        return m;
    }

    /** The discovery articles of the stand-in server's data (stubs/data/server-data.json), by id. */
    private static final String[][] ARTICLES = {
            {"快递行业周报", "本周全国快递业务量与网点动态"},
            {"网点旺季收派件须知", "旺季期间收派件时效与注意事项"},
            {"本周派件排行", "各网点本周派件量排行"},
            {"签收率提升小技巧", "提高签收率的五个做法"},
            {"新版面单使用说明", "新版电子面单的打印与使用"}};

    /**
     * An article message of the server's articles ids; "Articles" is a string holding the JSON
     * list, as the app parses it.
     */
    private static TIMMessage articles(String web, int... ids) {
        try {
            JSONArray list = new JSONArray();
            for (int id : ids) {
                JSONObject a = new JSONObject();
                a.put("title", ARTICLES[id - 1][0]);
                a.put("desc", ARTICLES[id - 1][1]);
                a.put("imgLink", web + "im/article" + id + ".png");
                a.put("textLink", web + "news/" + id);
                list.put(a);
            }
            JSONObject o = new JSONObject();
            o.put("Type", "article");
            o.put("Articles", list.toString());
            return custom(o.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static TIMMessage tip(TIMGroupTipsType type, TIMUserProfile op, TIMUserProfile... users) {
        TIMMessage m = new TIMMessage();
        m.addElement(new TIMGroupTipsElem(type, op, Arrays.asList(users)));
        return m;
    }
}
