// Stand-in for the Android support library's SparseArrayCompat (shrunk name; not served as a jar): the
// framework SparseArray.
package android.support.v4.g;

public class l<E> extends android.util.SparseArray<E> {
}
