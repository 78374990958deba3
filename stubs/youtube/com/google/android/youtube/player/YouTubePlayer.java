// Stand-in for the YouTube Android Player API: the player interface and its listeners, as far
// as the app calls them. YouTubePlayerView holds the working implementation.
package com.google.android.youtube.player;

public interface YouTubePlayer {

	void cueVideo(String videoId);

	void cuePlaylist(String playlistId);

	void play();

	void pause();

	void setFullscreen(boolean fullscreen);

	int getCurrentTimeMillis();

	int getDurationMillis();

	void setPlaylistEventListener(PlaylistEventListener listener);

	void setPlayerStateChangeListener(PlayerStateChangeListener listener);

	void setPlaybackEventListener(PlaybackEventListener listener);

	void setOnFullscreenListener(OnFullscreenListener listener);

	interface Provider {
		void initialize(String developerKey, OnInitializedListener listener);
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}

	/**
	 * The stub has only this reason; the real API's ErrorReason also has others, such as
	 * NETWORK_ERROR and NOT_PLAYABLE, which can never be reported here.
	 */
	enum ErrorReason {
		UNEXPECTED_SERVICE_DISCONNECTION
	}

	interface OnFullscreenListener {
		void onFullscreen(boolean isFullscreen);
	}

	interface PlaylistEventListener {
		void onPrevious();

		void onNext();

		void onPlaylistEnded();
	}

	interface PlayerStateChangeListener {
		void onLoading();

		void onLoaded(String videoId);

		void onAdStarted();

		void onVideoStarted();

		void onVideoEnded();

		void onError(ErrorReason reason);
	}

	interface PlaybackEventListener {
		void onPlaying();

		void onPaused();

		void onStopped();

		void onBuffering(boolean isBuffering);

		void onSeekTo(int newPositionMillis);
	}
}
