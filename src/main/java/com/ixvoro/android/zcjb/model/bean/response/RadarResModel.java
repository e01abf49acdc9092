/*
 * Holds a list of analysis entries, each with a label, a point value and a nested score entity.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class RadarResModel extends BizResponse {
  public List<Analysis> voList;

  public static class Entity {
    public String scoreName;
    /**
     * Boxed Double, so it is null when unset, unlike the primitive radarMapPoint, which defaults
     * to 0.0.
     */
    public Double score;
    public Double indexs;
  }

  public static class Analysis {
    public String indicator;
    public double radarMapPoint;
    public Entity entity;
  }
}
