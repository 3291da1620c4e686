package com.cyrorel.rent.service.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 登录过的账号: one row per user name (DBUser.User columns), oldest first, so the last name is
 * the latest login. cleanup closes the database; the next call opens it again.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "users.db";
    private static final String TABLE = "user";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + DBUser.User._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DBUser.User.USERNAME + " TEXT UNIQUE, " + DBUser.User.PASSWORD + " TEXT, "
                + DBUser.User.ISSAVED + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String[] queryAllUserName() {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{DBUser.User.USERNAME},
                null, null, null, null, DBUser.User._ID);
        String[] names = new String[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++) {
            names[i] = cursor.getString(0);
        }
        cursor.close();
        return names;
    }

    /**
     * Saves the user as the latest login: an earlier row of the same name is replaced.
     */
    public void insertOrUpdate(String userName, String password, int isSaved) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE, DBUser.User.USERNAME + " = ?", new String[]{userName});
        ContentValues values = new ContentValues();
        values.put(DBUser.User.USERNAME, userName);
        values.put(DBUser.User.PASSWORD, password);
        values.put(DBUser.User.ISSAVED, isSaved);
        db.insert(TABLE, null, values);
    }

    public void cleanup() {
        close();
    }
}
