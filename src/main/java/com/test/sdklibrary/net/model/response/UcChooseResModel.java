/*
 * Response holding a single ticket string.
 */
package com.test.sdklibrary.net.model.response;

public class UcChooseResModel {

    public String ticket;

}
