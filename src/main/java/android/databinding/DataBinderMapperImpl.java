package android.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates by name. It merges this module's mapper;
 * MergedDataBinderMapper.addMapper also adds each mapper's collectDependencies() (the ilhasoft
 * validation and base adapters mappers), skipping any class already added.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valnonex.android.DataBinderMapperImpl());
    addMapper(new br.com.ilhasoft.support.validation.DataBinderMapperImpl());
  }
}
