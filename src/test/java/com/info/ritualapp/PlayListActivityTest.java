/*
 * Robolectric test of the playlist screen: it fills a folder with two MP3 files, one with an
 * upper-case extension, and a text file. It then checks that the list holds only the MP3s, each
 * named without its extension and carrying its path, and that tapping row 1 sets result code 100
 * with songIndex 1.
 */
package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.info.dto.MusicDTO;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayListActivityTest {

	/** SongsManager reads its MEDIA_PATH as a folder relative to the working directory. */
	static final File FOLDER = new File("http://media.example/iphones/playlist");

	@After
	public void removeFolder() throws Exception {
		// FOLDER's path begins with the http: directory under the working directory, so walking
		// that directory reaches every file the test made. Reverse order lists each child before
		// its parent, so folders are empty when they are deleted.
		try (Stream<Path> files = Files.walk(new File("http:").toPath())) {
			files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
	}

	@Test
	public void listsTheMp3SongsAndReturnsTheTappedIndex() throws Exception {
		FOLDER.mkdirs();
		for (String name : new String[] { "morning.mp3", "EVENING.MP3", "notes.txt" }) {
			new File(FOLDER, name).createNewFile();
		}
		PlayListActivity playlist = Robolectric.buildActivity(PlayListActivity.class).setup().get();
		ListView list = playlist.findViewById(R.id.playlist);
		Host.waitFor(() -> list.getAdapter() != null);

		// Songs go into a map keyed by name, so the check ignores the order the adapter lists them
		// in.
		Map<String, String> songs = new HashMap<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			MusicDTO song = (MusicDTO) list.getAdapter().getItem(i);
			songs.put(song.getSongname(), song.getSonguri());
		}
		assertEquals(Map.of("morning", new File(FOLDER, "morning.mp3").getPath(),
				"EVENING", new File(FOLDER, "EVENING.MP3").getPath()), songs);

		list.performItemClick(null, 1, 0);
		assertEquals(100, shadowOf(playlist).getResultCode());
		assertEquals(1, shadowOf(playlist).getResultIntent().getIntExtra("songIndex", -1));
	}
}
