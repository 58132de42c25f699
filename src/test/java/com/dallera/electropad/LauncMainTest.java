/*
 * Robolectric tests of the pad screen, LauncMain, driven through its views the way a user would.
 * Each test opens a fresh screen in setUp via open, which registers durations for the default
 * track and the 60 pad loops with the shadow media player and collects every player created into
 * players; the tests take players.get(0) as the default track. Helpers look up resources by name,
 * find a player by data source, read private fields by reflection and move the main looper clock
 * so seek bars, chronometers and playback ends can be observed.
 */
package com.dallera.electropad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncMainTest {
	/**
	 * Expected colour of each group of five pads, indexed by (n - 1) / 5: pad 1 gives index 0,
	 * green; pad 23 gives 22 / 5 = 4, turquoise; pad 60 gives 59 / 5 = 11, green again. The list
	 * mirrors itself, so each colour covers two groups of five.
	 */
	static final String[] COLOURS = { "green", "orange", "pink", "red", "turquoise", "blue",
			"blue", "turquoise", "red", "pink", "orange", "green" };

	/** Every MediaPlayer made while the test runs, in creation order. */
	final List<MediaPlayer> players = new ArrayList<>();
	/**
	 * Replaced in setUp before each test; the permission test opens further screens without
	 * reassigning it.
	 */
	LauncMain activity;

	static void register(String path, int durationMs) {
		// The shadow player needs info for each data source it is given; the second MediaInfo
		// argument, 0, is the preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new MediaInfo(durationMs, 0));
	}

	/**
	 * Builds the android.resource URI string of a raw resource; it has to equal the data source
	 * the screen's players get, or player() and the registered durations miss them.
	 */
	static String raw(int resId) {
		return "android.resource://com.dallera.electropad/" + resId;
	}

	/** Registers the app's raw sounds, then opens the pad screen. */
	static LauncMain open(List<MediaPlayer> players) {
		// The default track gets 3000 ms, which the bar max check and the playback-end timing in
		// the play test rely on.
		register(raw(R.raw.music_play_default), 3000);
		// Loops are found by name, loop_1 to loop_60, one per pad, each given 1000 ms.
		for (int n = 1; n <= 60; n++) {
			register(raw(id("loop_" + n, "raw")), 1000);
		}
		// The listener is static in the shadow, so every player created from here on, including by
		// later screens in the same test, is appended to the given list.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// The picker's start folder is read once per process, and the host reuses the process
		// across tests, each with its own storage.
		ReflectionHelpers.setStaticField(LauncMain.class, "path", Environment.getExternalStorageDirectory().toString());
		// setup runs create, start and resume, so the players made while the screen builds are
		// already in the list on return.
		LauncMain activity = Robolectric.buildActivity(LauncMain.class).setup().get();
		// The host leaves the window hidden; a shown window lets the chronometer tick.
		activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
		return activity;
	}

	/**
	 * Resolves a resource by name and type in the app package; an unknown name gives 0.
	 */
	static int id(String name, String type) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "com.dallera.electropad");
	}

	/**
	 * Resource id the shadow recorded when the drawable was loaded, so tests compare backgrounds
	 * and icons by resource rather than by drawable instance.
	 */
	static int resIdOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/**
	 * Moves the main looper's clock forward by ms and runs every task that falls due, so
	 * handler-posted updates and chronometer ticks happen; idle(0) runs only what is due now.
	 */
	static void idle(long ms) {
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Before
	public void setUp() {
		activity = open(players);
	}

	@After
	public void tearDown() {
		// Left set, the static listener would keep adding players from later tests to this test's
		// list.
		ShadowMediaPlayer.setCreateListener(null);
	}

	<T extends View> T view(int id) {
		// The return type is inferred from the assignment, so callers get a ToggleButton, SeekBar
		// and so on without a cast.
		return activity.findViewById(id);
	}

	/**
	 * First player created with that path as data source, or null; a path played more than once
	 * matches its earliest player, so tests wanting the newest take the end of players.
	 */
	MediaPlayer player(String path) {
		for (MediaPlayer p : players) {
			if (DataSource.toDataSource(path).equals(shadowOf(p).getDataSource())) {
				return p;
			}
		}
		return null;
	}

	@Test
	public void opensWithItsLayoutBannerAndDefaultTrack() {
		for (String name : Arrays.asList("layout_container", "adView", "seekBar", "playBtn", "openFile",
				"seskontrol_id", "button_art", "button_azalt", "my_linearlayout", "recorder_chronometer",
				"seekBar_recorder", "record_menu_list", "btn_start_recorder", "btn_stop_recorder",
				"play_RecordedSound", "buttton_stopall_id")) {
			// The name is the assert message, so a missing view reports which id failed.
			assertNotNull(name, view(id(name, "id")));
		}
		// The AdView stub logs once per loadAd, so one line means the banner asked for exactly one
		// ad.
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		assertEquals(View.GONE, view(R.id.btn_stop_recorder).getVisibility());
		assertNotNull(player(raw(R.raw.music_play_default)));
		// The track bar's max equals the default track's registered 3000 ms.
		assertEquals(3000, ((SeekBar) view(R.id.seekBar)).getMax());
	}

	@Test
	public void eachPadLoopsItsSoundWithItsColourAnimationUntilUnchecked() {
		// All 60 pads in turn: each starts on the idle frame of its group's colour, a click swaps
		// in that colour's animation and starts its loop looping, and a second click restores the
		// idle frame, releases the loop player and stops the animation.
		for (int n = 1; n <= 60; n++) {
			ToggleButton pad = view(id("toggleButton" + n, "id"));
			String colour = COLOURS[(n - 1) / 5];
			assertEquals(id("bttn_" + colour + "_0", "drawable"), resIdOf(pad.getBackground()));

			pad.performClick();
			AnimationDrawable animation = (AnimationDrawable) pad.getBackground();
			assertEquals(id("anim_" + colour, "drawable"), resIdOf(animation));
			assertTrue(animation.isRunning());
			MediaPlayer loop = player(raw(id("loop_" + n, "raw")));
			assertTrue(loop.isPlaying() && loop.isLooping());

			pad.performClick();
			assertEquals(id("bttn_" + colour + "_0", "drawable"), resIdOf(pad.getBackground()));
			// END is the state after release, not merely after stop.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(loop).getState());
			assertFalse(animation.isRunning());
		}
	}

	@Test
	public void stopAllReleasesEveryPadAndUnchecksIt() {
		List<ToggleButton> pads = new ArrayList<>();
		// Pads from five colour groups: 1 in group 0, 20 in 19 / 5 = 3, 33 in 6, 40 in 7, 60 in
		// 11.
		for (int n : new int[] { 1, 20, 33, 40, 60 }) {
			ToggleButton pad = view(id("toggleButton" + n, "id"));
			pad.performClick();
			pads.add(pad);
		}
		view(R.id.buttton_stopall_id).performClick();
		for (ToggleButton pad : pads) {
			assertFalse(pad.isChecked());
		}
		// Skips index 0, the default track; each pad player, one per clicked pad, must be
		// released.
		for (MediaPlayer p : players.subList(1, players.size())) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
		}
	}

	@Test
	public void playButtonPlaysAndPausesTheTrackWhoseBarFollowsAndSeeks() {
		MediaPlayer track = players.get(0);
		View playBtn = view(R.id.playBtn);
		SeekBar bar = view(R.id.seekBar);
		playBtn.performClick();
		assertTrue(track.isPlaying());
		assertEquals(R.drawable.button_pause, resIdOf(playBtn.getBackground()));
		// After one second of playback the bar must show the player's position; the bound of 750
		// leaves room for the bar's update interval.
		idle(1000);
		assertEquals(track.getCurrentPosition(), bar.getProgress());
		assertTrue(bar.getProgress() >= 750);

		// Calls the listener directly as a user drag would, with fromUser true; the player must
		// then sit at 2000.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2000, true);
		idle(0);
		assertEquals(2000, track.getCurrentPosition());
		playBtn.performClick();
		assertFalse(track.isPlaying());
		assertEquals(R.drawable.button_play, resIdOf(playBtn.getBackground()));

		// Resumes from 2000 of the 3000 ms track, so 1500 ms of idling passes the end: the track
		// stops and the icon returns to play.
		playBtn.performClick();
		idle(1500);
		assertFalse(track.isPlaying());
		assertEquals(R.drawable.button_play, resIdOf(playBtn.getBackground()));
		// Another second leaves the bar where it was, showing its updates stop once the track
		// completes.
		int progress = bar.getProgress();
		idle(1000);
		assertEquals(progress, bar.getProgress());
	}

	@Test
	public void openButtonListsMp3sThenFoldersAndPlaysThePickedFile() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		File first = new File(root, "first.mp3");
		File folder = new File(root, "folder");
		File inner = new File(folder, "inner.mp3");
		folder.mkdirs();
		// Root holds two mp3 files, one text file and a folder with one mp3; storage is fresh for
		// each test, so these are its only entries.
		for (File f : new File[] { first, new File(root, "second.mp3"), new File(root, "notes.txt"), inner }) {
			f.createNewFile();
		}
		// Only the picked file needs a registered duration, 5000 ms, which the bar max then shows.
		register(inner.getPath(), 5000);
		MediaPlayer track = players.get(0);
		track.start();

		// Opening the picker must pause the playing track.
		view(R.id.openFile).performClick();
		assertFalse(track.isPlaying());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ListView list = (ListView) shadowOf(dialog).getView();
		// Three rows: the two mp3 files, in either order since only their suffix is checked, then
		// the folder; notes.txt is left out.
		assertEquals(3, list.getCount());
		assertTrue(((File) list.getItemAtPosition(0)).getName().endsWith(".mp3"));
		assertTrue(((File) list.getItemAtPosition(1)).getName().endsWith(".mp3"));
		assertEquals(folder, list.getItemAtPosition(2));

		// Tapping the folder row refills the same list with that folder's contents.
		list.performItemClick(null, 2, 2);
		assertEquals(1, list.getCount());
		assertEquals(inner, list.getItemAtPosition(0));
		// The adapter row shows the file name, not the full path.
		assertEquals("inner.mp3", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		list.performItemClick(null, 0, 0);
		// The existing track player takes the new source rather than a new player being made, and
		// it plays with the bar max at 5000 ms and the dialog closed.
		assertEquals(DataSource.toDataSource(inner.getPath()), shadowOf(track).getDataSource());
		assertTrue(track.isPlaying());
		assertEquals(5000, ((SeekBar) view(R.id.seekBar)).getMax());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aPickThatCannotBeLoadedLeavesTheTrackStoppedAndPlayable() throws Exception {
		// The only entry of this test's storage, so it is row 0 of the picker.
		File bad = new File(Environment.getExternalStorageDirectory(), "bad.mp3");
		bad.createNewFile();
		// Setting this data source throws the IOException, so the pick fails while loading.
		ShadowMediaPlayer.addException(DataSource.toDataSource(bad.getPath()), new IOException("unreadable"));
		MediaPlayer track = players.get(0);
		track.start();
		// A device throws when an unprepared player is started.
		shadowOf(track).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		view(R.id.openFile).performClick();
		((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performItemClick(null, 0, 0);
		View playBtn = view(R.id.playBtn);
		// After the failed load the button shows play, and a click must start whatever player the
		// screen now holds, read from its private field, without an invalid-state assertion
		// firing.
		assertEquals(R.drawable.button_play, resIdOf(playBtn.getBackground()));
		playBtn.performClick();
		assertTrue(((MediaPlayer) ReflectionHelpers.getField(activity, "mMediaPlayer")).isPlaying());
	}

	@Test
	public void openingAnEmptyFolderEmptiesTheListAndCancelCloses() {
		// The only entry is an empty folder, so the first list has one row and entering the folder
		// leaves none.
		new File(Environment.getExternalStorageDirectory(), "empty").mkdirs();
		view(R.id.openFile).performClick();
		ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals(1, list.getCount());
		list.performItemClick(null, 0, 0);
		assertEquals(0, list.getCount());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The button's handling goes through the looper, so idle(0) runs it before the check.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void volumeBarButtonsAndKeysSetTheMusicStream() {
		// The volume bar spans the music stream's range and starts at its level; the bar, both
		// buttons and the volume keys each change the stream, and the bar follows every change
		// made elsewhere.
		AudioManager audio = activity.getSystemService(AudioManager.class);
		SeekBar bar = view(R.id.seskontrol_id);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());

		bar.setProgress(5);
		// Moving the bar sets the stream to its progress.
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// button_art raises the stream one step, 5 to 6, and button_azalt lowers it back to 5.
		view(R.id.button_art).performClick();
		int up = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		assertEquals(6, up);
		assertEquals(up, bar.getProgress());
		view(R.id.button_azalt).performClick();
		int down = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		assertEquals(5, down);
		assertEquals(down, bar.getProgress());

		// The handler returns true, consuming the key, and steps the stream by one, 5 to 6 and
		// back.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertEquals(down, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(down, bar.getProgress());
	}

	/** Starts a take and returns its recorder's shadow. */
	ShadowMediaRecorder record() {
		// The recorder is read from the screen's private field right after the click, so the
		// shadow describes the take just started.
		view(R.id.btn_start_recorder).performClick();
		return shadowOf((MediaRecorder) ReflectionHelpers.getField(activity, "mRecorder"));
	}

	@Test
	public void recordSwapsTheControlsAndRecordsTheMicrophoneIntoSoundRecorder() {
		Chronometer chronometer = view(R.id.recorder_chronometer);
		ShadowMediaRecorder recorder = record();
		// While recording, of these four controls only the stop button is shown.
		for (int hidden : new int[] { R.id.play_RecordedSound, R.id.seekBar_recorder, R.id.btn_start_recorder }) {
			assertEquals(View.GONE, view(hidden).getVisibility());
		}
		assertEquals(View.VISIBLE, view(R.id.btn_stop_recorder).getVisibility());
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		String folder = new File(Environment.getExternalStorageDirectory(), "SoundRecorder").getAbsolutePath();
		// The take goes to SoundRecorder under external storage, named Rec_ plus digits and .mp3,
		// and the folder is created when missing.
		assertTrue(recorder.getOutputPath().matches(folder + "/Rec_\\d+\\.mp3"));
		assertTrue(new File(folder).isDirectory());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		// 3500 ms shows as 00:03, the chronometer counting whole seconds.
		idle(3500);
		assertEquals("00:03", chronometer.getText().toString());

		// Stopping releases the recorder, restores the controls and resets the chronometer to
		// 00:00.
		view(R.id.btn_stop_recorder).performClick();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		for (int shown : new int[] { R.id.play_RecordedSound, R.id.seekBar_recorder, R.id.btn_start_recorder }) {
			assertEquals(View.VISIBLE, view(shown).getVisibility());
		}
		assertEquals(View.GONE, view(R.id.btn_stop_recorder).getVisibility());
		assertEquals("00:00", chronometer.getText().toString());
	}

	/** Whether the take's seek bar is still being polled. */
	boolean polling() {
		// Handler and runnable come from private fields; a pending runnable means the take's bar
		// is still scheduled for updates.
		Handler handler = ReflectionHelpers.getField(activity, "mHandler");
		return handler.hasCallbacks(ReflectionHelpers.getField(activity, "runnable"));
	}

	@Test
	public void playButtonPlaysTheLastTakeFromWhereItStopped() {
		ImageView play = view(R.id.play_RecordedSound);
		SeekBar bar = view(R.id.seekBar_recorder);
		// Before any take a tap does nothing: the icon stays play and no player beyond the default
		// track exists.
		play.performClick();
		assertEquals(R.drawable.button_play, resIdOf(play.getDrawable()));
		assertEquals(1, players.size());

		String take = record().getOutputPath();
		// Registered before stop, so the take's player, made on play, gets 4000 ms for the bar
		// max.
		register(take, 4000);
		view(R.id.btn_stop_recorder).performClick();
		play.performClick();
		MediaPlayer player = player(take);
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.button_pause, resIdOf(play.getDrawable()));
		assertEquals(4000, bar.getMax());
		idle(1000);
		assertEquals(player.getCurrentPosition(), bar.getProgress());
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2500, true);
		idle(0);
		assertEquals(2500, player.getCurrentPosition());

		// Tapping while playing releases the player rather than pausing it, and stops the polling.
		play.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals(R.drawable.button_play, resIdOf(play.getDrawable()));
		assertFalse(polling());
		// The next tap makes a new player, the last created, which after idle(0) is at 2500, where
		// the take was left.
		play.performClick();
		MediaPlayer again = players.get(players.size() - 1);
		idle(0);
		assertEquals(2500, again.getCurrentPosition());
		// From 2500 of 4000 ms, 2000 more ms pass the end: completion restores the play icon,
		// resets the chronometer, releases the player and stops polling.
		idle(2000);
		assertEquals(R.drawable.button_play, resIdOf(play.getDrawable()));
		assertEquals("00:00", ((Chronometer) view(R.id.recorder_chronometer)).getText().toString());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(again).getState());
		assertFalse(polling());
		// After completion a tap plays again with yet another player.
		play.performClick();
		idle(500);
		assertTrue(players.get(players.size() - 1).isPlaying());
	}

	@Test
	public void aTakeThatCannotBePlayedLeavesThePlayIcon() {
		String take = record().getOutputPath();
		view(R.id.btn_stop_recorder).performClick();
		// The take exists on disk but loading it throws, so play fails at setDataSource.
		ShadowMediaPlayer.addException(DataSource.toDataSource(take), new IOException("missing"));
		// A device throws when an unprepared player is sought or asked its length.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
		// This listener replaces the one set in setUp, so players made from here on are not added
		// to players.
		ImageView play = view(R.id.play_RecordedSound);
		play.performClick();
		// The failed play leaves the play icon and schedules no polling, and under ASSERT any seek
		// or length query on the unprepared player would have thrown.
		assertEquals(R.drawable.button_play, resIdOf(play.getDrawable()));
		assertFalse(polling());
	}

	/** Delivers the user's answer the way the system does. */
	void answer(PermissionsRequest request, int... results) {
		// Builds the result intent the system returns for a permission request: the requested
		// names and one result per name, in the same order.
		Intent answer = new Intent()
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
		// Dispatched under the who string used for permission results and with the request's code,
		// so the screen's permission callback runs.
		shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
				request.requestCode, Activity.RESULT_OK, answer);
	}

	@Test
	public void theAnswerToTheRecordRequestAsksForRecordReadAndWriteOnce() {
		// On opening the screen asks for RECORD_AUDIO alone.
		PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(asked.requestedPermissions));
		List<String> all = Arrays.asList(Manifest.permission.RECORD_AUDIO,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int granted = PackageManager.PERMISSION_GRANTED;
		int denied = PackageManager.PERMISSION_DENIED;

		// Granting that first request makes the screen ask for all three permissions.
		answer(asked, granted);
		PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
		assertEquals(all, Arrays.asList(again.requestedPermissions));
		// Answering the second request, even with one denial, triggers no further request: the
		// last request is still the same object.
		answer(again, granted, denied, granted);
		assertTrue(shadowOf(activity).getLastRequestedPermission() == again);
	}

	@Test
	public void openingAsksNothingWhenGrantedAndToastsWhenARationaleIsDue() {
		// With RECORD_AUDIO already granted, a freshly opened screen requests nothing.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		assertNull(shadowOf(open(players)).getLastRequestedPermission());

		// Denied with a rationale due, the screen shows the toast and still requests the
		// permission.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
		LauncMain again = open(players);
		assertEquals("App required access to audio", ShadowToast.getTextOfLatestToast());
		assertNotNull(shadowOf(again).getLastRequestedPermission());
	}

	@Test
	public void backReleasesThePadsAndTheRecorderAndCloses() {
		// Pad 7's loop plays and a take records when back is pressed; both must be released and
		// the screen finishing.
		ToggleButton pad = view(R.id.toggleButton7);
		pad.performClick();
		MediaPlayer loop = player(raw(R.raw.loop_7));
		ShadowMediaRecorder recorder = record();
		activity.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(loop).getState());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		assertTrue(activity.isFinishing());
	}
}
