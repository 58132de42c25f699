package com.dallera.electropad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Launcher screen: five buttons, one per theme. A pick stores the theme number and opens the pad
 * screen, which reads it for its background.
 */
public class MainActivity extends Activity implements OnClickListener {
	/** The picked theme, 1 to 5. LauncMain maps it to one of the bg_theme_N backgrounds. */
	public static int tema;

	/** Button of theme N at index N - 1. */
	private static final int[] THEME_BUTTONS = {
			R.id.theme_1, R.id.theme_2, R.id.theme_3, R.id.theme_4, R.id.theme_5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		for (int id : THEME_BUTTONS) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < THEME_BUTTONS.length; i++) {
			if (THEME_BUTTONS[i] == v.getId()) {
				tema = i + 1;
			}
		}
		startActivity(new Intent(this, LauncMain.class));
	}
}
