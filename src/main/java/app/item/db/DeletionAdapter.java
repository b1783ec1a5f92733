/*
 * Deletes item rows by id. The entity's id fills the single placeholder. A null id binds NULL,
 * which `id = ?` never matches, so that entity deletes nothing.
 */
package app.item.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeletionAdapter extends EntityDeletionOrUpdateAdapter {
  public DeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `_item_table_` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    ItemEntity _value = (ItemEntity) value;
    if (_value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, _value.id);
    }
  }
}
