// Stand-in for the data-binding compiler's DataBindingComponent under its shrunk name (not served as a jar).
package android.a;

public interface d_2 {
}
