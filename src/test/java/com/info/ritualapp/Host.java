package com.info.ritualapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.info.commanfunction.CommanUtilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ritualhandler.RitualHandlerServer;

/**
 * Joins the app to this machine: the handler stand-in, the host's media player and its looper.
 * As a rule, it runs the handler stand-in around each test.
 */
public class Host extends ExternalResource {

	RitualHandlerServer server;

	@Override
	protected void before() throws Exception {
		server = start();
	}

	@Override
	protected void after() {
		server.stop();
	}

	static final int AUDIO_MILLIS = 20000;

	/** Starts the handler stand-in, points RITUAL_HANDLER at it and registers its audios. */
	static RitualHandlerServer start() throws Exception {
		RitualHandlerServer server = RitualHandlerServer.start();
		CommanUtilities.RITUAL_HANDLER = server.url();
		for (String url : server.audioUrls()) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
					new ShadowMediaPlayer.MediaInfo(AUDIO_MILLIS, 0));
		}
		return server;
	}

	/**
	 * Runs the main looper, its clock 10 ms a step, until the condition holds, while background
	 * tasks talk to the server.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	/** Waits for the app to start an activity and returns its intent. */
	static Intent started() throws InterruptedException {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Waits for the app to start an activity, checks its class and starts it as Android would. */
	static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
		Intent started = started();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(expected, started).setup().get();
	}
}
