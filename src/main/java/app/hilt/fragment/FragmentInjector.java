package app.hilt.fragment;

/**
 * Injector for the dependencies of a {@link TakeAwayStoreFragment}.
 */
public interface FragmentInjector {
    /**
     * InjectableFragment.injectOnce casts its generated component to this type.
     */
    void inject(TakeAwayStoreFragment fragment);
}
