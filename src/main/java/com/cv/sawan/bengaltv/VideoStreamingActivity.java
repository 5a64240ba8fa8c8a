/*
 * Plays one HLS stream full screen and closes on error or when the close button is tapped.
 * onCreate keeps the screen on and reads the URL extra stored by MainActivity under StringTable
 * index 65. startPlayer then builds an ExoPlayer with custom buffer limits, attaches it to the
 * player view and prepares an HLS source. A listener shows the progress bar while buffering, hides
 * it when ready and finishes the activity on any playback error. After creation a Handler hides
 * the action bar and then the system bars. The lifecycle callbacks start, pause and release the
 * player.
 */
package com.cv.sawan.bengaltv;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import encoded.strings.table.StringTable;

public class VideoStreamingActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before the system UI is hidden.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Created while the activity is constructed on the main thread, so the delayed hide runnables
     * run on the UI thread and may touch views.
     */
    private final Handler handler = new Handler();
    private View fullscreenContent;
    SimpleExoPlayer player;
    ProgressBar progressBar;


    /* *******************************************************************
    ******************** HANDLING ProgressBar *****************************
    ****************************************************************** */

    private void showProgress(){
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress(){
        progressBar.setVisibility(View.GONE);
    }


    /* *******************************************************************
    ******************** HANDLING VIDEO PLAYER ****************************
    ****************************************************************** */
    private void startPlayer(String url) {
        SimpleExoPlayerView playerView = (SimpleExoPlayerView) findViewById(R.id.exoPlayerView);
        // Keeps between 25 and 30 seconds of media buffered, and requires 10 seconds buffered
        // before starting or resuming after a stall, so playback begins only once that much has
        // arrived; the allocator trims its memory when the player resets.
        DefaultLoadControl loadControl = new DefaultLoadControl(
                new DefaultAllocator(true, 16),
                25000,
                30000,
                10000L,
                10000L);

        player = ExoPlayerFactory.newSimpleInstance(
                new DefaultRenderersFactory(this),
                new DefaultTrackSelector(),
                loadControl);
        playerView.setPlayer(player);

        // prepare only starts loading; playback begins when onResume sets playWhenReady to true
        // and the 10 second buffer is filled.
        MediaSource mediaSource = buildMediaSource(url);
        player.prepare(mediaSource);

        player.addListener(new Player.EventListener() {
            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Any playback error, including a stream that cannot be loaded, ends the activity
                // and returns to the previous screen; onPause and onDestroy then stop and release
                // the player.
                System.out.println("@@@ onPlayerError - Error Occurred : " + error.toString());
                finish();
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only buffering and ready change the progress bar; idle and ended leave it as it
                // was.
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        showProgress();
                        break;
                    case Player.STATE_READY:
                        hideProgress();
                        break;
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }
        });
    }

    /**
     * Every URL is treated as an HLS playlist fetched over HTTP with a user agent built from the
     * app name; the null handler and listener mean no media source events are reported.
     */
    private MediaSource buildMediaSource(String url) {
        String userAgent = Util.getUserAgent(this, getString(R.string.app_name));
        return new HlsMediaSource(Uri.parse(url),
                new DefaultHttpDataSourceFactory(userAgent), null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_streaming);

        fullscreenContent = findViewById(R.id.fullscreen_content);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        Bundle extras = getIntent().getExtras();
        String url = null;
        if (extras != null) {
            url = extras.getString(StringTable.decode(65));
        }

        startPlayer(url);
        /**
         * Handling click on exoplayer close button
         */
        ImageButton closeBtn = findViewById(R.id.exo_close);
        // finish() takes the normal path through onPause and onDestroy, so the player is paused
        // and then released.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // scheduleHide(100) hides the action bar 100 ms later, and hideActionBar posts the system
        // bar hide another 300 ms on, about 400 ms after this call.
        super.onPostCreate(savedInstanceState);
        // Hide the action bar shortly after the activity has been created.
        scheduleHide(100);
    }



    /* *******************************************************************
    ***********************HANDLING HIDDEN ACTION BAR *******************
    ******************************************************************* */

    private final Runnable hideSystemUiRunnable = new Runnable() {
        // HIDE_NAVIGATION and FULLSCREEN hide the navigation and status bars. The two LAYOUT flags
        // keep content laid out as if the bars were already gone, so it does not shift.
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again. InlinedApi
        // silences the lint warning for constants newer than the minimum API level.
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            // Delayed removal of status and navigation bar
            fullscreenContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };

    private final Runnable hideActionBarRunnable = new Runnable() {
        @Override
        public void run() {
            hideActionBar();
        }
    };

    /**
     * Hides the support action bar if one exists, then queues the system UI hide
     * UI_ANIMATION_DELAY ms later.
     */
    private void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        handler.postDelayed(hideSystemUiRunnable, UI_ANIMATION_DELAY);
    }

    /**
     * Removing the pending runnable first means repeated calls restart the delay instead of
     * queuing several hides.
     */
    private void scheduleHide(int delayMillis) {
        handler.removeCallbacks(hideActionBarRunnable);
        handler.postDelayed(hideActionBarRunnable, delayMillis);
    }

    /* *******************************************************************
    **********************AUTO PAUSE/DESTROY PLAYER IF ACTIVITY CHANGE *********************
    ********************************************************************* */
    @Override
    protected void onResume() {
        // Paired with player.setPlayWhenReady(false) in onPause. Both rely on player having been
        // set in onCreate.
        player.setPlayWhenReady(true);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pausing only clears playWhenReady, so buffered data and the stream position are kept for
        // onResume.
        player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees decoders and network loading; the player cannot be used afterwards, and a new
        // activity instance builds its own in onCreate.
        player.release();
        super.onDestroy();
    }

}
