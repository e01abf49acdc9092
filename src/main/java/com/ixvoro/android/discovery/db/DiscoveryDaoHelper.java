/*
 * Wraps ORMLite DAOs in a shared singleton so callers can insert, update, delete or upsert model
 * objects and get a boolean back instead of a checked exception. Each write first gets a Dao
 * through getDao, using the object's runtime class for single objects and the given class for
 * lists. getDao keeps up to ten DAOs in an LRU cache and asks DiscoveryDatabaseHelper when one is
 * missing. List variants run all rows inside one callBatchTasks call, while single-object variants
 * succeed only when exactly one row is affected. The changeStatus pair set one field by reflection
 * and then update the object.
 */
package com.ixvoro.android.discovery.db;

import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.j256.ormlite.dao.Dao;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class DiscoveryDaoHelper {
    static final String tag = "DiscoveryDaoHelper";
    /**
     * Capacity of the DAO cache. LruCache counts each entry as one by default, so this holds ten
     * model classes.
     */
    private static final int MAX_LIMIT = 10;
    private static DiscoveryDaoHelper instance;
    private LruCache<Class<?>, Dao> daoLruCache;

    private DiscoveryDaoHelper() {
        this.daoLruCache = new LruCache<Class<?>, Dao>(MAX_LIMIT);
    }

    /**
     * Builds the shared helper on the first call and returns that same object on every later call.
     */
    public static DiscoveryDaoHelper getInstance() {
        if (instance == null) {
            instance = new DiscoveryDaoHelper();
        }
        return instance;
    }

    /**
     * Returns the cached Dao for clazz, or gets one from DiscoveryDatabaseHelper and caches it. A
     * SQLException there is printed and swallowed, so the result can be null. A null clazz also
     * gives null.
     */
    public Dao getDao(Class<?> clazz) throws Exception {
        if (clazz == null) return null;
        Dao dao = daoLruCache.get(clazz);
        if (dao == null) {
            try {
                dao = DiscoveryDatabaseHelper.getInstance().getDao(clazz);
                daoLruCache.put(clazz, dao);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return dao;
    }

    public <T> boolean create(T object) {
        boolean result = false;
        if (object != null) {
            try {
                Dao dao = getDao(object.getClass());
                // ORMLite's create returns the number of rows inserted, and only exactly 1 counts
                // as success. A null Dao short-circuits to false.
                result = (dao != null && dao.create(object) == 1);
            } catch (Exception e) {
                Log.e(tag, "create error:" + object, e);
            }
        }
        return result;
    }

    public <T> boolean create(final Class<T> clazz, final List<T> list) {
        boolean result = false;
        if (clazz != null && list != null && !list.isEmpty()) {
            try {
                final Dao dao = getDao(clazz);
                // All inserts run in one batch call and their per-row counts are ignored. True
                // means only that no exception escaped, not that each row was written.
                dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        for (Object object : list) {
                            dao.create(object);
                        }
                        return null;
                    }
                });
                result = true;
            } catch (Exception e) {
                Log.e(tag, "create failed:", e);
            }
        }
        return result;
    }

    public <T> boolean delete(T object) {
        boolean result = false;
        if (object != null) {
            try {
                Dao dao = getDao(object.getClass());
                // The same one-row rule as create applies: a delete that matches no row returns 0,
                // which reports false.
                result = (dao != null && dao.delete(object) == 1);
            } catch (Exception e) {
                Log.e(tag, "delete error:" + object, e);
            }
        }
        return result;
    }

    public <T> boolean delete(final Class<T> clazz, final List<T> list) {
        boolean result = false;
        if (clazz != null && list != null && !list.isEmpty()) {
            try {
                final Dao dao = getDao(clazz);
                // Batch delete keeps no row counts, so objects with no matching row still leave
                // the result true.
                dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        for (Object object : list) {
                            dao.delete(object);
                        }
                        return null;
                    }
                });
                result = true;
            } catch (Exception e) {
                Log.e(tag, "delete failed:", e);
            }
        }
        return result;
    }

    public <T> boolean update(T object) {
        boolean result = false;
        if (object != null) {
            try {
                Dao dao = getDao(object.getClass());
                // Success means exactly one row matched the object's id. An object whose id
                // matches nothing gives 0 and therefore false.
                result = (dao != null && dao.update(object) == 1);
            } catch (Exception e) {
                Log.e(tag, "update error:" + object, e);
            }
        }
        return result;
    }

    public <T> boolean update(final Class<T> clazz, final List<T> list) {
        boolean result = false;
        if (clazz != null && list != null && !list.isEmpty()) {
            try {
                final Dao dao = getDao(clazz);
                dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        for (Object object : list) {
                            dao.update(object);
                        }
                        return null;
                    }
                });
                result = true;
            } catch (Exception e) {
                Log.e(tag, "update failed:", e);
            }
        }
        return result;
    }

    public <T> boolean createOrUpdate(T object) {
        boolean result = false;
        if (object != null) {
            try {
                Dao dao = getDao(object.getClass());
                // createOrUpdate reports whether a row was inserted or changed, and either one
                // counts as success.
                Dao.CreateOrUpdateStatus status = dao.createOrUpdate(object);
                result = (status.isCreated() || status.isUpdated());
            } catch (Exception e) {
                Log.e(tag, "createOrUpdate error:" + object, e);
            }
        }
        return result;
    }

    public <T> boolean createOrUpdate(final Class<T> clazz, final List<T> list) {
        boolean result = false;
        if (clazz != null && list != null && !list.isEmpty()) {
            try {
                final Dao dao = getDao(clazz);
                // As in the other batch methods, an exception thrown while looping ends the
                // remaining rows and lands in the catch, which returns false.
                dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        for (Object object : list) {
                            dao.createOrUpdate(object);
                        }
                        return null;
                    }
                });
                result = true;
            } catch (Exception e) {
                Log.e(tag, "createOrUpdate failed:", e);
            }
        }
        return result;
    }

    /**
     * Finds the field with getDeclaredField, which sees fields of any visibility but only those
     * declared on the object's own class, not inherited ones. setAccessible lets private fields be
     * written. A missing field or a wrong value type is logged and ignored.
     */
    public void setFieldValue(Object object, String field, Object value) {
        if (object == null || TextUtils.isEmpty(field)) {
            return;
        }
        try {
            Field f = object.getClass().getDeclaredField(field);
            if (f != null) {
                f.setAccessible(true);
                f.set(object, value);
            }
        } catch (Exception e) {
            Log.e(tag, "setFieldValue error " + field, e);
        }
    }

    /**
     * Unlike setFieldValue, this uses getField, so only public fields are found, including
     * inherited ones. A failure, a null object or an empty name all return null.
     */
    public Object getFieldValue(Object object, String field) {
        Object value = null;
        if (object != null && !TextUtils.isEmpty(field)) {
            try {
                Field f = object.getClass().getField(field);
                value = f.get(object);
            } catch (Exception e) {
                Log.e(tag, "getFieldValue error  " + field, e);
            }
        }
        return value;
    }

    /**
     * Sets the field in memory, then persists the whole object with update. setFieldValue logs its
     * own errors and does not throw, so the update still runs if the field could not be set.
     */
    public <T> boolean changeStatus(T object, String field, Object newValue) {
        boolean result = false;
        if (object != null) {
            try {
                Dao dao = getDao(object.getClass());
                setFieldValue(object, field, newValue);
                result = (dao != null && dao.update(object) == 1);
            } catch (Exception e) {
                Log.e(tag, "changeStatus error:" + object, e);
            }
        }
        return result;
    }

    /**
     * Applies the same field change to every element and updates each one separately, outside any
     * batch. The first exception stops the loop and returns false, and rows updated before it stay
     * changed. Update row counts are not checked.
     */
    public <T> boolean changeStatus(Class<T> clazz, List list, String field, Object newValue) {
        boolean result = false;
        if (clazz != null && list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                try {
                    // The Dao is fetched for each element, and after the first element it comes
                    // from the cache.
                    Dao dao = getDao(clazz);
                    Object object = list.get(i);
                    setFieldValue(object, field, newValue);
                    dao.update(object);
                } catch (Exception e) {
                    Log.e(tag, "changeStatus error " + clazz, e);
                    return result;
                }
            }
            result = true;
        }
        return result;
    }
}
