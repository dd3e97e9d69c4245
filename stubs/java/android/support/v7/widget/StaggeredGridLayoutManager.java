// Stand-in for the Android support library's StaggeredGridLayoutManager (not served as a jar): the
// RecyclerView stand-in fills lines of spanCount cells in this orientation.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;
    private final int orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int orientation() {
        return orientation;
    }
}
