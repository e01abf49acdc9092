/*
 * Three constants, each built with a text label, used to tag EventBundle instances.
 */
package com.ixvoro.android.zcjb.event;

public enum EventEnum {
    SHOW_RED_POINT("显示小红点"),
    SHOW_OA("展示OA小红点"),
    SHOW_SYSTEM("展示系统消息小红点");
    EventEnum(String name)
    {

    }

}
