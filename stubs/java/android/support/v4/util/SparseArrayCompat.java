// Stand-in for the Android support library's SparseArrayCompat (not served as a jar): the framework
// SparseArray.
package android.support.v4.util;

public class SparseArrayCompat<E> extends android.util.SparseArray<E> {
}
