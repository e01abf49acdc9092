/*
 * Holds the menu list from the server, where each menu item has a name and a display title.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class MenuResModel extends BizResponse {
    public List<MenuItem> items;

    public static class MenuItem {
        public String name;
        public String title;
    }
}
