package g3.module.backgroundchanger.database;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The favorites list of the background changer, read from and written to its database off the main thread. */
public class MainViewModel extends ViewModel {
    private static final ExecutorService DB_THREAD = Executors.newSingleThreadExecutor();
    private final MutableLiveData<List<BGChangeFavoriteEntity>> favoriteList = new MutableLiveData<>();
    private BGChangeAppDatabase db;

    public void setInstanceOfDb(BGChangeAppDatabase db) {
        this.db = db;
    }

    public MutableLiveData<List<BGChangeFavoriteEntity>> getFavoriteList() {
        return favoriteList;
    }

    /** Reads all favorites, newest first, into favoriteList. */
    public void getAllFavorite() {
        final BGChangeAppDatabase database = db;
        if (database == null) return;
        DB_THREAD.execute(() -> favoriteList.postValue(database.favoriteDao().getAll()));
    }

    /** Stores a favorite, then reloads the list. */
    public void insertFavorite(final BGChangeFavoriteEntity entity) {
        final BGChangeAppDatabase database = db;
        if (database == null) return;
        DB_THREAD.execute(() -> {
            entity.id = database.favoriteDao().insert(entity);
            favoriteList.postValue(database.favoriteDao().getAll());
        });
    }

    /** Removes the favorites of this kind and value, then reloads the list. */
    public void deleteFavorite(final int type, final String value) {
        final BGChangeAppDatabase database = db;
        if (database == null) return;
        DB_THREAD.execute(() -> {
            database.favoriteDao().delete(type, value);
            favoriteList.postValue(database.favoriteDao().getAll());
        });
    }
}
