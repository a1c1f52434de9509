package androidx.databinding;

/**
 * The app's binding component, as a data-binding build generates it: this app declares no binding
 * adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
