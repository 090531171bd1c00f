/*
 * Loads ads into one activity. A banner becomes visible when it loads and is hidden when it fails.
 * An interstitial shows itself as soon as it loads unless setInterestitialVisibleJNI was given
 * true. That setter must run before the load finishes, because onAdLoaded reads the flag. A load
 * failure or a closed ad re-enables the static next and previous buttons of ItemDetailActivity.
 * The listener and isLoadAds share adsFlag.
 */
package com.selvanor.brainboosters.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.selvanor.brainboosters.ItemDetailActivity;
import com.selvanor.brainboosters.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobUtils 
{
	private Activity mActivity;
	private AdView adview;
	/**
	 * Becomes true once an interstitial is shown, fails to load, or is found loaded by isLoadAds.
	 */
	boolean adsFlag=false;
	private InterstitialAd mInterstitial;
	Boolean interestialVisible;
	public AdMobUtils(Activity activity)
	{
		mActivity= activity;
	}

	public void loadBanner(int adViewId)
	{
		adview= mActivity.findViewById(adViewId);

		if(adview!=null)
		{
			AdRequest adRequest= new AdRequest.Builder().build();
			adview.setAdListener(new AdListener() 
			{
				@Override
				public void onAdLoaded() {
					adview.setVisibility(View.VISIBLE);
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					adview.setVisibility(View.GONE);
				}
			});
			adview.loadAd(adRequest);    
		}
	}
	public void loadInterstitial()
	{
		mInterstitial=new InterstitialAd(mActivity);
		mInterstitial.setAdUnitId(mActivity.getResources().getString(R.string.admob_full_id));
		mInterstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
		// Reset for each new request, so isLoadAds reports only on the current interstitial.
		adsFlag= false;
		mInterstitial.setAdListener(new AdListener() 
		{
			@Override
			public void onAdLoaded() 
			{
				Log.d("loaded", "onAdLoaded");
				if(mInterstitial.isLoaded()) 
				{
					if(!interestialVisible){
						adsFlag= true;
						mInterstitial.show();
					}
				}
				else
				{
					Log.d("Not show", "Interstitial ad was not ready to be shown.");
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) 
			{
				String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
				adsFlag=true;
				if(ItemDetailActivity.next!=null)
					ItemDetailActivity.next.setEnabled(true);
				if(ItemDetailActivity.previous!=null)
					ItemDetailActivity.previous.setEnabled(true);
				Log.d("Loaded", message);
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if(ItemDetailActivity.next!=null)
					ItemDetailActivity.next.setEnabled(true);
				if(ItemDetailActivity.previous!=null)
					ItemDetailActivity.previous.setEnabled(true);
			}
		});
	}

	/**
	 * Codes outside the four listed give an empty string.
	 */
	private String getErrorReason(int errorCode) 
	{
		String errorReason = "";
		switch(errorCode) 
		{
		case AdRequest.ERROR_CODE_INTERNAL_ERROR: 
			{
				errorReason = "Internal error";
				break;
			}
		case AdRequest.ERROR_CODE_INVALID_REQUEST: 
			{
				errorReason = "Invalid request";
				break;
			}           
		case AdRequest.ERROR_CODE_NETWORK_ERROR: 
			{
				errorReason = "Network Error";
				break;
			}
		case AdRequest.ERROR_CODE_NO_FILL: 
			{
				errorReason = "No fill";
				break;
			}
		}
		return errorReason;
	}

	public void setInterestitialVisibleJNI(boolean visible)
	{
		interestialVisible=visible;
	}

	/**
	 * Also turns true for an interstitial that loaded but was held back by the visibility flag.
	 */
	public boolean isLoadAds()
	{
		if(mInterstitial!=null)
		{
			if(mInterstitial.isLoaded())
				adsFlag= true;
		}
		return adsFlag;
	}
}
