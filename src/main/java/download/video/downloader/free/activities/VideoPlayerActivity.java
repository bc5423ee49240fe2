/*
 * Full-screen player for a list of VideoItem objects passed in the launching Intent, starting at a
 * given index. The shared field position is the current index. The previous and next buttons and
 * the completion listener all change it, and playVideo loads and starts the item at that index.
 * When a video is prepared, initSeekBar sets the time labels and starts a one-second Handler loop
 * that keeps the seek bar in step. The back button and the ad close listener registered in
 * onResume both lead to the activity finishing.
 */
package download.video.downloader.free.activities;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.adutils.AdConstants;

import ads.manager.core.AdManager;

import downloader.app.core.shared.models.VideoItem;
import downloader.app.core.shared.utils.StatusChecker;

import java.util.ArrayList;

public class VideoPlayerActivity extends AppCompatActivity {

    VideoView videoView;
    ArrayList<VideoItem> videoList;
    ConstraintLayout topLayout, belowLayout, videoHolder;
    ImageView backButton, playPauseButton, nextButton, previousButton;
    TextView titleView, currentTimeView, totalTimeView;
    SeekBar seekBar;
    private View decorView;
    private int systemUiFlags;
    /**
     * Index into videoList of the item playing now, shared by every navigation path.
     */
    int position;
    AdManager adManager;
    /**
     * Playback times in milliseconds, read from the VideoView and passed to formatTime after a
     * cast to long.
     */
    double currentPosition, duration;
    private final Handler handler = new Handler();

    public void initNextButton() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around. On a list of 3, pressing next at index 2 sets position to 0. On an
                // empty list it also sets 0, and playVideo's catch absorbs the failed lookup.
                if (position < videoList.size() - 1) {
                    position++;
                } else {
                    position = 0;
                }
                playVideo(position);
            }
        });
    }

    public void playVideo(int videoPosition) {
        // Any failure while loading, such as an index outside the list, is caught and printed, so
        // the UI stays on the previous video.
        try {
            videoView.setVideoPath(videoList.get(videoPosition).getPath());
            titleView.setText(
                    (videoList.get(videoPosition)).getName());
            videoView.start();
            playPauseButton.setImageResource(R.drawable.ic_pause);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPreviousButton() {
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of next: pressing previous at index 0 jumps to the last index, which is
                // size - 1.
                if (position > 0) {
                    position--;
                } else {
                    position = videoList.size() - 1;
                }
                playVideo(position);
            }
        });
    }

    public void initPlayPauseButton() {
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPauseButton.setImageResource(R.drawable.ic_play);
                } else {
                    videoView.start();
                    playPauseButton.setImageResource(R.drawable.ic_pause);
                }
            }
        });
    }

    public void initSeekBar() {
        // Runs from onPrepared, so duration is already known for the new video and can size the
        // seek bar's range.
        currentPosition = videoView.getCurrentPosition();
        duration = videoView.getDuration();

        String totalTime = formatTime((long) duration);
        String currentTime = formatTime((long) currentPosition);

        totalTimeView.setText(totalTime);
        currentTimeView.setText(currentTime);
        seekBar.setMax((int) duration);

        // Clears any tick loop left from an earlier video so that only one runnable reschedules
        // itself.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    currentPosition = videoView.getCurrentPosition();
                    String currentTime = formatTime((long) currentPosition);
                    currentTimeView.setText(currentTime);
                    seekBar.setProgress((int) currentPosition);
                    // Reposts itself every second. If getCurrentPosition throws
                    // IllegalStateException, the catch skips the repost and the loop ends.
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the user lets go of the thumb, so dragging does not seek on
                // every progress change.
                currentPosition = seekBar.getProgress();
                videoView.seekTo((int) currentPosition);
            }
        });
    }

    public String formatTime(long milliseconds) {
        // The long is narrowed to int first, so the arithmetic holds only for times that fit in an
        // int. Example: 3725000 ms gives 1 h, 62 % 60 = 2 min and 5000 / 1000 = 5 s, so the result
        // is "01:02:05". 125000 ms has 0 hours, so the result is "02:05".
        int totalMillis = (int) milliseconds;
        int hours = totalMillis / 3600000;
        int minutes = totalMillis / 60000 % 60;
        int seconds = totalMillis % 60000 / 1000;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape and portrait swap the width and height values. The same pair is set in
        // onCreate for the starting orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoView.getLayoutParams().height = -1;
            videoView.getLayoutParams().width = -2;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoView.getLayoutParams().width = -1;
            videoView.getLayoutParams().height = -2;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        adManager = new AdManager(this);
        // Ads are set up only when StatusChecker reports availability. Otherwise its onUnavailable
        // handler runs instead.
        if (!StatusChecker.isAvailable(this)) {
            StatusChecker.onUnavailable(this);
        } else {
            AdConstants.initAds(this, false);
        }

        // Expects the list under "videoPath" and the start index under "pos", which defaults to 0.
        videoList = (ArrayList<VideoItem>) getIntent().getSerializableExtra("videoPath");
        position = getIntent().getIntExtra("pos", 0);
        Log.e("dgrt", "onCreate: " + videoList);
        Log.e("dgrt", "onCreate: " + position);
        videoView = (VideoView) findViewById(R.id.videoView);
        belowLayout = (ConstraintLayout) findViewById(R.id.con_below);
        topLayout = (ConstraintLayout) findViewById(R.id.con_top);
        titleView = (TextView) findViewById(R.id.tv_video_name);
        backButton = (ImageView) findViewById(R.id.iv_back);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        totalTimeView = (TextView) findViewById(R.id.tv_total_time);
        currentTimeView = (TextView) findViewById(R.id.tv_current_time);
        playPauseButton = (ImageView) findViewById(R.id.iv_play_pause);
        previousButton = (ImageView) findViewById(R.id.iv_previous);
        nextButton = (ImageView) findViewById(R.id.iv_next);
        videoHolder = (ConstraintLayout) findViewById(R.id.video_holder);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPauseButton.setImageResource(R.drawable.ic_play);
                }
                // The activity finishes here only when there is no AdManager. Otherwise closing
                // depends on FinishListener, which onResume passes when loading an ad.
                if (adManager != null) {
                    adManager.showAd();
                } else {
                    finish();
                }
            }
        });
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoView.getLayoutParams().height = -1;
            videoView.getLayoutParams().width = -2;
        } else {
            videoView.getLayoutParams().height = -2;
            videoView.getLayoutParams().width = -1;
        }

        videoHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bottom bar first. The top bar then copies its new visibility, so
                // both bars always show or hide together.
                belowLayout.setVisibility(belowLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                topLayout.setVisibility(belowLayout.getVisibility());
            }
        });

        videoView.setVideoPath(videoList.get(position).getPath());
        titleView.setText(videoList.get(position).getName());
        videoView.setVisibility(View.VISIBLE);
        int width = videoView.getHeight() > videoView.getWidth() ? videoView.getHeight() : videoView.getWidth();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Advance to the next video; leave the player once the list is exhausted
                if (videoList.size() > 1) {
                    // For lists longer than one, position is incremented here. Example with 3
                    // items: at index 0 the test is 0 == 3, which fails, then 1 >= 3 fails, so
                    // item 1 loads. At index 2 the test is 2 == 3, which fails, then 3 >= 3 holds,
                    // so playback stops and the screen closes.
                    if (position++ == videoList.size()) {
                        position = 0;
                        videoView.stopPlayback();
                        Toast.makeText(getApplicationContext(), "Videos completed", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (position >= videoList.size()) {
                        videoView.stopPlayback();
                        onBackPressed();
                        return;
                    } else {
                        videoView.setVideoPath(videoList.get(position).getPath());
                        titleView.setText(videoList.get(position).getName());
                    }
                } else {
                    // A one-item list loops its only video.
                    videoView.setVideoPath(videoList.get(0).getPath());
                    titleView.setText(videoList.get(0).getName());
                }
                videoView.start();
            }
        });

        // initSeekBar needs the duration, which is read once the video is prepared, so the seek
        // bar is set up here and again for each later video.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                initSeekBar();
            }
        });

        videoView.start();

        // Button listeners are attached before playVideo so the controls respond from the first
        // frame.
        initPlayPauseButton();
        initNextButton();
        initPreviousButton();

        playVideo(position);
        // Controls start hidden. A tap on videoHolder reveals them.
        belowLayout.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Stops the seek bar tick loop so it does not touch views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager manager = adManager;
        // Loads an ad only if none is loaded yet. FinishListener closes this screen when the ad is
        // dismissed.
        if (manager != null && !manager.adLoaded) {
            manager.loadAd(AdConstants.firstAdId, AdConstants.secondAdId, AdConstants.thirdAdId, false, new FinishListener());
        }
    }

    /**
     * Receives the AdManager close callback and ends the activity, which is how the back button's
     * ad path finishes.
     */
    class FinishListener implements AdManager.AdCloseListener {
        @Override
        public void onAdClosed() {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, so the bars are hidden again after the system shows them.
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky full-screen: hide navigation and status bars
        systemUiFlags = 5895;
        decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 11) {
            decorView.setSystemUiVisibility(systemUiFlags);
        }
    }
}
