/*
 * Shows a web page and records visits for a task: a start record when the fragment is created and
 * an end record when it is destroyed, both only when a record id was given. configure must be
 * called before the fragment is created, since onCreate reads the id it stores. Page navigation is
 * filtered so that a close link ends the page and some links open in a new web fragment instead.
 */
package com.ixvoro.android.training.view.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.ixvoro.android.kit.view.WebFragment;
import com.ixvoro.android.training.common.ApiClient;
import com.ixvoro.android.training.common.SessionManager;
import com.ixvoro.android.training.data.TaskRecordRequest.TaskVisitRequest;

public class WebViewFragment extends WebFragment {
    private int type;
    private boolean interceptBack = true;
    /**
     * Holds the record id passed to configure, not the page address, which goes to load.
     */
    private String url;

    public WebViewFragment configure(String title, String url, boolean interceptBack, String recordId, int type) {
        super.load(title, url);
        this.interceptBack = interceptBack;
        this.url = recordId;
        this.type = type;
        return this;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // visitType 1 on create pairs with visitType 2 in onDestroy; an empty id skips both.
        if (!getKit().isEmpty(url)) {
            saveRecord(1);
        }
    }
    public void saveRecord(int recordType) {
        TaskVisitRequest request = new TaskVisitRequest();
        request.userId = SessionManager.getInstance().getUser().userId;
        request.taskId = url;
        request.areaCode = SessionManager.getInstance().getRegion().cityCode;
        request.visitType = recordType;
        request.taskType = type;
        // learnType 2 marks a visit from this web page; the shared base fragment sends 1.
        request.learnType = 2;
        ApiClient.taskVisit(request).toLiveData();
    }
    @Override
    public void onResume() {
        super.onResume();
        getKit().getPageTracker().trackPage(getActivity(), getKit().getStringUtil().toSafeString(getActivity().getTitle()));

    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, String url) {
        // Checks run in order and the first match wins; an empty URL closes the page just like the
        // close link. The url parameter here hides the field.
        if (TextUtils.isEmpty(url) || url.startsWith("bestapp://close")) {
            close();
            return true;
        } else if (url.contains("examanalysis")) {
            WebFragment loadFragment = new WebFragment();
            loadFragment.load("", url).launch((Context) getActivity());
            return true;
        } else if (url.contains("showBack=1")) {
            WebFragment loadFragment = new WebFragment();
            loadFragment.load("问卷调查", url).launch((Context) getActivity());
            return true;
        }
        // Any other URL is left to the base class.
        return super.shouldOverrideUrl(view, url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        postUuidResult(true);
    }

    @Override
    public void onDestroy() {
        if (!getKit().isEmpty(url)) {
            // The end record is sent before the base class runs its own teardown.
            saveRecord(2);
        }
        super.onDestroy();
    }

    @Override
    protected boolean handleBackPress() {
        // With interception off it returns true without asking the base class.
        if(!interceptBack){
            return true;
        }else {
            return super.handleBackPress();
        }

    }
}
