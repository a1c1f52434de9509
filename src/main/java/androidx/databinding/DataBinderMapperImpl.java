package androidx.databinding;

/**
 * The app's mapper, as a data-binding build generates it: DataBindingUtil loads it by this name and
 * asks the app module's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.calvirio.boundtick.DataBinderMapperImpl());
  }
}
