/*
 * Plays one audio file whose URL, id and title arrive as intent extras, and lets the user move on
 * to a questions screen only after that audio has played to its end. onCreate builds the player,
 * then PrepairPlayer prepares it on a worker thread; on success updateUIHandler starts playback
 * and a 100 ms self-reposting task that keeps the time labels and seek bar current. Completion is
 * marked by setting stateText to "complete", which the next button checks before it logs the view
 * to a server and opens QuestionsActivity. Back, the back button and logout all depend on a "test
 * complete" flag kept in shared preferences, and logout first sends a server log.
 */
package com.info.ritualapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.info.Interfaces.OnResponse;
import com.info.commanfunction.CommanFunction;
import com.info.commanfunction.CommanUtilities;
import com.info.commanfunction.ParameterUtill;
import com.info.commanfunction.SongsManager;
import com.info.commanfunction.Utilities;
import com.info.datasynch.LogForLoginSync;
import com.info.datasynch.LogForMediaSync;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Acts as its own player and seek-bar listener, so completion, buffering, prepare and drag events
 * from the single MediaPlayer all arrive here on the main thread.
 */
public class AudioPlayActivity extends Activity implements MediaPlayer.OnCompletionListener, 
MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, SeekBar.OnSeekBarChangeListener {

	String UserID,RoleName;
	
	private ImageButton btnPlay;
	private Button btnnext;
	private ImageButton btnForward;
	private ImageButton btnBackward;
	
	
	private SeekBar songProgressBar;
	private TextView songTitleLabel, stateText;
	private TextView songCurrentDurationLabel;
	private TextView songTotalDurationLabel;
	// Media Player
	private MediaPlayer mp;
	// Handler to update UI timer, progress bar etc,.
	private Handler mHandler = new Handler();
	private SongsManager songManager;
	private Utilities utils;
	ProgressDialog progressDialog;
	private int seekForwardTime = 5000; // 5000 milliseconds
	private int seekBackwardTime = 5000; // 5000 milliseconds
	private int currentSongIndex = 0;
	private boolean isShuffle = false;
	private boolean isRepeat = false;
	/**
	 * True once playback has been started, by the prepare handler or the play button; onCompletion
	 * marks the audio complete only while this is set.
	 */
	private boolean playbuttonclick=false;
	// Set once prepare() has returned, so a failed preparation starts nothing.
	private boolean prepared=false;
	// Set when onPause paused the playback, so onResume resumes only that.
	private boolean pausedByOnPause=false;
	

	String audiourl="";
	String audioid,audioTitle;
	Document document;
	NodeList nodes;
	
	String MobileDateTime = "";
	String userName = "";
	String password = "";
	String Action_Performed = "";
	String deviceName = "";
	String deviceVersion = "";
	String ipAddress = "";
	String version = "";
	Dialog progDailog;
	
	 public static String FINSIH_ACTION = "finish.action"; 
	
	/**
	 * The layout must be set before intialize, because intialize looks up the views it wires.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.player);
		intialize();
		setFooterBtnBackground(1);
		
		
		deviceName = Build.MANUFACTURER + " " + Build.MODEL;
		deviceVersion = Build.VERSION.RELEASE;
		ipAddress = CommanFunction.getMobileIP();
		version = CommanFunction.getAppVersion(this);
		
		// The launching intent must carry extras, since getExtras() is dereferenced directly; the
		// URL read here is what playSong loads.
		audiourl=this.getIntent().getExtras().getString("audio_Url");
		audioid=this.getIntent().getExtras().getString("audio_Id");
		audioTitle=this.getIntent().getExtras().getString("audio_Title");
		UserID=this.getIntent().getExtras().getString(ParameterUtill.UserID);
		RoleName=this.getIntent().getExtras().getString(ParameterUtill.RoleName);
		
		// A missing user id reads as "0" and a missing password as empty; both are kept for server
		// logging.
		SharedPreferences pref=getSharedPreferences("checkedLoginState", MODE_APPEND);
		   userName=pref.getString("user_id", "0");
		   password=pref.getString("password","");
		   Log.e("video_url:","audio url"+audiourl);
		   Log.e("video_Id:","audio id"+audioid);
		   
		   // Preparing streams from the URL and blocks, so it runs in the AsyncTask and not on the
		   // main thread.
		   new PrepairPlayer().execute("");
			setFooterBtnBackground(1);
	}

	/**
	 * Creates the single MediaPlayer and attaches every listener before any preparation starts, so
	 * callbacks from the first prepare are not missed.
	 */
	public void intialize(){
		btnPlay = (ImageButton) findViewById(R.id.btnPlay);
		btnForward = (ImageButton) findViewById(R.id.btnForward);
		btnBackward = (ImageButton) findViewById(R.id.btnBackward);
		btnnext = (Button) findViewById(R.id.btnnext);
		songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);
		songTitleLabel = (TextView) findViewById(R.id.songTitle);
		songCurrentDurationLabel = (TextView) findViewById(R.id.songCurrentDurationLabel);
		songTotalDurationLabel = (TextView) findViewById(R.id.songTotalDurationLabel);
		stateText = (TextView) findViewById(R.id.stateText);
		// Mediaplayer
		mp = new MediaPlayer();
		songManager = new SongsManager(this);
		utils = new Utilities();
		// Listeners
		songProgressBar.setOnSeekBarChangeListener(this);
 		
 		mp.setOnCompletionListener(this);
 		mp.setOnBufferingUpdateListener(this);
 		mp.setOnPreparedListener(this);
 		
 		
 		btnPlay.setOnClickListener(new OnButtonClickListener());
 		btnForward.setOnClickListener(new OnButtonClickListener());
 		btnBackward.setOnClickListener(new OnButtonClickListener());
 		btnnext.setOnClickListener(new OnButtonClickListener());
 		
 		
	}
	
	/**
	 * One handler for the four player buttons, dispatched by view id.
	 */
	class OnButtonClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnPlay:
				// check for already playing
				if(mp.isPlaying()){
					if(mp!=null){
						mp.pause();
						playbuttonclick=true;
						// Changing button image to play button
						btnPlay.setImageResource(R.drawable.btn_play);
					}
				}else{
					// Resume song
					if(mp!=null){
						mp.start();
						playbuttonclick=true;
						// Changing button image to pause button
						btnPlay.setImageResource(R.drawable.btn_pause);
						
					}else{
						playbuttonclick=false;
					}
				}
				
				break;
			case R.id.btnForward:
				// get current song position	
				int currentPosition = mp.getCurrentPosition();
				// check if seekForward time is lesser than song duration
				if(currentPosition + seekForwardTime <= mp.getDuration()){
					// forward song
					mp.seekTo(currentPosition + seekForwardTime);
				}else{
					// forward to end position
					mp.seekTo(mp.getDuration());
				}
				break;
			case R.id.btnBackward:
				// get current song position	
				int currentPosition1 = mp.getCurrentPosition();
				// check if seekBackward time is greater than 0 sec
				if(currentPosition1 - seekBackwardTime >= 0){
					// backward song
					mp.seekTo(currentPosition1 - seekBackwardTime);
				}else{
					// backward to starting position
					mp.seekTo(0);
				}
				
				break;
			case R.id.btnnext:
				// The state label doubles as the completion flag; only onCompletion writes
				// "complete" into it.
				if(stateText.getText().toString().contains("complete")){
					Date date = new Date();
					SimpleDateFormat date_format = new SimpleDateFormat( "MM/dd/yyyy");
					SimpleDateFormat time_format = new SimpleDateFormat( "HH:mm:ss");
					String date_string = date_format.format(date);
					String time_string = time_format.format(date);
					// The timestamp is built from separate "MM/dd/yyyy" and "HH:mm:ss" formats
					// joined by a space, in the device's default time zone.
					MobileDateTime = date_string+ " "+ time_string;
					
					 Log.e("btn next click", "btn next click");
					 
					 Action_Performed = "Viewed Media Title : " + audioTitle + " & Proceed To Next Button";
					Log.e("Mobile dsate time ", MobileDateTime);
					
					
					if(CommanFunction.haveInternet(AudioPlayActivity.this)){
						// The log's answer leaves this screen, so one tap is taken while it runs.
						btnnext.setEnabled(false);
						 // The callback fires once the media log task answers, with data unused;
						 // if that answer never arrives the screen stays put with the next button
						 // disabled.
						 new LogForMediaSync(AudioPlayActivity.this, UserID,
			            			userName, RoleName,Action_Performed, 
			            			MobileDateTime, audioid, ipAddress,
			            			deviceName, deviceVersion,version, 
			            			new OnResponse<String>() {
							
							@Override
							public void serviceResponse(String data) {
								// The audio id and title go out under the "video_Id" and
								// "video_Title" keys, the names the questions screen receives them
								// by.
								Intent intent = new Intent(getApplicationContext(),
		    			                QuestionsActivity.class);
		                        intent.putExtra("video_Id",audioid);
		                        intent.putExtra("video_Title",audioTitle);
		                        intent.putExtra(ParameterUtill.UserID,UserID);
								intent.putExtra(ParameterUtill.RoleName,RoleName);
		                        
		                    	Log.e("video Id", "video Id:"+audioid);
	                             startActivity(intent);
								  // Storing "No" makes istestComplete false, which blocks back and
								  // logout on any screen that checks the same flag until something
								  // stores "Yes" again.
								  SharedPreferences pref = getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE,MODE_APPEND);
									SharedPreferences.Editor editor = pref.edit();
								    editor.putString(CommanUtilities.IS_TEST_COMPLETE, "No");
								    editor.commit();
	                             
					                finish();
							}
						}).execute("");
					}else{
						CommanFunction.showMessage("Please check internet connection",AudioPlayActivity.this);
					}
					              
				}else{
	          	 	CommanFunction.showMessage(getResources().getString(R.string.play_audio_msg), AudioPlayActivity.this);
	          	}
				
				break;
			default:
				break;
			}
		}
	}
	
	public void playSong(int songIndex){
		// Prepare song
		try {
			// reset returns the player to its idle state so a data source can be set again on the
			// same instance.
			mp.reset();
			mp.setDataSource(this.audiourl);
			mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// prepare blocks until the stream is ready; any exception below skips the flag, and
			// onPostExecute then shows the connection message instead of starting.
			mp.prepare();
			prepared=true;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Schedules the first run of the update task; it then keeps reposting itself.
	 */
	public void updateProgressBar() {
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}	
	
	/**
	 * Updates the time labels and progress bar every 100 ms
	 * */
	private Runnable mUpdateTimeTask = new Runnable() {
		   public void run() {
			   // The null check ends the loop: once onDestroy releases and clears the player, the
			   // task stops reposting.
			   if(mp!=null){
				   long totalDuration = mp.getDuration();
				   long currentDuration = mp.getCurrentPosition();
				   // Displaying Total Duration time
				   songTotalDurationLabel.setText(utils.milliSecondsToTimer(totalDuration));
				   
				   // Displaying time completed playing
				   songCurrentDurationLabel.setText(utils.milliSecondsToTimer(currentDuration));
				   
				   // Updating progress bar
				   int progress = utils.getProgressPercentage(currentDuration, totalDuration);
				   songProgressBar.setProgress(progress);
				   
				   // Running this thread after 100 milliseconds
				   mHandler.postDelayed(this, 100);
			   }
		   }
	};
		
	/**
	 * Updates stop while the user drags, so the task does not pull the thumb back to the playing
	 * position.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// remove message Handler from updating progress bar
		mHandler.removeCallbacks(mUpdateTimeTask);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {		
	}

	/**
	 * Removing the callback again guards against a second copy of the task before
	 * updateProgressBar schedules a fresh one.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		mHandler.removeCallbacks(mUpdateTimeTask);
	    int totalDuration = mp.getDuration();
	    // Turns the bar's percentage back into milliseconds of the current track before seeking.
	    int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);
	   
	    // forward or backward to certain seconds
	    mp.seekTo(currentPosition);
	    
	    // update timer progress again
	    updateProgressBar();
	}
  
	/**
	 * 0 until the completion message has been shown, then 1, so it appears at most once per screen
	 * instance even if the audio is replayed to the end.
	 */
	int completeMessageShown=0;
	@Override
	public void onCompletion(MediaPlayer mp) {
		// The image switches to play even when the flag below is unset, since playback has stopped
		// either way.
		btnPlay.setImageResource(R.drawable.btn_play);
		if(playbuttonclick){
			stateText.setText("complete");
			if(completeMessageShown==0){
				completeMessageShown=1;
				CommanFunction.showMessage(getResources().getString(R.string.audio_complete_msg), AudioPlayActivity.this);
			}
		}
	}
	
	/**
	 * Either branch leaves the player released and the field null, so the update task and later
	 * lifecycle callbacks see no player.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mp.isPlaying()){
			mp.stop();
			mp.release();
			mp=null;
		}
	 // Covers a player that was not playing, such as one paused or completed; a player already
	 // released above is null here and skipped.
	 if (mp != null) {
		 mp.release();
		 mp = null;
		}
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// percent is the buffered share of the stream, shown as the bar's secondary progress on
		// the same 0 to 100 scale.
		songProgressBar.setSecondaryProgress(percent);
	}
	
	@Override
	public void onPrepared(MediaPlayer arg0) {
		if(progressDialog!=null)
		{
		if(progressDialog.isShowing())
			progressDialog.dismiss();
		}
		stateText.setText("playing");
	}
	
	public void onFooterButtonClick(View v) {
		
		switch (v.getId()) {
		case R.id.btninfofooter:
			Intent obj = new Intent(getApplicationContext(), AboutActivity.class);
			obj.putExtra("which", 0);
			startActivity(obj);
			break;
		case R.id.btndisfooter:
			Intent obj1 = new Intent(getApplicationContext(), AboutActivity.class);
			obj1.putExtra("which", 1);
			startActivity(obj1);
			break;
		case R.id.btncopyfooter:
			
			Intent obj2 = new Intent(getApplicationContext(), AboutActivity.class);
			obj2.putExtra("which", 2);
			startActivity(obj2);
			
			break;
		case R.id.btnlogoutfooter:
			// Logout is offered only while the test flag reads complete; otherwise the user is
			// told to finish the test.
			if(istestComplete())		    	 
		      showLogoutDialog();
			 else{
				 CommanFunction.showMessage(getResources().getString(R.string.test_complete_msg), AudioPlayActivity.this);
			 }
				
		
			
			break;
		}
	}

	public void setFooterBtnBackground(int which) {
		switch (which) {
		case 1:
			
			((ImageButton) findViewById(R.id.btnhomefooter))
			.setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btnhomefooter)).setClickable(false);

	((ImageButton) findViewById(R.id.btninfofooter))
			.setBackgroundResource(R.drawable.footer_bg);

	((ImageButton) findViewById(R.id.btndisfooter))
			.setBackgroundResource(R.drawable.footer_bg);

	((ImageButton) findViewById(R.id.btncopyfooter))
			.setBackgroundResource(R.drawable.footer_bg);
	
	((ImageButton) findViewById(R.id.btnlogoutfooter))
	.setBackgroundResource(R.drawable.footer_bg);
			
			break;
		case 2:
			
			((ImageButton) findViewById(R.id.btnhomefooter))
			.setBackgroundResource(R.drawable.footer_bg);

	((ImageButton) findViewById(R.id.btninfofooter))
			.setBackgroundResource(R.drawable.footer_bg_click);
	((ImageButton) findViewById(R.id.btninfofooter)).setClickable(false);

	((ImageButton) findViewById(R.id.btndisfooter))
			.setBackgroundResource(R.drawable.footer_bg);

	((ImageButton) findViewById(R.id.btncopyfooter))
			.setBackgroundResource(R.drawable.footer_bg);

	((ImageButton) findViewById(R.id.btnlogoutfooter))
			.setBackgroundResource(R.drawable.footer_bg);
			
			break;
			case 3:
				
				((ImageButton) findViewById(R.id.btnhomefooter))
				.setBackgroundResource(R.drawable.footer_bg);

		((ImageButton) findViewById(R.id.btninfofooter))
				.setBackgroundResource(R.drawable.footer_bg);

		((ImageButton) findViewById(R.id.btndisfooter))
				.setBackgroundResource(R.drawable.footer_bg_click);
		((ImageButton) findViewById(R.id.btndisfooter)).setClickable(false);
		
		((ImageButton) findViewById(R.id.btncopyfooter))
				.setBackgroundResource(R.drawable.footer_bg);

		((ImageButton) findViewById(R.id.btnlogoutfooter))
				.setBackgroundResource(R.drawable.footer_bg);
				
				break;
				case 4:
					
					((ImageButton) findViewById(R.id.btnhomefooter))
					.setBackgroundResource(R.drawable.footer_bg);

			((ImageButton) findViewById(R.id.btninfofooter))
					.setBackgroundResource(R.drawable.footer_bg);

			((ImageButton) findViewById(R.id.btndisfooter))
					.setBackgroundResource(R.drawable.footer_bg);

			((ImageButton) findViewById(R.id.btncopyfooter))
					.setBackgroundResource(R.drawable.footer_bg_click);
			((ImageButton) findViewById(R.id.btncopyfooter)).setClickable(false);

			((ImageButton) findViewById(R.id.btnlogoutfooter))
					.setBackgroundResource(R.drawable.footer_bg);
					
					break;
					
				case 5:					
				((ImageButton) findViewById(R.id.btnhomefooter))
				.setBackgroundResource(R.drawable.footer_bg);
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
	     setFooterBtnBackground(1);
	     // Playback resumes only when onPause paused it, so the user's own pause and a completed
	     // audio stay as they were.
	     if(mp!=null && pausedByOnPause){
	    	 pausedByOnPause=false;
	    	 mp.start();
	    	 btnPlay.setImageResource(R.drawable.btn_pause);
	     }
	     super.onResume();
	    }
	 /**
	  * Reads the shared test flag; a missing key defaults to "Yes", so only a stored value other
	  * than "Yes", such as "No", makes this false.
	  */
	 public boolean istestComplete(){
     	SharedPreferences pref = getSharedPreferences(CommanUtilities.CURRENT_MEDIA_TYPE_FILE, MODE_APPEND);
	    String isTestComplete = pref.getString(CommanUtilities.IS_TEST_COMPLETE,"Yes");
	    if(isTestComplete.equals("Yes"))
	    	return true;
	    else
	    	return false;
	 }
	 /**
	  * Back leaves the screen only while the test flag reads complete.
	  */
	 @Override
		public void onBackPressed() {
	    	 if(istestComplete())
	    		 finish();
	    	 else{
	    		 CommanFunction.showMessage(getResources().getString(R.string.test_complete_msg), AudioPlayActivity.this);
	    	 }
	 	}
	 
	 /**
	  * Pauses only a playing player and records it, so onResume can tell this pause from one the
	  * user made.
	  */
	 @Override
		protected void onPause() {
		 if(mp!=null){
			 if(mp.isPlaying()){
				 
				 btnPlay.setImageResource(R.drawable.btn_play);
				 mp.pause();
				 pausedByOnPause=true;
			 }
		 }
			super.onPause();
		}
	 /**
	  * Same rule as the hardware back key, for the on-screen back button.
	  */
	 public void btnBackClick(View v){
		

	 		 if(istestComplete())
		   		 finish();
		   	 else{
		   		 CommanFunction.showMessage(getResources().getString(R.string.test_complete_msg), AudioPlayActivity.this);
		   	 }
	 		
		}

	 /**
	  * Both dialog buttons share one listener, which tells them apart by the button constant.
	  */
	 private void showLogoutDialog()
	    {
	        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
			builder2.setMessage("Are you sure you want to Logout ?");
			builder2.setTitle("Alert");
			builder2.setPositiveButton("Yes", new OnLogoutButtonClickListener());
			builder2.setNegativeButton("No",new OnLogoutButtonClickListener());					
			AlertDialog alert = builder2.create();
			alert.show();   
	    	
	    }
	 
	 class OnLogoutButtonClickListener implements
		DialogInterface.OnClickListener {
	    public void onClick(DialogInterface dialog, int which) {

		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			
			// Without a connection the dialog is cancelled and no logout happens, since the
			// session is cleared only after the server log answers.
			if(CommanUtilities.haveInternet(AudioPlayActivity.this)){
				Date date = new Date();
		        SimpleDateFormat date_format = new SimpleDateFormat( "MM/dd/yyyy");
		        SimpleDateFormat time_format = new SimpleDateFormat( "HH:mm:ss");
		        String date_string = date_format.format(date);
		        String time_string = time_format.format(date);
		        MobileDateTime = date_string+ " "+ time_string;
		        
		        Action_Performed = "Logout";
		        Log.e("Mobile dsate time ", MobileDateTime);
		        // The login log task carries the same user and device details as the media log,
		        // without the audio id.
		        new LogForLoginSync(AudioPlayActivity.this,UserID,
	           			userName, RoleName,Action_Performed, 
	           			MobileDateTime, ipAddress,
	           			deviceName, deviceVersion,version, 
	           			new OnResponse<String>() {
							
							@Override
							public void serviceResponse(String data) {
								// These two flags record that the user logged out; they are
								// written before LoginActivity starts.
								SharedPreferences pref = getSharedPreferences("checkedLoginState",MODE_APPEND);
								   SharedPreferences.Editor editor=pref.edit(); 	 
								   editor.putString("IsUserLoggedIn", "false");
								   editor.putString("IsUserLoggedOut", "true");
								   editor.commit();
									Intent intent = new Intent(getApplicationContext(),
	                                   LoginActivity.class);
	                               // CLEAR_TOP clears the activities above an existing
	                               // LoginActivity instance, if there is one in the task, so back
	                               // does not return to this screen.
	                               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                               startActivity(intent);
	                               
	                               finish();
							}
						}).execute("");
			}else{
				// The dialog is closed before the message so the two do not stack.
				if(dialog!=null){
					dialog.cancel();		
				}
				CommanFunction.showMessage(getResources().getString(R.string.internet_msg),AudioPlayActivity.this);
			}
			
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.cancel();
			break;
		}
	    }
	}
	 
	 /**
	  * Asks for confirmation before broadcasting the finish action and closing this screen.
	  */
	 private void showExitDialog(){
			AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
			builder2.setMessage("Are you sure you want to exit ?");
			builder2.setTitle("Alert");
			builder2.setPositiveButton("Yes", new OnExitButtonClickListener());
			builder2.setNegativeButton("No",new OnExitButtonClickListener());					
			AlertDialog alert = builder2.create();
			alert.show();  
		}

		class OnExitButtonClickListener implements
				DialogInterface.OnClickListener {
			public void onClick(DialogInterface dialog, int which) {

				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					// The broadcast goes through the application context with the action string of
					// PlayerControlsDemoActivity and a FINISH extra, so any receiver registered
					// for that action gets it before this screen finishes.
					Intent intent = new Intent(PlayerControlsDemoActivity.FINSIH_ACTION);  
					intent.putExtra("FINISH", "ACTION.FINISH.LOGOUT");         
					AudioPlayActivity.this.getApplicationContext().sendBroadcast(intent); 
					finish();
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					dialog.cancel();
					break;
				}
			}
		}
	 
	 
	 /**
	  * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker
	  * thread; the prepared field is the only result passed between them.
	  */
	 class PrepairPlayer extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			// Runs the blocking prepare off the main thread; the return value is unused.
			playSong(0);
			
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			
			// The dialog stays up until onPostExecute or onPrepared dismisses it.
			progressDialog= ProgressDialog.show(AudioPlayActivity.this, "Loading Audio", "Please wait..");
			
			super.onPreExecute();
		}

		
		@Override
		protected void onPostExecute(String result) {
			// Closed here whatever the outcome, so a failed preparation does not leave the loading
			// dialog up.
			progressDialog.dismiss();
			if(prepared)
				updateUIHandler.sendEmptyMessage(0);
			else
				CommanFunction.showMessage("Please check internet connection",AudioPlayActivity.this);
			
			
			super.onPostExecute(result);
		}

	}
	  /**
	   * Created on the main thread with the activity, so handleMessage runs there and may touch
	   * views and the player.
	   */
	  Handler updateUIHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            // 0 is the only message, sent by onPostExecute once the player is prepared. The
	            // player is gone when the screen was left meanwhile. Setting playbuttonclick here is
	            // what later lets onCompletion mark the audio complete.
	            if (msg.what == 0 && mp != null) {
	            	mp.start();	       
		       		songProgressBar.setProgress(0);
		       		songProgressBar.setMax(100);
		       		updateProgressBar();
					
					// Changing Button Image to pause image
					btnPlay.setImageResource(R.drawable.btn_pause);
					playbuttonclick=true;
	            }
	        }
	    };
}
