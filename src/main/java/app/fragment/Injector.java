package app.fragment;

/**
 * CydeTo casts the object from getComponent to this type to inject itself.
 */
public interface Injector {
    void inject(InjectableFragment fragment);
}
