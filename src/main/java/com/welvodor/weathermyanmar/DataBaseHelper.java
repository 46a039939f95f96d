package com.welvodor.weathermyanmar;

import android.content.Context;

/**
 * The language course database (tbl_Main, tbl_Menu, tbl_Qa), built on first use from the SQL
 * text asset course.sql in the same way as the weather database.
 */
public class DataBaseHelper extends WM_DataBaseHelper {

    public DataBaseHelper(Context context) {
        super(context, "course.db", "course.sql");
    }
}
