/*
 * Tests DataBaseHelper directly on the bundled database, put in place in setUp before each test.
 * They cover the one-time copy, lookups by id including a missing one, favourite toggling,
 * neighbour ids within the full and the favourites list, and that an upgrade deletes the copy so
 * the next createDatabase restores the original rows.
 */
package com.selvanor.brainboosters.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selvanor.brainboosters.interfaces.Extras;
import com.selvanor.brainboosters.models.ItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {
	private Context context;
	private DataBaseHelper helper;

	@Before
	public void setUp() {
		context=RuntimeEnvironment.getApplication();
		helper=new DataBaseHelper(context);
		helper.createDatabase();
	}

	@Test
	public void createDatabaseCopiesOnceAndServesRecords() {
		File file=context.getDatabasePath(DataBaseHelper.DATABASE_NAME);
		assertTrue(file.exists());
		// The favourite set before the second createDatabase survives it, showing an existing file
		// is not copied again.
		helper.updateFavourite("2", true);
		helper.createDatabase();
		assertEquals(1, helper.getAllFavouritesRecords().size());

		assertEquals(6, helper.getCount());
		assertEquals(6, helper.getAllRecords().size());
		assertEquals("Blueberries", helper.getAllRecords().get(0).getTitle());
	}

	@Test
	public void recordById() {
		ItemModel model=helper.getRecordUsingid("3");
		assertEquals("3", model.getId());
		assertEquals("Green tea", model.getTitle());
		assertEquals("Caffeine and L-theanine together sharpen focus.", model.getDescription());
		assertFalse(model.isFavorite());

		// A missing id yields a model with null fields rather than null itself, which
		// ItemDetailActivity needs because it reads the title at once.
		ItemModel unknown=helper.getRecordUsingid("99");
		assertNull(unknown.getId());
		assertNull(unknown.getTitle());
	}

	@Test
	public void favouritesFollowUpdates() throws Exception {
		helper.updateFavourite("4", true);
		// Reads the private static db handle by reflection; the handle left by updateFavourite is
		// closed once getRecordUsingid has run.
		Field handle=DataBaseHelper.class.getDeclaredField("db");
		handle.setAccessible(true);
		SQLiteDatabase first=(SQLiteDatabase) handle.get(null);
		assertTrue(helper.getRecordUsingid("4").isFavorite());
		assertFalse(first.isOpen());
		assertEquals("4", helper.getAllFavouritesRecords().get(0).getId());
		helper.updateFavourite("4", false);
		assertEquals(0, helper.getAllFavouritesRecords().size());
	}

	@Test
	public void nextAndPreviousWithinTheList() {
		helper.getAllRecords();
		// Neighbours follow id order: from 3 next is 4 and previous is 2; past 6 or before 1 the
		// helper returns 0.
		assertEquals(4, helper.getNextItemId(Extras.ALL_LIST, 3));
		assertEquals(0, helper.getNextItemId(Extras.ALL_LIST, 6));
		assertEquals(2, helper.getPrevItemId(Extras.ALL_LIST, 3));
		assertEquals(0, helper.getPrevItemId(Extras.ALL_LIST, 1));

		helper.updateFavourite("2", true);
		helper.updateFavourite("5", true);
		// With favourites 2 and 5, ids 3 and 4 are skipped and both ends give 0.
		assertEquals(5, helper.getNextItemId(Extras.FAVOURITE_LIST, 2));
		assertEquals(0, helper.getNextItemId(Extras.FAVOURITE_LIST, 5));
		assertEquals(2, helper.getPrevItemId(Extras.FAVOURITE_LIST, 5));
		assertEquals(0, helper.getPrevItemId(Extras.FAVOURITE_LIST, 2));
	}

	@Test
	public void upgradeDropsTheCopyForAFreshOne() {
		helper.updateFavourite("1", true);
		// onUpgrade is given null and still deletes the file; the next createDatabase copies it
		// again, so favourite 1 is gone and all 6 rows are back.
		helper.onUpgrade(null, DataBaseHelper.DATABASE_VERSION, DataBaseHelper.DATABASE_VERSION+1);
		assertFalse(context.getDatabasePath(DataBaseHelper.DATABASE_NAME).exists());
		helper.createDatabase();
		assertEquals(0, helper.getAllFavouritesRecords().size());
		assertEquals(6, helper.getCount());
	}
}
