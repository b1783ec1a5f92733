/*
 * Abstract action that carries a minimum and maximum size and is applied to a
 * SupportSQLiteDatabase by subclasses.
 */
package app.actions;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class BoundedAction {
  public final int minSize;
  public final int maxSize;

  public BoundedAction(int minSize, int maxSize) {
    this.minSize = minSize;
    this.maxSize = maxSize;
  }

  public abstract void apply(SupportSQLiteDatabase imageBuilder);
}
