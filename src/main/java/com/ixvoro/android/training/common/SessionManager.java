/*
 * Keeps one lazily created session object that ApiClient consults for user identity, signing keys
 * and region. login and setLocation write both the in-memory field and the kit cache, while
 * getUser and getRegion reload from the cache whenever the field is null. When setLocation gets no
 * code, applyRegionCode matches the names against a bundled city list to choose a county or city
 * code. init sets the context used for the asset read and the log switch.
 */
package com.ixvoro.android.training.common;

import android.content.Context;
import android.text.TextUtils;

import com.ixvoro.android.kit.core.BaseKit;
import com.ixvoro.android.training.data.RegionCodeInfo;
import com.ixvoro.android.training.data.RegionInfo;
import com.ixvoro.android.training.data.UserAppInfo;
import com.ixvoro.android.training.view.fragment.dailyexam.ExamDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Process-wide holder for the user, region and debug state. ApiClient reads the user and region
 * for headers and signatures. User and region info live in memory and are mirrored to the kit
 * cache.
 */
public class SessionManager {
    private static SessionManager instance;
    /**
     * A static lock rather than the class monitor guards the lazy creation in getInstance.
     */
    private static final Object lock = new Object();
    private Context context;
    private UserAppInfo userInfo;
    private RegionInfo regionInfo;
    private ExamDialogFragment examDialog = new ExamDialogFragment();
    /**
     * Stays true until init runs.
     */
    private boolean debug = true;

    public static SessionManager getInstance() {
        // The lock is taken on every call, not only the first, so at most one instance is ever
        // created across threads.
        synchronized (lock) {
            if (instance == null) {
                instance = new SessionManager();
            }
            return instance;
        }
    }

    public Context getContext() {
        // Nothing in the app calls init, so the kit's application context stands in.
        return context != null ? context : getKit().getContext();
    }

    public void init(Context context, boolean debug) {
        // applyRegionCode reads an asset through this context; until init runs it uses the kit's.
        this.context = context;
        this.debug = debug;
        // Kit logging, including the region lookup log, follows the flag passed here.
        getKit().getLog().setEnabled(debug);
    }

    private BaseKit getKit() {
        return BaseKit.getInstance();
    }

    boolean isDebug() {
        return debug;
    }

    /**
     * 设置 JC帐号初始信息
     *
     * @param userId        用户ID
     * @param userName      用户登录名
     * @param userCode      用户二级ID
     * @param accessKey     凭证key
     * @param clientVersion 客户端版本号
     */
    public SessionManager login(String userId, String appName, String userName, String userCode,
                                      String siteCode, String siteName,
                                      String accessKey, String secretKey,
                                      String clientVersion, String systemVersion) {
        UserAppInfo userInfo = new UserAppInfo();
        userInfo.userId = userId;
        userInfo.appName = appName;
        userInfo.userName = userName;
        userInfo.userCode = userCode;
        userInfo.siteCode = siteCode;
        userInfo.siteName = siteName;
        userInfo.accessKey = accessKey;
        userInfo.secretKey = secretKey;
        userInfo.clientVersion = clientVersion;
        userInfo.systemVersion = systemVersion;
        // appVersion is a fixed value here, not taken from the arguments.
        userInfo.appVersion = String.valueOf(313);
        this.userInfo = userInfo;
        // Stored under the key getUser reads back, so getUser can restore the user from the cache
        // when the in-memory field is null.
        getKit().getCache().put("key_training_base_info", userInfo);
        return this;
    }

    /**
     * 设置所属地址信息
     *
     * @param province 省
     * @param city     市
     * @param county   区
     * @param cityCode 地区code
     */
    public SessionManager setLocation(String province, String city, String county, String cityCode) {
        if (this.regionInfo == null) {
            this.regionInfo = new RegionInfo();
        }
        // An empty province blanks all three names, whatever city and county were passed.
        if (TextUtils.isEmpty(province)) {
            this.regionInfo.provinceName = "";
            this.regionInfo.cityName = "";
            this.regionInfo.countyName = "";
        } else {
            this.regionInfo.provinceName = province;
            this.regionInfo.cityName = city;
            this.regionInfo.countyName = county;
        }
        // A non-empty cityCode is stored as given; otherwise the code is derived from the names
        // just set.
        if (!getKit().getStringUtil().isEmpty(cityCode)) {
            this.regionInfo.cityCode = cityCode;
        } else {
            applyRegionCode();
        }
        getKit().getCache().put("key_training_address_info", regionInfo);
        return this;
    }

    // 重置原地址码
    private void applyRegionCode() {
        // 000000 is the no-match value: it stays when cityName is empty or nothing matches, and
        // the check below uses it to keep only the first city match.
        this.regionInfo.cityCode = "000000";
        if (!TextUtils.isEmpty(this.regionInfo.cityName)) {
            String baseInfo = getKit().getLocaleKit().readAssetText(getContext(), "city_list.json");
            List<RegionCodeInfo> codeList = (List<RegionCodeInfo>) getKit().getJson().fromJson(baseInfo, new TypeToken<List<RegionCodeInfo>>() {
            }.getType());
            for (RegionCodeInfo codeInfo : codeList) {
                // Names match when either one contains the other, so a name with or without a
                // suffix matches; both city and province must match.
                if ((getKit().getStringUtil().contains(codeInfo.cityName, this.regionInfo.cityName) || getKit().getStringUtil().contains(this.regionInfo.cityName, codeInfo.cityName)) &&
                        (getKit().getStringUtil().contains(codeInfo.provinceName, this.regionInfo.provinceName) || getKit().getStringUtil().contains(this.regionInfo.provinceName, codeInfo.provinceName))) {
                    if (getKit().getStringUtil().isEqual(this.regionInfo.cityCode, "000000")) {
                        this.regionInfo.cityCode = codeInfo.cityCode;
                    }
                    // A county match replaces the code with the county code and stops the scan.
                    // Otherwise scanning goes on and keeps the first matching row's cityCode.
                    if (getKit().getStringUtil().contains(codeInfo.countyName, this.regionInfo.countyName) || getKit().getStringUtil().contains(this.regionInfo.countyName, codeInfo.countyName)) {
                        this.regionInfo.cityCode = codeInfo.countyCode;
                        break;
                    }
                }
            }
        }
        getKit().getLog().log(new Object[]{regionInfo.countyName, regionInfo.cityCode});
    }

    public UserAppInfo getUser() {
        if (userInfo == null) {
            userInfo = getKit().getCache().get("key_training_base_info", UserAppInfo.class);
        }
        // When neither memory nor cache has a user, a new blank object is returned but not stored,
        // so a later login or cache write is still picked up.
        return userInfo == null ? new UserAppInfo() : userInfo;
    }

    public RegionInfo getRegion() {
        if (regionInfo == null) {
            regionInfo = getKit().getCache().get("key_training_address_info", RegionInfo.class);
        }
        // Unlike getUser, this returns null when no region was ever set or cached.
        return regionInfo;
    }
}
