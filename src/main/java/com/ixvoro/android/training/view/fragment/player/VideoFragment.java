/*
 * A video player fragment that can run as a windowed dialog or as a full-screen copy of itself.
 * setupViews starts a loader that saves the video into an external cache file, or reuses a file
 * already there. It then hands the resulting URI to the VideoView. Prepare, seek, error and
 * completion callbacks move playState forward and switch the controls, while progressTask
 * refreshes the progress bar and time labels once per second of playback. onPause stores the
 * position and playing flag in the kit cache under keys derived from videoUrl, and onPrepared
 * reads them back. videoUrl must therefore be set before setupViews runs.
 */
package com.ixvoro.android.training.view.fragment.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.tool.http.HttpTask;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.databinding.VideoBinding;
import com.ixvoro.android.training.view.base.ViewFragment;

import java.io.File;
import java.util.Arrays;
import java.util.Formatter;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

public class VideoFragment extends ViewFragment<VideoBinding> {
    private StringBuilder timeBuilder;
    private Formatter timeFormatter;
    private MediaPlayer mediaPlayer;
    private int playState = PLAY_STATE_IDLE;
    private int videoWidth;
    private int videoHeight;
    private int savedPosition;
    private String videoUrl;
    private boolean fullScreen;
    /**
     * Whether playback resumes after the initial seek; the launcher sets it, and onPrepared
     * overwrites it from the cache.
     */
    private boolean shouldPlay = true;

    private static final int PLAY_STATE_ERROR = -1;
    private static final int PLAY_STATE_IDLE = 0;
    private static final int PLAY_STATE_LOADING = 1;
    private static final int PLAY_STATE_READY = 2;
    private static final int PLAY_STATE_PLAYING = 3;
    private static final int PLAY_STATE_COMPLETED = 5;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.video);

        // The dimensions are only known here when a launching fragment copied them in, as the
        // full-screen path does; otherwise they are still 0 and the orientation is left alone.
        if (videoWidth > videoHeight && getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if (fullScreen) {
            getKit().getViewUtil().setFullScreen(getActivity());
            getKit().getViewUtil().hideSystemUi(getActivity());
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setupDialogKeyListener();
        setupControls();
        // The observer receives the loader task itself and casts it; a null result leaves the
        // player idle.
        buildVideoLoader(videoUrl).asLiveData().observe(getContentFragment(), new Observer() {
            @Override
            public void onChanged(Object object) {
                showVideo((HttpTask<Uri>) object);
            }

            public void showVideo(HttpTask<Uri> fileTask) {
                if (fileTask.getResult() != null) {
                    playState = PLAY_STATE_LOADING;
                    binding.videoView.setVideoURI(fileTask.getResult());
                }
            }
        });
    }

    private void setupDialogKeyListener() {
        binding.playButton.setVisibility(View.GONE);
        binding.controllerLayout.setVisibility(View.GONE);
        // The bar is scaled to 1000 steps, so progress is in thousandths of the duration and
        // buffering percent is multiplied by 10.
        binding.progressBar.setMax(1000);
        binding.progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playState = PLAY_STATE_ERROR;
                binding.playButton.setText("暂停");
                binding.playButton.setVisibility(View.VISIBLE);
                binding.controllerLayout.setVisibility(View.VISIBLE);
                // Returning true marks the error as handled, so the VideoView does not go on to
                // call the completion listener.
                return true;
            }
        });
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playState = PLAY_STATE_COMPLETED;
                binding.playButton.setText("暂停");
                binding.playButton.setVisibility(View.VISIBLE);
                binding.controllerLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playState = PLAY_STATE_READY;
                mediaPlayer = mp;
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                Integer position = getKit().getCache().get(videoUrl + "-position", Integer.class);
                // A missing cached position starts playback from 0.
                savedPosition = position == null ? 0 : position;
                // Playback starts unless the cache explicitly holds false, so a missing entry
                // means play.
                shouldPlay = !Boolean.FALSE.equals(getKit().getCache().get(videoUrl + "-playing", Boolean.class));
                binding.videoView.seekTo(savedPosition);
                // Start or pause waits for the seek to finish, so playback begins at the restored
                // position rather than at 0.
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        if (shouldPlay) {
                            binding.videoView.start();
                        } else {
                            binding.videoView.pause();
                        }
                        post(progressTask);
                        binding.playButton.setText(binding.videoView.isPlaying() ? "暂停" : "继续");
                    }
                });
                post(progressTask);
            }
        });
    }

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the fragment is destroyed, so the handler does not keep
            // touching released views.
            if (isDestroyed()) {
                getHandler().removeCallbacks(this);
                return;
            }

            int position = updateProgress();
            // The task reschedules only while playing; after a pause it stops and is posted again
            // by the play button or seek completion. For example, at position 3250 the next run is
            // 750 ms later, at 4000.
            if (binding.videoView.isPlaying()) {
                playState = PLAY_STATE_PLAYING;
                // run again at the next full second of playback
                postDelayed(progressTask, 1000 - (position % 1000));
            }
        }
    };

    private int updateProgress() {
        // mediaPlayer is only set in onPrepared, so nothing is drawn before the video is prepared.
        if (mediaPlayer == null) {
            return 0;
        }

        int position = binding.videoView.getCurrentPosition();
        int duration = binding.videoView.getDuration();
        if (duration > 0) {
            // Multiplied in long so long videos do not overflow int; for example, position 90000
            // of duration 360000 gives 250.
            long pos = 1000L * position / duration;
            binding.progressBar.setProgress((int) pos);
        }
        int percent = binding.videoView.getBufferPercentage();
        binding.progressBar.setSecondaryProgress(percent * 10);

        // Duration can be unknown while loading, so the current time is only shown when it does
        // not exceed the duration.
        if (position <= duration) {
            binding.currentTimeText.setText(formatTime(position));
        }
        binding.endTimeText.setText(formatTime(duration));
        return position;
    }

    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;

        // The Formatter appends to the shared builder, so it is cleared before each call; the
        // returned String is a copy taken before the next reuse. For example, 3725000 ms gives
        // "1:02:05" and 65000 ms gives "01:05".
        timeBuilder.setLength(0);
        return hours > 0
                ? timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : timeFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    private void setupControls() {
        // The back button only exists in full-screen mode, and the full-screen trigger only in
        // windowed mode.
        binding.backButton.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
        binding.fullScreenText.setVisibility(fullScreen ? View.GONE : View.VISIBLE);

        // the callback receives the index of the clicked view in this list
        setOnClickListeners(Arrays.asList(
                binding.backButton,
                binding.fullScreenText,
                binding.playButton,
                binding.getRoot()
        ), new BestFragment.Callback<Integer>() {
            @Override
            public void onResult(Integer index) {
                switch (index) {
                    case 0:
                        savedPosition = binding.videoView.getCurrentPosition();
                        close();
                        break;
                    case 1:
                        // A new instance receives the current dimensions, position, playing state
                        // and URL before launch, so it can set orientation in onCreate and knows
                        // what to load.
                        VideoFragment fragment = new VideoFragment();
                        fragment.fullScreen = true;
                        fragment.videoWidth = videoWidth;
                        fragment.videoHeight = videoHeight;
                        fragment.savedPosition = binding.videoView.getCurrentPosition();
                        fragment.shouldPlay = binding.videoView.isPlaying();
                        fragment.videoUrl = videoUrl;
                        fragment.launch((Context) getActivity());
                        break;
                    case 2:
                        if (binding.videoView.isPlaying()) {
                            binding.videoView.pause();
                            binding.playButton.setVisibility(View.VISIBLE);
                            binding.controllerLayout.setVisibility(View.VISIBLE);
                            // The label follows isPlaying: "暂停" while playing, "继续" when paused.
                            binding.playButton.setText(binding.videoView.isPlaying() ? "暂停" : "继续");
                        } else {
                            binding.videoView.start();
                            post(progressTask);
                            binding.playButton.setText(binding.videoView.isPlaying() ? "暂停" : "继续");
                            binding.playButton.setVisibility(View.GONE);
                            binding.controllerLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        // A tap on the video area toggles the controls; once shown, they hide
                        // again after 2000 ms if playback is still running.
                        if (binding.playButton.getVisibility() == View.VISIBLE) {
                            binding.playButton.setVisibility(View.GONE);
                            binding.controllerLayout.setVisibility(View.GONE);
                        } else {
                            binding.playButton.setVisibility(View.VISIBLE);
                            binding.controllerLayout.setVisibility(View.VISIBLE);
                            binding.playButton.setText(binding.videoView.isPlaying() ? "暂停" : "继续");
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (binding.videoView.isPlaying()) {
                                        binding.playButton.setVisibility(View.GONE);
                                        binding.controllerLayout.setVisibility(View.GONE);
                                    }
                                }
                            }, 2000);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        savedPosition = binding.videoView.getCurrentPosition();
        // A zero position is not stored, so a video that never started does not overwrite a
        // position saved earlier.
        if (savedPosition > 0) {
            getKit().getCache().put(videoUrl + "-position", savedPosition);
            getKit().getCache().put(videoUrl + "-playing", binding.videoView.isPlaying());
        }
    }

    private HttpTask<Uri> buildVideoLoader(final String url) {
        // The cache file name is derived from the URL's hashCode, so reopening the same URL finds
        // the same file.
        final String cachePath = getContext().getExternalCacheDir().getPath().concat("/v" + url.hashCode());
        return new HttpTask<Uri>() {

            @Override
            protected Uri parseResponse(Response response) throws Exception {
                return toUri(response);
            }

            @Override
            public HttpTask<Uri> execute() {
                // An existing cache file skips the network request; its URI is set as the result
                // directly.
                if (!getKit().getFile().exists(cachePath)) {
                    return super.execute();
                }

                setResult(Uri.fromFile(new File(cachePath)));
                return this;
            }

            @Override
            protected Request buildRequest() {
                return getRequestBuilder().get().url(url).build();
            }

            protected Uri toUri(Response response) throws Exception {
                // On a failed write the partial file is deleted and the remote URL is returned, so
                // the VideoView streams it instead.
                if (getKit().getFile().writeFile(cachePath, response.body().byteStream())) {
                    return Uri.fromFile(new File(cachePath));
                } else {
                    getKit().getFile().delete(cachePath);
                }

                return Uri.parse(url);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= fullScreen
                    ? WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
                    WindowManager.LayoutParams.FLAG_FULLSCREEN : WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Windowed size follows screen width: a 1080-pixel-wide screen gives an 864 by 540
            // window. Full screen uses the whole display.
            params.width = fullScreen ? metrics.widthPixels : (int) (metrics.widthPixels * 0.8);
            params.height = fullScreen ? metrics.heightPixels : (int) (metrics.widthPixels * 0.5);
            // Zero dim keeps the screen behind the dialog undarkened.
            params.dimAmount = 0.0f;
            window.setAttributes(params);
        }

        ViewGroup.LayoutParams params = binding.videoView.getLayoutParams();
        // The video fills the window in full-screen mode; in windowed mode it takes its own size.
        params.width = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.videoView.setLayoutParams(params);
    }
}
