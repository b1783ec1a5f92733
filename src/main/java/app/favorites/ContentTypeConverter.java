package app.favorites;

/**
 * Room type converter of the favorites content table's contentType column. Its conversions are
 * written out where FavoritesContentDaoImpl binds and reads rows; the DAO only holds an instance.
 */
public final class ContentTypeConverter {
}
