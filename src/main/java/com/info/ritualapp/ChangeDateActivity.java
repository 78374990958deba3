/*
 * Lets a signed-in user pick a date, posts the stored credentials and that date to a server
 * handler, and opens a player for the first video or audio item in the reply. onCreate gathers
 * device details, initialize wires the buttons and reads the credentials from the intent extras,
 * and setCurrentDate then updateDisplay put today's date into the text field. The OK button runs
 * CheckLoginAsyncTask, whose background step calls getAudioVideoList and whose UI step hands the
 * reply to parseJasonOject, which fills the static LoginActivity.userDetail and starts the player.
 * The footer opens the about pages or a logout dialog that logs the action remotely before
 * clearing the saved login state, and a broadcast receiver registered in onResume closes the
 * screen on a logout broadcast.
 */
package com.info.ritualapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;

import com.info.Interfaces.OnResponse;
import com.info.commanfunction.CommanFunction;
import com.info.commanfunction.CommanUtilities;
import com.info.commanfunction.ParameterUtill;
import com.info.datasynch.LogForLoginSync;
import com.info.dto.AfterLoginDto;
import com.info.services.CustomHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChangeDateActivity extends Activity {
	
	Button btndate;
	Button btnok;
	/**
	 * Holds the date that getAudioVideoList sends as the Date parameter; updateDisplay writes it
	 * as MM/dd/yyyy.
	 */
	EditText edtdate;
	
	/**
	 * Created in onPreExecute and dismissed in onPostExecute of CheckLoginAsyncTask.
	 */
	ProgressDialog pg;
	
	/**
	 * Read from the intent extras in initialize and sent as the UserID and password post
	 * parameters; the logout path overwrites them from saved preferences.
	 */
	String userName;
	/**
	 * Set from the reply's User_ID in parseJasonOject or from preferences on logout, and passed to
	 * the logout log.
	 */
	String UserID;
	String password;
	
	/**
	 * The action string that onResume registers LOGOUT_Reciver for.
	 */
	public   static String FINSIH_ACTION = "finish.action";
	
	String RoleName;
	
	  /**
	   * Passed to showDialog and matched in onCreateDialog to build the date picker.
	   */
	  public static final int DATE_DIALOG_ID = 1;
	  /**
	   * The selected date; the month is zero-based, as Calendar.MONTH and DatePicker give it.
	   */
	  private int mYear;
	  private int mMonth;
	  private int mDay;
	  /**
	   * The date at the time setCurrentDate ran, kept apart from the selected date.
	   */
	  private int cYear;
	  private int cMonth;
	  private int cDay;
	  
	  /**
	   * Both set by the logout listener and sent with the logout log.
	   */
	  String MobileDateTime;
	  String Action_Performed;
	  
	  /**
	   * Filled in onCreate and passed to LogForLoginSync on logout.
	   */
	  String deviceName="";
	  String deviceVersion="";
	  String ipAddress="";
	  String version="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_date);
		
		deviceName=android.os.Build.MANUFACTURER+" "+android.os.Build.MODEL;
		deviceVersion=android.os.Build.VERSION.RELEASE;
		ipAddress=CommanFunction.getMobileIP();
		version=CommanFunction.getAppVersion(this);
		
		// initialize must run before updateDisplay, which writes into edtdate, and setCurrentDate
		// must run before it so the date fields hold today rather than zeros.
		initialize();
		setCurrentDate();
		updateDisplay();
	}
	
	public void initialize()
	{
		edtdate=(EditText) findViewById(R.id.edtdate);
		btndate=(Button)findViewById(R.id.btndate);
		btnok=(Button)findViewById(R.id.btnok);
		
		btndate.setOnClickListener(new OnButtonClick());
		btnok.setOnClickListener(new OnButtonClick());
		
		// The starting intent must carry extras; getExtras returns null otherwise and this line
		// throws.
		userName= getIntent().getExtras().getString("User_Name");
		password=getIntent().getExtras().getString("Password");
		
	}
	
	/**
	 * Expects a JSON array whose first object holds the status, user and comma-separated media
	 * fields. A missing key or malformed reply jumps to the outer catch, which shows the no-video
	 * message; that includes the "0" that getAudioVideoList returns when the post fails, since it
	 * is not a JSON array.
	 */
	public void parseJasonOject(String response)
	{
		
		try
		{
			Log.e("response ", ""+response);

			int User_ID = 0;
			String User_Name = "", MsgStatus = "";

			JSONArray resultJson;
			JSONObject c = null;

			String VideoTitles[];
			String AudioTitles[];

			String VideoUlt[];
			String VideoIDUlt[];
			String AudioUlt[];
			String AudioIDUlt[];
			String ImageUlt[];
			String ImageIDUlt[];
			
			String VideoID,VideoUrl;
			String AudioID,AudioUrl;
			String ImageID,ImageUltStr;
			
			String VideoTitle,AudioTitle;

			resultJson = new JSONArray(response);

			c = resultJson.getJSONObject(0);

			// A missing MsgStatus key is only logged and parsing goes on; a present status without
			// the substring "ok" is shown to the user and stops parsing.
			try {
				MsgStatus = c.getString("MsgStatus");
				if (!MsgStatus.contains("ok")) {
					CommanFunction.showMessage(MsgStatus, this);
					return;
				}
			} catch (Exception ex) {
				Log.e("Exception in parsing status", "" + ex.toString());
			}

			User_ID = c.getInt("User_ID");
			
			UserID= String.valueOf(c.getInt("User_ID"));
			
			User_Name = c.getString("User_Name");
			
			VideoUrl = c.getString("Video_Url");
			
			VideoID = c.getString("Video_ID");

			RoleName = c.getString("RoleName");
			
			VideoTitle=c.getString("Video_Title");
			
			
			// The else branch is needed because splitting an empty string yields one empty
			// element, which would make the length checks below see an item.
			if(!VideoUrl.equals("") )
			{
				// The URL, ID and title lists are parallel and matched by position: "a,b" with IDs
				// "1,2" gives a paired with 1 and b with 2. Their counts are not compared.
				VideoUlt=VideoUrl.split(",");
				VideoIDUlt=VideoID.split(",");
				VideoTitles=VideoTitle.split(",");
			}else
			{
				VideoUlt=new String[0] ;
				VideoIDUlt=new String[0] ;
				VideoTitles=new String[0] ;
			}
			
			
			Log.e("video url size",""+VideoUlt.length);
			
			Log.e("video id size",""+VideoUlt.length);
			
			AudioUrl = c.getString("Audio_Url");
			
			// Audio and image values are trimmed so a whitespace-only string counts as empty in
			// the check below.
			AudioUrl=AudioUrl.trim();
			
			AudioID = c.getString("Audio_ID");
			
			AudioID=AudioID.trim();
			
			AudioTitle=c.getString("Audio_Title");
			
			AudioTitle=AudioTitle.trim();
			
			
			if(!AudioUrl.equals("") )
			{
				AudioUlt=AudioUrl.split(",");
				AudioIDUlt=AudioID.split(",");
				AudioTitles=AudioTitle.split(",");
			}else
			{
				AudioUlt=new String[0] ;
				AudioIDUlt=new String[0] ;
				AudioTitles=new String[0] ;
			}
			
			Log.e("audio url size",""+AudioUlt.length);
			
			ImageUltStr= c.getString("ImageUrls");
			
			
			ImageUltStr=ImageUltStr.trim();
			
			ImageID= c.getString("ImageIds");
			
			ImageID=ImageID.trim();
			
			if(!ImageUltStr.equals("") )
			{
				ImageUlt=ImageUltStr.split(",");
				ImageIDUlt=ImageID.split(",");
				
			}else
			{
				ImageUlt=new String[0] ;
				ImageIDUlt=new String[0] ;
				
			}
			
			Log.e("image url size",""+ImageUlt.length);
			
			Log.e("image id size",""+ImageIDUlt.length);

			

			// Replaces the static object on LoginActivity with a fresh one, so data from an
			// earlier reply is dropped.
			LoginActivity.userDetail = new AfterLoginDto();
			LoginActivity.userDetail.setUser_Id(String.valueOf(User_ID));
			LoginActivity.userDetail.setUser_Name(User_Name);
			LoginActivity.userDetail.setRoleName(RoleName);

			LoginActivity.userDetail.setVideo_Url(VideoUrl);
			LoginActivity.userDetail.setVideo_Url_array(VideoUlt);
			LoginActivity.userDetail.setVideo_Id(VideoID);
			LoginActivity.userDetail.setVideo_Id_array(VideoIDUlt);
			LoginActivity.userDetail.setVideo_Title(VideoTitle);
			LoginActivity.userDetail.setVideo_Title_array(VideoTitles);
			LoginActivity.userDetail.setAudio_Id(AudioID);
			LoginActivity.userDetail.setAudio_Id_array(AudioIDUlt);
			LoginActivity.userDetail.setAudio_Url(AudioUrl);
			LoginActivity.userDetail.setAudio_Url_array(AudioUlt);
			LoginActivity.userDetail.setAudio_Title(AudioTitle);
			LoginActivity.userDetail.setAudio_Title_array(AudioTitles);
			LoginActivity.userDetail.setImage_Id(ImageID);
			LoginActivity.userDetail.setImage_Id_array(ImageIDUlt);
			LoginActivity.userDetail.setImage_Url(ImageUltStr);
			LoginActivity.userDetail.setImage_Url_array(ImageUlt);

			
			// Nothing opens unless the user ID is positive and the name non-empty. Video takes
			// priority over audio; a reply with only images opens nothing, and one with no media
			// shows the no-video message.
			if(User_ID>0 && !User_Name.equals(""))
			{
				if(VideoIDUlt.length>0)
				{
					Intent intent = new Intent(getApplicationContext(),
							PlayerControlsDemoActivity.class);
					intent.putExtra("video_Url", VideoUlt[0]);
					intent.putExtra("video_Id", VideoIDUlt[0]);
					intent.putExtra("video_Title", VideoTitles[0]);
					intent.putExtra(ParameterUtill.UserID,String.valueOf(User_ID));
					intent.putExtra(ParameterUtill.RoleName,RoleName);
					// Records the first item as the current media at index 0 before its player
					// starts.
					setPreference(VideoIDUlt[0], String.valueOf(0),"video");
					startActivity(intent);
				}else if(AudioUlt.length > 0)
				{
					Intent intent = new Intent(getApplicationContext(),
							AudioPlayActivity.class);
					intent.putExtra("audio_Url", AudioUlt[0]);
					intent.putExtra("audio_Id", AudioIDUlt[0]);
					intent.putExtra("audio_Title", AudioTitles[0]);
					intent.putExtra(ParameterUtill.UserID,String.valueOf(User_ID));
					intent.putExtra(ParameterUtill.RoleName,RoleName);
					setPreference(AudioIDUlt[0], String.valueOf(0),"audio");
					startActivity(intent);
				}else if(ImageUlt.length >0)
				{
					// images only: nothing is opened and no message is shown
				}else
				{
					CommanFunction.showMessage(getResources().getString(R.string.no_video_available), this);
				}
				
			}

		} catch (Exception ex) {
			CommanFunction.showMessage(getResources().getString(R.string.no_video_available), this);
			Log.e("Exception in parserjasonobj", "" + ex.toString());
		}

		
	}
	

	
	/**
	 * Writes media type, ID and index into the shared media preferences file; commit writes them
	 * before returning.
	 */
	public void setPreference(String Id,String Index,String MediaType)
	{
		SharedPreferences sharedPreferences = this
				.getSharedPreferences(
						CommanUtilities.CURRENT_MEDIA_TYPE_FILE,
						Context.MODE_APPEND);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(CommanUtilities.CURRENT_MEDIA_TYPE, MediaType);
		editor.putString(CommanUtilities.CURRENT_MEDIA_ID, Id);
		editor.putString(CommanUtilities.CURRENT_MEDIA_INDEX, Index);
		editor.commit();
	}
	
	/**
	 * Runs on the background thread from doInBackground, reading the date text at that time. It
	 * replaces the shared static parameter list and returns the raw reply, or "0" when the post
	 * throws.
	 */
	public String getAudioVideoList() {

		String audioVediosList = "0";
		// A new list each call keeps parameters from an earlier request from piling up.
		CommanUtilities.postParameters = new ArrayList<>();
		// The user name from the extras goes out under the UserID parameter name.
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				"UserID", userName));
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				"password", password));
		
		Log.e("date", edtdate.getText().toString());
		
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				"Date", edtdate.getText().toString()));
		// The key parameter names the handler action the server is to run.
		CommanUtilities.postParameters.add(new BasicNameValuePair(
				"key", "ChkLogin_GetResults"));

		Log.e("POST PARAMETERS", "" + CommanUtilities.postParameters.size());

		// query string built only for logging; the password is masked
		String paramString = "";
		// Joins the parameters into name=value pairs with a trailing ampersand, for example
		// UserID=x&password=****&Date=...&key=ChkLogin_GetResults&; the check below drops that
		// last ampersand.
		for (int i = 0; i < CommanUtilities.postParameters.size(); i++) {

			String paramValue = CommanUtilities.postParameters.get(i).getValue();
			if ("password".equals(CommanUtilities.postParameters.get(i).getName()))
				paramValue = "****";

			paramString = paramString
					+ CommanUtilities.postParameters.get(i).getName()
					+ "="
					+ paramValue + "&";
		}

		if (paramString.length() > 0)
			paramString = paramString
					.substring(0, paramString.length() - 1);

		Log.e("url", CommanUtilities.RITUAL_HANDLER + "?" + paramString);
		try {

			audioVediosList = CustomHttpClient.executeHttpPost(
					CommanUtilities.RITUAL_HANDLER, CommanUtilities.postParameters);

			Log.e("Login url response", audioVediosList);

		} catch (Exception e) {
			Log.e("Login url response", "" + e);
		}

		return audioVediosList;
	}
	/**
	 * Reformats a month-name, day, year and time string into dd/MM/yyyy, parsing month names in
	 * the default locale. It returns an empty string when parsing fails.
	 */
	public String getDateStringFromString(String inputDate)
	{
		SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss a");
		SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
		String targetDate = "";
		try
		{
			 Date date = df.parse(inputDate);
			 targetDate=df1.format(date);
			 Log.e("Parse SucessFully", "Parse SucessFully"+targetDate);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return targetDate;
	}
	/**
	 * Registers the logout receiver each time the screen resumes; the receiver unregisters itself
	 * only after it handles a logout message.
	 */
	protected void onResume() {
		this.registerReceiver(this.LOGOUT_Reciver,new IntentFilter(ChangeDateActivity.FINSIH_ACTION));
		super.onResume();
		
	}
	protected void onDestroy() {
		super.onDestroy();
	}
	 /**
	  * Managed dialog callback: the activity builds the picker once for this ID, seeded from the
	  * selected date, and reuses it on later showDialog calls.
	  */
	 @Override
	  protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case DATE_DIALOG_ID:
	      return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
	    }
	    return null;
	  }

	  /**
	   * Copies the picked date into the selected-date fields and refreshes the text field.
	   */
	  private DatePickerDialog.OnDateSetListener mDateSetListener= new DatePickerDialog.OnDateSetListener() {
	    public void onDateSet(DatePicker view, int year, int monthOfYear,
	        int dayOfMonth) {
	      mYear = year;
	      mMonth = monthOfYear;
	      mDay = dayOfMonth;
	      updateDisplay();	      
	    }
	  };
	  
	  /**
	   * Builds a Date from now and overwrites its day, month and year with the selected values;
	   * Date years count from 1900, hence the offset. With mMonth 2 and mDay 7 the text reads
	   * "03/07/" followed by the four-digit year, since MM shows the zero-based month plus one.
	   */
	  private void updateDisplay() {
		  
		  Date date=new Date();
		    
		    date.setDate(mDay);
		    date.setMonth(mMonth);
		    date.setYear(mYear-1900);
	          
		  SimpleDateFormat dt = new SimpleDateFormat("MM/dd/yyyy");
		
		  String todayDate=dt.format(date);
		  
		  Log.e("date",todayDate);
		  
		  edtdate.setText(todayDate);
	    
	    
	  }
	  /**
	   * Seeds both the selected date and the creation-time date from the device clock.
	   */
	  public void setCurrentDate()
	  {
		  final Calendar c = Calendar.getInstance();
		    mYear = c.get(Calendar.YEAR);
		    mMonth = c.get(Calendar.MONTH);
		    mDay = c.get(Calendar.DAY_OF_MONTH);
		    
		    cYear = c.get(Calendar.YEAR);
		    cMonth = c.get(Calendar.MONTH);
		    cDay = c.get(Calendar.DAY_OF_MONTH);
	  }
	/**
	 * Closes this screen and returns to the one below it.
	 */
	public void btnBackClick(View v) {
		finish();
	}
	
	/**
	 * On a FINISH extra equal to ACTION.FINISH.LOGOUT, ignoring case, closes this screen and
	 * unregisters the receiver; any other value is ignored.
	 */
	public BroadcastReceiver LOGOUT_Reciver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			String msg = intent.getStringExtra("FINISH");
			if (msg.equalsIgnoreCase("ACTION.FINISH.LOGOUT")) {
				
				ChangeDateActivity.this.finish();
				unregisterReceiver(LOGOUT_Reciver);
			}

		}
	};
	
	/**
	 * Both buttons share one listener class, which tells them apart by the button code it
	 * receives.
	 */
	private void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to Logout ?");
		builder.setTitle("Alert");
		builder.setPositiveButton("Yes", new OnLogoutButtonClickListener());
		builder.setNegativeButton("No", new OnLogoutButtonClickListener());
		AlertDialog dialog = builder.create();
		dialog.show();

	}

	/**
	 * Yes reloads the saved credentials, stamps the local time and, when online, sends a logout
	 * log; the saved login state is cleared and the login screen opened only inside the response
	 * callback. Offline, the dialog closes with a message and the user stays logged in.
	 */
	class OnLogoutButtonClickListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				
				SharedPreferences sharedPreferences1 = ChangeDateActivity.this.getSharedPreferences(
						"checkedLoginState", Context.MODE_APPEND);
				
				// Missing keys fall back to "0" for the IDs and an empty string for the password
				// and role.
				userName= sharedPreferences1.getString("user_id", "0");
				password=sharedPreferences1.getString("password", "");
				UserID=sharedPreferences1.getString(ParameterUtill.UserID,"0");
				RoleName=sharedPreferences1.getString(ParameterUtill.RoleName,"");
				
				Date todayDate = new Date();
			    
				SimpleDateFormat dt = new SimpleDateFormat("MM/dd/yyyy");
				
				SimpleDateFormat dtTime=new SimpleDateFormat("HH:mm:ss");
				
				String dateString=dt.format(todayDate);
				
				String timeString=dtTime.format(todayDate);
			    
				
				// Combines date and 24-hour time, giving MM/dd/yyyy HH:mm:ss.
				MobileDateTime=dateString+" "+timeString;
				Action_Performed="Logout";
				Log.e("Mobile dsate time ",MobileDateTime);

                if(CommanUtilities.haveInternet(ChangeDateActivity.this)){
				new LogForLoginSync(ChangeDateActivity.this, UserID, userName, RoleName, Action_Performed, MobileDateTime, 
						ipAddress, deviceName, deviceVersion, version, new OnResponse<String>() {
					
					@Override
					public void serviceResponse(String response) {
						
						// The response text is not checked; any callback clears the saved session.
						SharedPreferences sharedPreferences = ChangeDateActivity.this
								.getSharedPreferences("checkedLoginState",
										Context.MODE_APPEND);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("IsUserLoggedIn", "false");
						
						editor.putString("IsUserLoggedOut", "true");
						
						editor.putString("user_id", "0");
						editor.putString("password", "");
						editor.putString(ParameterUtill.UserID,"");
						editor.putString(ParameterUtill.RoleName,"");
						editor.commit();

						Intent intent = new Intent(getApplicationContext(),
								LoginActivity.class);
						// CLEAR_TOP removes the activities above an existing login screen in the
						// task instead of stacking a new one on top.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						ChangeDateActivity.this.finish();
					
					}
				}).execute("");	
                } else
                {
                	if(dialog!=null){
						dialog.cancel();
					}
					
					CommanFunction.showMessage(getResources().getString(R.string.internet_msg), ChangeDateActivity.this);
        		
                }
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.cancel();
				break;

			}

		}
	}
	
	//-----------------------SetFooter----------------------//
		public void setFooterBtnBackground(int viewId)
		{
			
			// Cases 1 to 5 give one footer button the pressed background and the others the normal
			// one; cases 1 to 4 also make the highlighted button unclickable, while case 5 leaves
			// it clickable. Any other value changes nothing.
			switch (viewId) {
			case 1:
				ImageButton button=(ImageButton) findViewById(R.id.btnhomefooter);
				button.setBackgroundResource(R.drawable.footer_bg_click);
				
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
				}
				
		}

		
		       
					public void onFooterButtonClick(View view)
					{
				
				switch (view.getId()) {
					
				case R.id.btninfofooter:
					
					Intent intent = new Intent(getApplicationContext(),
							AboutActivity.class);
					intent.putExtra("which", 0);
						startActivity(intent);
					
					break;
					
				case R.id.btndisfooter:
					
					Intent intentDis = new Intent(getApplicationContext(),
							AboutActivity.class);
					intentDis.putExtra("which", 1);
						startActivity(intentDis);
					
					break;
					
				case R.id.btncopyfooter:
					
					Intent intentCopyRight = new Intent(getApplicationContext(),
							AboutActivity.class);
					intentCopyRight.putExtra("which", 2);
						startActivity(intentCopyRight);
					
					break;
					
				case R.id.btnlogoutfooter:
					
					showLogoutDialog();
					
					break;
				}
				
			}

		public void getPreference() {}

		/**
		 * One listener serves both the date and OK buttons and dispatches on the view ID.
		 */
		class OnButtonClick implements View.OnClickListener
		{

			@Override
			public void onClick(View v) {
				
				switch (v.getId()) {
				case R.id.btndate:
					
					showDialog(DATE_DIALOG_ID);
					
					break;

				case R.id.btnok:
					
					
					if(CommanFunction.haveInternet(ChangeDateActivity.this)){
					// One tap is taken until the answer comes.
					btnok.setEnabled(false);
					new CheckLoginAsyncTask().execute("");
					
					}else
					{
						CommanFunction.showMessage("Please check internet connection", ChangeDateActivity.this);
					}
					
					break;
				}
				
				
			}
			
		}
		
		/**
		 * onPreExecute shows a progress dialog the user cannot cancel, doInBackground does the
		 * post off the UI thread, and onPostExecute parses the reply back on the UI thread.
		 */
		private class CheckLoginAsyncTask extends AsyncTask<String, String, String> {

			@Override
			protected void onPreExecute() {

				pg = new ProgressDialog(ChangeDateActivity.this);
				pg.show();
				pg.setCancelable(false);
				pg.setMessage("Please Wait...");
				super.onPreExecute();

			}

			@Override
			protected String doInBackground(String... params) {

				return getAudioVideoList();

			}

			@Override
			protected void onPostExecute(String result) {

				pg.dismiss();
				// The button is enabled again before parsing, so a rejected or failed request can
				// be retried.
				btnok.setEnabled(true);

				parseJasonOject(result);
				super.onPostExecute(result);

			}

		}
		
}
