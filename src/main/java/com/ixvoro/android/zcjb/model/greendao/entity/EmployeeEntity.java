package com.ixvoro.android.zcjb.model.greendao.entity;

/**
 * The entity of EmployeeEntityDao: one row per employee, keyed by its id.
 */
public class EmployeeEntity {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
