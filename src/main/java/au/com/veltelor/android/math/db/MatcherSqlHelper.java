/*
 * Opens the app's single SQLite database through one shared helper and builds or upgrades its
 * schema by running ordered migration steps. Each MigrationTo names the version it brings the
 * schema to. onCreate applies every step up to the current version, and onUpgrade applies only the
 * steps between the old and new versions.
 */
package au.com.veltelor.android.math.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import au.com.veltelor.android.math.db.migrations.MigrationTo;
import au.com.veltelor.android.math.db.migrations.Migration_0001_CreateFavoritesTable;

public class MatcherSqlHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "au.com.veltelor.android.match.db";
    private static final int DATABASE_VERSION = 1;

    public static MatcherSqlHelper instance;
    private final Context context;

    /**
     * Lazily creates one helper for the process; later calls ignore their context argument.
     */
    public static synchronized MatcherSqlHelper getInstance(Context context) {

        if (instance == null) {
            instance = new MatcherSqlHelper(context);
        }
        return instance;
    }
    
    private MatcherSqlHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Steps run in array order, so new migrations must be appended in ascending version order,
     * with DATABASE_VERSION raised to match.
     */
    private static final MigrationTo[] migrations = new MigrationTo[]{
            new Migration_0001_CreateFavoritesTable()
    };

    @Override
    public void onCreate(SQLiteDatabase db) {
        synchronized (MatcherSqlHelper.class) {
            for (MigrationTo migration : migrations) {
                if (DATABASE_VERSION >= migration.toVersion()) {
                    migration.onUpgrade(db, context);
                }
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int fromVersion, int toVersion) {
        synchronized (MatcherSqlHelper.class) {
            for (MigrationTo migration : migrations) {
                // Selects steps with fromVersion < toVersion() <= toVersion; for example,
                // upgrading 1 to 3 would run the steps for 2 and 3 but not 1.
                if (migration.toVersion() <= toVersion && migration.toVersion() > fromVersion) {
                    migration.onUpgrade(db, context);
                }
            }
        }
    }
}
