/*
 * A Room database of the favorite table. getAppDataBase builds one shared instance on first use
 * and keeps it for later calls.
 */
package g3.module.backgroundchanger.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The background changer's favorites (Room). */
@Database(entities = {BGChangeFavoriteEntity.class}, version = 1, exportSchema = false)
public abstract class BGChangeAppDatabase extends RoomDatabase {
    private static BGChangeAppDatabase instance;
    private static Context instanceContext;

    public abstract BGChangeFavoriteDao favoriteDao();

    public static synchronized BGChangeAppDatabase getAppDataBase(Context context) {
        Context app = context.getApplicationContext();
        // The instance is keyed on the application context, so calls from any Activity reuse it.
        // synchronized stops two threads from building it at once.
        if (instance == null || instanceContext != app) {
            instance = Room.databaseBuilder(app, BGChangeAppDatabase.class, "bgchange_favorite.db").build();
            instanceContext = app;
        }
        return instance;
    }
}
