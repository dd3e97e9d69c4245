// Stand-in for the Android support library's PagerAdapter (not served as a jar): pages are made
// and dropped by the ViewPager; a data change is passed to every registered observer.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;
    private final List<Runnable> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Parcelable saveState() {
        return null;
    }

    /** Called with the page now shown. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    /** Called once the pager has made or dropped its pages. */
    public void finishUpdate(ViewGroup container) {
    }

    public void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(observers)) observer.run();
    }

    public void registerObserver(Runnable observer) {
        // A duplicate is silently ignored; the library's DataSetObservable throws
        // IllegalStateException.
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unregisterObserver(Runnable observer) {
        // Removing an observer that was never registered does nothing here; the library throws
        // IllegalStateException.
        observers.remove(observer);
    }
}
