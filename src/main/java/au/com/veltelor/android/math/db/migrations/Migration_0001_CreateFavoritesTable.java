/*
 * Creates the favorites table, with an auto-increment id and a text word_type column that
 * FavoriteImageDao fills with enum constant names.
 */
package au.com.veltelor.android.math.db.migrations;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class Migration_0001_CreateFavoritesTable implements MigrationTo {

    @Override
    public int toVersion() {
        return 1;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, Context context) {
        db.execSQL("CREATE TABLE favorite_words (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "word_type varchar(255) " +
                ");");
    }
}
