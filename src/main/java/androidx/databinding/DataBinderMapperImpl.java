package androidx.databinding;

/**
 * The registry DataBindingUtil loads by this name: the project's two mappers (and, through their
 * dependencies, the library's adapters mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can construct this registry.
     */
    DataBinderMapperImpl() {
        addMapper(new app.databinding.AppDataBinderMapper());
        addMapper(new app.res.TripDataBinderMapper());
    }
}
