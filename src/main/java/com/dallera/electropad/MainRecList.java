package com.dallera.electropad;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list of saved recordings: the files of the SoundRecorder folder that LauncMain records
 * into. A tap plays the tapped take.
 */
public class MainRecList extends Activity {
	private MediaPlayer mPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final List<File> recordings = new ArrayList<File>();
		// listFiles gives null while no take has created the folder yet.
		File[] files = new File(Environment.getExternalStorageDirectory(), "SoundRecorder").listFiles();
		if (files != null) {
			recordings.addAll(Arrays.asList(files));
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new MainFileAdapter(recordings, this));
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
				play(recordings.get(index));
			}
		});
		setContentView(listView);
	}

	/** Replaces any take that is playing with the tapped one. */
	private void play(File file) {
		release();
		mPlayer = new MediaPlayer();
		try {
			mPlayer.setDataSource(file.getPath());
			mPlayer.prepare();
			mPlayer.start();
		} catch (IOException e) {
			Log.e("LOG_TAG", "prepare() failed");
		}
	}

	private void release() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		release();
		super.onDestroy();
	}
}
