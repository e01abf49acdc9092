/*
 * Data class with one mutable title, so equals, hashCode and copy are all based on it.
 */
package com.ixvoro.android.zcjb.model.bean.response

data class TitleString(var title: String)
