/*
 * Holds one day's site assessment figures as received and converts them into a
 * SiteAssessmentEntity.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.db.entity.assessment.site.SiteAssessmentEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class SiteAssessmentResBean {
    /**
     * timesignrate 与 time1400signrate 为比率，入库时换算成百分数
     */

    public String date;
    public int dispatchtotal;
    public double signaveragetime;
    public Double time1400signrate;
    public int timesigntotal;
    public Double timesignrate;

    public SiteAssessmentEntity toRealmObject() {
        SiteAssessmentEntity entity = new SiteAssessmentEntity();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Parses date with the yyyy-MM-dd pattern. If that parse throws ParseException, the stack
        // trace is printed and the entity's date is never set, while the remaining fields are
        // still filled.
        try {
            entity.setDate(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        entity.setDispatchTotal(dispatchtotal);
        entity.setTimeSignTotal(timesigntotal);
        // A rate of 0.875 is stored as 87.5. A missing rate is stored as 0 rather than left null.
        if (time1400signrate!=null){
            entity.setTime1400SignRate(time1400signrate * 100);
        }else{
            entity.setTime1400SignRate(0D);
        }
        if (timesignrate!=null){
            entity.setTimeSignRate(timesignrate * 100);
        }else{
            entity.setTimeSignRate(0D);
        }
        entity.setSignAverageTime(signaveragetime);

        return entity;
    }
}
