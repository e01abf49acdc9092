package com.ixvoro.android.zcjb.model.greendao.gen;

import com.ixvoro.android.zcjb.model.greendao.entity.EmployeeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class EmployeeEntityDao extends AbstractDao<EmployeeEntity, Long> {


    public static class Properties {
        /**
         * Column 0 is the Long primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }
}
