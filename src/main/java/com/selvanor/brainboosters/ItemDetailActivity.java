/*
 * Reads an item id and a list selection from the launching intent, loads that row through
 * DataBaseHelper into the views, and keeps the model in item so the favourite and navigation
 * listeners act on the row on screen. Next and previous ask the helper for the neighbouring id
 * within the same selection and redraw this activity in place instead of starting another.
 */
package com.selvanor.brainboosters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvanor.brainboosters.helper.DataBaseHelper;
import com.selvanor.brainboosters.interfaces.Extras;
import com.selvanor.brainboosters.models.ItemModel;
import com.selvanor.brainboosters.utils.AdMobUtils;

/**
 * Shows one item with its favourite mark, and moves to the next or previous item of the list it
 * came from. Next and previous stay disabled until the interstitial closes or fails to load.
 */
public class ItemDetailActivity extends Activity {
	/**
	 * Static, so each onCreate overwrites them with the latest detail screen's buttons; AdMobUtils
	 * enables ItemDetailActivity.next from outside, as UtilsTest shows.
	 */
	public static Button next;
	public static Button previous;
	private DataBaseHelper dataBaseHelper;
	private TextView title;
	private TextView description;
	private CheckBox favourite;
	private ItemModel item;
	private int selection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item_detail);
		title=findViewById(R.id.title);
		description=findViewById(R.id.description);
		favourite=findViewById(R.id.favourite);
		next=findViewById(R.id.next);
		previous=findViewById(R.id.previous);
		dataBaseHelper=new DataBaseHelper(this);
		// Without a selection extra, navigation walks the full list.
		selection=getIntent().getIntExtra(Extras.SELECTION, Extras.ALL_LIST);
		showItem(getIntent().getStringExtra(Extras.DATA));

		favourite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dataBaseHelper.updateFavourite(item.getId(), favourite.isChecked());
			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id is held as text while the helper's lookup takes an int, so "2" is parsed
				// to 2 here.
				moveTo(dataBaseHelper.getNextItemId(selection, Integer.parseInt(item.getId())));
			}
		});
		previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moveTo(dataBaseHelper.getPrevItemId(selection, Integer.parseInt(item.getId())));
			}
		});

		next.setEnabled(false);
		previous.setEnabled(false);
		AdMobUtils adMobUtils=new AdMobUtils(this);
		adMobUtils.setInterestitialVisibleJNI(false);
		adMobUtils.loadInterstitial();
	}

	private void showItem(String id) {
		// An id with no row gives a model with null fields, which shows as empty text rather than
		// failing.
		item=dataBaseHelper.getRecordUsingid(id);
		title.setText(item.getTitle());
		description.setText(item.getDescription());
		favourite.setChecked(item.isFavorite());
	}

	/**
	 * 0 means there is no such item: the current one stays.
	 */
	private void moveTo(int id) {
		if(id!=0) {
			showItem(String.valueOf(id));
		}
	}
}
