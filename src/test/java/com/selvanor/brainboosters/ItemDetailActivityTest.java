/*
 * Robolectric tests that drive ItemDetailActivity against the bundled database. They check the
 * displayed record, that the favourite checkbox writes through to the database, that next and
 * previous stay inside the chosen list and stop at its ends, and that both navigation buttons are
 * enabled only once the queued ad answer runs on the main looper, with or without a network.
 */
package com.selvanor.brainboosters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvanor.brainboosters.helper.DataBaseHelper;
import com.selvanor.brainboosters.interfaces.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {
	/**
	 * Creates the database before the activity exists, since onCreate queries it at once; returns
	 * an unstarted controller so a test can stop after create.
	 */
	private ActivityController<ItemDetailActivity> build(String id, int selection) {
		Context context=RuntimeEnvironment.getApplication();
		new DataBaseHelper(context).createDatabase();
		Intent intent=new Intent(context, ItemDetailActivity.class);
		intent.putExtra(Extras.DATA, id);
		intent.putExtra(Extras.SELECTION, selection);
		return Robolectric.buildActivity(ItemDetailActivity.class, intent);
	}

	private ItemDetailActivity open(String id, int selection) {
		return build(id, selection).setup().get();
	}

	private static String title(ItemDetailActivity activity) {
		return ((TextView)activity.findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void showsTheRecordAndMarksFavourite() {
		ItemDetailActivity activity=open("2", Extras.ALL_LIST);
		assertEquals("Walnuts", title(activity));
		assertEquals("Rich in omega-3 fats that support memory.", ((TextView)activity.findViewById(R.id.description)).getText().toString());
		CheckBox favourite=activity.findViewById(R.id.favourite);
		assertFalse(favourite.isChecked());
		// Each click toggles the checkbox and its listener writes the new state, so two clicks
		// return row 2 to not favourite.
		favourite.performClick();
		assertTrue(new DataBaseHelper(activity).getRecordUsingid("2").isFavorite());
		favourite.performClick();
		assertFalse(new DataBaseHelper(activity).getRecordUsingid("2").isFavorite());
	}

	@Test
	public void unknownIdShowsAnEmptyItem() {
		// Id 99 has no row; the helper's empty model leaves the title empty instead of failing.
		assertEquals("", title(open("99", Extras.ALL_LIST)));
	}

	@Test
	public void nextAndPreviousWalkTheListItCameFrom() {
		Context context=RuntimeEnvironment.getApplication();
		new DataBaseHelper(context).createDatabase();
		new DataBaseHelper(context).updateFavourite("2", true);
		new DataBaseHelper(context).updateFavourite("5", true);
		// Favourites are only 2 and 5, so from 2 previous stays on 2 (no earlier favourite), next
		// skips 3 and 4 to reach 5, and next from 5 stays put.
		ItemDetailActivity activity=open("2", Extras.FAVOURITE_LIST);
		ItemDetailActivity.previous.performClick();
		assertEquals("Walnuts", title(activity));
		ItemDetailActivity.next.performClick();
		assertEquals("Walking", title(activity));
		ItemDetailActivity.next.performClick();
		assertEquals("Walking", title(activity));
		ItemDetailActivity.previous.performClick();
		assertEquals("Walnuts", title(activity));
	}

	@Test
	public void navigationWaitsForTheInterstitial() {
		// Only create runs, so the ad answer is still queued on the main looper; idle runs it,
		// after which both buttons are enabled.
		build("1", Extras.ALL_LIST).create();
		assertFalse(ItemDetailActivity.next.isEnabled());
		assertFalse(ItemDetailActivity.previous.isEnabled());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ItemDetailActivity.next.isEnabled());
		assertTrue(ItemDetailActivity.previous.isEnabled());
	}

	@Test
	public void withoutNetworkTheAdsFailAndNavigationIsEnabled() {
		Context context=RuntimeEnvironment.getApplication();
		// A null active network makes the ads fail; MainActivity's banner is then hidden and the
		// detail buttons are still enabled.
		shadowOf((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity main=Robolectric.setupActivity(MainActivity.class);
		build("1", Extras.ALL_LIST).create();
		assertFalse(ItemDetailActivity.next.isEnabled());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
		assertTrue(ItemDetailActivity.next.isEnabled());
		assertTrue(ItemDetailActivity.previous.isEnabled());
	}
}
