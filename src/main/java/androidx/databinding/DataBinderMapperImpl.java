package androidx.databinding;

/**
 * The top of the mapper chain that DataBindingUtil loads by this name. It hands on to the app
 * module's mapper, which lists the module mappers that hold the bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selsaren.app.client.DataBinderMapperImpl());
    }
}
