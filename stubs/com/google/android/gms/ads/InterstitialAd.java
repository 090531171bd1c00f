// Stand-in for the Google Mobile Ads SDK's interstitial: loadAd posts its answer to the main
// looper (loaded when the device reports a connected network, else a network error) to the
// listener set by then; show() displays nothing and closes the ad at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		// the stand-in serves every unit alike
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = AdRequest.isConnected(context);
				if (listener != null) {
					listener.answer(loaded);
				}
			}
		});
	}

	/**
	 * The real SDK opens a full-screen ad here and calls onAdClosed only when the user dismisses
	 * it.
	 */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdClosed();
				}
			}
		});
	}
}
