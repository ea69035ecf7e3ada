/*
 * Opens the app's SQLite database through ORMLite using one lazily created helper, whose only
 * table is SearchBean's. onCreate builds that table, and onUpgrade drops and rebuilds it, so
 * raising DATABASE_VERSION erases all stored search history.
 */
package com.zendaren.babymarket.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zendaren.babymarket.bean.SearchBean;

import java.sql.SQLException;

import takecare.lib.base.BaseApplication;

/**
 * The app's local database (search history), one helper for the whole process.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "babymarket.db";
    private static final int DATABASE_VERSION = 1;

    private static DBHelper instance;

    private DBHelper() {
        super(BaseApplication.getContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that two threads cannot each create a helper. The first call builds it, and
     * every later call returns the same instance.
     */
    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // A failure to create the table is rethrown unchecked, so opening the database fails
        // loudly instead of continuing without the table.
        try {
            TableUtils.createTable(connectionSource, SearchBean.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag tells dropTable to ignore errors, so a missing table does not stop the
            // upgrade from reaching onCreate.
            TableUtils.dropTable(connectionSource, SearchBean.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
