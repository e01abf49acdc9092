/*
 * Shows a crash feedback screen where the user can add a note to a crash report before it is sent.
 * initData takes the crash text from the bundle. submitFeedback joins that text with the typed
 * note, sends it through CrashReporter when reporting is enabled, and logs it. The send button,
 * back navigation and onDestroy all share the submitted flag, so whichever of them runs first
 * sends the report and the others skip it.
 */
package com.ixvoro.android.zcjb.view.crash;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.acra.CrashReporter;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;

public class CrashPageActivity extends BaseActivity {

    @BindView(R.id.activity_crash_page_et_feedback)
    EditText etFeedback;
    @BindView(R.id.activity_crash_page_btn_send)
    Button btnSend;

    /**
     * Crash text passed in under the "crashContent" key; Bundle.getString gives null when the key
     * is missing, and StringBuilder.append then writes the text "null".
     */
    private String crashContent;
    /**
     * Set at the end of submitFeedback even when sending throws, so later exits do not report a
     * second time.
     */
    private boolean submitted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_page);
        ButterKnife.bind(this);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData(Bundle bundle) {
        crashContent = bundle.getString("crashContent");
    }

    /**
     * Submits first and then leaves; because submitted is already true, the onBackPressed call
     * below does not send again.
     */
    @OnClick(R.id.activity_crash_page_btn_send)
    public void onClick() {
        FirebaseEvent.trackFirebaseEvent("异常反馈页面", "提交异常");
        submitFeedback();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!submitted) {
            submitFeedback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!submitted) {
            submitFeedback();
        }
    }

    // Appends the user's feedback to the crash content, reports it once and marks it as submitted.
    private void submitFeedback() {
        String content = etFeedback.getText().toString();
        DevLog.info("CrashPageActivity", content);

        StringBuilder sb = new StringBuilder().append(crashContent);
        // An empty note leaves the crash text unchanged, with no feedback section added.
        if (!content.isEmpty()) {
            sb.append('\n')
                    .append("用户反馈信息:")
                    .append('\n')
                    .append(content)
                    .append('\n');
        }
        try {
            if (AppConfig.isCrashReportEnabled()) {
                new CrashReporter(sb.toString()).send();
            }
            DevLog.error("CrashPageActivity", sb.toString());
        } catch (Exception ex) {
            DevLog.error("CrashPageActivity", ex.toString());
        }
        submitted = true;
    }
}
