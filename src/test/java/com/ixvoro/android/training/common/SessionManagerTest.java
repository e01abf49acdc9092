/*
 * Checks how SessionManager.setLocation turns province, city and county names into a region code
 * through the city list asset, and that the asset text keeps its line breaks when read.
 */
package com.ixvoro.android.training.common;

import static org.junit.Assert.assertEquals;

import com.ixvoro.android.kit.core.BaseKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /**
     * Sets the location on the shared SessionManager and returns the resulting region's city code.
     */
    private static String codeOf(String province, String city, String county, String code) {
        return SessionManager.getInstance().setLocation(province, city, county, code).getRegion().cityCode;
    }

    @Test
    public void areaCodeComesFromTheCityListCountyBeforeCity() {
        // names match when either contains the other: "上海" finds "上海市"
        assertEquals("310106", codeOf("上海", "上海市", "静安区", ""));
        // A county missing from the list falls back to its city's code.
        assertEquals("310100", codeOf("上海", "上海市", "崇明区", ""));
        // An empty province gives the all-zero code even with a known city and county, and the
        // next check shows an unknown region gives the same.
        assertEquals("000000", codeOf("", "上海市", "静安区", ""));
        assertEquals("000000", codeOf("西藏自治区", "拉萨市", "城关区", ""));
        // A non-empty code argument is used as it is, without the lookup.
        assertEquals("123456", codeOf("上海", "上海市", "静安区", "123456"));
        assertEquals("", SessionManager.getInstance().setLocation("", "上海市", "静安区", "").getRegion().cityName);
    }

    @Test
    public void theCityListIsReadWithItsLineBreaks() {
        String text = BaseKit.getInstance().getLocaleKit().readAssetText(RuntimeEnvironment.getApplication(), "city_list.json");
        // Seventeen lines show that each newline of the asset survived the read.
        assertEquals(17, text.split("\n").length);
    }
}
