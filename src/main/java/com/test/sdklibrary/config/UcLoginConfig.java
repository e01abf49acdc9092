package com.test.sdklibrary.config;

import android.app.Activity;

/**
 * The app's hooks into the account SDK: the ticket of a finished login, the agreement links and the
 * login events.
 */
public class UcLoginConfig {

    private static final UcLoginConfig instance = new UcLoginConfig();

    /**
     * Opens the privacy policy instead of the SDK's web page.
     */
    public OnClickListener loginListener;

    /**
     * Opens the user agreement instead of the SDK's web page.
     */
    public OnClickListener agreementListener;

    public ResultCallback resultCallback;

    public OnTicketResponseListener ticketListener;

    public static UcLoginConfig getInstance() {
        return instance;
    }

    public UcLoginConfig setOnTicketResponseListener(OnTicketResponseListener listener) {
        this.ticketListener = listener;
        return this;
    }

    public interface OnTicketResponseListener {
        /**
         * activity is the SDK screen that got the ticket.
         */
        void onTicketResponse(String ticket, Activity activity);
    }

    public interface OnClickListener {
        void onClick();
    }

    public interface ResultCallback {
        void onEvent(String tag, String value);
    }
}
