/*
 * Runs a pad screen of sixty toggle buttons, each starting and stopping its own looping raw sound
 * under an animated background. Alongside the pads are a player for one main track, which can be
 * swapped for an mp3 picked from external storage, a microphone recorder with playback of the last
 * take, and volume controls tied to the music stream. onCreate looks up the views, wires every
 * listener and creates the main-track player; after that, work happens in listener and lifecycle
 * callbacks. Two pollers share state: updateThread on handler moves the track seek bar every 250
 * ms, and runnable on mHandler moves the take's seek bar every 100 ms and copies the position into
 * lastProgress. Each pad player mpN and the take player mPlayer is null while idle and is released
 * and nulled by its stop method.
 */
package com.dallera.electropad;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the play and open-file buttons through onClick. The seek bar
 * methods it implements are empty; every seek bar gets its own anonymous listener instead.
 */
public class LauncMain extends Activity implements OnClickListener, OnSeekBarChangeListener {
	  private AudioManager audio;
	  private SeekBar sbVolume;
	  /**
	   * Last music-stream volume index read back from AudioManager. It is refreshed after each
	   * button or key step and copied into sbVolume.
	   */
	  private int current_volume;
	  private Button upButton,downButton;
	  private LinearLayout linearLayout_dis;
	  /**
	   * Recorder controls. startRecording and stopRecording swap the start and stop buttons, and
	   * hide the take's play button and seek bar while a recording runs.
	   */
	  private ImageView button_startRecord, button_stopRecord,list_recorded,button_playRecordedAudio;
	  /**
	   * Shows the elapsed recording time and, during playback, the play time. Its base is reset to
	   * elapsedRealtime whenever it should read zero.
	   */
	  private Chronometer recorder_chronometer;
	  private SeekBar seekBar_recorded;
	  /**
	   * Exists only between startRecording and stopRecording and is null at all other times.
	   */
	  private MediaRecorder mRecorder;
	  /**
	   * Plays the last take. It is created on each press in startPlaying and released and nulled
	   * by stopPlaying, so null means no take is loaded.
	   */
	  private MediaPlayer mPlayer;
	
	  private Button openFile;
      /**
       * Root of external storage, read once when the class loads; getFile starts browsing here.
       */
      private static String path= Environment.getExternalStorageDirectory().toString();
      private AlertDialog fileDialog;
      /**
       * Entries shown in the picker. fileAdapter holds this same list object, so clearing and
       * refilling it and then calling notifyDataSetChanged changes the open dialog in place.
       */
      private List<File> allFiles;
      private ListView fileListView;
      private MainFileAdapter fileAdapter;
      
      
      /**
       * One player per pad: mpN belongs to toggleButtonN and plays raw loop_N. Each stays null
       * until its button is checked and goes back to null in stopPlayingN.
       */
      private MediaPlayer mp1, mp2, mp3, mp4, mp5, mp6, mp7, mp8, mp9, mp10,
	  mp11, mp12, mp13, mp14, mp15, mp16, mp17, mp18, mp19, mp20,mp21, mp22, mp23, mp24, mp25, mp26, mp27, mp28, mp29, 
	  mp30, mp31, mp32, mp33, mp34, mp35, mp36, mp37, mp38, mp39, mp40,mp41, mp42, mp43, mp44, mp45, mp46, mp47, mp48, mp49, 
	  mp50, mp51, mp52, mp53, mp54, mp55, mp56, mp57, mp58, mp59, mp60;
      
	  /**
	   * Container whose background is chosen from MainActivity.tema in onCreate.
	   */
	  LinearLayout theme_app;
	  
	  /**
	   * Created with the looper of the thread that builds the activity, the main thread. It
	   * carries updateThread for the main-track seek bar.
	   */
	  Handler handler = new Handler();
	  /**
	   * rocketAnimation_N holds the animated background that was started when toggleButtonN was
	   * checked. It is kept so the uncheck branch can stop that animation.
	   */
	  AnimationDrawable rocketAnimation_1,rocketAnimation_2,rocketAnimation_3,rocketAnimation_4,rocketAnimation_5,rocketAnimation_6,rocketAnimation_7,rocketAnimation_8,rocketAnimation_9,rocketAnimation_10;
	  AnimationDrawable rocketAnimation_11,rocketAnimation_12,rocketAnimation_13,rocketAnimation_14,rocketAnimation_15,rocketAnimation_16,rocketAnimation_17,rocketAnimation_18,rocketAnimation_19,rocketAnimation_20;
	  AnimationDrawable rocketAnimation_21,rocketAnimation_22,rocketAnimation_23,rocketAnimation_24,rocketAnimation_25,rocketAnimation_26,rocketAnimation_27,rocketAnimation_28,rocketAnimation_29,rocketAnimation_30;  
	  AnimationDrawable rocketAnimation_31,rocketAnimation_32,rocketAnimation_33,rocketAnimation_34,rocketAnimation_35,rocketAnimation_36,rocketAnimation_37,rocketAnimation_38,rocketAnimation_39,rocketAnimation_40;
	  AnimationDrawable rocketAnimation_41,rocketAnimation_42,rocketAnimation_43,rocketAnimation_44,rocketAnimation_45,rocketAnimation_46,rocketAnimation_47,rocketAnimation_48,rocketAnimation_49,rocketAnimation_50;
	  AnimationDrawable rocketAnimation_51,rocketAnimation_52,rocketAnimation_53,rocketAnimation_54,rocketAnimation_55,rocketAnimation_56,rocketAnimation_57,rocketAnimation_58,rocketAnimation_59,rocketAnimation_60;
	  
	  /**
	   * Player for the main track. It starts on music_play_default, is replaced in place when an
	   * mp3 is picked (by a new default player when the pick cannot be loaded), and is released in
	   * onPause only when the activity is finishing.
	   */
	  private MediaPlayer mMediaPlayer;
	  private Button playBtn;
	  private SeekBar seekBarMusic;
	  
		/**
		 * Moves the track seek bar to the player's position in milliseconds and then reposts
		 * itself every 250 ms. The loop ends only when handler.removeCallbacks(updateThread) runs,
		 * which notPlaying and onPause do. Because it reads mMediaPlayer, it has to be removed
		 * before that player is released, and onPause removes it first.
		 */
		Runnable updateThread = new Runnable() {

			@Override
			public void run() {
				seekBarMusic.setProgress(mMediaPlayer.getCurrentPosition());
				handler.postDelayed(updateThread, 250);
			}
		};
	

		/**
		 * Receives the default track's stream in onCreate and the chosen file's stream in playMp3.
		 */
		private MainFileAlbum mainFileAlbum;
		
		/**
		 * Path of the latest take. startRecording sets it and clears it back to null when the
		 * recorder fails to start. The take play button starts playback only when this is not
		 * null.
		 */
		private String fileName = null;
	    /**
	     * Playback position of the take in milliseconds. seekUpdation, the take seek bar and
	     * startPlaying all use it; startPlaying seeks to it. It is reset to 0 when a new recording
	     * starts and when a take finishes.
	     */
	    private int lastProgress = 0;
	    /**
	     * A separate handler for the take poller runnable, so removing that poller never touches
	     * the track's updateThread.
	     */
	    private Handler mHandler = new Handler();
	    /**
	     * Request code for both permission requests, and the only code onRequestPermissionsResult
	     * acts on.
	     */
	    private int REQUEST_CODE = 123;
	    /**
	     * True while the take play button is in its playing state. That button flips it, and
	     * completion or a failed start clears it.
	     */
	    private boolean isPlaying = false;
	    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep-screen-on is added here, cleared by notPlaying and added again by play. After the
        // track's first pause or completion, it therefore follows the main track's state and not
        // the pads'.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.launc_activity);
        
        // Loads a banner into the layout's AdView using a default request; nothing else in the
        // activity uses the ad.
        AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
  

         theme_app = findViewById(R.id.layout_container);

         // Values 1 to 5 each select a background, and any other value leaves the layout's own
         // background. Example: tema 2 gives bg_theme_3 and tema 4 gives bg_theme_2.
         if (MainActivity.tema == 1) { 
         	theme_app.setBackgroundResource(R.drawable.bg_theme_5); 
         } else {
         if (MainActivity.tema == 2) { 
         	theme_app.setBackgroundResource(R.drawable.bg_theme_3); 
             } else {
             if (MainActivity.tema == 3) { 
             	theme_app.setBackgroundResource(R.drawable.bg_theme_4); 
                 } else {
                 if (MainActivity.tema == 4) { 
                 	theme_app.setBackgroundResource(R.drawable.bg_theme_2); 
                     } else {
                     if (MainActivity.tema == 5) { 
                     	theme_app.setBackgroundResource(R.drawable.bg_theme_1); 
                     }
                 }
             }
         }
     }
         
    	// This seek bar works in milliseconds: its max is the player's duration, set in
    	// initMediaPlayer and playMp3.
    	seekBarMusic = findViewById(R.id.seekBar);
  		playBtn = findViewById(R.id.playBtn);
  		playBtn.setOnClickListener(this);
  		
  		  openFile = findViewById(R.id.openFile);
  		  openFile.setOnClickListener(this);
  		  
  		  sbVolume = findViewById(R.id.seskontrol_id);
  		  audio = (AudioManager)getSystemService(AUDIO_SERVICE);
  		  // Sets the stream the activity's volume control applies to; play and notPlaying later
  		  // switch it between music and system.
  		  setVolumeControlStream(AudioManager.STREAM_MUSIC);
  		  current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
  		  // Progress on this bar is the music stream's volume index. It is set here, before its
  		  // listener is attached further down, so this first sync does not write the volume back.
  		  sbVolume.setProgress(current_volume);

  		  upButton = findViewById(R.id.button_art);
  		  downButton = findViewById(R.id.button_azalt);
 		  
		  linearLayout_dis = findViewById(R.id.my_linearlayout);

		  recorder_chronometer = findViewById(R.id.recorder_chronometer);
  		// The timer starts at zero but does not run until a recording or a playback starts it.
  		recorder_chronometer.setBase(SystemClock.elapsedRealtime());
  		seekBar_recorded = findViewById(R.id.seekBar_recorder);

  		list_recorded = findViewById(R.id.record_menu_list);
  		button_startRecord = findViewById(R.id.btn_start_recorder);
  		button_stopRecord = findViewById(R.id.btn_stop_recorder);
        button_playRecordedAudio = findViewById(R.id.play_RecordedSound);
        
  		  
  		  // These are local finals so the anonymous listeners and the stop-all button can reach
  		  // every toggle. Each N matches mpN, rocketAnimation_N and raw loop_N.
  		  final ToggleButton toggleButton1 = findViewById(R.id.toggleButton1);
  		  final ToggleButton toggleButton2 = findViewById(R.id.toggleButton2);
  	      final ToggleButton toggleButton3 = findViewById(R.id.toggleButton3);
  	      final ToggleButton toggleButton4 = findViewById(R.id.toggleButton4);
  	      final ToggleButton toggleButton5 = findViewById(R.id.toggleButton5);
  	      final ToggleButton toggleButton6 = findViewById(R.id.toggleButton6);
  	      final ToggleButton toggleButton7 = findViewById(R.id.toggleButton7);
  	      final ToggleButton toggleButton8 = findViewById(R.id.toggleButton8);
  	      final ToggleButton toggleButton9 = findViewById(R.id.toggleButton9);
	      final ToggleButton toggleButton10 = findViewById(R.id.toggleButton10);
	      final ToggleButton toggleButton11 = findViewById(R.id.toggleButton11);
	      final ToggleButton toggleButton12 = findViewById(R.id.toggleButton12);
  	      final ToggleButton toggleButton13 = findViewById(R.id.toggleButton13);
  	      final ToggleButton toggleButton14 = findViewById(R.id.toggleButton14);
  	      final ToggleButton toggleButton15 = findViewById(R.id.toggleButton15);
  	      final ToggleButton toggleButton16 = findViewById(R.id.toggleButton16);
  	      final ToggleButton toggleButton17 = findViewById(R.id.toggleButton17);
  	      final ToggleButton toggleButton18 = findViewById(R.id.toggleButton18);
  	      final ToggleButton toggleButton19 = findViewById(R.id.toggleButton19);
	      final ToggleButton toggleButton20 = findViewById(R.id.toggleButton20);
	      final ToggleButton toggleButton21 = findViewById(R.id.toggleButton21);
	      final ToggleButton toggleButton22 = findViewById(R.id.toggleButton22);
  	      final ToggleButton toggleButton23 = findViewById(R.id.toggleButton23);
  	      final ToggleButton toggleButton24 = findViewById(R.id.toggleButton24);
  	      final ToggleButton toggleButton25 = findViewById(R.id.toggleButton25);
  	      final ToggleButton toggleButton26 = findViewById(R.id.toggleButton26);
  	      final ToggleButton toggleButton27 = findViewById(R.id.toggleButton27);
  	      final ToggleButton toggleButton28 = findViewById(R.id.toggleButton28);
  	      final ToggleButton toggleButton29 = findViewById(R.id.toggleButton29);
	      final ToggleButton toggleButton30 = findViewById(R.id.toggleButton30);
	      final ToggleButton toggleButton31 = findViewById(R.id.toggleButton31);
	      final ToggleButton toggleButton32 = findViewById(R.id.toggleButton32);
  	      final ToggleButton toggleButton33 = findViewById(R.id.toggleButton33);
  	      final ToggleButton toggleButton34 = findViewById(R.id.toggleButton34);
  	      final ToggleButton toggleButton35 = findViewById(R.id.toggleButton35);
  	      final ToggleButton toggleButton36 = findViewById(R.id.toggleButton36);
  	      final ToggleButton toggleButton37 = findViewById(R.id.toggleButton37);
  	      final ToggleButton toggleButton38 = findViewById(R.id.toggleButton38);
  	      final ToggleButton toggleButton39 = findViewById(R.id.toggleButton39);
	      final ToggleButton toggleButton40 = findViewById(R.id.toggleButton40);
	      final ToggleButton toggleButton41 = findViewById(R.id.toggleButton41);
	      final ToggleButton toggleButton42 = findViewById(R.id.toggleButton42);
  	      final ToggleButton toggleButton43 = findViewById(R.id.toggleButton43);
  	      final ToggleButton toggleButton44 = findViewById(R.id.toggleButton44);
  	      final ToggleButton toggleButton45 = findViewById(R.id.toggleButton45);
  	      final ToggleButton toggleButton46 = findViewById(R.id.toggleButton46);
  	      final ToggleButton toggleButton47 = findViewById(R.id.toggleButton47);
  	      final ToggleButton toggleButton48 = findViewById(R.id.toggleButton48);
  	      final ToggleButton toggleButton49 = findViewById(R.id.toggleButton49);
	      final ToggleButton toggleButton50 = findViewById(R.id.toggleButton50);
	      final ToggleButton toggleButton51 = findViewById(R.id.toggleButton51);
	      final ToggleButton toggleButton52 = findViewById(R.id.toggleButton52);
  	      final ToggleButton toggleButton53 = findViewById(R.id.toggleButton53);
  	      final ToggleButton toggleButton54 = findViewById(R.id.toggleButton54);
  	      final ToggleButton toggleButton55 = findViewById(R.id.toggleButton55);
  	      final ToggleButton toggleButton56 = findViewById(R.id.toggleButton56);
  	      final ToggleButton toggleButton57 = findViewById(R.id.toggleButton57);
  	      final ToggleButton toggleButton58 = findViewById(R.id.toggleButton58);
  	      final ToggleButton toggleButton59 = findViewById(R.id.toggleButton59);
  	      final ToggleButton toggleButton60 = findViewById(R.id.toggleButton60);
  	      
  	      
  				// Checking a pad sets an animated drawable as the background, reads it back as an
  				// AnimationDrawable and starts it, then creates a looping player on raw loop_1.
  				// Unchecking sets the still green drawable, releases the player through
  				// stopPlaying1 and stops the saved animation, which by then is no longer the
  				// displayed background. Pads 1 to 5 use green. Every pad listener below follows
  				// these steps with its own N and colour.
  				toggleButton1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton1.setBackgroundResource(R.drawable.anim_green);
  							// The cast holds only because anim_green inflates to an
  							// AnimationDrawable; a different drawable type there would throw
  							// ClassCastException on the first check.
  							rocketAnimation_1 = (AnimationDrawable) toggleButton1.getBackground();
  					        rocketAnimation_1.start();
  							// A fresh player is created on each check, because the previous
  							// uncheck released and nulled the old one.
  							mp1 = MediaPlayer.create(LauncMain.this, R.raw.loop_1);
  							// Looping keeps the sound going until the pad is unchecked, so pads
  							// need no completion listener.
  							mp1.setLooping(true); 
  							mp1.start();
  						} else {
  							toggleButton1.setBackgroundResource(R.drawable.bttn_green_0);
  							// When the stop-all button unchecks a pad after releasing it directly,
  							// mp1 is already null here and stopPlaying1 does nothing.
  							stopPlaying1();
  					        rocketAnimation_1.stop();
  						}
  					}
  				});
  				

  				// Pad 2, green, plays loop_2.
  				toggleButton2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton2.setBackgroundResource(R.drawable.anim_green);
  							rocketAnimation_2 = (AnimationDrawable) toggleButton2.getBackground();
  					        rocketAnimation_2.start();
  							mp2 = MediaPlayer.create(LauncMain.this, R.raw.loop_2);
  							mp2.setLooping(true); 
  							mp2.start();
  					  } else {
  							toggleButton2.setBackgroundResource(R.drawable.bttn_green_0);
  							stopPlaying2();
  					        rocketAnimation_2.stop();
  					  }
  					}
  				});
  				

  				// Pad 3, green, plays loop_3.
  				toggleButton3.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton3.setBackgroundResource(R.drawable.anim_green);
  							rocketAnimation_3 = (AnimationDrawable) toggleButton3.getBackground();
  					        rocketAnimation_3.start();
  							mp3 = MediaPlayer.create(LauncMain.this, R.raw.loop_3);
  							mp3.setLooping(true); 
  							mp3.start();
  					  } else {
  							toggleButton3.setBackgroundResource(R.drawable.bttn_green_0);
  							stopPlaying3();
  					        rocketAnimation_3.stop();
  					  }
  					}
  				});
  				

  				// Pad 4, green, plays loop_4.
  				toggleButton4.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton4.setBackgroundResource(R.drawable.anim_green);
  							rocketAnimation_4 = (AnimationDrawable) toggleButton4.getBackground();
  					        rocketAnimation_4.start();
  							mp4 = MediaPlayer.create(LauncMain.this, R.raw.loop_4);
  							mp4.setLooping(true); 
  							mp4.start();
  					  } else {
  							toggleButton4.setBackgroundResource(R.drawable.bttn_green_0);
  							stopPlaying4();
  					        rocketAnimation_4.stop();
  					  }
  					}
  				});
  		
  				// Pad 5, green, plays loop_5.
  				toggleButton5.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton5.setBackgroundResource(R.drawable.anim_green);
  							rocketAnimation_5 = (AnimationDrawable) toggleButton5.getBackground();
  					        rocketAnimation_5.start();
  							mp5 = MediaPlayer.create(LauncMain.this, R.raw.loop_5);
  							mp5.setLooping(true); 
  							mp5.start();
  					  } else {
  							toggleButton5.setBackgroundResource(R.drawable.bttn_green_0);
  							stopPlaying5();
  					        rocketAnimation_5.stop();
  					  }
  					}
  				});
  				
  				// Pads 6 to 10 use the orange animation and the still orange drawable. Pad 6 plays
  				// loop_6.
  				toggleButton6.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton6.setBackgroundResource(R.drawable.anim_orange);
  							rocketAnimation_6 = (AnimationDrawable) toggleButton6.getBackground();
  					        rocketAnimation_6.start();
  							mp6 = MediaPlayer.create(LauncMain.this, R.raw.loop_6);
  							mp6.setLooping(true); 
  							mp6.start();
  					  } else {
  							toggleButton6.setBackgroundResource(R.drawable.bttn_orange_0);
  							stopPlaying6();
  					        rocketAnimation_6.stop();
  					  }
  					}
  				});
  				
  				// Pad 7, orange, plays loop_7.
  				toggleButton7.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton7.setBackgroundResource(R.drawable.anim_orange);
  							rocketAnimation_7 = (AnimationDrawable) toggleButton7.getBackground();
  					        rocketAnimation_7.start();
  							mp7 = MediaPlayer.create(LauncMain.this, R.raw.loop_7);
  							mp7.setLooping(true); 
  							mp7.start();
  					  } else {
  							toggleButton7.setBackgroundResource(R.drawable.bttn_orange_0);
  							stopPlaying7();
  					        rocketAnimation_7.stop();
  					  }
  					}
  				});
  				
  				// Pad 8, orange, plays loop_8.
  				toggleButton8.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton8.setBackgroundResource(R.drawable.anim_orange);
  							rocketAnimation_8 = (AnimationDrawable) toggleButton8.getBackground();
  					        rocketAnimation_8.start();
  							mp8 = MediaPlayer.create(LauncMain.this, R.raw.loop_8);
  							mp8.setLooping(true); 
  							mp8.start();
  					  } else {
  							toggleButton8.setBackgroundResource(R.drawable.bttn_orange_0);
  							stopPlaying8();
  					        rocketAnimation_8.stop();
  					  }
  					}
  				});
  				
  				// Pad 9, orange, plays loop_9.
  				toggleButton9.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton9.setBackgroundResource(R.drawable.anim_orange);
  							rocketAnimation_9 = (AnimationDrawable) toggleButton9.getBackground();
  					        rocketAnimation_9.start();
  							mp9 = MediaPlayer.create(LauncMain.this, R.raw.loop_9);
  							mp9.setLooping(true); 
  							mp9.start();
  					  } else {
  							toggleButton9.setBackgroundResource(R.drawable.bttn_orange_0);
  							stopPlaying9();
  					        rocketAnimation_9.stop();
  					  }
  					}
  				});
  				
  				// Pad 10, orange, plays loop_10.
  				toggleButton10.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton10.setBackgroundResource(R.drawable.anim_orange);
  							rocketAnimation_10 = (AnimationDrawable) toggleButton10.getBackground();
  					        rocketAnimation_10.start();
  							mp10 = MediaPlayer.create(LauncMain.this, R.raw.loop_10);
  							mp10.setLooping(true); 
  							mp10.start();
  					  } else {
  							toggleButton10.setBackgroundResource(R.drawable.bttn_orange_0);
  							stopPlaying10();
  					        rocketAnimation_10.stop();
  					  }
  					}
  				});
  				
  				// Pads 11 to 15 use pink. Pad 11 plays loop_11.
  				toggleButton11.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton11.setBackgroundResource(R.drawable.anim_pink);
  							rocketAnimation_11 = (AnimationDrawable) toggleButton11.getBackground();
  					        rocketAnimation_11.start();
  							mp11 = MediaPlayer.create(LauncMain.this, R.raw.loop_11);
  							mp11.setLooping(true); 
  							mp11.start();
  					  } else {
  							toggleButton11.setBackgroundResource(R.drawable.bttn_pink_0);
  							stopPlaying11();
  					        rocketAnimation_11.stop();
  					  }
  					}
  				});
  				
  				// Pad 12, pink, plays loop_12.
  				toggleButton12.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton12.setBackgroundResource(R.drawable.anim_pink);
  							rocketAnimation_12 = (AnimationDrawable) toggleButton12.getBackground();
  					        rocketAnimation_12.start();
  							mp12 = MediaPlayer.create(LauncMain.this, R.raw.loop_12);
  							mp12.setLooping(true); 
  							mp12.start();
  					  } else {
  							toggleButton12.setBackgroundResource(R.drawable.bttn_pink_0);
  							stopPlaying12();
  					        rocketAnimation_12.stop();
  					  }
  					}
  				});
  				
  				// Pad 13, pink, plays loop_13.
  				toggleButton13.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton13.setBackgroundResource(R.drawable.anim_pink);
  							rocketAnimation_13 = (AnimationDrawable) toggleButton13.getBackground();
  					        rocketAnimation_13.start();
  							mp13 = MediaPlayer.create(LauncMain.this, R.raw.loop_13);
  							mp13.setLooping(true); 
  							mp13.start();
  					  } else {
  							toggleButton13.setBackgroundResource(R.drawable.bttn_pink_0);
  							stopPlaying13();
  					        rocketAnimation_13.stop();
  					  }
  					}
  				});
  				
  				// Pad 14, pink, plays loop_14.
  				toggleButton14.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton14.setBackgroundResource(R.drawable.anim_pink);
  							rocketAnimation_14 = (AnimationDrawable) toggleButton14.getBackground();
  					        rocketAnimation_14.start();
  							mp14 = MediaPlayer.create(LauncMain.this, R.raw.loop_14);
  							mp14.setLooping(true); 
  							mp14.start();
  					  } else {
  							toggleButton14.setBackgroundResource(R.drawable.bttn_pink_0);
  							stopPlaying14();
  					        rocketAnimation_14.stop();
  					  }
  					}
  				});
  				
  				// Pad 15, pink, plays loop_15.
  				toggleButton15.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton15.setBackgroundResource(R.drawable.anim_pink);
  							rocketAnimation_15 = (AnimationDrawable) toggleButton15.getBackground();
  					        rocketAnimation_15.start();
  							mp15 = MediaPlayer.create(LauncMain.this, R.raw.loop_15);
  							mp15.setLooping(true); 
  							mp15.start();
  					  } else {
  							toggleButton15.setBackgroundResource(R.drawable.bttn_pink_0);
  							stopPlaying15();
  					        rocketAnimation_15.stop();
  					  }
  					}
  				});
  				
  				// Pads 16 to 20 use red. For pads 16 to 25 and 36 to 45, the stop-all button
  				// releases the player only through this uncheck branch. Pad 16 plays loop_16.
  				toggleButton16.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton16.setBackgroundResource(R.drawable.anim_red);
  							rocketAnimation_16 = (AnimationDrawable) toggleButton16.getBackground();
  					        rocketAnimation_16.start();
  							mp16 = MediaPlayer.create(LauncMain.this, R.raw.loop_16);
  							mp16.setLooping(true); 
  							mp16.start();
  					  } else {
  							toggleButton16.setBackgroundResource(R.drawable.bttn_red_0);
  							stopPlaying16();
  					        rocketAnimation_16.stop();
  					  }
  					}
  				});
  				
  				// Pad 17, red, plays loop_17.
  				toggleButton17.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton17.setBackgroundResource(R.drawable.anim_red);
  							rocketAnimation_17 = (AnimationDrawable) toggleButton17.getBackground();
  					        rocketAnimation_17.start();
  							mp17 = MediaPlayer.create(LauncMain.this, R.raw.loop_17);
  							mp17.setLooping(true); 
  							mp17.start();
  					  } else {
  							toggleButton17.setBackgroundResource(R.drawable.bttn_red_0);
  							stopPlaying17();
  					        rocketAnimation_17.stop();
  					  }
  					}
  				});
  				
  				// Pad 18, red, plays loop_18.
  				toggleButton18.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton18.setBackgroundResource(R.drawable.anim_red);
  							rocketAnimation_18 = (AnimationDrawable) toggleButton18.getBackground();
  					        rocketAnimation_18.start();
  							mp18 = MediaPlayer.create(LauncMain.this, R.raw.loop_18);
  							mp18.setLooping(true); 
  							mp18.start();
  					  } else {
  							toggleButton18.setBackgroundResource(R.drawable.bttn_red_0);
  							stopPlaying18();
  					        rocketAnimation_18.stop();
  					  }
  					}
  				});
  				
  				// Pad 19, red, plays loop_19.
  				toggleButton19.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton19.setBackgroundResource(R.drawable.anim_red);
  							rocketAnimation_19 = (AnimationDrawable) toggleButton19.getBackground();
  					        rocketAnimation_19.start();
  							mp19 = MediaPlayer.create(LauncMain.this, R.raw.loop_19);
  							mp19.setLooping(true); 
  							mp19.start();
  					  } else {
  							toggleButton19.setBackgroundResource(R.drawable.bttn_red_0);
  							stopPlaying19();
  					        rocketAnimation_19.stop();
  					  }
  					}
  				});
  				
  				// Pad 20, red, plays loop_20.
  				toggleButton20.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton20.setBackgroundResource(R.drawable.anim_red);
  							rocketAnimation_20 = (AnimationDrawable) toggleButton20.getBackground();
  					        rocketAnimation_20.start();
  							mp20 = MediaPlayer.create(LauncMain.this, R.raw.loop_20);
  							mp20.setLooping(true); 
  							mp20.start();
  					  } else {
  							toggleButton20.setBackgroundResource(R.drawable.bttn_red_0);
  							stopPlaying20();
  					        rocketAnimation_20.stop();
  					  }
  					}
  				});
  				
  				// Pads 21 to 25 use turquoise. Pad 21 plays loop_21.
  				toggleButton21.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton21.setBackgroundResource(R.drawable.anim_turquoise);
  							rocketAnimation_21 = (AnimationDrawable) toggleButton21.getBackground();
  					        rocketAnimation_21.start();
  							mp21 = MediaPlayer.create(LauncMain.this, R.raw.loop_21);
  							mp21.setLooping(true); 
  							mp21.start();
  					  } else {
  							toggleButton21.setBackgroundResource(R.drawable.bttn_turquoise_0);
  							stopPlaying21();
  					        rocketAnimation_21.stop();
  					  }
  					}
  				});
  				
  				// Pad 22, turquoise, plays loop_22.
  				toggleButton22.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton22.setBackgroundResource(R.drawable.anim_turquoise);
  							rocketAnimation_22 = (AnimationDrawable) toggleButton22.getBackground();
  					        rocketAnimation_22.start();
  							mp22 = MediaPlayer.create(LauncMain.this, R.raw.loop_22);
  							mp22.setLooping(true); 
  							mp22.start();
  					  } else {
  							toggleButton22.setBackgroundResource(R.drawable.bttn_turquoise_0);
  							stopPlaying22();
  					        rocketAnimation_22.stop();
  					  }
  					}
  				});
  				
  				// Pad 23, turquoise, plays loop_23.
  				toggleButton23.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton23.setBackgroundResource(R.drawable.anim_turquoise);
  							rocketAnimation_23 = (AnimationDrawable) toggleButton23.getBackground();
  					        rocketAnimation_23.start();
  							mp23 = MediaPlayer.create(LauncMain.this, R.raw.loop_23);
  							mp23.setLooping(true); 
  							mp23.start();
  					  } else {
  							toggleButton23.setBackgroundResource(R.drawable.bttn_turquoise_0);
  							stopPlaying23();
  					        rocketAnimation_23.stop();
  					  }
  					}
  				});
  				
  				// Pad 24, turquoise, plays loop_24.
  				toggleButton24.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton24.setBackgroundResource(R.drawable.anim_turquoise);
  							rocketAnimation_24 = (AnimationDrawable) toggleButton24.getBackground();
  					        rocketAnimation_24.start();
  							mp24 = MediaPlayer.create(LauncMain.this, R.raw.loop_24);
  							mp24.setLooping(true); 
  							mp24.start();
  					  } else {
  							toggleButton24.setBackgroundResource(R.drawable.bttn_turquoise_0);
  							stopPlaying24();
  					        rocketAnimation_24.stop();
  					  }
  					}
  				});
  				
  				// Pad 25, turquoise, plays loop_25.
  				toggleButton25.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton25.setBackgroundResource(R.drawable.anim_turquoise);
  							rocketAnimation_25 = (AnimationDrawable) toggleButton25.getBackground();
  					        rocketAnimation_25.start();
  							mp25 = MediaPlayer.create(LauncMain.this, R.raw.loop_25);
  							mp25.setLooping(true); 
  							mp25.start();
  					  } else {
  							toggleButton25.setBackgroundResource(R.drawable.bttn_turquoise_0);
  							stopPlaying25();
  					        rocketAnimation_25.stop();
  					  }
  					}
  				});
  				
  				// Pads 26 to 35 use blue. Pad 26 plays loop_26.
  				toggleButton26.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton26.setBackgroundResource(R.drawable.anim_blue);
  							rocketAnimation_26 = (AnimationDrawable) toggleButton26.getBackground();
  					        rocketAnimation_26.start();
  							mp26 = MediaPlayer.create(LauncMain.this, R.raw.loop_26);
  							mp26.setLooping(true); 
  							mp26.start();
  					  } else {
  							toggleButton26.setBackgroundResource(R.drawable.bttn_blue_0);
  							stopPlaying26();
  					        rocketAnimation_26.stop();
  					  }
  					}
  				});
  				
  				// Pad 27, blue, plays loop_27.
  				toggleButton27.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton27.setBackgroundResource(R.drawable.anim_blue);
  							rocketAnimation_27 = (AnimationDrawable) toggleButton27.getBackground();
  					        rocketAnimation_27.start();
  							mp27 = MediaPlayer.create(LauncMain.this, R.raw.loop_27);
  							mp27.setLooping(true); 
  							mp27.start();
  					  } else {
  							toggleButton27.setBackgroundResource(R.drawable.bttn_blue_0);
  							stopPlaying27();
  					        rocketAnimation_27.stop();
  					  }
  					}
  				});
  				
  				// Pad 28, blue, plays loop_28.
  				toggleButton28.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton28.setBackgroundResource(R.drawable.anim_blue);
  							rocketAnimation_28 = (AnimationDrawable) toggleButton28.getBackground();
  					        rocketAnimation_28.start();
  							mp28 = MediaPlayer.create(LauncMain.this, R.raw.loop_28);
  							mp28.setLooping(true); 
  							mp28.start();
  					  } else {
  							toggleButton28.setBackgroundResource(R.drawable.bttn_blue_0);
  							stopPlaying28();
  					        rocketAnimation_28.stop();
  					  }
  					}
  				});
  				
  				// Pad 29, blue, plays loop_29.
  				toggleButton29.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton29.setBackgroundResource(R.drawable.anim_blue);
  							rocketAnimation_29 = (AnimationDrawable) toggleButton29.getBackground();
  					        rocketAnimation_29.start();
  							mp29 = MediaPlayer.create(LauncMain.this, R.raw.loop_29);
  							mp29.setLooping(true); 
  							mp29.start();
  					  } else {
  							toggleButton29.setBackgroundResource(R.drawable.bttn_blue_0);
  							stopPlaying29();
  					        rocketAnimation_29.stop();
  					  }
  					}
  				});
  				
  				// Pad 30, blue, plays loop_30.
  				toggleButton30.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton30.setBackgroundResource(R.drawable.anim_blue);
  							rocketAnimation_30 = (AnimationDrawable) toggleButton30.getBackground();
  					        rocketAnimation_30.start();
  							mp30 = MediaPlayer.create(LauncMain.this, R.raw.loop_30);
  							mp30.setLooping(true); 
  							mp30.start();
  					  } else {
  							toggleButton30.setBackgroundResource(R.drawable.bttn_blue_0);
  							stopPlaying30();
  					        rocketAnimation_30.stop();
  					  }
  					}
  				});
  				
  				// Pad 31, blue, plays loop_31.
  				toggleButton31.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton31.setBackgroundResource(R.drawable.anim_blue);
  							rocketAnimation_31 = (AnimationDrawable) toggleButton31.getBackground();
  					        rocketAnimation_31.start();
  							mp31 = MediaPlayer.create(LauncMain.this, R.raw.loop_31);
  							mp31.setLooping(true); 
  							mp31.start();
  					  } else {
  							toggleButton31.setBackgroundResource(R.drawable.bttn_blue_0);
  							stopPlaying31();
  					        rocketAnimation_31.stop();
  					  }
  					}
  				});
  				
  				// Pad 32, blue, plays loop_32.
  				toggleButton32.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton32.setBackgroundResource(R.drawable.anim_blue);
  							rocketAnimation_32 = (AnimationDrawable) toggleButton32.getBackground();
  					        rocketAnimation_32.start();
  							mp32 = MediaPlayer.create(LauncMain.this, R.raw.loop_32);
  							mp32.setLooping(true); 
  							mp32.start();
  					  } else {
  							toggleButton32.setBackgroundResource(R.drawable.bttn_blue_0);
  							stopPlaying32();
  					        rocketAnimation_32.stop();
  					  }
  					}
  				});
  				
  				// Pad 33, blue, plays loop_33.
  				toggleButton33.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton33.setBackgroundResource(R.drawable.anim_blue);
  							rocketAnimation_33 = (AnimationDrawable) toggleButton33.getBackground();
  					        rocketAnimation_33.start();
  							mp33 = MediaPlayer.create(LauncMain.this, R.raw.loop_33);
  							mp33.setLooping(true); 
  							mp33.start();
  					  } else {
  							toggleButton33.setBackgroundResource(R.drawable.bttn_blue_0);
  							stopPlaying33();
  					        rocketAnimation_33.stop();
  					  }
  					}
  				});
  				
  				// Pad 34, blue, plays loop_34.
  				toggleButton34.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton34.setBackgroundResource(R.drawable.anim_blue);
  							rocketAnimation_34 = (AnimationDrawable) toggleButton34.getBackground();
  					        rocketAnimation_34.start();
  							mp34 = MediaPlayer.create(LauncMain.this, R.raw.loop_34);
  							mp34.setLooping(true); 
  							mp34.start();
  					  } else {
  							toggleButton34.setBackgroundResource(R.drawable.bttn_blue_0);
  							stopPlaying34();
  					        rocketAnimation_34.stop();
  					  }
  					}
  				});
  				
  				// Pad 35, blue, plays loop_35.
  				toggleButton35.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton35.setBackgroundResource(R.drawable.anim_blue);
  							rocketAnimation_35 = (AnimationDrawable) toggleButton35.getBackground();
  					        rocketAnimation_35.start();
  							mp35 = MediaPlayer.create(LauncMain.this, R.raw.loop_35);
  							mp35.setLooping(true); 
  							mp35.start();
  					  } else {
  							toggleButton35.setBackgroundResource(R.drawable.bttn_blue_0);
  							stopPlaying35();
  					        rocketAnimation_35.stop();
  					  }
  					}
  				});
  				
  				// Pads 36 to 40 use turquoise again. Pad 36 plays loop_36.
  				toggleButton36.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton36.setBackgroundResource(R.drawable.anim_turquoise);
  							rocketAnimation_36 = (AnimationDrawable) toggleButton36.getBackground();
  					        rocketAnimation_36.start();
  							mp36 = MediaPlayer.create(LauncMain.this, R.raw.loop_36);
  							mp36.setLooping(true); 
  							mp36.start();
  					  } else {
  							toggleButton36.setBackgroundResource(R.drawable.bttn_turquoise_0);
  							stopPlaying36();
  					        rocketAnimation_36.stop();
  					  }
  					}
  				});
  				
  				// Pad 37, turquoise, plays loop_37.
  				toggleButton37.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton37.setBackgroundResource(R.drawable.anim_turquoise);
  							rocketAnimation_37 = (AnimationDrawable) toggleButton37.getBackground();
  					        rocketAnimation_37.start();
  							mp37 = MediaPlayer.create(LauncMain.this, R.raw.loop_37);
  							mp37.setLooping(true); 
  							mp37.start();
  					  } else {
  							toggleButton37.setBackgroundResource(R.drawable.bttn_turquoise_0);
  							stopPlaying37();
  					        rocketAnimation_37.stop();
  					  }
  					}
  				});
  				
  				// Pad 38, turquoise, plays loop_38.
  				toggleButton38.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton38.setBackgroundResource(R.drawable.anim_turquoise);
  							rocketAnimation_38 = (AnimationDrawable) toggleButton38.getBackground();
  					        rocketAnimation_38.start();
  							mp38 = MediaPlayer.create(LauncMain.this, R.raw.loop_38);
  							mp38.setLooping(true); 
  							mp38.start();
  					  } else {
  							toggleButton38.setBackgroundResource(R.drawable.bttn_turquoise_0);
  							stopPlaying38();
  					        rocketAnimation_38.stop();
  					  }
  					}
  				});
  				
  				// Pad 39, turquoise, plays loop_39.
  				toggleButton39.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton39.setBackgroundResource(R.drawable.anim_turquoise);
  							rocketAnimation_39 = (AnimationDrawable) toggleButton39.getBackground();
  					        rocketAnimation_39.start();
  							mp39 = MediaPlayer.create(LauncMain.this, R.raw.loop_39);
  							mp39.setLooping(true); 
  							mp39.start();
  					  } else {
  							toggleButton39.setBackgroundResource(R.drawable.bttn_turquoise_0);
  							stopPlaying39();
  					        rocketAnimation_39.stop();
  					  }
  					}
  				});
  				
  				// Pad 40, turquoise, plays loop_40.
  				toggleButton40.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton40.setBackgroundResource(R.drawable.anim_turquoise);
  							rocketAnimation_40 = (AnimationDrawable) toggleButton40.getBackground();
  					        rocketAnimation_40.start();
  							mp40 = MediaPlayer.create(LauncMain.this, R.raw.loop_40);
  							mp40.setLooping(true); 
  							mp40.start();
  					  } else {
  							toggleButton40.setBackgroundResource(R.drawable.bttn_turquoise_0);
  							stopPlaying40();
  					        rocketAnimation_40.stop();
  					  }
  					}
  				});
  				
  				// Pads 41 to 45 use red again. Pad 41 plays loop_41.
  				toggleButton41.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton41.setBackgroundResource(R.drawable.anim_red);
  							rocketAnimation_41 = (AnimationDrawable) toggleButton41.getBackground();
  					        rocketAnimation_41.start();
  							mp41 = MediaPlayer.create(LauncMain.this, R.raw.loop_41);
  							mp41.setLooping(true); 
  							mp41.start();
  					  } else {
  							toggleButton41.setBackgroundResource(R.drawable.bttn_red_0);
  							stopPlaying41();
  					        rocketAnimation_41.stop();
  					  }
  					}
  				});
  				
  				// Pad 42, red, plays loop_42.
  				toggleButton42.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton42.setBackgroundResource(R.drawable.anim_red);
  							rocketAnimation_42 = (AnimationDrawable) toggleButton42.getBackground();
  					        rocketAnimation_42.start();
  							mp42 = MediaPlayer.create(LauncMain.this, R.raw.loop_42);
  							mp42.setLooping(true); 
  							mp42.start();
  					  } else {
  							toggleButton42.setBackgroundResource(R.drawable.bttn_red_0);
  							stopPlaying42();
  					        rocketAnimation_42.stop();
  					  }
  					}
  				});
  				
  				// Pad 43, red, plays loop_43.
  				toggleButton43.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton43.setBackgroundResource(R.drawable.anim_red);
  							rocketAnimation_43 = (AnimationDrawable) toggleButton43.getBackground();
  					        rocketAnimation_43.start();
  							mp43 = MediaPlayer.create(LauncMain.this, R.raw.loop_43);
  							mp43.setLooping(true); 
  							mp43.start();
  					  } else {
  							toggleButton43.setBackgroundResource(R.drawable.bttn_red_0);
  							stopPlaying43();
  					        rocketAnimation_43.stop();
  					  }
  					}
  				});
  				
  				// Pad 44, red, plays loop_44.
  				toggleButton44.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton44.setBackgroundResource(R.drawable.anim_red);
  							rocketAnimation_44 = (AnimationDrawable) toggleButton44.getBackground();
  					        rocketAnimation_44.start();
  							mp44 = MediaPlayer.create(LauncMain.this, R.raw.loop_44);
  							mp44.setLooping(true); 
  							mp44.start();
  					  } else {
  							toggleButton44.setBackgroundResource(R.drawable.bttn_red_0);
  							stopPlaying44();
  					        rocketAnimation_44.stop();
  					  }
  					}
  				});
  				
  				// Pad 45, red, plays loop_45.
  				toggleButton45.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton45.setBackgroundResource(R.drawable.anim_red);
  							rocketAnimation_45 = (AnimationDrawable) toggleButton45.getBackground();
  					        rocketAnimation_45.start();
  							mp45 = MediaPlayer.create(LauncMain.this, R.raw.loop_45);
  							mp45.setLooping(true); 
  							mp45.start();
  					  } else {
  							toggleButton45.setBackgroundResource(R.drawable.bttn_red_0);
  							stopPlaying45();
  					        rocketAnimation_45.stop();
  					  }
  					}
  				});
  				
  				// Pads 46 to 50 use pink again. Pad 46 plays loop_46.
  				toggleButton46.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton46.setBackgroundResource(R.drawable.anim_pink);
  							rocketAnimation_46 = (AnimationDrawable) toggleButton46.getBackground();
  					        rocketAnimation_46.start();
  							mp46 = MediaPlayer.create(LauncMain.this, R.raw.loop_46);
  							mp46.setLooping(true); 
  							mp46.start();
  					  } else {
  							toggleButton46.setBackgroundResource(R.drawable.bttn_pink_0);
  							stopPlaying46();
  					        rocketAnimation_46.stop();
  					  }
  					}
  				});
  				
  				// Pad 47, pink, plays loop_47.
  				toggleButton47.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton47.setBackgroundResource(R.drawable.anim_pink);
  							rocketAnimation_47 = (AnimationDrawable) toggleButton47.getBackground();
  					        rocketAnimation_47.start();
  							mp47 = MediaPlayer.create(LauncMain.this, R.raw.loop_47);
  							mp47.setLooping(true); 
  							mp47.start();
  					  } else {
  							toggleButton47.setBackgroundResource(R.drawable.bttn_pink_0);
  							stopPlaying47();
  					        rocketAnimation_47.stop();
  					  }
  					}
  				});
  				
  				// Pad 48, pink, plays loop_48.
  				toggleButton48.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton48.setBackgroundResource(R.drawable.anim_pink);
  							rocketAnimation_48 = (AnimationDrawable) toggleButton48.getBackground();
  					        rocketAnimation_48.start();
  							mp48 = MediaPlayer.create(LauncMain.this, R.raw.loop_48);
  							mp48.setLooping(true); 
  							mp48.start();
  					  } else {
  							toggleButton48.setBackgroundResource(R.drawable.bttn_pink_0);
  							stopPlaying48();
  					        rocketAnimation_48.stop();
  					  }
  					}
  				});
  				
  				// Pad 49, pink, plays loop_49.
  				toggleButton49.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton49.setBackgroundResource(R.drawable.anim_pink);
  							rocketAnimation_49 = (AnimationDrawable) toggleButton49.getBackground();
  					        rocketAnimation_49.start();
  							mp49 = MediaPlayer.create(LauncMain.this, R.raw.loop_49);
  							mp49.setLooping(true); 
  							mp49.start();
  					  } else {
  							toggleButton49.setBackgroundResource(R.drawable.bttn_pink_0);
  							stopPlaying49();
  					        rocketAnimation_49.stop();
  					  }
  					}
  				});
  				
  				// Pad 50, pink, plays loop_50.
  				toggleButton50.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton50.setBackgroundResource(R.drawable.anim_pink);
  							rocketAnimation_50 = (AnimationDrawable) toggleButton50.getBackground();
  					        rocketAnimation_50.start();
  							mp50 = MediaPlayer.create(LauncMain.this, R.raw.loop_50);
  							mp50.setLooping(true); 
  							mp50.start();
  					  } else {
  							toggleButton50.setBackgroundResource(R.drawable.bttn_pink_0);
  							stopPlaying50();
  					        rocketAnimation_50.stop();
  					  }
  					}
  				});
  				
  				// Pads 51 to 55 use orange again. Pad 51 plays loop_51.
  				toggleButton51.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton51.setBackgroundResource(R.drawable.anim_orange);
  							rocketAnimation_51 = (AnimationDrawable) toggleButton51.getBackground();
  					        rocketAnimation_51.start();
  							mp51 = MediaPlayer.create(LauncMain.this, R.raw.loop_51);
  							mp51.setLooping(true); 
  							mp51.start();
  					  } else {
  							toggleButton51.setBackgroundResource(R.drawable.bttn_orange_0);
  							stopPlaying51();
  					        rocketAnimation_51.stop();
  					  }
  					}
  				});
  				
  				// Pad 52, orange, plays loop_52.
  				toggleButton52.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton52.setBackgroundResource(R.drawable.anim_orange);
  							rocketAnimation_52 = (AnimationDrawable) toggleButton52.getBackground();
  					        rocketAnimation_52.start();
  							mp52 = MediaPlayer.create(LauncMain.this, R.raw.loop_52);
  							mp52.setLooping(true); 
  							mp52.start();
  					  } else {
  							toggleButton52.setBackgroundResource(R.drawable.bttn_orange_0);
  							stopPlaying52();
  					        rocketAnimation_52.stop();
  					  }
  					}
  				});
  				
  				// Pad 53, orange, plays loop_53.
  				toggleButton53.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton53.setBackgroundResource(R.drawable.anim_orange);
  							rocketAnimation_53 = (AnimationDrawable) toggleButton53.getBackground();
  					        rocketAnimation_53.start();
  							mp53 = MediaPlayer.create(LauncMain.this, R.raw.loop_53);
  							mp53.setLooping(true); 
  							mp53.start();
  					  } else {
  							toggleButton53.setBackgroundResource(R.drawable.bttn_orange_0);
  							stopPlaying53();
  					        rocketAnimation_53.stop();
  					  }
  					}
  				});
  				
  				// Pad 54, orange, plays loop_54.
  				toggleButton54.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton54.setBackgroundResource(R.drawable.anim_orange);
  							rocketAnimation_54 = (AnimationDrawable) toggleButton54.getBackground();
  					        rocketAnimation_54.start();
  							mp54 = MediaPlayer.create(LauncMain.this, R.raw.loop_54);
  							mp54.setLooping(true); 
  							mp54.start();
  					  } else {
  							toggleButton54.setBackgroundResource(R.drawable.bttn_orange_0);
  							stopPlaying54();
  					        rocketAnimation_54.stop();
  					  }
  					}
  				});
  				
  				// Pad 55, orange, plays loop_55.
  				toggleButton55.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton55.setBackgroundResource(R.drawable.anim_orange);
  							rocketAnimation_55 = (AnimationDrawable) toggleButton55.getBackground();
  					        rocketAnimation_55.start();
  							mp55 = MediaPlayer.create(LauncMain.this, R.raw.loop_55);
  							mp55.setLooping(true); 
  							mp55.start();
  					  } else {
  							toggleButton55.setBackgroundResource(R.drawable.bttn_orange_0);
  							stopPlaying55();
  					        rocketAnimation_55.stop();
  					  }
  					}
  				});
  				
  				// Pads 56 to 60 use green again. Pad 56 plays loop_56.
  				toggleButton56.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton56.setBackgroundResource(R.drawable.anim_green);
  							rocketAnimation_56 = (AnimationDrawable) toggleButton56.getBackground();
  					        rocketAnimation_56.start();
  							mp56 = MediaPlayer.create(LauncMain.this, R.raw.loop_56);
  							mp56.setLooping(true); 
  							mp56.start();
  					  } else {
  							toggleButton56.setBackgroundResource(R.drawable.bttn_green_0);
  							stopPlaying56();
  					        rocketAnimation_56.stop();
  					  }
  					}
  				});
  				
  				// Pad 57, green, plays loop_57.
  				toggleButton57.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton57.setBackgroundResource(R.drawable.anim_green);
  							rocketAnimation_57 = (AnimationDrawable) toggleButton57.getBackground();
  					        rocketAnimation_57.start();
  							mp57 = MediaPlayer.create(LauncMain.this, R.raw.loop_57);
  							mp57.setLooping(true); 
  							mp57.start();
  					  } else {
  							toggleButton57.setBackgroundResource(R.drawable.bttn_green_0);
  							stopPlaying57();
  					        rocketAnimation_57.stop();
  					  }
  					}
  				});
  				
  				// Pad 58, green, plays loop_58.
  				toggleButton58.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton58.setBackgroundResource(R.drawable.anim_green);
  							rocketAnimation_58 = (AnimationDrawable) toggleButton58.getBackground();
  					        rocketAnimation_58.start();
  							mp58 = MediaPlayer.create(LauncMain.this, R.raw.loop_58);
  							mp58.setLooping(true); 
  							mp58.start();
  					  } else {
  							toggleButton58.setBackgroundResource(R.drawable.bttn_green_0);
  							stopPlaying58();
  					        rocketAnimation_58.stop();
  					  }
  					}
  				});
  				
  				// Pad 59, green, plays loop_59.
  				toggleButton59.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton59.setBackgroundResource(R.drawable.anim_green);
  							rocketAnimation_59 = (AnimationDrawable) toggleButton59.getBackground();
  					        rocketAnimation_59.start();
  							mp59 = MediaPlayer.create(LauncMain.this, R.raw.loop_59);
  							mp59.setLooping(true); 
  							mp59.start();
  					  } else {
  							toggleButton59.setBackgroundResource(R.drawable.bttn_green_0);
  							stopPlaying59();
  					        rocketAnimation_59.stop();
  					  }
  					}
  				});
  				
  				// Pad 60, green, plays loop_60.
  				toggleButton60.setOnCheckedChangeListener(new OnCheckedChangeListener() {

  					public void onCheckedChanged(CompoundButton buttonView,
  							boolean isChecked) {
  						if (isChecked) { 
  							toggleButton60.setBackgroundResource(R.drawable.anim_green);
  							rocketAnimation_60 = (AnimationDrawable) toggleButton60.getBackground();
  					        rocketAnimation_60.start();
  							mp60 = MediaPlayer.create(LauncMain.this, R.raw.loop_60);
  							mp60.setLooping(true); 
  							mp60.start();
  					  } else {
  							toggleButton60.setBackgroundResource(R.drawable.bttn_green_0);
  							stopPlaying60();
  					        rocketAnimation_60.stop();
  					  }
  					}
  				});
  				

  		  // Opens the default track as a raw file descriptor and hands its stream to
  		  // mainFileAlbum. An IOException is printed and setup carries on, so the player below is
  		  // still created.
  		  Resources res = getResources();
  		  AssetFileDescriptor afd = res.openRawResourceFd(R.raw.music_play_default);
  		  mainFileAlbum = new MainFileAlbum();
  		    try {
  				mainFileAlbum.getMainFileAlbum(afd.createInputStream());
  			} catch (IOException e) {
  				e.printStackTrace();
  			}
  		    
  		    // This must come after seekBarMusic is looked up, because initMediaPlayer sets that
  		    // bar's max and listener.
  		    initMediaPlayer();
  		    sbVolume.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
  		         @Override
  		         public void onProgressChanged(SeekBar seek, int progress,
  		               boolean fromUser) {
  		            // Runs for user drags and for programmatic setProgress alike, since fromUser
  		            // is not checked. Each call sets the stream to the bar's value; for example,
  		            // progress 7 sets index 7, and flags 0 show no system panel.
  		            audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
  		         }

  		         @Override
  		         public void onStartTrackingTouch(SeekBar seek) {
  		            // Not Used
  		         }

  		         @Override
  		         public void onStopTrackingTouch(SeekBar seek) {
  		            // Not Used
  		         }
  		      });
  		      // Raises the music stream by one step, reads the new index and copies it to
  		      // sbVolume. Writing back the index just read leaves the volume as adjustStreamVolume
  		      // set it. The setProgress that follows fires the bar listener, which sets that same
  		      // value again.
  		      upButton.setOnClickListener(new Button.OnClickListener() {

  		         @Override
  		         public void onClick(View v) {

  		            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
  		                  AudioManager.ADJUST_RAISE, 0);
  		            current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
  		            audio.setStreamVolume(AudioManager.STREAM_MUSIC, current_volume, 0);
  		            sbVolume.setProgress(current_volume);
  		         }
  		      });
  		      // Mirror of the up button, lowering the stream by one step; at index 0 the read-back
  		      // value stays 0.
  		      downButton.setOnClickListener(new Button.OnClickListener() {

  		         @Override
  		         public void onClick(View v) {

  		            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
  		                  AudioManager.ADJUST_LOWER, 0);
  		            current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
  		            audio.setStreamVolume(AudioManager.STREAM_MUSIC, current_volume, 0);
  		            sbVolume.setProgress(current_volume);
  		         }
  		      });
 		     
			  // Opens MainRecList as a separate screen; no result is expected back.
			  list_recorded.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(LauncMain.this , MainRecList.class);
						startActivity(intent);
					}
				});
			  
			  button_startRecord.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The recorder is built on each press, and the stop button is shown only after
					// this runs.
					startRecording();
				}
			});
				
			button_stopRecord.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						stopRecording();
					}
			});
				
			button_playRecordedAudio.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						// Starts a take only when none is playing and a take exists. Any other
						// press stops playback, including the case with no take yet, where
						// stopPlaying finds no player.
						if(!isPlaying && fileName != null){
							isPlaying = true;
							startPlaying();
						} else{
							isPlaying = false;
							stopPlaying();
						}
					}
				});
				
		  // On Android 6 and later, asks for microphone access at runtime when it is missing. The
		  // toast appears only when the system reports an earlier refusal.
		  // onRequestPermissionsResult handles the answer and follows up with a request for three
		  // permissions.
		  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
	        	if(ContextCompat.checkSelfPermission(LauncMain.this, Manifest.permission.RECORD_AUDIO)
	        			!= PackageManager.PERMISSION_GRANTED){
	        		
	        		if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
	        			Toast.makeText(LauncMain.this,"App required access to audio", Toast.LENGTH_SHORT).show();
	        		}
	        		requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
	        	}	
			}
		  
		      Button stopAllButton = findViewById(R.id.buttton_stopall_id);
		      // Stops every sounding pad and returns all pads to their idle look.
		      stopAllButton.setOnClickListener(new OnClickListener() {

			  @Override
			  public void onClick(View v) {
				  // Direct releases cover pads 1 to 15, 26 to 35 and 46 to 60. The other pads are
				  // released by their own listeners when they are unchecked below.
				  stopPlaying1();
		          stopPlaying2();
				  stopPlaying3();
				  stopPlaying4();
				  stopPlaying5();
				  stopPlaying6();
				  stopPlaying7();
				  stopPlaying8();
				  stopPlaying9();
				  stopPlaying10();
				  stopPlaying11();
				  stopPlaying12();
				  stopPlaying13();
				  stopPlaying14();
				  stopPlaying15();
				  stopPlaying26();
				  stopPlaying27();
				  stopPlaying28();
				  stopPlaying29();
				  stopPlaying30();
				  stopPlaying31();
				  stopPlaying32();
				  stopPlaying33();
				  stopPlaying34();
				  stopPlaying35();
				  
				  stopPlaying46();
				  stopPlaying47();
				  stopPlaying48();
				  stopPlaying49();
				  stopPlaying50();
				  stopPlaying51();
				  stopPlaying52();
				  stopPlaying53();
				  stopPlaying54();
				  stopPlaying55();
				  stopPlaying56();
				  stopPlaying57();
				  stopPlaying58();
				  stopPlaying59();
				  stopPlaying60();
				  
				  // setChecked(false) fires a listener only on a pad whose state changes. Each
				  // checked pad therefore gets its still background, has its animation stopped and
				  // runs its stopPlayingN, which finds null for pads already released above. Pads
				  // that were never checked are left alone.
				  toggleButton1.setChecked(false);
				  toggleButton2.setChecked(false);
				  toggleButton3.setChecked(false);
				  toggleButton4.setChecked(false);
				  toggleButton5.setChecked(false);
				  toggleButton6.setChecked(false);
				  toggleButton7.setChecked(false);
				  toggleButton8.setChecked(false);
				  toggleButton9.setChecked(false);
				  toggleButton10.setChecked(false);
				  toggleButton11.setChecked(false);
				  toggleButton12.setChecked(false);
				  toggleButton13.setChecked(false);
				  toggleButton14.setChecked(false);
				  toggleButton15.setChecked(false);
				  toggleButton16.setChecked(false);
				  toggleButton17.setChecked(false);
				  toggleButton18.setChecked(false);
				  toggleButton19.setChecked(false);
				  toggleButton20.setChecked(false);
				  toggleButton21.setChecked(false);
				  toggleButton22.setChecked(false);
				  toggleButton23.setChecked(false);
				  toggleButton24.setChecked(false);
				  toggleButton25.setChecked(false);
				  toggleButton26.setChecked(false);
				  toggleButton27.setChecked(false);
				  toggleButton28.setChecked(false);
				  toggleButton29.setChecked(false);
				  toggleButton30.setChecked(false);
				  toggleButton31.setChecked(false);
				  toggleButton32.setChecked(false);
				  toggleButton33.setChecked(false);
				  toggleButton34.setChecked(false);
				  toggleButton35.setChecked(false);
				  toggleButton36.setChecked(false);
				  toggleButton37.setChecked(false);
				  toggleButton38.setChecked(false);
				  toggleButton39.setChecked(false);
				  toggleButton40.setChecked(false);
				  toggleButton41.setChecked(false);
				  toggleButton42.setChecked(false);
				  toggleButton43.setChecked(false);
				  toggleButton44.setChecked(false);
				  toggleButton45.setChecked(false);
				  toggleButton46.setChecked(false);
				  toggleButton47.setChecked(false);
				  toggleButton48.setChecked(false);
				  toggleButton49.setChecked(false);
				  toggleButton50.setChecked(false);
				  toggleButton51.setChecked(false);
				  toggleButton52.setChecked(false);
				  toggleButton53.setChecked(false);
				  toggleButton54.setChecked(false);
				  toggleButton55.setChecked(false);
				  toggleButton56.setChecked(false);
				  toggleButton57.setChecked(false);
				  toggleButton58.setChecked(false);
				  toggleButton59.setChecked(false);
				  toggleButton60.setChecked(false);
					}
		        });
	}

    /**
     * Releases mp1 when present and nulls it, so later calls do nothing and the next check creates
     * a new player. It is reached from pad 1's uncheck branch, the stop-all button and
     * onBackPressed. The methods up to stopPlaying60 repeat this for their own N.
     */
    private void stopPlaying1() {
        if (mp1 != null) {
        	mp1.stop();
        	mp1.release();
        	mp1 = null;
        }
    }
    
    /**
     * Releases mp2; reached from pad 2's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying2() {
        if (mp2 != null) {
        	mp2.stop();
        	mp2.release();
        	mp2 = null;
        }
    }
    
    /**
     * Releases mp3; reached from pad 3's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying3() {
        if (mp3 != null) {
        	mp3.stop();
        	mp3.release();
        	mp3 = null;
        }
    }
    
    /**
     * Releases mp4; reached from pad 4's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying4() {
        if (mp4 != null) {
        	mp4.stop();
        	mp4.release();
        	mp4 = null;
        }
    }
    
    /**
     * Releases mp5; reached from pad 5's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying5() {
        if (mp5 != null) {
        	mp5.stop();
        	mp5.release();
        	mp5 = null;
        }
    }
    
    /**
     * Releases mp6; reached from pad 6's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying6() {
        if (mp6 != null) {
        	mp6.stop();
        	mp6.release();
        	mp6 = null;
        }
    }
    
    /**
     * Releases mp7; reached from pad 7's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying7() {
        if (mp7 != null) {
        	mp7.stop();
        	mp7.release();
        	mp7 = null;
        }
    }
    
    /**
     * Releases mp8; reached from pad 8's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying8() {
        if (mp8 != null) {
        	mp8.stop();
        	mp8.release();
        	mp8 = null;
        }
    }
    
    /**
     * Releases mp9; reached from pad 9's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying9() {
        if (mp9 != null) {
        	mp9.stop();
        	mp9.release();
        	mp9 = null;
        }
    }
    
    /**
     * Releases mp10; reached from pad 10's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying10() {
        if (mp10 != null) {
        	mp10.stop();
        	mp10.release();
        	mp10 = null;
        }
    }
    
    /**
     * Releases mp11; reached from pad 11's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying11() {
        if (mp11 != null) {
           	mp11.stop();
           	mp11.release();
        	mp11 = null;
        }
    }
    
    /**
     * Releases mp12; reached from pad 12's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying12() {
        if (mp12 != null) {
        	mp12.stop();
        	mp12.release();
        	mp12 = null;
        }
    }
    
    /**
     * Releases mp13; reached from pad 13's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying13() {
        if (mp13 != null) {
        	mp13.stop();
        	mp13.release();
        	mp13 = null;
        }
    }
    
    /**
     * Releases mp14; reached from pad 14's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying14() {
        if (mp14 != null) {
           	mp14.stop();
           	mp14.release();
        	mp14 = null;
        }
    }
    
    /**
     * Releases mp15; reached from pad 15's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying15() {
        if (mp15 != null) {
           	mp15.stop();
           	mp15.release();
        	mp15 = null;
        }
    }
    
    /**
     * Releases mp16. Only pad 16's uncheck branch and onBackPressed call it; stop-all reaches it
     * through that uncheck branch.
     */
    private void stopPlaying16() {
        if (mp16 != null) {
        	mp16.stop();
        	mp16.release();
        	mp16 = null;
        }
    }
    
    /**
     * Releases mp17, from pad 17's uncheck branch or onBackPressed.
     */
    private void stopPlaying17() {
        if (mp17 != null) {
        	mp17.stop();
        	mp17.release();
        	mp17 = null;
        }
    }
    
    /**
     * Releases mp18, from pad 18's uncheck branch or onBackPressed.
     */
    private void stopPlaying18() {
        if (mp18 != null) {
        	mp18.stop();
        	mp18.release();
        	mp18 = null;
        }
    }
    
    /**
     * Releases mp19, from pad 19's uncheck branch or onBackPressed.
     */
    private void stopPlaying19() {
        if (mp19 != null) {
           	mp19.stop();
           	mp19.release();
        	mp19 = null;
        }
    }
    
    /**
     * Releases mp20, from pad 20's uncheck branch or onBackPressed.
     */
    private void stopPlaying20() {
        if (mp20 != null) {
        	mp20.stop();
        	mp20.release();
        	mp20 = null;
        }
    }
    
    /**
     * Releases mp21, from pad 21's uncheck branch or onBackPressed.
     */
    private void stopPlaying21() {
        if (mp21 != null) {
        	mp21.stop();
        	mp21.release();
        	mp21 = null;
        }
    }
    
    /**
     * Releases mp22, from pad 22's uncheck branch or onBackPressed.
     */
    private void stopPlaying22() {
        if (mp22 != null) {
        	mp22.stop();
        	mp22.release();
        	mp22 = null;
        }
    }
    
    /**
     * Releases mp23, from pad 23's uncheck branch or onBackPressed.
     */
    private void stopPlaying23() {
        if (mp23 != null) {
           	mp23.stop();
           	mp23.release();
        	mp23 = null;
        }
    }
    
    /**
     * Releases mp24, from pad 24's uncheck branch or onBackPressed.
     */
    private void stopPlaying24() {
        if (mp24 != null) {
        	mp24.stop();
        	mp24.release();
        	mp24 = null;
        }
    }
    
    /**
     * Releases mp25, from pad 25's uncheck branch or onBackPressed.
     */
    private void stopPlaying25() {
        if (mp25 != null) {
        	mp25.stop();
        	mp25.release();
        	mp25 = null;
        }
    }
    
    /**
     * Releases mp26. Stop-all calls it directly, as do pad 26's uncheck branch and onBackPressed.
     */
    private void stopPlaying26() {
        if (mp26 != null) {
        	mp26.stop();
        	mp26.release();
        	mp26 = null;
        }
    }
    
    /**
     * Releases mp27; reached from pad 27's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying27() {
        if (mp27 != null) {
           	mp27.stop();
           	mp27.release();
        	mp27 = null;
        }
    }
    
    /**
     * Releases mp28; reached from pad 28's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying28() {
        if (mp28 != null) {
           	mp28.stop();
           	mp28.release();
        	mp28 = null;
        }
    }
    
    /**
     * Releases mp29; reached from pad 29's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying29() {
        if (mp29 != null) {
        	mp29.stop();
        	mp29.release();
        	mp29 = null;
        }
    }
    
    /**
     * Releases mp30; reached from pad 30's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying30() {
        if (mp30 != null) {
        	mp30.stop();
        	mp30.release();
        	mp30 = null;
        }
    }
    
    /**
     * Releases mp31; reached from pad 31's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying31() {
        if (mp31 != null) {
        	mp31.stop();
        	mp31.release();
        	mp31 = null;
        }
    }
    
    /**
     * Releases mp32; reached from pad 32's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying32() {
        if (mp32 != null) {
        	mp32.stop();
        	mp32.release();
        	mp32 = null;
        }
    }
    
    /**
     * Releases mp33; reached from pad 33's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying33() {
        if (mp33 != null) {
           	mp33.stop();
           	mp33.release();
        	mp33 = null;
        }
    }
    
    /**
     * Releases mp34; reached from pad 34's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying34() {
        if (mp34 != null) {
        	mp34.stop();
        	mp34.release();
        	mp34 = null;
        }
    }
    
    /**
     * Releases mp35; reached from pad 35's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying35() {
        if (mp35 != null) {
        	mp35.stop();
        	mp35.release();
        	mp35 = null;
        }
    }
    
    /**
     * Releases mp36. Only pad 36's uncheck branch and onBackPressed call it; stop-all reaches it
     * through that branch.
     */
    private void stopPlaying36() {
        if (mp36 != null) {
        	mp36.stop();
        	mp36.release();
        	mp36 = null;
        }
    }
    
    /**
     * Releases mp37, from pad 37's uncheck branch or onBackPressed.
     */
    private void stopPlaying37() {
        if (mp37 != null) {
        	mp37.stop();
        	mp37.release();
        	mp37 = null;
        }
    }
    
    /**
     * Releases mp38, from pad 38's uncheck branch or onBackPressed.
     */
    private void stopPlaying38() {
        if (mp38 != null) {
        	mp38.stop();
        	mp38.release();
        	mp38 = null;
        }
    }
    
    /**
     * Releases mp39, from pad 39's uncheck branch or onBackPressed.
     */
    private void stopPlaying39() {
        if (mp39 != null) {
           	mp39.stop();
           	mp39.release();
        	mp39 = null;
        }
    }
    
    /**
     * Releases mp40, from pad 40's uncheck branch or onBackPressed.
     */
    private void stopPlaying40() {
        if (mp40 != null) {
        	mp40.stop();
        	mp40.release();
        	mp40 = null;
        }
    }
    
    /**
     * Releases mp41, from pad 41's uncheck branch or onBackPressed.
     */
    private void stopPlaying41() {
        if (mp41 != null) {
        	mp41.stop();
        	mp41.release();
        	mp41 = null;
        }
    }
    
    /**
     * Releases mp42, from pad 42's uncheck branch or onBackPressed.
     */
    private void stopPlaying42() {
        if (mp42 != null) {
        	mp42.stop();
        	mp42.release();
        	mp42 = null;
        }
    }
    
    /**
     * Releases mp43, from pad 43's uncheck branch or onBackPressed.
     */
    private void stopPlaying43() {
        if (mp43 != null) {
           	mp43.stop();
           	mp43.release();
        	mp43 = null;
        }
    }
    
    /**
     * Releases mp44, from pad 44's uncheck branch or onBackPressed.
     */
    private void stopPlaying44() {
        if (mp44 != null) {
        	mp44.stop();
        	mp44.release();
        	mp44 = null;
        }
    }
    
    /**
     * Releases mp45, from pad 45's uncheck branch or onBackPressed.
     */
    private void stopPlaying45() {
        if (mp45 != null) {
        	mp45.stop();
        	mp45.release();
        	mp45 = null;
        }
    }
    
    /**
     * Releases mp46. Stop-all calls it directly, as do pad 46's uncheck branch and onBackPressed.
     */
    private void stopPlaying46() {
        if (mp46 != null) {
        	mp46.stop();
        	mp46.release();
        	mp46 = null;
        }
    }
    
    /**
     * Releases mp47; reached from pad 47's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying47() {
        if (mp47 != null) {
           	mp47.stop();
           	mp47.release();
        	mp47 = null;
        }
    }
    
    /**
     * Releases mp48; reached from pad 48's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying48() {
        if (mp48 != null) {
        	mp48.stop();
        	mp48.release();
        	mp48 = null;
        }
    }
    
    /**
     * Releases mp49; reached from pad 49's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying49() {
        if (mp49 != null) {
        	mp49.stop();
        	mp49.release();
        	mp49 = null;
        }
    }
    
    /**
     * Releases mp50; reached from pad 50's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying50() {
        if (mp50 != null) {
        	mp50.stop();
        	mp50.release();
        	mp50 = null;
        }
    }
    
    /**
     * Releases mp51; reached from pad 51's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying51() {
        if (mp51 != null) {
        	mp51.stop();
        	mp51.release();
        	mp51 = null;
        }
    }
    
    /**
     * Releases mp52; reached from pad 52's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying52() {
        if (mp52 != null) {
        	mp52.stop();
        	mp52.release();
        	mp52 = null;
        }
    }
    
    /**
     * Releases mp53; reached from pad 53's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying53() {
        if (mp53 != null) {
           	mp53.stop();
           	mp53.release();
        	mp53 = null;
        }
    }
    
    /**
     * Releases mp54; reached from pad 54's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying54() {
        if (mp54 != null) {
        	mp54.stop();
        	mp54.release();
        	mp54 = null;
        }
    }
    
    /**
     * Releases mp55; reached from pad 55's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying55() {
        if (mp55 != null) {
        	mp55.stop();
        	mp55.release();
        	mp55 = null;
        }
    }
    
    /**
     * Releases mp56; reached from pad 56's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying56() {
        if (mp56 != null) {
        	mp56.stop();
        	mp56.release();
        	mp56 = null;
        }
    }
    
    /**
     * Releases mp57; reached from pad 57's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying57() {
        if (mp57 != null) {
           	mp57.stop();
           	mp57.release();
        	mp57 = null;
        }
    }
    
    /**
     * Releases mp58; reached from pad 58's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying58() {
        if (mp58 != null) {
        	mp58.stop();
        	mp58.release();
        	mp58 = null;
        }
    }
    
    /**
     * Releases mp59; reached from pad 59's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying59() {
        if (mp59 != null) {
        	mp59.stop();
        	mp59.release();
        	mp59 = null;
        }
    }
    
    /**
     * Releases mp60; reached from pad 60's uncheck branch, stop-all and onBackPressed.
     */
    private void stopPlaying60() {
        if (mp60 != null) {
        	mp60.stop();
        	mp60.release();
        	mp60 = null;
        }
    }
 
    /**
     * Releases all sixty pad players before leaving, without touching the toggles or animations,
     * and then hands back to the default back handling and finish. The recorder is stopped last,
     * inside a try. When no recording is running, mRecorder is null, and the resulting exception
     * is caught and printed.
     */
    @Override
    public void onBackPressed() {
    	stopPlaying1();
    	stopPlaying2();
    	stopPlaying3();
    	stopPlaying4();
    	stopPlaying5();
    	stopPlaying6();
    	stopPlaying7();
    	stopPlaying8();
    	stopPlaying9();
    	stopPlaying10();
    	stopPlaying11();
    	stopPlaying12();
    	stopPlaying13();
    	stopPlaying14();
    	stopPlaying15();
    	stopPlaying16();
    	stopPlaying17();
    	stopPlaying18();
    	stopPlaying19();
    	stopPlaying20();
    	stopPlaying21();
    	stopPlaying22();
    	stopPlaying23();
    	stopPlaying24();
    	stopPlaying25();
  		stopPlaying26();
    	stopPlaying27();
    	stopPlaying28();
    	stopPlaying29();
    	stopPlaying30();
    	stopPlaying31();
    	stopPlaying32();
    	stopPlaying33();
    	stopPlaying34();
    	stopPlaying35();
    	stopPlaying36();
    	stopPlaying37();
    	stopPlaying38();
    	stopPlaying39();
  		stopPlaying40();
    	stopPlaying41();
    	stopPlaying42();
    	stopPlaying43();
    	stopPlaying44();
    	stopPlaying45();
    	stopPlaying46();
    	stopPlaying47();
    	stopPlaying48();
    	stopPlaying49();
    	stopPlaying50();
    	stopPlaying51();
    	stopPlaying52();
    	stopPlaying53();
  		stopPlaying54();
    	stopPlaying55();
    	stopPlaying56();
    	stopPlaying57();
    	stopPlaying58();
    	stopPlaying59();
    	stopPlaying60();
    	
		super.onBackPressed();
		super.onBackPressed();
		finish();
		try {
			mRecorder.stop();
			mRecorder.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	/**
	 * Creates the main-track player on the bundled default track. It hooks completion to
	 * notPlaying so the button and poller reset when the track ends, sets the seek bar max to the
	 * duration in milliseconds, and installs the seek listener. onCreate calls it, and so does
	 * playMp3 after a failed load, where it replaces the released player.
	 */
	private void initMediaPlayer() {
		// MediaPlayer.create returns a player that is already prepared, so getDuration below is
		// valid without a prepare call.
		mMediaPlayer = MediaPlayer.create(this, R.raw.music_play_default);	
		 mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
				notPlaying();
			}
		});
		seekBarMusic.setMax(mMediaPlayer.getDuration());
		seekBarMusic.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Only user drags seek the player. The poller's setProgress calls arrive with
				// fromUser false, so they never seek the player. Example: dragging to 30000 seeks
				// 30 s into the track.
				if (fromUser) {
					mMediaPlayer.seekTo(progress);
				}
			}
		});
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The track player is released only when the activity is finishing. On a plain pause, for
		// example when MainRecList opens, the track and its poller keep running. The poller is
		// removed before release because it reads mMediaPlayer every 250 ms.
		if (isFinishing() && mMediaPlayer != null) {
			handler.removeCallbacks(updateThread);
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The take's player and its polling would otherwise outlive the screen.
		stopPlaying();
	}

	@Override
	public void onClick(View v) {
		// Handles the two buttons registered with this; every other view has its own listener.
		switch (v.getId()) {
		case R.id.playBtn:
			// The player's own isPlaying decides the toggle, so after a track ends, the next press
			// starts it again.
			if (mMediaPlayer.isPlaying()) {
				pause();
			}else {
				play();
			}
			break;
		case R.id.openFile:
			// Pausing first stops the track and its poller while the picker is open. Cancelling
			// the dialog leaves the track paused.
			pause();
			getFile();
			break;
		default:
			break;
		}
	}
	/**
	 * Pauses the track at its current position, so play resumes from there, and resets the
	 * controls through notPlaying.
	 */
	private void pause() {
		mMediaPlayer.pause();
		notPlaying();
	}
	/**
	 * Shared by pause and track completion. It stops the poller, returns volume control to the
	 * system stream, shows the play icon and lets the screen turn off. The seek bar keeps its last
	 * position.
	 */
	private void notPlaying() {
		handler.removeCallbacks(updateThread);
		setVolumeControlStream(AudioManager.STREAM_SYSTEM);
		playBtn.setBackgroundResource(R.drawable.button_play);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	/**
	 * Starts or resumes the track. handler.post runs updateThread at once, and it then repeats
	 * every 250 ms. Each setting here is the one notPlaying undoes.
	 */
	private void play() {
		mMediaPlayer.start();
		handler.post(updateThread);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		playBtn.setBackgroundResource(R.drawable.button_pause);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

    /**
     * Builds a new ListView, adapter and dialog on every call, listing the mp3 files and folders
     * of external storage. Picking an mp3 loads and plays it. Picking a folder replaces the list
     * with that folder's contents, and picking any file closes the dialog.
     */
    public void getFile() {
        fileListView = new ListView(this);
        allFiles = updatePath(path);
        // An empty listing, for example when storage cannot be read, leads to one more listing of
        // the external storage root.
        if (allFiles.size() == 0) {
            allFiles = updatePath(Environment.getExternalStorageDirectory().toString());
        }
        fileAdapter = new MainFileAdapter(allFiles, this);
        fileListView.setAdapter(fileAdapter);
        fileListView.setPadding(5, 10, 0, 10);
        fileListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                    View view, int index, long id) {
                // Entries come from updatePath, so they are mp3 files or directories; the toast
                // branch covers any other file.
                File file = (File) fileAdapter.getItem(index);
                if(file.isFile()){
                    if(file.getName().endsWith(".mp3")){
                        playMp3(file);
                    }else{
                        Toast.makeText(LauncMain.this,
                                "Please select the correct mp3 file",
                                        Toast.LENGTH_SHORT).show();
                    }
                 fileDialog.dismiss();
                }else if(file.isDirectory()){
                    // Clearing and refilling the adapter's own list keeps the dialog open on the
                    // new folder.
                    allFiles.clear();
                    allFiles.addAll(updatePath(file.getPath()));
                    fileAdapter.notifyDataSetChanged();
                }
            }
        });
        fileDialog = new AlertDialog.Builder(this)
        .setTitle("Please Select a Mp3 File：")
        .setView(fileListView).setNegativeButton("Cancel", null).create();
        fileDialog.show();
    }

    /**
     * Switches the main player to the chosen file and starts it, or falls back to the default
     * track.
     */
    private void playMp3(File file) {
        pause();
        // reset returns the player to the idle state, which setDataSource requires; pause has
        // already cleared the poller and the button state.
        mMediaPlayer.reset();
        try {
        	
        		// Reads the chosen file with MainFileAlbum before the player loads it. After an
        		// IOException from either step the default track is loaded back, stopped.
        		mainFileAlbum.getMainFileAlbum(new FileInputStream(file));        	
            mMediaPlayer.setDataSource(file.getPath());
            mMediaPlayer.prepare();
            // Example: a three-minute file gives a max of 180000, so progress and seekTo stay in
            // the same milliseconds.
            seekBarMusic.setMax(mMediaPlayer.getDuration());
        } catch (IOException e) {
            e.printStackTrace();
            // The player is released, not reset, because initMediaPlayer creates a new one and
            // registers the completion and seek listeners on it again.
            mMediaPlayer.release();
            initMediaPlayer();
            return;
        }
        // Reached only after a successful prepare.
        play();
    }

    /**
     * Lists one directory, keeping mp3 files first and subdirectories after, each group in
     * listFiles order; other files are dropped. listFiles gives null for a path that is not a
     * readable directory, which yields an empty list. Example: a folder holding a.mp3, b.txt and
     * Album gives [a.mp3, Album]. The .mp3 test is case sensitive, so A.MP3 is left out.
     */
    private List<File> updatePath(String path) {
        File[] fileArray = new File(path).listFiles();
        List<File> files = new ArrayList<File>();
        if (fileArray != null && fileArray.length > 0) {
            List<File> dirs = new ArrayList<File>();
            List<File> fils = new ArrayList<File>();
            for (File currentFile : fileArray) {
                if (currentFile.isFile() && currentFile.getName().endsWith(".mp3")) {
                    fils.add(currentFile);
                } else if (currentFile.isDirectory()) {
                    dirs.add(currentFile);
                }
            }
            files.addAll(fils);
            files.addAll(dirs);
        }
        return files;
    }
   
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Volume keys always change the music stream by one step with flags 0, so no system panel is
    // shown, and the new index is copied to sbVolume. Returning true keeps the system from
    // handling the key as well; every other key goes to the default handling.
    switch (keyCode) {
        case KeyEvent.KEYCODE_VOLUME_DOWN:

    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
      AudioManager.ADJUST_LOWER, 0);
    current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    // Writing back the index just read leaves the volume as adjustStreamVolume set it.
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, current_volume, 0);
    sbVolume.setProgress(current_volume);
            
            return true;
        case KeyEvent.KEYCODE_VOLUME_UP:
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, 0);
              current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
              audio.setStreamVolume(AudioManager.STREAM_MUSIC, current_volume, 0);
              sbVolume.setProgress(current_volume);
            
            return true;
        
        default:
            return super.onKeyDown(keyCode, event);

    }

	}
	
	
    /**
     * Hides the playback controls and shows the stop button, then configures the recorder in the
     * order MediaRecorder needs: source, output format, output file and encoder, and then prepare
     * and start.
     */
    private void startRecording(){
    	button_playRecordedAudio.setVisibility(View.GONE);
    	seekBar_recorded.setVisibility(View.GONE);
    	button_startRecord.setVisibility(View.GONE);
    	button_stopRecord.setVisibility(View.VISIBLE);
    	
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		
		File f = Environment.getExternalStorageDirectory();
		// Recordings go in a SoundRecorder folder at the storage root; mkdirs creates it along
		// with any missing parents.
		File folder = new File(f.getAbsolutePath() + "/" + "SoundRecorder"); //Create the folder in which record files will be stored
		if(!folder.exists()){
			folder.mkdirs();
		}
		// The current time in milliseconds after Rec_ gives each take its own file name.
		fileName = f.getAbsolutePath() + "/" + "SoundRecorder/" + "Rec_" + System.currentTimeMillis() +".mp3";
		
		mRecorder.setOutputFile(fileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        
        // start is only valid after a successful prepare. After an IOException here the controls
        // come back and no take is left to play.
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            fileName = null;
            stopRecording();
            return;
        }
        
        
        // A new take plays from its start. stopPlaying drops any player still holding the previous
        // take and stops its poller.
        lastProgress = 0;
        seekBar_recorded.setProgress(0);
        stopPlaying();
        // restart the elapsed-time display for the new recording
        recorder_chronometer.setBase(SystemClock.elapsedRealtime());
        recorder_chronometer.start();
    	
    }
    
	/**
	 * Restores the controls and ends the recording. The stop button calls it, and so does
	 * startRecording when prepare or start fails. Exceptions from stop or release are printed, and
	 * mRecorder is nulled in every case. The timer is stopped and set back to zero.
	 */
	private void stopRecording(){
		
		button_playRecordedAudio.setVisibility(View.VISIBLE);
    	seekBar_recorded.setVisibility(View.VISIBLE);
    	button_startRecord.setVisibility(View.VISIBLE);
    	button_stopRecord.setVisibility(View.GONE);
		
    	try {
			mRecorder.stop();
			mRecorder.release();	
		} catch (Exception e) {
			e.printStackTrace();
		}
		mRecorder = null;
		
		
        recorder_chronometer.stop();
        recorder_chronometer.setBase(SystemClock.elapsedRealtime());
	}
	
	/**
	 * Loads the take named by fileName into a new player and starts it. It then seeks to
	 * lastProgress, so a press after a stop resumes where the poller last saw the take. It sets
	 * the seek bar max to the duration, starts the poller and the timer, and installs the
	 * completion and seek listeners.
	 */
	private void startPlaying(){	
		
		mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(fileName);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            // Only a prepare or IO failure is caught here. The unprepared player is released, and
            // the next press tries again.
            Log.e("LOG_TAG", "prepare() failed");
            stopPlaying();
            isPlaying = false;
            return;
        }	
        
        button_playRecordedAudio.setImageResource(R.drawable.button_pause);
        seekBar_recorded.setProgress(lastProgress);
        // Playback starts at 0 and jumps to lastProgress; for example, a lastProgress of 4200
        // resumes 4.2 s in.
        mPlayer.seekTo(lastProgress);
        seekBar_recorded.setMax(mPlayer.getDuration());
        // seekUpdation runs once now and then reposts itself through runnable every 100 ms until
        // stopPlaying removes it.
        seekUpdation();
        
        // The timer is started from its current base here; only dragging the seek bar aligns it
        // with the play position.
        recorder_chronometer.start();
        
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				// Resets the button, flag and timer, so the next press starts a new playback.
				button_playRecordedAudio.setImageResource(R.drawable.button_play);
				isPlaying = false;
				
				recorder_chronometer.stop();
		        recorder_chronometer.setBase(SystemClock.elapsedRealtime());
				// The finished player is released, and the next press plays the take from its start.
				stopPlaying();
				lastProgress = 0;
			}
		});
        seekBar_recorded.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				// Guards against drags after stopPlaying has nulled the player; the seek bar stays
				// visible then.
				if(mPlayer != null && fromUser){
					mPlayer.seekTo(progress);
					// Example: seeking to 5000 ms puts the base 5000 ms in the past, so the timer
					// reads 00:05.
					recorder_chronometer.setBase(SystemClock.elapsedRealtime() - mPlayer.getCurrentPosition());
					// Storing the drag target means a stop and play resumes from it even before
					// the poller runs again.
					lastProgress = progress;
				}
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}
	
	/**
	 * Releases the recording player, ends its polling, shows the play icon and stops the timer.
	 * lastProgress is kept, so the next start resumes from there.
	 */
	private void stopPlaying(){
		// Removing the poller first ends the 100 ms loop. The release is wrapped in a try because
		// mPlayer is null when no take is loaded, which happens when it is called from onDestroy,
		// startRecording or the play button with no playback running.
		mHandler.removeCallbacks(runnable);
		try {
			mPlayer.release();	
		} catch (Exception e) {
			e.printStackTrace();
		}
		mPlayer = null;
		button_playRecordedAudio.setImageResource(R.drawable.button_play);
		
        recorder_chronometer.stop();
	}
	
	/**
	 * Copies the player's position to the seek bar and to lastProgress. When mPlayer is null the
	 * update is skipped, but the next poll is still scheduled until stopPlaying removes it.
	 */
	private void seekUpdation(){
        if(mPlayer != null){
            int mCurrentPosition = mPlayer.getCurrentPosition();
            seekBar_recorded.setProgress(mCurrentPosition);
            lastProgress = mCurrentPosition;
        }
        // Reposts every 100 ms, about ten updates a second, whether or not a player exists.
        mHandler.postDelayed(runnable, 100);
    }

    /**
     * The same Runnable instance is both posted and removed, because removeCallbacks matches by
     * instance.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            seekUpdation();
        }
    };
    
    @RequiresApi(api = Build.VERSION_CODES.M)
	private void getPermissionHandler(){
    	// Requests microphone, read and write access together when any one of them is missing. It
    	// uses the same request code that onRequestPermissionsResult checks.
    	if (ContextCompat.checkSelfPermission(LauncMain.this, Manifest.permission.RECORD_AUDIO
			) != PackageManager.PERMISSION_GRANTED
			|| ContextCompat.checkSelfPermission(LauncMain.this, Manifest.permission.READ_EXTERNAL_STORAGE
				) != PackageManager.PERMISSION_GRANTED
			|| ContextCompat.checkSelfPermission(LauncMain.this, Manifest.permission.WRITE_EXTERNAL_STORAGE
					) != PackageManager.PERMISSION_GRANTED) {
		
			requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
		
		}
    }
    
    /**
     * Handles answers to REQUEST_CODE. The answer to onCreate's single request triggers a request
     * for record, read and write; the answer to that one is final, so a refusal is not asked again.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == REQUEST_CODE) {
			// Example: after onCreate's single request, permissions and grantResults both have
			// length 1. grantResults.length != 3 then holds, so the request for three permissions
			// follows whether or not the microphone was granted. The answer to that request has
			// length 3 and is not acted on.
			if (permissions.length == 1 && (grantResults.length != 3
					|| grantResults[0] != PackageManager.PERMISSION_GRANTED
					|| grantResults[1] != PackageManager.PERMISSION_GRANTED
					|| grantResults[2] != PackageManager.PERMISSION_GRANTED)) {
				requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
			}
		}
	}

	/**
	 * Required by the implemented interface; no seek bar registers the activity itself, so these
	 * three methods are not used as listeners.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
