/*
 * Wraps a reply whose nested object holds a list of items, reusing ValidSignDetailResModel's item
 * type.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class OutSendDetailResModel extends BizResponse {

  public DispatchVo dispCountDataVO;

  public static class DispatchVo {
    public List<ValidSignDetailResModel.ValidSignItemResModel> datas;
  }

}
