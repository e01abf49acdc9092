/*
 * Holds one real-name record: card id and type, sender, send date, bill code, employee code and
 * sending site. A static helper maps a card type code to its display name.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import org.joda.time.DateTime;

public class RealNameRecordResModel extends BaseResModel {

    public String cardid;
    public String cardtype;
    public String sendman;
    public DateTime senddate;
    public String billcode;
    public String employeecode;
    public String sendsitecode;

    /**
     * 证件类型 (1:身份证 2:护照 3:军官证 4:组织机构代码 5:统一社会信用代码 6:税务登记证号)
     */
    public static String getCardType(String signCardType) {
        // Tests the six codes in order and returns the matching name. Any other value, including
        // null, yields an empty string, because equals on a constant returns false for a null
        // argument instead of throwing. The method is static and works on its argument, not on the
        // cardtype field.
        return IS_BAGBILL_CARD_TYPE_1.equals(signCardType) ?
                SIGN_CARD_TYPE_1 :
                (IS_BAGBILL_CARD_TYPE_2.equals(signCardType) ?
                        SIGN_CARD_TYPE_2 :
                        (IS_BAGBILL_CARD_TYPE_3.equals(signCardType) ?
                                SIGN_CARD_TYPE_3 :
                                (IS_BAGBILL_CARD_TYPE_4.equals(signCardType) ?
                                        SIGN_CARD_TYPE_4 :
                                        (IS_BAGBILL_CARD_TYPE_5.equals(signCardType) ?
                                                SIGN_CARD_TYPE_5 :
                                                (IS_BAGBILL_CARD_TYPE_6.equals(signCardType) ?
                                                        SIGN_CARD_TYPE_6 :
                                                        "")))));
    }

    /**
     * These are the codes getCardType matches. Each one pairs with the SIGN_CARD_TYPE constant
     * that has the same numeric suffix.
     */
    private static final String IS_BAGBILL_CARD_TYPE_1 = "1";
    private static final String IS_BAGBILL_CARD_TYPE_2 = "2";
    private static final String IS_BAGBILL_CARD_TYPE_3 = "3";
    private static final String IS_BAGBILL_CARD_TYPE_4 = "4";
    private static final String IS_BAGBILL_CARD_TYPE_5 = "5";
    private static final String IS_BAGBILL_CARD_TYPE_6 = "6";
    /**
     * Display names that getCardType returns for the codes above.
     */
    private static final String SIGN_CARD_TYPE_1 = "身份证";
    private static final String SIGN_CARD_TYPE_2 = "护照";
    private static final String SIGN_CARD_TYPE_3 = "军官证";
    private static final String SIGN_CARD_TYPE_4 = "组织机构代码";
    private static final String SIGN_CARD_TYPE_5 = "统一社会信用代码";
    private static final String SIGN_CARD_TYPE_6 = "税务登记证号";
}
