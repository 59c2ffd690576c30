package androidx.databinding;

/**
 * The component the binding classes take; the data binding compiler would generate it. No binding
 * adapter here needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
