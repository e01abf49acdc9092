package com.tencent;

/** Stand-in for the Tencent IM SDK v2 element type. */
public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, File, GroupTips, Face, Location, GroupSystem, SNSTips, ProfileTips, Video
}
