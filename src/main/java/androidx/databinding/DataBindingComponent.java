package androidx.databinding;

/**
 * The component that Android's build generates for an app's data binding. The app's binding
 * adapters are all static, so it has no getters; ViewDataBinding and DataBindingUtil take it as a
 * type only.
 */
public interface DataBindingComponent {
}
