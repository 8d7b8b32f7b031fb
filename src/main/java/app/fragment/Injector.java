package app.fragment;

/**
 * CydeTo casts the object from generatedComponent to this type to inject itself.
 */
public interface Injector {
    void inject(InjectableFragment fragment);
}
