/*
 * Plays one video whose URL arrives in the launching Intent, shows the player's state in a text
 * view, and lets the user go on to QuestionsActivity only after that text reads VIDEO_ENDED.
 * onCreate reads the extras and the saved login, cuts an 11-character id out of the URL into slot
 * 0 of the spinner list, and starts player initialization. onInitializationSuccess then attaches
 * the three listeners and cues the selected entry, and those listeners rewrite the state text
 * through updateText. An IS_TEST_COMPLETE preference, set to "No" on the way to the questions,
 * gates back, the back-button view and logout.
 */
package com.info.ritualapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.ErrorReason;
import com.google.android.youtube.player.YouTubePlayer.OnFullscreenListener;
import com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener;
import com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener;
import com.google.android.youtube.player.YouTubePlayer.PlaylistEventListener;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;
import com.info.Interfaces.OnResponse;
import com.info.commanfunction.CommanFunction;
import com.info.commanfunction.CommanUtilities;
import com.info.commanfunction.ParameterUtill;
import com.info.datasynch.LogForLoginSync;
import com.info.datasynch.LogForMediaSync;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayerControlsDemoActivity extends YouTubeFailureRecoveryActivity
		implements OnClickListener, OnEditorActionListener, OnCheckedChangeListener, OnItemSelectedListener {

	/**
	 * Bundle key under which currentlySelectedId survives recreation of the activity.
	 */
	private static final String KEY_CURRENTLY_SELECTED_ID = "currentlySelectedId";

	/**
	 * Static spinner list shared by every instance. onCreate overwrites slot 0 with the Intent's
	 * video, so the spinner's first, untitled item is that video and the other two stay as listed.
	 * A true third argument makes the id be cued as a playlist.
	 */
	private static ListEntry[] ENTRIES = { new ListEntry("Androidify App", "myIeXCiYiIc", false),
			new ListEntry("Chrome Speed Tests", "nCgQDjiotG0", false),
			new ListEntry("Playlist: Google I/O 2012", "PL56D792A831D0C362", true), };

	private YouTubePlayerView youTubePlayerView;
	/**
	 * Null until onInitializationSuccess, and set back to null after an
	 * UNEXPECTED_SERVICE_DISCONNECTION error.
	 */
	private YouTubePlayer player;

	private Spinner videoChooser;
	private ArrayAdapter<ListEntry> videoAdapter;

	private Button playButton;
	private Button pauseButton, btnnext;
	/**
	 * Holds the text written by updateText; the next button reads it to decide whether the video
	 * has ended.
	 */
	private TextView stateText;
	/**
	 * Collects one line per player event through log().
	 */
	private StringBuilder logString;
	/**
	 * Index into videoAdapter of the entry to cue; it stays 0 unless the spinner reports another
	 * selection.
	 */
	private int currentlySelectedPosition;
	/**
	 * Id last handed to cueVideo or cuePlaylist; playVideoAtSelection compares against it so the
	 * same entry is not cued twice.
	 */
	private String currentlySelectedId;

	private MyPlaylistEventListener playlistEventListener;
	private MyPlayerStateChangeListener playerStateChangeListener;
	private MyPlaybackEventListener playbackEventListener;

	/**
	 * Values from the launching Intent; videoId and videoTitle go into the media log and the
	 * questions screen, while UserID and RoleName go into both logs.
	 */
	String videoUrl, videoId, videoTitle, UserID, RoleName;
	/**
	 * Whether this instance's player is in fullscreen; a new instance starts out of it.
	 */
	private boolean isfullscreen = false;

	/**
	 * Action of the broadcast sent when the exit dialog is confirmed.
	 */
	public static String FINSIH_ACTION = "finish.action";

	/**
	 * Filled just before each log is sent, as month/day/year then 24-hour time, for example a date
	 * followed by 14:05:09.
	 */
	String MobileDateTime = "";
	String userName = "";
	String password = "";
	/**
	 * Text sent as the action of the next log, such as "Logout".
	 */
	String Action_Performed = "";
	String deviceName = "";
	String deviceVersion = "";
	String ipAddress = "";
	String version = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_list);

		// The launching Intent must carry extras, or getExtras() returns null and this line
		// throws; missing keys read as null.
		videoUrl = getIntent().getExtras().getString("video_Url");
		videoId = getIntent().getExtras().getString("video_Id");
		videoTitle = getIntent().getExtras().getString("video_Title");
		UserID = getIntent().getExtras().getString(ParameterUtill.UserID);
		RoleName = getIntent().getExtras().getString(ParameterUtill.RoleName);

		// Same preference file the logout handler clears; with no saved login, userName is "0" and
		// password is empty.
		SharedPreferences settings = getSharedPreferences("checkedLoginState", Context.MODE_APPEND);
		userName = settings.getString("user_id", "0");
		password = settings.getString("password", "");

		Log.e("video_url:", "video_url:" + videoUrl);
		Log.e("video_Id:", "video_Id:" + videoId);

		// The id is empty when the URL is null, blank, does not start with http, or yields a run
		// other than 11 characters; slot 0 then holds an empty id.
		String vid = getYoutubeVideoId(videoUrl);
		Log.e("vieo Id", "" + vid);
		ListEntry onlyIndex = new ListEntry("", vid, false);
		// Because ENTRIES is static, every new instance replaces the previous video in slot 0
		// before the adapter below is built from the array.
		ENTRIES[0] = onlyIndex;

		// Highlights the home footer button and makes it unclickable on this screen.
		setFooterBtnBackground(1);

		youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);

		stateText = (TextView) findViewById(R.id.state_text);

		videoChooser = (Spinner) findViewById(R.id.video_chooser);
		playButton = (Button) findViewById(R.id.play_button);
		pauseButton = (Button) findViewById(R.id.pause_button);

		btnnext = (Button) findViewById(R.id.btnnext);

		logString = new StringBuilder();
		// The spinner shows each entry through ListEntry.toString, which is its title.
		videoAdapter = new ArrayAdapter<ListEntry>(this, android.R.layout.simple_spinner_item, ENTRIES);
		videoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		videoChooser.setOnItemSelectedListener(this);
		videoChooser.setAdapter(videoAdapter);

		pauseButton.setOnClickListener(this);
		btnnext.setOnClickListener(this);
		playButton.setOnClickListener(this);

		// Initialization reports back to this activity, which receives the ready player in
		// onInitializationSuccess; the key is read from shared preferences.
		youTubePlayerView.initialize(SharedPreferencesUtil.getSharedPrefer(getApplicationContext(),
				SharedPreferencesUtil.you_key), this); // Intialize Youtube

		// onInitializationSuccess attaches these three objects to the player, so they must exist
		// before it runs.
		playlistEventListener = new MyPlaylistEventListener();
		playerStateChangeListener = new MyPlayerStateChangeListener();
		playbackEventListener = new MyPlaybackEventListener();

		// Play, pause and the spinner stay off until onInitializationSuccess turns them on, since
		// player is null before then and onClick calls it directly.
		setControlsEnabled(false);

		// Device name, OS release, IP address and app version travel with both logs.
		deviceName = Build.MANUFACTURER + " " + Build.MODEL;
		deviceVersion = android.os.Build.VERSION.RELEASE;
		ipAddress = CommanFunction.getMobileIP();
		version = CommanFunction.getAppVersion(this);

	}

	/**
	 * Returns the 11-character id from a URL, or "". Group 7 is the run after one of youtu.be/,
	 * v/, /u/w/, embed/ or watch? (plus an optional ?, v and =), up to the first #, & or ?.
	 * Example: a watch?v= URL with an 11-character id followed by &t=5 returns just the id; a
	 * 12-character run returns "".
	 */
	public static String getYoutubeVideoId(String youtubeUrl) {
		String video_id = "";
		// Anything not starting with http, including a bare id, returns "" without matching.
		if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {

			String expression = "^.*((youtu.be" + "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
			CharSequence input = youtubeUrl;
			Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(input);
			// matches() must cover the whole string; the trailing .* lets text after the id
			// through.
			if (matcher.matches()) {
				String groupIndex1 = matcher.group(7);
				// Only an 11-character capture is accepted.
				if (groupIndex1 != null && groupIndex1.length() == 11)
					video_id = groupIndex1;

			}

		}
		return video_id;
	}

	/**
	 * Called when the player is initialized and ready to be controlled.
	 */

	@Override
	public void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored) {
		// Kept so the click handler, the listeners and back handling can drive the player.
		this.player = player;

		// Listeners are attached before cueing so the loading events from the first cue reach the
		// state text.
		player.setPlaylistEventListener(playlistEventListener);
		player.setPlayerStateChangeListener(playerStateChangeListener);
		player.setPlaybackEventListener(playbackEventListener);

		// A restored player keeps its own state, so the video is cued and the fullscreen listener
		// attached only on a fresh start. After a restore isfullscreen stays false in this
		// instance.
		if (!wasRestored) {
			playVideoAtSelection();
			player.setOnFullscreenListener(new OnFullscreenListener() {

				@Override
				public void onFullscreen(boolean _isFullScreen) {
					isfullscreen = _isFullScreen;
				}
			});
		}

		// Enabled for restored and fresh players alike.
		setControlsEnabled(true);

	}

	@Override
	protected Provider getYouTubePlayerProvider() {
		return youTubePlayerView;
	}

	/**
	 * Returns early when there is no player or when the selected id is the one already cued;
	 * playlists go through cuePlaylist, single videos through cueVideo.
	 */
	private void playVideoAtSelection() {
		ListEntry selectedEntry = videoAdapter.getItem(currentlySelectedPosition);
		if (selectedEntry.id == currentlySelectedId || player == null) {
			return;
		}
		currentlySelectedId = selectedEntry.id;
		if (selectedEntry.isPlaylist) {
			player.cuePlaylist(selectedEntry.id);
		} else {
			player.cueVideo(selectedEntry.id);
		}
	}

	// Spinner.OnItemSelectedListener implementation

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Only records the position; playVideoAtSelection reads it when it is called from
		// onInitializationSuccess.
		currentlySelectedPosition = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		// Play and pause are matched by view reference, and the next button by id in a separate
		// check, so a play or pause tap never reaches the next logic.
		if (v == playButton) {
			player.play();
		} else

		if (v == pauseButton) {
			player.pause();
		}

		if (v.getId() == R.id.btnnext) {
			// Example: after onVideoEnded the text reads "Current state: VIDEO_ENDED PAUSED " plus
			// any buffering mark. A later state change such as LOADING or an error replaces
			// VIDEO_ENDED, and the tap is refused again.
			if (stateText.getText().toString().contains("VIDEO_ENDED")) {
				Log.e("btn next click", "btn next click");
				Date datetime = new Date();
				SimpleDateFormat mdformat = new SimpleDateFormat("MM/dd/yyyy");
				SimpleDateFormat sdformat = new SimpleDateFormat("HH:mm:ss");
				MobileDateTime = mdformat.format(datetime) + " " + sdformat.format(datetime);

				Action_Performed = "Viewed Media Title : " + videoTitle + " & Proceed To Next Button";
				Log.e("Mobile dsate time ", MobileDateTime);
				// Without a connection nothing is sent and the user stays on this screen.
				if (CommanFunction.haveInternet(this)) {

					// The log's answer leaves this screen, so one tap is taken while it runs.
					btnnext.setEnabled(false);
					LogForMediaSync logForMeadiaSync = new LogForMediaSync(PlayerControlsDemoActivity.this, UserID, userName,
							RoleName, Action_Performed, MobileDateTime, videoId, ipAddress, deviceName, deviceVersion, version,
							new OnResponse<String>() {

								@Override
								public void serviceResponse(String result) {

									// The result value is not read; any answer from the log leads
									// on to the questions.
									Intent iQuestions = new Intent(getApplicationContext(), QuestionsActivity.class);
									iQuestions.putExtra("video_Id", videoId);
									iQuestions.putExtra("video_Title", videoTitle);
									iQuestions.putExtra(ParameterUtill.UserID, UserID);

									iQuestions.putExtra(ParameterUtill.RoleName, RoleName);

									Log.e("video Id", "video Id:" + videoId);

									SharedPreferences settings = getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
											Context.MODE_APPEND);
									SharedPreferences.Editor editor = settings.edit();
									// istestComplete reads this flag; "No" makes back, the
									// back-button view and logout refuse until it becomes "Yes"
									// again.
									editor.putString(CommanUtilities.IS_TEST_COMPLETE, "No");
									editor.commit();

									startActivity(iQuestions);
									// Finishing removes this screen, so back from the questions
									// does not return here.
									finish();
								}
							});
					logForMeadiaSync.execute("");
				} else {

					CommanFunction.showMessage("Please check internet connection", PlayerControlsDemoActivity.this);

				}
			} else {

				CommanFunction.showMessage(getResources().getString(R.string.watch_video_msg), this);
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
		}
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Only the cued id is saved; the spinner position and the event log are not.
		bundle.putString(KEY_CURRENTLY_SELECTED_ID, currentlySelectedId);

	}

	@Override
	protected void onRestoreInstanceState(Bundle bundle) {
		super.onRestoreInstanceState(bundle);
		currentlySelectedId = bundle.getString(KEY_CURRENTLY_SELECTED_ID);

	}

	private void updateText() {
		// The buffering part is empty when not buffering, so the text then ends in a space; while
		// buffering it reads, for example, "Current state: VIDEO_STARTED PLAYING (BUFFERING)".
		stateText.setText(String.format("Current state: %s %s %s", playerStateChangeListener.playerState,
				playbackEventListener.playbackState, playbackEventListener.bufferingState));

	}

	private void log(String message) {
		logString.append(message + "\n");
	}

	private void setControlsEnabled(boolean enabled) {
		playButton.setEnabled(enabled);
		pauseButton.setEnabled(enabled);
		videoChooser.setEnabled(enabled);
	}

	/**
	 * Returns defaultValue for null or for text Integer.valueOf rejects; for example ("42", 0)
	 * gives 42 and ("4x", 0) gives 0.
	 */
	private static final int parseInt(String intString, int defaultValue) {
		try {
			return intString != null ? Integer.valueOf(intString) : defaultValue;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Minutes and seconds are always two digits, and hours appear only when non-zero, unpadded.
	 * Example: 3725000 ms gives 3725 s, 62 min and 1 h, so "1:02:05"; 65000 ms gives "01:05".
	 */
	private String formatTime(int millis) {
		int seconds = millis / 1000;
		int minutes = seconds / 60;
		int hours = minutes / 60;

		return (hours == 0 ? "" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
	}

	/**
	 * Reads the live player; it is called only from the playback callbacks.
	 */
	private String getTimesText() {
		int currentTimeMillis = player.getCurrentTimeMillis();
		int durationMillis = player.getDurationMillis();
		return String.format("(%s/%s)", formatTime(currentTimeMillis), formatTime(durationMillis));
	}

	/**
	 * Playlist moves are only logged and do not change the state text.
	 */
	private final class MyPlaylistEventListener implements PlaylistEventListener {

		@Override
		public void onNext() {
			log("NEXT VIDEO");
		}

		@Override
		public void onPrevious() {
			log("PREVIOUS VIDEO");
		}

		@Override
		public void onPlaylistEnded() {
			log("PLAYLIST ENDED");
		}
	}

	private final class MyPlayerStateChangeListener implements PlayerStateChangeListener {

		/**
		 * Starts as UNINITIALIZED; each callback replaces it and refreshes the state text before
		 * logging.
		 */
		String playerState = "UNINITIALIZED";

		@Override
		public void onLoading() {
			playerState = "LOADING";
			updateText();
			log(playerState);
		}

		@Override
		public void onLoaded(String videoId) {
			playerState = String.format("LOADED %s", videoId);
			updateText();
			log(playerState);
		}

		@Override
		public void onAdStarted() {
			playerState = "AD_STARTED";
			updateText();
			log(playerState);
		}

		@Override
		public void onVideoStarted() {
			playerState = "VIDEO_STARTED";
			updateText();
			log(playerState);
		}

		@Override
		public void onVideoEnded() {
			// Setting VIDEO_ENDED here is what unlocks the next button, through the text that
			// updateText writes.
			playerState = "VIDEO_ENDED";
			updateText();
			// Leaves fullscreen so the activity's own views, including the next button, are on
			// screen when the message shows.
			player.setFullscreen(false);

			CommanFunction.showMessage(getResources().getString(R.string.video_end), PlayerControlsDemoActivity.this);

			log(playerState);
		}

		@Override
		public void onError(ErrorReason reason) {
			playerState = "ERROR (" + reason + ")";
			// Only a lost service connection drops the player. After it the controls stay
			// disabled, and back finishes at once because player is null; other errors keep the
			// player.
			if (reason == ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION) {
				player = null;
				setControlsEnabled(false);
			}
			updateText();
			log(playerState);
		}
	}

	private final class MyPlaybackEventListener implements PlaybackEventListener {

		/**
		 * playbackState starts as NOT_PLAYING; bufferingState is either empty or "(BUFFERING)".
		 */
		String playbackState = "NOT_PLAYING";
		String bufferingState = "";

		@Override
		public void onPlaying() {
			playbackState = "PLAYING";
			updateText();
			log("\tPLAYING " + getTimesText());
		}

		@Override
		public void onBuffering(boolean isBuffering) {
			bufferingState = isBuffering ? "(BUFFERING)" : "";
			updateText();
			log("\t\t" + (isBuffering ? "BUFFERING " : "NOT BUFFERING ") + getTimesText());
		}

		@Override
		public void onStopped() {
			playbackState = "STOPPED";
			updateText();
			log("\tSTOPPED");
		}

		@Override
		public void onPaused() {
			playbackState = "PAUSED";
			updateText();
			log("\tPAUSED " + getTimesText());
		}

		@Override
		public void onSeekTo(int newPositionMillis) {
			// Formats the target position against the full duration; a seek to 90000 ms in a
			// 600000 ms video logs "(01:30/10:00)".
			log(String.format("\tSEEKTO: (%s/%s)", formatTime(newPositionMillis), formatTime(player.getDurationMillis())));
		}
	}

	/**
	 * Spinner item: the title is shown, the id is cued, and isPlaylist picks cuePlaylist over
	 * cueVideo.
	 */
	private static final class ListEntry {

		public final String title;
		public final String id;
		public final boolean isPlaylist;

		public ListEntry(String title, String id, boolean isPlaylist) {
			this.title = title;
			this.id = id;
			this.isPlaylist = isPlaylist;
		}

		@Override
		public String toString() {
			return title;
		}
	}

	public void onFooterButtonClick(View v) {
		// The home button has no case here and falls through to default.
		switch (v.getId()) {

		case R.id.btninfofooter:
			Intent iAbout = new Intent(getApplicationContext(), AboutActivity.class);
			// The extra which is 0, 1 or 2 for the info, dis and copy buttons respectively.
			iAbout.putExtra("which", 0);
			startActivity(iAbout);
			break;
		case R.id.btndisfooter:
			Intent iAbout1 = new Intent(getApplicationContext(), AboutActivity.class);
			iAbout1.putExtra("which", 1);
			startActivity(iAbout1);
			break;
		case R.id.btncopyfooter:
			Intent iAbout2 = new Intent(getApplicationContext(), AboutActivity.class);
			iAbout2.putExtra("which", 2);
			startActivity(iAbout2);
			break;
		case R.id.btnlogoutfooter:

			// Logout is offered only when istestComplete is true; otherwise the same message as
			// for back is shown.
			if (istestComplete()) {
				showLogoutDialog();
			} else {
				CommanFunction.showMessage(getResources().getString(R.string.test_complete_msg), this);
			}

			break;

		default:
			break;
		}
	}

	private void showLogoutDialog() {
		// Both buttons share one listener class, which tells them apart by its which argument.
		AlertDialog.Builder logoutDailog = new AlertDialog.Builder(this);
		logoutDailog.setMessage("Are you sure you want to Logout ?");
		logoutDailog.setTitle("Alert");
		logoutDailog.setPositiveButton("Yes", new OnLogoutButtonClickListener());
		logoutDailog.setNegativeButton("No", new OnLogoutButtonClickListener());
		logoutDailog.create().show();
	}

	/**
	 * Values 1 to 5 highlight the home, info, dis, copy or logout footer button and reset the
	 * other four. Values 1 to 4 also make the highlighted button unclickable, 5 does not, and any
	 * other value changes nothing.
	 */
	public void setFooterBtnBackground(int active) {
		switch (active) {
		case 1:
			((ImageButton) findViewById(R.id.btnhomefooter)).setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btnhomefooter)).setClickable(false);
			((ImageButton) findViewById(R.id.btninfofooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btndisfooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btncopyfooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btnlogoutfooter)).setBackgroundResource(R.drawable.footer_bg);
			break;
		case 2:
			((ImageButton) findViewById(R.id.btnhomefooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btninfofooter)).setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btninfofooter)).setClickable(false);
			((ImageButton) findViewById(R.id.btndisfooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btncopyfooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btnlogoutfooter)).setBackgroundResource(R.drawable.footer_bg);
			break;
		case 3:
			((ImageButton) findViewById(R.id.btnhomefooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btninfofooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btndisfooter)).setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btndisfooter)).setClickable(false);
			((ImageButton) findViewById(R.id.btncopyfooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btnlogoutfooter)).setBackgroundResource(R.drawable.footer_bg);
			break;
		case 4:
			((ImageButton) findViewById(R.id.btnhomefooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btninfofooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btndisfooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btncopyfooter)).setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btncopyfooter)).setClickable(false);
			((ImageButton) findViewById(R.id.btnlogoutfooter)).setBackgroundResource(R.drawable.footer_bg);
			break;

		case 5:
			((ImageButton) findViewById(R.id.btnhomefooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btninfofooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btndisfooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btncopyfooter)).setBackgroundResource(R.drawable.footer_bg);
			((ImageButton) findViewById(R.id.btnlogoutfooter)).setBackgroundResource(R.drawable.footer_bg_click);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	public void btnBackClick(View v) {

		// Same gate as onBackPressed, but it finishes without the fullscreen step.
		if (istestComplete()) {
			finish();
		} else {
			CommanFunction.showMessage(getResources().getString(R.string.test_complete_msg), this);
		}
	}

	/**
	 * A missing flag reads as "Yes", so everything is allowed until a video has led to the
	 * questions; only an exact "Yes" counts as complete.
	 */
	public boolean istestComplete() {

		SharedPreferences settings = getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
				Context.MODE_APPEND);
		String isComplete = settings.getString(CommanUtilities.IS_TEST_COMPLETE, "Yes");
		if (isComplete.equals("Yes")) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onBackPressed() {

		// While a test is pending, back is refused. Otherwise the first back press in fullscreen
		// only leaves fullscreen, and the next one finishes; without a player it finishes.
		if (istestComplete()) {

			if (!isfullscreen || player == null) {
				finish();
			} else {
				player.setFullscreen(false);
			}

		} else {
			CommanFunction.showMessage(getResources().getString(R.string.test_complete_msg), this);
		}
	}

	/**
	 * Confirming broadcasts FINSIH_ACTION with extra FINISH set to "ACTION.FINISH.LOGOUT" and then
	 * finishes this activity; "No" just cancels the dialog.
	 */
	private void showExitDialog() {
		AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
		exitDialog.setMessage("Are you sure you want to exit ?");
		exitDialog.setTitle("Alert");
		exitDialog.setPositiveButton("Yes", new OnExitButtonClickListener());
		exitDialog.setNegativeButton("No", new OnExitButtonClickListener());
		exitDialog.create().show();
	}

	class OnExitButtonClickListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				Intent in = new Intent(FINSIH_ACTION);
				in.putExtra("FINISH", "ACTION.FINISH.LOGOUT");
				getApplicationContext().sendBroadcast(in);
				PlayerControlsDemoActivity.this.finish();
				break;

			case DialogInterface.BUTTON_NEGATIVE:
				dialog.cancel();
				break;
			}
		}
	}

	class OnLogoutButtonClickListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:

				Date datetime = new Date();
				SimpleDateFormat mdformat = new SimpleDateFormat("MM/dd/yyyy");
				SimpleDateFormat sdformat = new SimpleDateFormat("HH:mm:ss");
				String date = mdformat.format(datetime);
				String time = sdformat.format(datetime);
				// Same stamp format as the media log.
				MobileDateTime = date + " " + time;

				Action_Performed = "Logout";
				Log.e("Mobile dsate time ", MobileDateTime);

				if (CommanUtilities.haveInternet(PlayerControlsDemoActivity.this)) {

					LogForLoginSync logForLoginSync = new LogForLoginSync(PlayerControlsDemoActivity.this, UserID, userName,
							RoleName, Action_Performed, MobileDateTime, ipAddress, deviceName, deviceVersion, version,
							new OnResponse<String>() {

								@Override
								public void serviceResponse(String result) {
									// The saved login is cleared only after the log has answered;
									// user_id goes back to "0" and password to "", the defaults
									// onCreate falls back to.
									SharedPreferences settings = getSharedPreferences("checkedLoginState",
											Context.MODE_APPEND);
									SharedPreferences.Editor editor = settings.edit();
									editor.putString("IsUserLoggedIn", "false");
									editor.putString("IsUserLoggedOut", "true");
									editor.putString("user_id", "0");
									editor.putString("password", "");
									editor.putString(ParameterUtill.UserID, "");
									editor.putString(ParameterUtill.RoleName, "");
									editor.commit();
									Intent i = new Intent(getApplicationContext(), LoginActivity.class);
									// CLEAR_TOP closes the activities above an existing login
									// screen in the task.
									i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
									PlayerControlsDemoActivity.this.finish();
								}
							});
					logForLoginSync.execute("");

				} else {

					// Without a connection the dialog closes and the user stays logged in.
					if (dialog != null) {
						dialog.cancel();
					}
					CommanFunction.showMessage(getResources().getString(R.string.internet_msg), PlayerControlsDemoActivity.this);

				}

				break;

			case DialogInterface.BUTTON_NEGATIVE:
				dialog.cancel();
				break;
			}
		}
	}

}
