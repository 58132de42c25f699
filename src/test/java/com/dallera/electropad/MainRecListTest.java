/*
 * Robolectric tests of the recordings list, reached through the pad screen's list button, which
 * reads the SoundRecorder folder of each test's own storage.
 */
package com.dallera.electropad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainRecListTest {
	final List<MediaPlayer> players = new ArrayList<>();

	@After
	public void tearDown() {
		ShadowMediaPlayer.setCreateListener(null);
	}

	/**
	 * Opens the pad screen with open, clicks the list button, checks that the started intent
	 * targets MainRecList and builds that screen from it; its content view is the ListView itself.
	 */
	ListView openFromPadScreen() {
		LauncMain pads = LauncMainTest.open(players);
		pads.findViewById(R.id.record_menu_list).performClick();
		Intent started = shadowOf(pads).getNextStartedActivity();
		assertEquals(MainRecList.class.getName(), started.getComponent().getClassName());
		MainRecList list = Robolectric.buildActivity(MainRecList.class, started).setup().get();
		return (ListView) shadowOf(list).getContentView();
	}

	@Test
	public void listButtonListsTheSavedTakesAndATapPlaysOne() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "SoundRecorder");
		folder.mkdirs();
		File first = new File(folder, "Rec_1.mp3");
		File second = new File(folder, "Rec_2.mp3");
		// Two empty take files, each registered at 2000 ms so a tap can play it.
		for (File take : new File[] { first, second }) {
			take.createNewFile();
			LauncMainTest.register(take.getPath(), 2000);
		}
		ListView list = openFromPadScreen();
		assertEquals(2, list.getCount());
		// The file at row 1 is read from the list rather than assumed, since listFiles gives no
		// fixed order.
		File tapped = (File) list.getItemAtPosition(1);
		list.performItemClick(null, 1, 1);
		// The newest player must hold the tapped file and be playing.
		MediaPlayer player = players.get(players.size() - 1);
		assertEquals(DataSource.toDataSource(tapped.getPath()), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
	}

	@Test
	public void withNoTakeYetTheListIsEmpty() {
		// No take has made the folder in this test's storage, so the list starts empty.
		assertEquals(0, openFromPadScreen().getCount());
	}
}
