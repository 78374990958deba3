/*
 * Shows the songs returned by SongsManager in a list, and tapping a row sends the tapped position
 * back to the activity that opened this one. Loading runs in GetSongListService. onPreExecute
 * shows a progress dialog, doInBackground fills songsList through getInfo, and onPostExecute
 * dismisses the dialog and binds songsList to the list through a PlayListAdapter. songsList is
 * written on the background thread and handed to the adapter only after the task has ended.
 */
package com.info.ritualapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.info.adapter.PlayListAdapter;
import com.info.commanfunction.SongsManager;
import com.info.dto.MusicDTO;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class PlayListActivity extends Activity {

	ListView list;

	String audiourl = "";

	Document document;
	PlayListAdapter adapter;
	NodeList nodes;

	Dialog progDailog;
	ArrayList<MusicDTO> songsList = new ArrayList<MusicDTO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.playlist);

		list = (ListView) findViewById(R.id.playlist);

		// The task fills songsList off the UI thread and hands it to the list when it ends.
		new GetSongListService().execute();

		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent in = new Intent(getApplicationContext(),
						AudioPlayActivity.class);
				// The position is the row index, which matches the index in songsList because
				// getInfo appends songs in playlist order; tapping the third row sends 2.
				in.putExtra("songIndex", position);
				// The result has to be set before finish() so that code 100 and the intent reach
				// the caller when this activity closes.
				setResult(100, in);
				finish();
			}
		});

	}

	/**
	 * Turns each map from getPlayList into a MusicDTO, reading the keys "songTitle" and
	 * "songPath"; a missing key leaves that field null. It only appends, so a second call would
	 * duplicate every entry.
	 */
	public void getInfo() {
		for (HashMap<String, String> song : new SongsManager(this).getPlayList()) {
			MusicDTO music = new MusicDTO();
			music.setSongname(song.get("songTitle"));
			music.setSonguri(song.get("songPath"));
			songsList.add(music);
		}
	}

	class GetSongListService extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			getInfo();

			return null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(String result) {
			// progDailog is assigned in onPreExecute, which AsyncTask always runs before this
			// method, so it is not null here.
			progDailog.dismiss();
			// songsList is complete here because doInBackground has returned.
			adapter = new PlayListAdapter(songsList, getApplicationContext());
			list.setAdapter(adapter);

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {

			progDailog = ProgressDialog.show(PlayListActivity.this, "Loading",
					"Please wait....", true);

			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
		}

	}
}
