/*
 * Provides a process-wide base object that holds the application context, small null and emptiness
 * checks, safe calls that log and swallow failures, and accessors for helper kits. Most helpers
 * are created lazily, once per class, through getOrCreate and kept in a static map; the cache,
 * executor and log come from their own static accessors. Helpers extend this class, so their
 * getContext() reads the base singleton's context. For that reason init(Context) must run before
 * any helper that needs a context, such as the cache, is first used.
 */
package com.ixvoro.android.kit.core;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class BaseKit {

    /**
     * Maps each helper class to its one lazily created instance. Being static, it is shared by
     * every BaseKit object.
     */
    private static final HashMap<Class<? extends BaseKit>, BaseKit> instances = new HashMap<>();

    //context
    private Context appContext = null;

    BaseKit() {

    }

    public static void init(Context context) {

        // Stores the context on the base singleton, not on a subclass, because getContext() always
        // reads it from there.
        getInstance().setContext(context);
    }

    final void setContext(Context context) {

        appContext = context;
    }

    public final Context getContext() {

        // Reads through getInstance(), so a helper subclass, whose own appContext field stays
        // null, still sees the context given to init.
        return getInstance().appContext;
    }

    final Context orAppContext(Context context) {

        // Falls back to the application context only when the argument is null.
        return isNull(context) ? getContext() : context;
    }

    public static BaseKit getInstance() {

        return BaseKitHolder.instance;
    }

    private <T extends BaseKit> T getOrCreate(Class<T> clazz) {

        try {
            BaseKit instance = instances.get(clazz);
            if (instance == null) {
                // Class.newInstance needs a no-argument constructor reachable from this package,
                // and the helpers' package-private constructors meet that. Any failure, including
                // one thrown by the constructor, is rethrown unchecked with the class named.
                instance = clazz.newInstance();
                instances.put(clazz, instance);
            }
            return (T) instance;
        } catch (Exception e) {
            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        }
    }

    public boolean isEmpty(final CharSequence value) {

        return value == null || value.length() == 0;
    }

    public boolean isEmpty(final Collection<?> value) {

        return value == null || value.isEmpty();
    }

    public boolean isNotNull(final Object object) {

        return !isNull(object);
    }

    public boolean isNotEmpty(final CharSequence value) {

        return !isEmpty(value);
    }

    public boolean isNotEmpty(final Collection<?> value) {

        return !isEmpty(value);
    }

    public boolean isNull(final Object object) {

        return object == null;
    }

    public boolean isEqual(final Object a, final Object b) {

        // Checking reference equality first also covers two nulls: isEqual(null, null) is true,
        // and isEqual(null, x) is false without equals being called.
        return a == b || (a != null && a.equals(b));
    }

    public String log(Object... params) {

        return getLog().log(params);
    }

    public String logError(final Throwable t, Object... params) {

        return getLog().logError(t, params);
    }

    public <T> T callSafely(final Callable<T> callable) {

        return callSafelyOr(callable, null);
    }

    /**
     * Catches every Throwable, Errors included, logs it and returns defaultValue; callSafely
     * passes null as that default.
     */
    public <T> T callSafelyOr(final Callable<T> callable, final T defaultValue) {

        try {
            return callable.call();
        } catch (Throwable e) {
            logError(e);
            return defaultValue;
        }
    }

    public ExecutorKit getExecutor() {

        return ExecutorKit.obtain();
    }

    public LogUtil getLog() {

        return LogUtil.getInstance2();
    }

    public ViewUtil getViewUtil() {

        return getOrCreate(ViewUtil.class);
    }

    public ToastUtil getToastUtil() {

        return getOrCreate(ToastUtil.class);
    }

    public StringUtil getStringUtil() {

        return getOrCreate(StringUtil.class);
    }

    public IoKit getIo() {

        return getOrCreate(IoKit.class);
    }

    public ClipboardUtil getClipboardUtil() {

        return getOrCreate(ClipboardUtil.class);
    }

    public JsonKit getJson() {

        return getOrCreate(JsonKit.class);
    }

    public HashKit getHash() {

        return getOrCreate(HashKit.class);
    }

    public DateFormatter getDateFormatter() {

        return getOrCreate(DateFormatter.class);
    }

    public FileKit getFile() {

        return getOrCreate(FileKit.class);
    }

    public LocaleKit getLocaleKit() {

        return getOrCreate(LocaleKit.class);
    }

    public CacheKit getCache() {

        // The cache comes from its own holder-based singleton rather than getOrCreate, so it never
        // lands in the instances map.
        return CacheKit.getCache2();
    }

    public ReflectKit getReflect() {

        return getOrCreate(ReflectKit.class);
    }

    public PageTracker getPageTracker() {

        return getOrCreate(PageTracker.class);
    }

    /**
     * Runs the callable on the calling thread and returns its value; a failure is logged and gives
     * null.
     */
    public <T> T execute(final Callable<T> callable) {

        return callSafely(callable);
    }

    public JsonKit json() {

        return getJson();
    }

    public LoaderKit loader() {

        return getOrCreate(LoaderKit.class);
    }

    public CryptoKit getCrypto() {

        return getOrCreate(CryptoKit.class);
    }

    private static class BaseKitHolder {

        private static final BaseKit instance = new BaseKit();
    }
}
