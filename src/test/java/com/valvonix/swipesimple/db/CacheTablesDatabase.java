package com.valvonix.swipesimple.db;

import androidx.room.RoomDatabase;

/**
 * Test database holding the discount and tax rate tables (see CacheTablesDatabase_Impl).
 */
public abstract class CacheTablesDatabase extends RoomDatabase {
}
