package android.databinding;

/**
 * Supplies instances of classes that declare instance-method binding adapters. Every binding
 * adapter of this app is a top-level (static) function, so there is nothing to supply.
 */
public interface DataBindingComponent {
}
