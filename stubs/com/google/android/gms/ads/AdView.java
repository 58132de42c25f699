/*
 * Stand-in for the ad service's banner view (no registry here serves it): a plain View that the
 * layout can hold. loadAd takes the request, logs it under the tag "AdView" and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd: no ad service here, no ad shown");
	}
}
