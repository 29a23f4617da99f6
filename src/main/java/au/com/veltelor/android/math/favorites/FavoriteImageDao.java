/*
 * Stores favorited configuration types in the favorite_words table and mirrors them in a static
 * in-memory list shared by all instances. initialize must run once before any other method, since
 * it creates that list from the table. After that, reads come only from the list, and writes
 * change the table and the list together. Apart from initialize, all list access is guarded by a
 * lock on the class, and getAll hands out copies so callers can iterate without the lock.
 */
package au.com.veltelor.android.math.favorites;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import au.com.veltelor.android.math.db.MatcherSqlHelper;
import au.com.veltelor.android.math.ui.game.SimpleMatchOnlyConfigurationType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoriteImageDao {

    private final Context context;

    public FavoriteImageDao(Context context) {
        this.context = context;
    }

    /**
     * Scans a snapshot from getAll, comparing enum constants by identity; it never touches the
     * database.
     */
    public boolean contains(SimpleMatchOnlyConfigurationType simpleMatchOnlyConfigurationType) {
        List<FavoriteImage> favorites = getAll();
        boolean found = false;
        for(FavoriteImage favoriteImage : favorites) {
            SimpleMatchOnlyConfigurationType matchOnlyConfigurationType = favoriteImage.getSimpleMatchOnlyConfigurationType();
            if(matchOnlyConfigurationType == simpleMatchOnlyConfigurationType) {
                found = true;
                break;
            }
        }
        return found;
    }

    public void add(SimpleMatchOnlyConfigurationType simpleMatchOnlyConfigurationType) {
        // also save to cache if this guy is not there already
        synchronized (FavoriteImageDao.class) {
            MatcherSqlHelper dbHelper = MatcherSqlHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            try {
                // Stores the enum name as text; NULL in the id slot lets AUTOINCREMENT assign the
                // key.
                db.execSQL("insert into favorite_words values (NULL, ?)", new Object[] {simpleMatchOnlyConfigurationType.name()});
                db.setTransactionSuccessful();
                // Removing before adding keeps at most one cache entry per type, and the new entry
                // goes to the end of the list.
                removeFromCache(simpleMatchOnlyConfigurationType);
                cache.add(new FavoriteImage(simpleMatchOnlyConfigurationType));
            }
            finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    public void delete(SimpleMatchOnlyConfigurationType simpleMatchOnlyConfigurationType) {
        // also delete from cache
        synchronized (FavoriteImageDao.class) {
            MatcherSqlHelper dbHelper = MatcherSqlHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            db.beginTransaction();
            try {
                // Deletes every row holding this name, matching the cache, where all entries for
                // the type are removed.
                db.execSQL("delete from favorite_words where word_type = ?", new Object[] {simpleMatchOnlyConfigurationType.name()});
                db.setTransactionSuccessful();
                removeFromCache(simpleMatchOnlyConfigurationType);
            }
            finally {
                db.endTransaction();
                db.close();
            }

        }
    }

    public List<FavoriteImage> getAll() {
        final List<FavoriteImage> favorites;
        synchronized(FavoriteImageDao.class) {
            // The copy is made under the lock so a concurrent add or delete cannot change the list
            // mid-copy.
            favorites = new ArrayList<FavoriteImage>();
            favorites.addAll(cache);
        }
        return favorites;
    }

    /**
     * Must be called while holding the class lock, as add and delete do; removes every entry for
     * the type.
     */
    private void removeFromCache(SimpleMatchOnlyConfigurationType simpleMatchOnlyConfigurationType) {
        for (Iterator<FavoriteImage> iterator = cache.iterator(); iterator.hasNext(); ) {
            FavoriteImage favoriteImage = iterator.next();
            SimpleMatchOnlyConfigurationType matchOnlyConfigurationType = favoriteImage.getSimpleMatchOnlyConfigurationType();
            if (matchOnlyConfigurationType == simpleMatchOnlyConfigurationType) {
                // Remove the current element from the iterator and the list.
                iterator.remove();
            }
        }
    }

    /**
     * Null until initialize runs, so any other method used before then fails on a null list.
     */
    private static List<FavoriteImage> cache = null;

    public static void initialize(Context context) {
        // prime the cache
        cache = new ArrayList<FavoriteImage>();
        MatcherSqlHelper dbHelper = MatcherSqlHelper.getInstance(context);
        List<Cursor> cursors = new ArrayList<Cursor>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try {
            // Passing no column list returns all columns in table order, so index 1 below is
            // word_type; ordering by id restores insertion order.
            Cursor c = db.query("favorite_words", null, null, null, null, null, "id asc");
            cursors.add(c);

            // looping through all rows and adding to list
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String wordImageTypeString = c.getString(1);
                // valueOf throws IllegalArgumentException for a name that is not a constant, which
                // aborts the load once the cursor and database are closed.
                FavoriteImage favoriteImage = new FavoriteImage(SimpleMatchOnlyConfigurationType.valueOf(wordImageTypeString));
                cache.add(favoriteImage);
                c.moveToNext();
            }
        } finally {
            // The cursor is held in a list so this finally block can close it even when the loop
            // throws.
            for (Cursor cursor : cursors) {
                cursor.close();
            }
            db.close();
        }

    }
}
