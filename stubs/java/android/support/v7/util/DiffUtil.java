// Stand-in for the Android support library's DiffUtil (not served as a jar): the callback a list diff asks.
package android.support.v7.util;

/**
 * No calculateDiff here, unlike the real DiffUtil.
 */
public class DiffUtil {

    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
    }
}
