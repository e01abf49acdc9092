/*
 * Tests the menu cache of the discovery module with one JSON menu tree, flattened into rows by
 * buildForDB for a given app id. The first test stores the tree under two app ids in the Room
 * database and checks that rows are found by app id and parent id and are deleted per app. The
 * second stores the same rows through the OrmLite helper and queries them by parentId. setUp
 * initialises DiscoveryApplication with the test application before either database is opened.
 */
package com.ixvoro.android.discovery.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.discovery.core.DiscoveryApplication;
import com.ixvoro.android.discovery.util.JsonMapUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuCacheTest {
    /** A menu tree as the server sends it: two top entries, the first with two children. */
    private static final String MENU = "{\"id\":\"root\",\"name\":\"菜单\",\"type\":0,\"children\":["
            + "{\"id\":\"m1\",\"name\":\"资讯\",\"type\":1,\"children\":["
            + "{\"id\":\"m11\",\"name\":\"行业\",\"type\":2,\"data\":\"news\"},"
            + "{\"id\":\"m12\",\"name\":\"网点\",\"type\":2,\"data\":\"site\"}]},"
            + "{\"id\":\"m2\",\"name\":\"服务\",\"type\":2,\"data\":\"service\"}]}";

    private List<MenuModel> flatMenu(String appId) {
        MenuModel root = (MenuModel) JsonMapUtils.fromJson(MENU, new TypeReference<MenuModel>() {
        });
        // The app id is handed to buildForDB so that rows of different apps can be told apart in
        // the queries below.
        return root.buildForDB("", appId);
    }

    @Before
    public void setUp() {
        // the first discovery screen hands over the context
        DiscoveryApplication.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void roomCacheKeepsMenusPerAppAndParent() {
        MenuDao dao = DiscoveryDatabase.getInstance().menuDao();
        dao.insertMenuModelList(flatMenu("dx_news"));
        dao.insertMenuModelList(flatMenu("other"));

        List<String> names = new ArrayList<>();
        for (MenuModel m : dao.getMenuList("dx_news", "m1")) {
            names.add(m.name + ":" + m.data);
        }
        assertEquals("[行业:news, 网点:site]", names.toString());
        // The root has two direct children, m1 and m2, so the count is 2; the grandchildren under
        // m1 are not included.
        assertEquals(2, dao.getMenuList("dx_news", "root").size());

        dao.deleteMenusByAppId("dx_news");
        assertTrue(dao.getMenuList("dx_news", "m1").isEmpty());
        // Deleting one app's rows leaves the other app's copies of m11 and m12 in place.
        assertEquals(2, dao.getMenuList("other", "m1").size());
    }

    @Test
    public void ormLiteCacheStoresTheSameRows() throws Exception {
        DiscoveryDaoHelper helper = DiscoveryDaoHelper.getInstance();
        assertTrue(helper.create(MenuModel.class, flatMenu("dx_orm")));
        List<?> rows = helper.getDao(MenuModel.class).queryForEq("parentId", "m1");
        assertEquals(2, rows.size());
        // getFieldValue reads the column by name, which confirms the stored parent of the child
        // rows.
        assertEquals("m1", helper.getFieldValue(rows.get(0), "parentId"));
    }
}
