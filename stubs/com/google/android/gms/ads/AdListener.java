// Stand-in for the Google Mobile Ads SDK's listener: empty callbacks to override.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}

	// The stand-in's one answer to a load: loaded, or failed for want of a network.
	void answer(boolean loaded) {
		if (loaded) {
			onAdLoaded();
		} else {
			// Failure is always a network error here; the real SDK also reports no fill.
			onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		}
	}
}
