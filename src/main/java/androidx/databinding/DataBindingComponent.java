package androidx.databinding;

/**
 * The component type the bindings and mappers take. The project's binding adapters are all static,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
