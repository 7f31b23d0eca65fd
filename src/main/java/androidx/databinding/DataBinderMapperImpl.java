package androidx.databinding;

/**
 * The merged mapper the data binding compiler generates: DataBindingUtil's static initialiser does
 * {@code new androidx.databinding.DataBinderMapperImpl()}, so this exact class name must exist.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new dorlelor.app.com.yesmadamservices.DataBinderMapperImpl());
  }
}
