package com.ixvoro.android.zcjb.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.config.bean.AlertBalanceBean;
import com.ixvoro.android.zcjb.config.bean.UserBean;

/**
 * The session and the app's preferences, kept in SharedPreferences so that they outlive the
 * process: the signed-in user (as JSON), the UC ticket, the login date, the employee flag, the
 * menu switches and the app-wide flags. logout() clears the session and keeps the rest.
 * Per-user records (home notices) live in a file of their own, see getCurrentUserPrefs().
 */
public class AppPrefs {

    private static final String PREFS_NAME = "zcjb_app_prefs";
    private static final String USER_PREFS_PREFIX = "zcjb_user_prefs_";

    private static final String KEY_CURRENT_USER = "current_user";
    private static final String KEY_UC_TICKET = "uc_ticket";
    private static final String KEY_LOGIN_DATE = "login_date";
    private static final String KEY_EMPLOYEE = "employee";
    private static final String KEY_EMPLOYEE_ID = "employee_id";
    private static final String KEY_SKILL_CLASS_ROOM_VISIBLE = "skill_class_room_visible";
    private static final String KEY_BEST_COLLEGE_VISIBLE = "best_college_visible";
    private static final String KEY_HELP_VISIBLE = "help_visible";
    private static final String KEY_PAY_VISIBLE = "pay_visible";
    private static final String KEY_TOGETHER_EXPRESS_VISIBLE = "together_express_visible";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_ENTER_APP = "enter_app";
    private static final String KEY_PRIVACY_POLICY_STATUS = "privacy_policy_status";
    private static final String KEY_ALERT_MONEY_DATE = "alert_money_date";
    private static final String KEY_ALERT_BALANCE = "alert_balance";
    private static final String KEY_NOTICE_OPENED_PREFIX = "notice_opened_";

    /** What logout() removes: everything that belongs to the signed-in session. */
    private static final String[] SESSION_KEYS = {
            KEY_CURRENT_USER, KEY_UC_TICKET, KEY_LOGIN_DATE, KEY_EMPLOYEE, KEY_EMPLOYEE_ID,
            KEY_SKILL_CLASS_ROOM_VISIBLE, KEY_BEST_COLLEGE_VISIBLE, KEY_HELP_VISIBLE,
            KEY_PAY_VISIBLE, KEY_TOGETHER_EXPRESS_VISIBLE
    };

    private static volatile AppPrefs instance;

    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    private AppPrefs() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // <editor-fold desc="session">

    /**
     * The signed-in user, or null when nobody is signed in. Each call reads a fresh copy: a caller
     * that changes it stores it back with setCurrentUser.
     */
    public UserBean getCurrentUser() {
        String json = prefs().getString(KEY_CURRENT_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, UserBean.class);
    }

    public void setCurrentUser(UserBean user) {
        if (user == null) {
            prefs().edit().remove(KEY_CURRENT_USER).apply();
        } else {
            prefs().edit().putString(KEY_CURRENT_USER, JsonUtils.toJson(user)).apply();
        }
    }

    public boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    /**
     * Ends the session: the user, the ticket, the login date, the employee flag and the menu
     * switches are removed. The device uuid and the app-wide flags stay.
     */
    public void logout() {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Drops the records kept from what the server sent during the session (the daily alert-money
     * record), so the next session fetches them again.
     */
    public static void trimReceivedMessages() {
        prefs().edit().remove(KEY_ALERT_MONEY_DATE).apply();
    }

    /** The UC login ticket, sent as header X-ticket. */
    public String getUcTicket() {
        return prefs().getString(KEY_UC_TICKET, "");
    }

    public void setUcTicket(String ticket) {
        prefs().edit().putString(KEY_UC_TICKET, ticket).apply();
    }

    /** The day of the last login, "yyyy-MM-dd". */
    public String getLoginDate() {
        return prefs().getString(KEY_LOGIN_DATE, "");
    }

    public void setLoginDate(String date) {
        prefs().edit().putString(KEY_LOGIN_DATE, date).apply();
    }

    public boolean isEmployee() {
        return prefs().getBoolean(KEY_EMPLOYEE, false);
    }

    public void setEmployee(boolean employee) {
        prefs().edit().putBoolean(KEY_EMPLOYEE, employee).apply();
    }

    /** -1 when the user is no employee. */
    public long getEmployeeId() {
        return prefs().getLong(KEY_EMPLOYEE_ID, -1L);
    }

    public void setEmployeeId(long employeeId) {
        prefs().edit().putLong(KEY_EMPLOYEE_ID, employeeId).apply();
    }

    // </editor-fold>
    // <editor-fold desc="menu switches">

    public boolean isSkillClassRoomVisible() {
        return prefs().getBoolean(KEY_SKILL_CLASS_ROOM_VISIBLE, false);
    }

    public void setSkillClassRoomVisible(boolean visible) {
        prefs().edit().putBoolean(KEY_SKILL_CLASS_ROOM_VISIBLE, visible).apply();
    }

    public boolean isBestCollegeVisible() {
        return prefs().getBoolean(KEY_BEST_COLLEGE_VISIBLE, false);
    }

    public void setBestCollegeVisible(boolean visible) {
        prefs().edit().putBoolean(KEY_BEST_COLLEGE_VISIBLE, visible).apply();
    }

    public boolean isHelpVisible() {
        return prefs().getBoolean(KEY_HELP_VISIBLE, false);
    }

    public void setHelpVisible(boolean visible) {
        prefs().edit().putBoolean(KEY_HELP_VISIBLE, visible).apply();
    }

    public boolean isPayVisible() {
        return prefs().getBoolean(KEY_PAY_VISIBLE, false);
    }

    public void setPayVisible(boolean visible) {
        prefs().edit().putBoolean(KEY_PAY_VISIBLE, visible).apply();
    }

    public boolean isTogetherExpressVisible() {
        return prefs().getBoolean(KEY_TOGETHER_EXPRESS_VISIBLE, false);
    }

    public void setTogetherExpressVisible(boolean visible) {
        prefs().edit().putBoolean(KEY_TOGETHER_EXPRESS_VISIBLE, visible).apply();
    }

    // </editor-fold>
    // <editor-fold desc="app-wide">

    public String getUuid() {
        return prefs().getString(KEY_UUID, "");
    }

    public void setUuid(String uuid) {
        prefs().edit().putString(KEY_UUID, uuid).apply();
    }

    /** Whether the main screen has been entered in this login. */
    public boolean isEnterApp() {
        return prefs().getBoolean(KEY_ENTER_APP, false);
    }

    public boolean getEnterApp() {
        return isEnterApp();
    }

    public void setEnterApp(boolean enterApp) {
        prefs().edit().putBoolean(KEY_ENTER_APP, enterApp).apply();
    }

    /** Whether the user has agreed to the privacy policy. */
    public boolean isPrivacyPolicyStatus() {
        return prefs().getBoolean(KEY_PRIVACY_POLICY_STATUS, false);
    }

    public void setPrivacyPolicyStatus(boolean agreed) {
        prefs().edit().putBoolean(KEY_PRIVACY_POLICY_STATUS, agreed).apply();
    }

    /** "yyyy-MM-dd&amp;alertMoney,siteCode" of the last alert-money reply. */
    public String getAlertMoneyDate() {
        return prefs().getString(KEY_ALERT_MONEY_DATE, "");
    }

    public void setAlertMoneyDate(String record) {
        prefs().edit().putString(KEY_ALERT_MONEY_DATE, record).apply();
    }

    /** The balance alarm setting; an alarm that is off at 0 when none was saved. */
    public AlertBalanceBean getAlertBalance() {
        String json = prefs().getString(KEY_ALERT_BALANCE, null);
        AlertBalanceBean bean = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, AlertBalanceBean.class);
        return bean == null ? new AlertBalanceBean() : bean;
    }

    public void saveAlertBalance(AlertBalanceBean bean) {
        prefs().edit().putString(KEY_ALERT_BALANCE, JsonUtils.toJson(bean)).apply();
    }

    // </editor-fold>
    // <editor-fold desc="per user">

    /**
     * A preferences file of the signed-in user's own (site code and user id), holding popupId to
     * the day that popup was last shown.
     */
    public static SharedPreferences getCurrentUserPrefs() {
        UserBean user = getInstance().getCurrentUser();
        String owner = user == null ? "" : user.siteCode + "_" + user.userId;
        return BaseApplication.getAppContext().getSharedPreferences(USER_PREFS_PREFIX + owner, Context.MODE_PRIVATE);
    }

    /** Whether the signed-in user has opened the home notice popupId. */
    public static boolean isHomeNoticeOpened(String popupId) {
        return getCurrentUserPrefs().getBoolean(KEY_NOTICE_OPENED_PREFIX + popupId, false);
    }

    public static void setHomeNoticeOpened(String popupId, boolean opened) {
        getCurrentUserPrefs().edit().putBoolean(KEY_NOTICE_OPENED_PREFIX + popupId, opened).apply();
    }

    // </editor-fold>
}
