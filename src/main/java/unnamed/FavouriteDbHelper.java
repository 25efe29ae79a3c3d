/*
 * Keeps liked statuses in one SQLite table, created the first time the database file is opened.
 * Writers call addFavorite and deleteFavorite. Readers get an open Cursor, ordered by id, from
 * getFavorites or getAllFavourites, and they read columns by index: 0 id, 1 category, 2 content, 3
 * position, 4 count.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The liked statuses, one table whose columns are, in this order, id, category, content, position
 * and count; callers read them by index.
 */
public class FavouriteDbHelper extends SQLiteOpenHelper {

    private static final String TABLE = "favourites";

    public FavouriteDbHelper(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses the id of a deleted row, so ordering by
        // id gives insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT,"
                + " content TEXT, position INTEGER, count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getFavorites(String category) {
        // The category goes in as a bound argument, not spliced into the SQL. The cursor comes
        // back open and is the caller's to close.
        return getReadableDatabase().query(TABLE, null, "category = ?", new String[]{category}, null, null, "id");
    }

    public Cursor getAllFavourites() {
        return getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
    }

    /**
     * Stores content with its category and its position in that list; count is 1 when flag is set.
     * True when the row was inserted.
     */
    public boolean addFavorite(String category, String content, int position, boolean flag) {
        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("content", content);
        values.put("position", position);
        values.put("count", flag ? 1 : 0);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure.
        return getWritableDatabase().insert(TABLE, null, values) != -1;
    }

    /**
     * True when a row with this id was deleted.
     */
    public boolean deleteFavorite(int id) {
        // delete returns how many rows matched; because id is the primary key, that count is 0 or
        // 1.
        return getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)}) > 0;
    }
}
