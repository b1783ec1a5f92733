/*
 * Supplies StoreSchema.MIGRATIONS through get, and the holder class keeps one shared provider
 * instance.
 */
package app.storage.events;

public final class StoreMigrationsProvider implements ee.b_2 {
  @Override
  public final Object get() {
    return StoreSchema.MIGRATIONS;
  }

  public static final class StoreMigrationsProviderHolder {
    public static final StoreMigrationsProvider INSTANCE = new StoreMigrationsProvider();
  }
}
