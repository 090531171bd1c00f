/*
 * Puts the database in place on launch, then fills the ListView with item titles, either every
 * record or only favourites depending on the checkbox. The fetched models are kept in items so a
 * tapped row position maps back to its id, which goes to ItemDetailActivity together with the list
 * that was shown. The list is rebuilt on every resume, so favourite changes made in the detail
 * screen appear on return.
 */
package com.selvanor.brainboosters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.selvanor.brainboosters.helper.DataBaseHelper;
import com.selvanor.brainboosters.interfaces.Extras;
import com.selvanor.brainboosters.models.ItemModel;
import com.selvanor.brainboosters.utils.AdMobUtils;

import java.util.ArrayList;

/**
 * The launcher: installs the prebuilt database and lists all items, or only the favourites.
 */
public class MainActivity extends Activity {
	private DataBaseHelper dataBaseHelper;
	private CheckBox favourites;
	private ListView list;
	private ArrayList<ItemModel> items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		dataBaseHelper=new DataBaseHelper(this);
		// A repeat call keeps the existing copy and its favourites, as DataBaseHelperTest checks;
		// it runs before onResume's first query.
		dataBaseHelper.createDatabase();
		favourites=findViewById(R.id.favourites);
		list=findViewById(R.id.list);
		favourites.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				showList();
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(MainActivity.this, ItemDetailActivity.class);
				intent.putExtra(Extras.DATA, items.get(position).getId());
				// The detail screen's next and previous then stay within the list the user tapped
				// from.
				intent.putExtra(Extras.SELECTION, favourites.isChecked() ? Extras.FAVOURITE_LIST : Extras.ALL_LIST);
				startActivity(intent);
			}
		});
		new AdMobUtils(this).loadBanner(R.id.adView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showList();
	}

	private void showList() {
		// Replaced on every refresh so adapter positions line up with indices in items.
		items=favourites.isChecked() ? dataBaseHelper.getAllFavouritesRecords() : dataBaseHelper.getAllRecords();
		ArrayList<String> titles=new ArrayList<String>();
		for(ItemModel item : items) {
			titles.add(item.getTitle());
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}
}
