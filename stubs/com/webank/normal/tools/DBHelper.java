// Stand-in for the face-verification SDK's report database: t_report_log (time, type, Base64 content)
// and t_report_event (time, defined_name, defined_value, defined_info), the rows LogReportUtil re-sends.
package com.webank.normal.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, "wbcf_report.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists t_report_log (time integer, type integer, content text)");
        db.execSQL("create table if not exists t_report_event (time integer, defined_name text, defined_value text, defined_info text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
