/*
 * A result dialog shown after a training session, with an image that depends on whether the user
 * passed and a message containing the earned score. The caller sets the values through
 * setResultData before the views are built; onSaveInstanceState and onCreate carry them through
 * recreation, and setupViews reads them. The only dismissal path shown is the button's close()
 * call.
 */
package com.ixvoro.android.training.view.fragment.player;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.training.R;
import com.ixvoro.android.training.databinding.ActivityTrainingPlayerAlterBinding;
import com.ixvoro.android.training.view.base.ViewFragment;

public class PlayerResultDialogFragment extends ViewFragment<ActivityTrainingPlayerAlterBinding> {

    private boolean passed;
    private double score;

    /**
     * Returns this so the call can be chained after construction; it must run before setupViews,
     * which reads both fields.
     */
    public PlayerResultDialogFragment setResultData(double score, boolean passed) {
        this.score = score;
        this.passed = passed;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has a bundle; the current field values act as defaults when a
        // key is missing.
        if (savedInstanceState != null) {
            score = savedInstanceState.getDouble("score", score);
            passed = savedInstanceState.getBoolean("passed", passed);
        }
        setLayoutRes(R.layout.activity_training_player_alter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDouble("score", score);
        outState.putBoolean("passed", passed);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Stretches the dialog window to full screen width while its height follows the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // passed selects training_complete_mission, otherwise training_pass_exam.
        binding.titleImageView.setBackgroundResource(passed ? R.drawable.training_complete_mission : R.drawable.training_pass_exam);
        // The score is concatenated as a double, so 2 credits show as "2.0".
        binding.textDescription.setText("恭喜你，已经成功完成本次课程学习！成功获取" + score + "个学分奖励");
        binding.alterClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected boolean handleBackPress() {
        // Returns true for every back press.
        return true;
    }
}
