/*
 * Holds the tokens returned by login: an app token, a device token and a guid, inside data.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class NewLoginResModel extends BizResponse {
    public LoginToken data;

    public class LoginToken {
        public String appToken;
        public String deviceToken;
        public String guid;
    }
}
