package androidx.databinding;

/**
 * What the data-binding compiler generates into the app when no binding adapter needs an instance:
 * an empty interface. The generated bindings and databinding-runtime take it as a parameter.
 */
public interface DataBindingComponent {
}
