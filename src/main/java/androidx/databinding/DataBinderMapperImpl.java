package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: this app's own, which adds the base adapters mapper through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galdator.videomusiceditor.DataBinderMapperImpl());
  }
}
