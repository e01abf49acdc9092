/*
 * Maps employee entities to and from database rows through greenDAO, persisting only the nullable
 * Long id in the "_id" primary-key column. Cursor reads, statement binds and key handling all go
 * through EmployeeEntity's id accessors. After an insert, the database row id is written back into
 * the entity.
 */
package com.ixvoro.android.zcjb.model.greendao.gen;

import com.ixvoro.android.zcjb.model.greendao.entity.EmployeeEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class EmployeeEntityDao extends AbstractDao<EmployeeEntity, Long> {


    /**
     * Column metadata: ordinal 0, Long, property "id", flagged as primary key, stored in column
     * "_id".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public EmployeeEntityDao(DaoConfig config) {
        super(config);
    }

    @Override
    protected EmployeeEntity readEntity(Cursor cursor, int offset) {
        EmployeeEntity entity = new EmployeeEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL column yields a null key instead of 0, matching the nullable id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, EmployeeEntity entity, int offset) {
        // Reads the id from the given offset, so it works when the entity's columns start partway
        // into a joined row.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, EmployeeEntity entity) {
        // Clearing first stops a previous entity's id from staying bound when this entity's id is
        // null.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EmployeeEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(EmployeeEntity entity, long rowId) {
        // Stores the new row id in the entity so later updates and deletes can find it by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(EmployeeEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(EmployeeEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
