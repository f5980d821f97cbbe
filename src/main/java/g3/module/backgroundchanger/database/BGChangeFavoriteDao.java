/*
 * Room queries on the favorite table. They list all rows with the highest id first, insert a row
 * and return its new id, and delete every row whose type and value both match.
 */
package g3.module.backgroundchanger.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BGChangeFavoriteDao {
    @Query("SELECT * FROM bgchange_favorite ORDER BY id DESC")
    List<BGChangeFavoriteEntity> getAll();

    @Insert
    long insert(BGChangeFavoriteEntity entity);

    @Query("DELETE FROM bgchange_favorite WHERE type = :type AND value = :value")
    int delete(int type, String value);
}
