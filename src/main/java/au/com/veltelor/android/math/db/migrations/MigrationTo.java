/*
 * Contract for one schema step: the version it produces and the SQL that gets there.
 */
package au.com.veltelor.android.math.db.migrations;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface MigrationTo {
    public int toVersion();
    public void onUpgrade(SQLiteDatabase db, Context context);
}
