// Stand-in for the Google Mobile Ads SDK's banner: a plain view; loadAd posts its answer to the
// main looper, loaded when the device reports a connected network, else a network error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * Nothing is fetched or drawn here, unlike the real banner, which requests and renders an ad.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.answer(AdRequest.isConnected(getContext()));
				}
			}
		});
	}
}
