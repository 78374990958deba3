/*
 * Hosts a YouTubePlayerView, initialises it with a key read from shared preferences under you_key,
 * and cues one fixed video once initialisation succeeds. getYouTubePlayerProvider returns that
 * same view to the parent class.
 */
package com.info.ritualapp;

import android.os.Bundle;
import android.view.Window;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayerViewDemoActivity extends YouTubeFailureRecoveryActivity{
	
	YouTubePlayerView youTubeView;
	boolean isFullScreen=false;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.playerview_demo);
    
    youTubeView =
        (YouTubePlayerView) findViewById(R.id.youtube_view);

    // When no key has been stored, getSharedPrefer returns "0", and that value is passed to
    // initialize unchanged.
    String key=SharedPreferencesUtil.getSharedPrefer(getApplicationContext(), SharedPreferencesUtil.you_key);
    youTubeView.initialize(key, this);
  }

  @Override
  public void onInitializationSuccess(Provider provider,
                                      YouTubePlayer player, boolean wasRestored) {
    // When wasRestored is true, the player has come back with its earlier state, so cueing the
    // video again is skipped.
    if (!wasRestored) {

      // cueVideo() loads the video without playing it automatically
      player.cueVideo("bHQqvYy5KYo");
    }
  }

  @Override
  protected Provider getYouTubePlayerProvider() {
    return (YouTubePlayerView) findViewById(R.id.youtube_view);
  }
  
  public void isrunning()
  {
  }
}
