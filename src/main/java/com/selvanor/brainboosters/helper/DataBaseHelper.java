/*
 * Copies a prebuilt SQLite file from the app's assets into its database directory, then reads and
 * updates the single table inside it. createDatabase has to run before the queries, because they
 * open the file by path instead of going through the helper's own creation. Most query methods
 * close the shared static handle and open a new read-write one in its place, but getNextItemId
 * reuses whatever handle the last call left open, and getPrevItemId uses the helper's readable
 * database. The favourite flag is stored as the text "1" or "0" and becomes a boolean when read.
 */
package com.selvanor.brainboosters.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selvanor.brainboosters.interfaces.Extras;
import com.selvanor.brainboosters.models.ItemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {
	private final Context mContext;
    private static SQLiteDatabase db;

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "recipe.db";
    public static final String TABLE_NAME = "valentine";
    /**
     * Only a starting value: the constructor replaces it with the real directory, and every method
     * builds the file path from it.
     */
    public static String DATABASE_PATH = "/data/data/com.selvanor.brainboosters/databases/";
    
    public static final String _ID = "valentineid";
    public static final String TITLE = "valentinetitle";
    public static final String DESC = "valentinedesc";
    public static final String ISFAVOURITE = "isfavourite";

	public DataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.mContext=context;
		// The parent directory plus a slash, so appending DATABASE_NAME gives the full file path,
		// e.g. ".../databases/" + "recipe.db".
		DATABASE_PATH=context.getDatabasePath(DATABASE_NAME).getParent()+"/";
	}
	
	
	public void createDatabase()
	{
			// Copies only when no file exists yet, so a copy already on disk, with its stored
			// favourites, is kept across launches.
			if(!checkDataBase()){
				// Opening through the helper makes it create the database file and its directory.
				// Closing it then releases the file before the copy overwrites it.
				this.getReadableDatabase();
				try {
					close();
					copyDataBase();
				} catch (IOException e) {
					throw new Error("Error copying database");
				}
			}
		
	}
	
	/**
	 * Only checks that the file exists, not what it contains.
	 */
	private boolean checkDataBase() {
		boolean checkDB = false;
		try {
			String myPath = DATABASE_PATH + DATABASE_NAME;
			File dbfile = new File(myPath);
			checkDB = dbfile.exists();
		} catch (SQLiteException e) {
		}
		return checkDB;
	}
	 
	/**
	 * Streams the asset into the target path in 1024-byte chunks and replaces any file already
	 * there. The loop ends when read returns -1 at the end of the stream.
	 */
	public void copyDataBase() throws IOException{
		String outFileName = DATABASE_PATH + DATABASE_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		InputStream myInput = mContext.getAssets().open(DATABASE_NAME);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0){
			myOutput.write(buffer, 0, length);
		}
		myInput.close();
		myOutput.flush();
		myOutput.close();
	}
	
	/**
	 * After this, the next createDatabase finds no file and copies the asset again.
	 */
	public void db_delete() {
		File file = new File(DATABASE_PATH + DATABASE_NAME);
		if(file.exists()) {
			file.delete();
			System.out.println("delete database file.");
		}
	}
	
	public void openDatabase() throws SQLException {
		String myPath = DATABASE_PATH + DATABASE_NAME;
		// Closes any earlier static handle first, so only one stays open across all helper
		// instances.
		if(db != null)
			db.close();
		db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}

	public synchronized void closeDataBase() throws SQLException {
		if(db != null)
			db.close();
		super.close();
	}
	
	/**
	 * Left empty because the schema and rows come from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// A newer version drops the copied database file.
		if(newVersion > oldVersion) {
			// Deleting the file means a later createDatabase call copies a fresh asset in its
			// place.
			Log.v("Database Upgrade", "Database version higher than old.");
			db_delete();
		}
	}
	
	/**
	 * Each call closes the shared static handle and opens the database read-write again in its
	 * place. An empty table gives an empty list.
	 */
	public ArrayList<ItemModel> getAllRecords() //reads all records from the database file
	{
		String myPath = DATABASE_PATH + DATABASE_NAME;
		if(db != null)
			db.close();
		db= SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		Cursor c= db.rawQuery("SELECT * FROM "+TABLE_NAME,null);
		ArrayList<ItemModel> arrModel=new ArrayList<ItemModel>();

		if(c.getCount()!=0 ) {
			if (c.moveToFirst()) 
			{
				do
				{
					ItemModel model=new ItemModel();
					model.setId(c.getString(c.getColumnIndex(_ID)));
					model.setTitle(c.getString(c.getColumnIndex(TITLE)));
					model.setDescription(c.getString(c.getColumnIndex(DESC)));
					// Any value other than "0" counts as a favourite, e.g. "1" gives true.
					model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));
					arrModel.add(model);
					}
				while (c.moveToNext());	
				
				}
		}
		c.close();
		return arrModel;
	}

	/**
	 * Writes "1" or "0" to the row whose id matches. An unknown id changes no rows. The handle
	 * stays open afterwards for later calls.
	 */
	public void updateFavourite(String id, Boolean favourite)  //Update Favorite Status
	{
		System.out.println("update id:"+id +"\t Val:"+favourite);
		String myPath = DATABASE_PATH + DATABASE_NAME;
		if(db != null)
			db.close();
		db= SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		ContentValues cv = new ContentValues();
		if(favourite)      //true - favourite
		cv.put(ISFAVOURITE, "1");
		else		//False - Non-Favorite
			cv.put(ISFAVOURITE, "0");
		db.update(TABLE_NAME, cv, _ID+" = ?", new String[]{id});
		
	}

	/**
	 * The model starts empty, so a missing id returns an ItemModel with nothing set. If several
	 * rows matched, the last one would overwrite the earlier ones.
	 */
	public ItemModel getRecordUsingid(String id)   //used to get single row using unique id
	{
		String myPath = DATABASE_PATH + DATABASE_NAME;
		if(db != null)
			db.close();
		db= SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		Cursor c= db.query(TABLE_NAME,null,_ID+" = ?",new String[]{id},null, null, null);
		ItemModel model=new ItemModel();

		if(c.getCount()!=0 ) {
			if (c.moveToFirst()) 
			{
				do
				{
					model.setId(c.getString(c.getColumnIndex(_ID)));
					model.setTitle(c.getString(c.getColumnIndex(TITLE)));
					model.setDescription(c.getString(c.getColumnIndex(DESC)));
					model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));
					}
				while (c.moveToNext());	
			}
		}
		c.close();
		return model;
	}

	/**
	 * Counts by fetching every row. Any exception, such as a missing file, gives 0.
	 */
	public int getCount()    //total count of records in database
	{
		int count = 0;
		try
		{
			String myPath = DATABASE_PATH + DATABASE_NAME;
			if(db != null)
				db.close();
			db= SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
			Cursor c= db.rawQuery("SELECT * FROM "+TABLE_NAME,null);
			count = c.getCount();
			c.close();
			
		}catch(Exception e)
		{ e.printStackTrace();
		count = 0;
		}
		return count;
	}
	public ArrayList<ItemModel> getAllFavouritesRecords()  //returns all favourite records
	{
		String myPath = DATABASE_PATH + DATABASE_NAME;
		if(db != null)
			db.close();
		db= SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		// Matches the exact text "1" that updateFavourite writes.
		Cursor c= db.query(TABLE_NAME,null,ISFAVOURITE+" =? ",new String[]{"1"},null, null, null);

		ArrayList<ItemModel> arrModel=new ArrayList<ItemModel>();
		if(c.getCount()!=0 ) {
			if (c.moveToFirst()) 
			{
				do
				{
					ItemModel model=new ItemModel();
					model.setId(c.getString(c.getColumnIndex(_ID)));
					model.setTitle(c.getString(c.getColumnIndex(TITLE)));
					model.setDescription(c.getString(c.getColumnIndex(DESC)));
					model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));
					arrModel.add(model);
					}
				while (c.moveToNext());	
				
				}
		}
		
		c.close();
		return arrModel;
	}
	
	/**
	 * Returns the id in the first row the query gives, or 0 when no row matches. It queries the
	 * static handle, so an earlier method must already have opened it.
	 */
	public int getNextItemId(int selectionType, int currentItemId)
	{
		int nextId;
		String selectNextId = "SELECT "+ _ID+ " FROM " + TABLE_NAME + " WHERE " + _ID + " > " + String.valueOf(currentItemId) ;

		// For the favourites list, only rows flagged 1 with an id above the current one qualify.
		if(selectionType == Extras.FAVOURITE_LIST)
		{
			selectNextId = "SELECT "+ _ID+ " FROM " + TABLE_NAME + " where "+ISFAVOURITE+" = 1 and " + _ID+ " > " + String.valueOf(currentItemId);
		}

		System.out.println("cId:"+currentItemId +"\t Sid:"+selectNextId);

		Cursor cursor = db.rawQuery(selectNextId, null);
		if (cursor != null && cursor.getCount() > 0) 
		{
			cursor.moveToFirst();
			nextId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID)));
			cursor.close();
		} 
		else 
		{
			nextId = 0;
			if (cursor != null)
				cursor.close();
		}
		return nextId;
	}

	/**
	 * Descending order puts the largest lower id first. For example, with ids 1, 3 and 4 and
	 * current id 4, it returns 3. It returns 0 when nothing is lower.
	 */
	public int getPrevItemId(int selectionType, int currentItemId)
	{
		int prevId;
		String selectPrevId = "SELECT "+ _ID+ " FROM " + TABLE_NAME + " where " + _ID + " < " + String.valueOf(currentItemId)+ " order by "+_ID+" desc";
		if(selectionType == Extras.FAVOURITE_LIST)
		{
			selectPrevId = "SELECT "+ _ID+ " FROM " + TABLE_NAME + " where "+ISFAVOURITE+" = 1 and " + _ID+ " < " + String.valueOf(currentItemId) + " order by "+_ID+" desc";
		}
		Cursor cursor = this.getReadableDatabase().rawQuery(selectPrevId, null);
		if (cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			prevId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID)));
			cursor.close();
		} 
		else
		{
			prevId = 0;
			if (cursor != null)
				cursor.close();
		}
		return prevId;
	}

}
