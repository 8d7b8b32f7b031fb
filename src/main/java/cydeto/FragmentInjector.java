/*
 * Injects an existing ComponentFragment; InjectableFragment casts its component to this.
 */
package cydeto;

public interface FragmentInjector {
    void injectFragment(ComponentFragment target);
}
