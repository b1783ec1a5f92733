package androidx.databinding;

/**
 * What the data-binding compiler generates into the app: the mapper DataBindingUtil loads by this name.
 * It merges the app's own mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valvonix.swipesimple.DataBinderMapperImpl());
    }
}
