/*
 * Helpers for checking the network and the screen size, plus package and store constants.
 */
package com.selvanor.brainboosters.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MobyiUtils {

 	
	public static String WEB_URL="http://apps.example/advt/json/advertiseAll?id=com.selvanor.brainboosters&device=p";
	public static final String PACKAGE_NAME="com.selvanor.brainboosters";
	public static final String APP_URL="https://play.google.com/store/apps/details?id="+PACKAGE_NAME;
	
	/**
	 * Returns false when there is no active network, or when it is unavailable or not connected.
	 */
	public static boolean isNetworkConnection(Context mContext) {
		ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected());
	}

	/**
	 * An instance method, so callers need a MobyiUtils object. It returns true only for the large
	 * and xlarge screen-size classes.
	 */
	public boolean isTablet(Context context) {
	     // Small and normal layouts return false.
	     boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	     boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	     return (xlarge || large);
	}
}
