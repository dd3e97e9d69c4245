// Stand-in for the data-binding compiler's DataBindingComponent (not served as a jar).
package android.databinding;

// The app declares no binding adapters that need an instance, so the component has no getters.
public interface DataBindingComponent {
}
