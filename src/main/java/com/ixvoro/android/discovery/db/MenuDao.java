/*
 * Declares the menu row operations: bulk insert, delete by appId, and lookup by appId and
 * parentId.
 */
package com.ixvoro.android.discovery.db;

import java.util.List;

public interface MenuDao {

    void insertMenuModelList(List<MenuModel> list);

    void deleteMenusByAppId(String userName);

    List<MenuModel> getMenuList(String userName, String parentId);

}
