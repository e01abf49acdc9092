package com.ixvoro.android.zcjb.util;

/**
 * Bill codes are letters and digits only, 8 to 20 of them.
 */
public class BillCodeUtils {

    public static boolean isValid(String billCode) {
        return billCode != null && billCode.matches("[A-Za-z0-9]{8,20}");
    }
}
