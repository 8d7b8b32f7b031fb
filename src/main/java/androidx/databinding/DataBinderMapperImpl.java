package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil builds by this name. It names the mappers of the app's
 * layouts by their packages, so each is loaded when a layout is first looked up and a layout of
 * either one is found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("pt.bravitra.app");
        addMapper("app");
    }
}
