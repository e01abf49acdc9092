package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * Stand-in for RxPermissions 0.9.x for RxJava 1 (com.tbruyelle.rxpermissions, not served here).
 * Asks Android for runtime permissions through a headless fragment added to the activity, and emits
 * one {@link Permission} per requested name, in the order asked, with what Android answered.
 * Permissions already granted are answered at once without asking. Use it on the main thread.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";
    static final int REQUEST_CODE = 42;

    private final Activity activity;
    private final ResultFragment fragment;
    private boolean logging;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragment = findOrAddFragment(activity);
    }

    private static ResultFragment findOrAddFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        ResultFragment fragment = (ResultFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions when subscribed to; one Permission each, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> request(permissions));
    }

    /** For compose(): every item of the trigger stream (e.g. a click) asks for the permissions again. */
    public Observable.Transformer<Object, Permission> ensureEach(final String... permissions) {
        return trigger -> trigger.concatMap(ignored -> request(permissions));
    }

    private Observable<Permission> request(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.requestEach needs at least one permission");
        }
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                log("Already granted: " + permission);
                answers.add(Observable.just(new Permission(permission, true)));
                continue;
            }
            // A request still waiting for Android's answer is shared, not asked twice.
            AsyncSubject<Permission> answer = fragment.pending.get(permission);
            if (answer == null) {
                answer = AsyncSubject.create();
                fragment.pending.put(permission, answer);
                toAsk.add(permission);
            }
            answers.add(answer);
        }
        if (!toAsk.isEmpty()) {
            log("Requesting " + toAsk);
            fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
        }
        return Observable.concat(Observable.from(answers));
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }

    /** Headless fragment that receives Android's answer to the permission dialog. */
    public static class ResultFragment extends android.app.Fragment {

        final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

        public ResultFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                AsyncSubject<Permission> answer = pending.remove(permissions[i]);
                if (answer == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answer.onNext(new Permission(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                answer.onCompleted();
            }
        }
    }
}
