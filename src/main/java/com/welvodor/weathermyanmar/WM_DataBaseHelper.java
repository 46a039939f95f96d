package com.welvodor.weathermyanmar;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The weather database (states and regions, and their cities). It is built on first use from the
 * SQL text asset weather_myanmar.sql, one statement per ";" at a line's end.
 */
public class WM_DataBaseHelper extends SQLiteOpenHelper {

    private final Context myContext;
    private final String sqlAsset;
    private String script;

    public WM_DataBaseHelper(Context context) {
        this(context, "weather_myanmar.db", "weather_myanmar.sql");
    }

    protected WM_DataBaseHelper(Context context, String databaseName, String sqlAsset) {
        super(context, databaseName, null, 1);
        this.myContext = context;
        this.sqlAsset = sqlAsset;
    }

    /**
     * Creates the database from its SQL asset unless it exists already.
     */
    public void createDataBase() throws IOException {
        if (myContext.getDatabasePath(getDatabaseName()).exists()) {
            return;
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = myContext.getAssets().open(sqlAsset)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
        }
        script = text.toString("UTF-8");
        getWritableDatabase().close();
    }

    public void openDataBase() throws java.sql.SQLException {
        if (!myContext.getDatabasePath(getDatabaseName()).exists()) {
            throw new java.sql.SQLException("Database not created: " + getDatabaseName());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : script.split(";\\s*\\n")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
