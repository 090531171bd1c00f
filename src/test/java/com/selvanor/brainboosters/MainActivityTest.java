/*
 * Robolectric tests of the launcher list: all six titles in database order, then the favourites
 * filter, the intent a tap sends, and the refresh on resume after a favourite is removed.
 */
package com.selvanor.brainboosters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.selvanor.brainboosters.helper.DataBaseHelper;
import com.selvanor.brainboosters.interfaces.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static ListView list(MainActivity activity) {
		return activity.findViewById(R.id.list);
	}

	@Test
	public void startListsEveryTitle() {
		MainActivity activity=Robolectric.setupActivity(MainActivity.class);
		ListView list=list(activity);
		assertEquals(6, list.getCount());
		assertEquals("Blueberries", list.getItemAtPosition(0));
		assertEquals("Sleep", list.getItemAtPosition(5));
	}

	@Test
	public void favouritesListShowsChangesAndTapOpensDetail() {
		ActivityController<MainActivity> controller=Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity=controller.get();
		// Set directly in the database before the box is checked; the check-change listener
		// rebuilds the list, which then holds only Green tea.
		new DataBaseHelper(activity).updateFavourite("3", true);
		((CheckBox)activity.findViewById(R.id.favourites)).setChecked(true);
		ListView list=list(activity);
		assertEquals(1, list.getCount());
		assertEquals("Green tea", list.getItemAtPosition(0));

		list.performItemClick(null, 0, 0);
		Intent intent=shadowOf(activity).getNextStartedActivity();
		assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra(Extras.DATA));
		assertEquals(Extras.FAVOURITE_LIST, intent.getIntExtra(Extras.SELECTION, -1));

		new DataBaseHelper(activity).updateFavourite("3", false);
		// Pause then resume runs onResume, whose showList sets a new adapter on the same ListView,
		// so its count drops to 0 once the favourite is removed.
		controller.pause().resume();
		assertEquals(0, list.getCount());
	}
}
