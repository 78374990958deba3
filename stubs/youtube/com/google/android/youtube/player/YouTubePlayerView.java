// Stand-in for the YouTube Android Player API's player view. It renders nothing and plays no
// video: initialize() answers on the main looper (an empty key fails), the view's content
// description names the cued clip, a clip lasts CLIP_MILLIS of the main looper's clock, and every
// state change is reported to the listeners.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

	public static final int CLIP_MILLIS = 10000;

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Unlike the real view, which throws unless its context is a YouTubeBaseActivity, these
	 * constructors accept any context.
	 */
	public YouTubePlayerView(Context context) {
		super(context);
	}

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (developerKey == null || developerKey.length() == 0) {
					listener.onInitializationFailure(YouTubePlayerView.this,
							YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
				} else {
					// wasRestored is always false here, even after the activity is recreated,
					// whereas the real API passes true when it restores a player.
					listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
				}
			}
		});
	}

	private class Player implements YouTubePlayer {
		PlayerStateChangeListener stateListener;
		PlaybackEventListener playbackListener;
		OnFullscreenListener fullscreenListener;
		String cuedId;
		int position;
		long startedAt = -1;
		boolean fullscreen;

		final Runnable end = new Runnable() {
			@Override
			public void run() {
				startedAt = -1;
				position = CLIP_MILLIS;
				if (playbackListener != null) {
					playbackListener.onStopped();
				}
				if (stateListener != null) {
					stateListener.onVideoEnded();
				}
			}
		};

		@Override
		public void cueVideo(String videoId) {
			cue(videoId);
		}

		@Override
		public void cuePlaylist(String playlistId) {
			cue(playlistId);
		}

		private void cue(final String id) {
			handler.removeCallbacks(end);
			cuedId = id;
			setContentDescription("Cued " + id);
			position = 0;
			startedAt = -1;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (stateListener != null) {
						stateListener.onLoading();
						stateListener.onLoaded(id);
					}
				}
			});
		}

		@Override
		public void play() {
			if (cuedId == null || startedAt >= 0) {
				return;
			}
			if (position >= CLIP_MILLIS) {
				position = 0;
			}
			startedAt = SystemClock.uptimeMillis() - position;
			if (stateListener != null && position == 0) {
				stateListener.onVideoStarted();
			}
			if (playbackListener != null) {
				playbackListener.onPlaying();
			}
			handler.postDelayed(end, CLIP_MILLIS - position);
		}

		@Override
		public void pause() {
			if (startedAt < 0) {
				return;
			}
			handler.removeCallbacks(end);
			position = getCurrentTimeMillis();
			startedAt = -1;
			if (playbackListener != null) {
				playbackListener.onPaused();
			}
		}

		@Override
		public void setFullscreen(boolean fullscreen) {
			if (this.fullscreen != fullscreen) {
				this.fullscreen = fullscreen;
				if (fullscreenListener != null) {
					fullscreenListener.onFullscreen(fullscreen);
				}
			}
		}

		@Override
		public int getCurrentTimeMillis() {
			return startedAt < 0 ? position : (int) (SystemClock.uptimeMillis() - startedAt);
		}

		@Override
		public int getDurationMillis() {
			// Every cued clip reports the fixed CLIP_MILLIS, whereas the real player reports the
			// video's own length.
			return cuedId == null ? 0 : CLIP_MILLIS;
		}

		@Override
		public void setPlaylistEventListener(PlaylistEventListener listener) {
			// A cued playlist plays as one clip here, so there are no playlist events to report.
		}

		@Override
		public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
			stateListener = listener;
		}

		@Override
		public void setPlaybackEventListener(PlaybackEventListener listener) {
			playbackListener = listener;
		}

		@Override
		public void setOnFullscreenListener(OnFullscreenListener listener) {
			fullscreenListener = listener;
		}
	}
}
