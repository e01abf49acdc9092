/*
 * Starts a verification dialog chosen by the config's verify type and exposes its outcome as
 * LiveData. verify first checks the app key. It then closes any dialog of the same kind found
 * under that class's canonical name as tag, builds a fresh one, gives it the config and shows it.
 * Every VerifyResult the dialog reports through its callback is posted to the returned LiveData.
 */
package com.ixvoro.android.verify;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.view.BestFragment;

import java.security.InvalidParameterException;

public class VerifyManager {

    public static LiveData<VerifyResult> verify(@NonNull FragmentManager fragmentManager, @NonNull VerifyConfig config) {
        MutableLiveData<VerifyResult> liveResult = new MutableLiveData<>();
        // An empty or null app key throws before any fragment is touched, so the caller gets an
        // exception instead of a LiveData.
        if (TextUtils.isEmpty(config.getAppKey())) {
            throw new InvalidParameterException("The app key can'n be null");
        }

        VerifyDialog verifyView = null;
        // Only these four type strings match. Any other type leaves verifyView null, so nothing is
        // shown and the returned LiveData never gets a value.
        if ("rotate_pic".equals(config.getVerifyType())) {
            verifyView = (VerifyDialog) fragmentManager.findFragmentByTag(VerifyRotateView.class.getCanonicalName());
            if (verifyView != null) {
                verifyView.close();
            }
            verifyView = new VerifyRotateView();
        } else if ("slide_pic".equals(config.getVerifyType())) {
            verifyView = (VerifyDialog) fragmentManager.findFragmentByTag(VerifySlideView.class.getCanonicalName());
            if (verifyView != null) {
                verifyView.close();
            }
            verifyView = new VerifySlideView();
        } else if ("textSel_pic".equals(config.getVerifyType())) {
            verifyView = (VerifyDialog) fragmentManager.findFragmentByTag(VerifyTextView.class.getCanonicalName());
            if (verifyView != null) {
                verifyView.close();
            }
            verifyView = new VerifyTextView();
        } else if ("inference_pic".equals(config.getVerifyType())) {
            verifyView = (VerifyDialog) fragmentManager.findFragmentByTag(VerifyInferenceView.class.getCanonicalName());
            if (verifyView != null) {
                verifyView.close();
            }
            verifyView = new VerifyInferenceView();
        }
        if (verifyView != null) {
            verifyView.config = config;
            // Callback values that are not a VerifyResult are dropped. postValue may be called off
            // the main thread, and if results arrive faster than observers run, only the latest
            // one is delivered.
            verifyView.setUuidCallback(new BestFragment.Callback<Object>() {
                @Override
                public void onResult(Object result) {
                    if (result instanceof VerifyResult) {
                        liveResult.postValue((VerifyResult) result);
                    }
                }
            });
            verifyView.showFragment(fragmentManager);
        }

        return liveResult;
    }

}
