package app.association.ui;

/**
 * Injects an AssociationsFragment; CydeTo calls it once per fragment.
 */
public interface ComponentInjector {

    void inject(AssociationsFragment target);
}
