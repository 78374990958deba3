package com.info.commanfunction;

import android.content.Context;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds a list of title and path maps for the .mp3 files found under MEDIA_PATH.
 */
public class SongsManager {
	Context context;
	String MEDIA_PATH = null;
	/**
	 * Each call to getPlayList fills a new list.
	 */
	private ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

	// Constructor
	public SongsManager(Context context) {
		this.context = context;
		MEDIA_PATH = "http://media.example/iphones/playlist";
	}

	// Function to read all mp3 files under MEDIA_PATH
	// and store the details in ArrayList
	public ArrayList<HashMap<String, String>> getPlayList() {
		songsList = new ArrayList<HashMap<String, String>>();
		File home = new File(MEDIA_PATH);
		File[] files = home.listFiles(new FileExtensionFilter());
		// listFiles returns null when the path is not a readable directory; the list is then
		// returned unchanged.
		if (files != null && files.length > 0) {
			for (File file : home.listFiles(new FileExtensionFilter())) {
				HashMap<String, String> song = new HashMap<String, String>();
				song.put("songTitle",
						file.getName().substring(0, (file.getName().length() - 4)));
				song.put("songPath", file.getPath());

				// Adding each song to SongList
				songsList.add(song);
			}
		}
		// return songs list array
		return songsList;
	}

	// Class for filter files which are having .mp3 extension
	class FileExtensionFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			// Only all-lower or all-upper extensions match; ".Mp3" is skipped.
			return (name.endsWith(".mp3") || name.endsWith(".MP3"));
		}
	}
}
