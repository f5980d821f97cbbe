package g3.module.backgroundchanger.database;

import android.graphics.Bitmap;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A liked item: its kind (BGChangeType ordinal) and its value as JSON (one of database.valuemodel). */
@Entity(tableName = "bgchange_favorite")
public class BGChangeFavoriteEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int type;
    public String value;
    /** The preview drawn for the row (blur favorites), not stored. */
    @Ignore
    public Bitmap bitmap;

    public BGChangeFavoriteEntity() {
    }

    @Ignore
    public BGChangeFavoriteEntity(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
