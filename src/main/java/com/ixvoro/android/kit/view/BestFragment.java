/*
 * Base fragment that can run either as a dialog or as the content of a BestActivity. Each instance
 * registers itself under a random uuid in a static map. launch puts that uuid into an intent so
 * BestActivity finds this same object, and onDestroy removes it unless state was being saved.
 * Results come back through callbacks keyed by request code: permission results, activity results
 * and uuid-keyed results all pass through postResult to whatever putCallback registered. It also
 * gathers small helpers for toasts, loading dialogs, logging, click debouncing, main-thread
 * posting and lifecycle checks, which delegate to BaseKit.
 */
package com.ixvoro.android.kit.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.R;
import com.ixvoro.android.kit.core.BaseKit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Base Fragment for integrating with BaseKit Framework
 */
public class BestFragment extends AppCompatDialogFragment {
    private static final HashMap<String, Class<? extends BestFragment>> fragmentClasses = new HashMap<>();
    /**
     * Live instances keyed by uuid. The map is static, so after process death it is empty;
     * findByActivity then returns null and BestActivity falls back to its log view.
     */
    private static final LinkedHashMap<String, BestFragment> instances = new LinkedHashMap<>();
    /**
     * Random for each object and not saved in state, so a fragment recreated by the framework gets
     * a new value.
     */
    private final String uuid = UUID.randomUUID().toString();
    /**
     * Key 0 is the default used by the one-argument overloads, and a second put for the same code
     * replaces the first.
     */
    private final HashMap<Integer, Callback> callbacks = new HashMap<>();
    private final MutableLiveData<Object> liveEvent = new MutableLiveData<>();
    /**
     * A layout of 0 means none; clickIntervalMs is the default debounce window in ms for click
     * listeners.
     */
    private int layoutRes, clickIntervalMs = 300;
    /**
     * showHomeAsUp is set by bindActivity, so the up arrow is enabled only when BestActivity hosts
     * this fragment.
     */
    private boolean showHomeAsUp, busy;
    /**
     * Wall-clock time in ms of the previous click checked by isDebounced.
     */
    private long lastClickTime;
    /**
     * Non-null only between onSaveInstanceState and the next onStart or onActivityCreated;
     * onDestroy reads it to tell a teardown for recreation from a real finish.
     */
    private Bundle savedState;

    public BestFragment() {
        // Registers at construction, so findByActivity can resolve the object before it is ever
        // attached.
        instances.put(uuid, this);
    }

    static BestFragment findByActivity(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        // A missing extra gives a null id, and the lookup then returns null.
        String id = activity.getIntent().getStringExtra("best_fragment_uuid");
        BestFragment instance = instances.get(id);
        if (instance != null) {
            return instance;
        }
        return null;
    }

    protected final String getUuid() {
        return uuid;
    }

    protected Intent createIntent(Context context) {
        Intent intent = new Intent(context, BestActivity.class);
        // launch puts this extra again after calling here, so an override of createIntent that
        // omits it still works through launch.
        intent.putExtra("best_fragment_uuid", uuid);
        return intent;
    }

    /**
     * Start the activity for this fragment
     */
    public BestFragment launch(Context context) {
        try {
            if (isAdded()) { // Can't launch a fragment which has been already added
                return this;
            }
            Intent intent = createIntent(context);
            intent.putExtra("best_fragment_uuid", uuid);
            // Re-registers in case an earlier onDestroy removed this object, so a closed fragment
            // can be launched again.
            instances.put(uuid, this);
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context, such as the application,
                // requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures such as an unresolvable activity are logged and swallowed; the caller still
            // gets this for chaining.
            logError(e);
        }
        return this;
    }

    public BestFragment showIn(Activity activity) {
        try {
            if (activity instanceof FragmentActivity) {
                showFragment(((FragmentActivity) activity).getSupportFragmentManager());
            } else {
                log("The activity must be FragmentActivity");
            }
        } catch (Exception e) {
            logError(e);
        }
        return this;
    }

    public BestFragment showFragment(FragmentManager fragmentManager) {
        try {
            if (fragmentManager.isDestroyed()) {
                log("Can't access AppView from onDestroy");
                return this;
            } else if (getTag() != null || isAdded()) {
                log("this Fragment already added");
                return this;
            }

            // The kit's dialog style is used only when no theme was set through setThemeRes.
            if (getTheme() == 0) {
                setStyle(STYLE_NO_TITLE, R.style.BestKitDialog);
            }

            // Tagged with the class name, which makes getTag() non-null and blocks any later
            // showFragment call.
            show(fragmentManager, getClass().getCanonicalName());
        } catch (Exception e) {
            // show can throw, for instance once state is saved; the fallback adds the content
            // fragment with commitAllowingStateLoss inside callSafely.
            getKit().callSafely(new Callable<Boolean>() {
                public Boolean addFragmentTransaction() {
                    FragmentTransaction trans = fragmentManager.beginTransaction();
                    trans.add(getContentFragment(), getContentFragment().getClass().getCanonicalName());
                    trans.commitAllowingStateLoss();
                    return true;
                }

                @Override
                public Boolean call() throws Exception {
                    return addFragmentTransaction();
                }
            });
        }
        return this;
    }

    void bindActivity(Activity activity) {
        // Must run before the fragment's onCreate, which reads this flag to enable the up arrow.
        showHomeAsUp = true;
        applyTheme(activity);
    }

    protected void applyTheme(Activity activity) {
        if (activity != null && getTheme() != 0) {
            // The theme goes onto the activity itself, which is why BestActivity calls this before
            // its own super.onCreate.
            activity.setTheme(getTheme());
        }
    }

    void commitToActivity(AppCompatActivity activity) {
        if (activity != null) {
            // A plain commit is used here; BestActivity calls this from onCreate, before any state
            // has been saved.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, this, getClass().getCanonicalName()).commit();
        }
    }

    protected AppCompatActivity getAppCompatActivity() {
        // Callers need an AppCompatActivity host; with any other activity type this cast fails.
        return (AppCompatActivity) getActivity();
    }

    protected void setHomeAsUpEnabled(boolean enabled) {
        if (getAppCompatActivity() != null && getAppCompatActivity().getSupportActionBar() != null) {
            getAppCompatActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /**
     * Overrides to control the Fragment UI
     */
    protected void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    protected int getLayoutRes() {
        return this.layoutRes;
    }

    public BestFragment setThemeRes(int themeRes) {
        // A non-zero theme here also stops showFragment from applying its default dialog style.
        setStyle(STYLE_NO_TITLE, themeRes);
        return this;
    }

    protected void setTitle(CharSequence title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only true when BestActivity bound this instance; a fragment shown as a dialog leaves the
        // action bar alone.
        if (showHomeAsUp) {
            setHomeAsUpEnabled(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A value of zero or below means no layout, and the dialog fragment's default view
        // handling is used.
        if (getLayoutRes() > 0) {
            return inflater.inflate(getLayoutRes(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupDialogKeyListener();
    }

    private void setupDialogKeyListener() {
        // Only a fragment shown as a dialog needs this, because the dialog receives keys before
        // the activity's onKeyDown and onBackPressed can see them.
        if (getShowsDialog() && getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN is handled, so each press reaches the handlers once and not
                    // again on key up.
                    if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return handleBackPress();
                    }
                    return handleKey(keyCode, event);
                }
            });
        }
    }

    protected void setupViews() {
        // Invoked from onActivityCreated; subclasses set up their views here
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears any marker from an earlier onSaveInstanceState, since the fragment is in use
        // again.
        savedState = null;
        // Runs after the view exists, so subclasses can look views up with findView here.
        setupViews();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeping the bundle marks that a following onDestroy may only be for recreation.
        savedState = outState;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returning to the screen without recreation also clears the saved-state marker.
        savedState = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showHomeAsUp = false;
        // When state was saved and not cleared, the entry is kept so BestActivity, recreated with
        // the same intent, finds this same object again.
        if (savedState == null) { // Is really finishing?
            instances.remove(uuid);
            callbacks.clear();
        }
    }

    public void close() {
        try {
            // A dialog is dismissed even after state was saved, and a hosted fragment closes by
            // finishing its activity; exceptions are ignored so close can be called at any time.
            if (getShowsDialog()) {
                dismissAllowingStateLoss();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Checks if there are any click events within a certain interval(default is 300ms)
     */
    protected boolean isDebounced(int interval) {
        long time = System.currentTimeMillis();
        // With interval 300, clicks at 1000 and 1200 ms differ by 200 < 300, so the second is
        // debounced. Every call moves lastClickTime, so taps every 200 ms keep being rejected.
        boolean debounced = Math.abs(time - lastClickTime) < interval;
        lastClickTime = time;
        return debounced;
    }

    /**
     * V is not checked against what postResult delivers, so a callback must expect the type posted
     * under its request code.
     */
    public interface Callback<V> {
        void onResult(V result);
    }

    protected <V> void putCallback(Callback<V> callback) {
        putCallback(0, callback);
    }

    protected <V> void putCallback(int requestCode, Callback<V> callback) {
        // postResult locks the same map, so registration and dispatch never interleave.
        synchronized (callbacks) {
            try {
                callbacks.put(requestCode, callback);
            } catch (Exception e) {
                logError(e);
            }
        }
    }

    protected <V> void postResult(V result) {
        postResult(0, result);
    }

    protected <V> void postResult(int requestCode, V result) {
        synchronized (callbacks) {
            // Callbacks stay registered after firing, so a later result with the same code reaches
            // them again; one with no callback is dropped.
            if (!callbacks.isEmpty()) {
                try {
                    Callback callback = callbacks.get(requestCode);
                    if (callback != null) {
                        // Runs while the lock is held, so a callback that registers another
                        // callback from a different thread would wait on it.
                        callback.onResult(result);
                    }
                } catch (Exception e) {
                    logError(e);
                }
            }
        }
    }

    protected void setOnClickListeners(View[] views, final Callback<Integer> callback) {
        setOnClickListeners(Arrays.asList(views), callback);
    }

    protected void setOnClickListeners(List<? extends View> views, final Callback<Integer> callback) {
        setOnClickListeners(views, clickIntervalMs, callback);
    }

    protected void setOnClickListeners(final List<? extends View> views, final int intervalMs, final Callback<Integer> callback) {
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avoid multiple consecutive click events
                if (!isDebounced(intervalMs) && callback != null) {
                    // Reports the clicked view's position in the list; a view present twice
                    // reports its first position.
                    callback.onResult(views.indexOf(v));
                }
            }
        };
        // Attaching the listener to each view is left to the kit's view helper.
        getKit().getViewUtil().setOnClickListeners(views, listener);
    }

    protected BaseKit getKit() {
        return BaseKit.getInstance();
    }

    protected void toast(String message) {
        getKit().getToastUtil().showToast(getContext(), message);
    }

    protected void showLoading(String message) {
        showLoading(message, true);
    }

    protected void showLoading(String message, boolean cancelable) {
        // Loading dialogs are global: a new one replaces whatever LoadingView is already showing.
        LoadingView.display(getActivity(), message, cancelable);
    }

    protected void hideLoading() {
        LoadingView.dismissCurrent();
    }

    protected void log(Object... msgs) {
        getKit().getLog().log(msgs);
    }

    protected void logError(Throwable e, Object... extras) {
        getKit().getLog().logError(e, extras);
    }

    protected void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    protected void postDelayed(Runnable runnable, long delay) {
        // The delay is in ms and is passed on to the kit executor's UI-thread scheduling.
        getKit().getExecutor().runOnUiDelayed(runnable, delay);
    }

    protected Handler getHandler() {
        return getKit().getExecutor().getMainHandler();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Callbacks registered under the request's code receive one Boolean for the whole request.
        postResult(requestCode, isAllGranted(grantResults));
    }

    protected boolean isAllGranted(int... grantResults) {
        // An empty array, as when the request was interrupted, counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void setupRecyclerView(RecyclerView recyclerView, boolean hasDividers) {
        // A vertical list; dividers follow the layout manager's orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (hasDividers) {
            DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
            recyclerView.addItemDecoration(decoration);
        }
    }

    protected float dpToPx(float dp) {
        return getKit().getViewUtil().dpToPx(getContext(), dp);
    }

    /**
     * Checks if the lifecycle is at least STARTED
     */
    protected boolean isStarted() {
        // True in STARTED or RESUMED.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    protected boolean isDestroyed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is also copied into the data intent under result_code; with no data,
        // callbacks only see the OK flag.
        if (data != null) {
            data.putExtra("result_code", resultCode);
        }
        // Callbacks for this code receive a Pair of whether the result was RESULT_OK and the data
        // intent, which may be null.
        postResult(requestCode, Pair.create(resultCode == Activity.RESULT_OK, data));
    }

    public final void postUuidResult(Object result) {
        // Using the uuid's hash as the request code lets holders of this fragment post to it
        // without agreeing on a code beforehand.
        postResult(getUuid().hashCode(), result);
    }

    public final BestFragment setUuidCallback(Callback<Object> callback) {
        putCallback(getUuid().hashCode(), callback);
        return this;
    }

    protected <V> LiveData<V> toLiveData(Callable<V> callable) {
        return getKit().getExecutor().callAsLiveData(callable);
    }

    protected void setBusy(boolean busy) {
        this.busy = busy;
    }

    protected boolean isBusy() {
        return busy;
    }

    /**
     * Returns null before onCreateView and after the view is destroyed; the cast to T is
     * unchecked.
     */
    protected final <T extends View> T findView(int id) {
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(id);
    }

    protected void handleIntent(Intent intent) {
        // This method will be invoked by BestActivity upon new Intents
    }

    /**
     * Subclasses can handle key events here
     */
    protected boolean handleKey(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Subclasses can take over the Back Press key here
     */
    protected boolean handleBackPress() {
        return false;
    }

    /**
     * The fragment that the fallback in showFragment adds; subclasses can return another one.
     */
    protected Fragment getContentFragment() {
        return this;
    }
}
