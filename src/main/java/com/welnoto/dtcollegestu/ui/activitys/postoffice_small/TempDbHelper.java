/*
 * Opens or creates the local SQLite database temp.db at version 1, whose only table, records,
 * holds an autoincrement id and a name.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TempDbHelper extends SQLiteOpenHelper{

    //直接定义数据库名字和版本，不需要使用者给这个数据库名字和版本就直接使用下面的定义的名字与版本
    private static String dbName = "temp.db";
    private static Integer dbVersion = 1;

    public TempDbHelper(Context context)
    {
        super(context, dbName, null, dbVersion);
    }


    public void onCreate(SQLiteDatabase db)
    {
        // Runs only when temp.db does not exist yet; SQLite does not enforce the 200 in
        // varchar(200).
        String sql = "create table records(" +
                "id integer primary key autoincrement," +
                "name varchar(200)" +
                ")";

        db.execSQL(sql);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }
}
