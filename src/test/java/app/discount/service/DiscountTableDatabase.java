package app.discount.service;

import androidx.room.RoomDatabase;

/**
 * Test database holding only the discount table (see DiscountTableDatabase_Impl).
 */
public abstract class DiscountTableDatabase extends RoomDatabase {
}
