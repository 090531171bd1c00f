/*
 * Tests AdMobUtils and MobyiUtils under Robolectric: how the interstitial flag decides whether
 * ItemDetailActivity.next gets enabled, network detection through the shadowed
 * ConnectivityManager, and tablet detection by screen size qualifier.
 */
package com.selvanor.brainboosters.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;

import com.selvanor.brainboosters.ItemDetailActivity;
import com.selvanor.brainboosters.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	@Test
	public void interstitialMarkedVisibleIsNotShown() {
		Activity activity=Robolectric.setupActivity(MainActivity.class);
		// A standalone Button stands in for next, since AdMobUtils enables ItemDetailActivity.next
		// itself and no detail activity is running.
		ItemDetailActivity.next=new Button(activity);
		ItemDetailActivity.next.setEnabled(false);
		AdMobUtils adMobUtils=new AdMobUtils(activity);
		adMobUtils.setInterestitialVisibleJNI(true);
		adMobUtils.loadInterstitial();
		// Loading finishes only when the main looper runs the queued answer, so isLoadAds stays
		// false until idle.
		assertFalse(adMobUtils.isLoadAds());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(adMobUtils.isLoadAds());
		// With the visible flag set, the load completes but next stays disabled; clearing the flag
		// and loading again enables it.
		assertFalse(ItemDetailActivity.next.isEnabled());

		adMobUtils.setInterestitialVisibleJNI(false);
		adMobUtils.loadInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(adMobUtils.isLoadAds());
		assertTrue(ItemDetailActivity.next.isEnabled());
	}

	@Test
	public void networkConnection() {
		Context context=RuntimeEnvironment.getApplication();
		assertTrue(MobyiUtils.isNetworkConnection(context));
		// A disconnected Wi-Fi network counts as no connection, not only a missing network.
		shadowOf((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(MobyiUtils.isNetworkConnection(context));
	}

	@Test
	@Config(qualifiers="large")
	public void largeScreenIsTablet() {
		// The large qualifier alone makes isTablet true; the default normal screen gives false.
		assertTrue(new MobyiUtils().isTablet(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void normalScreenIsNoTablet() {
		assertFalse(new MobyiUtils().isTablet(RuntimeEnvironment.getApplication()));
	}
}
