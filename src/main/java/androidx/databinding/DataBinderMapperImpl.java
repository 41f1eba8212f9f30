package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data binding compiler generates it: the app's mapper
 * and, through its collectDependencies(), the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.veldevel.texttovoice.DataBinderMapperImpl());
  }
}
