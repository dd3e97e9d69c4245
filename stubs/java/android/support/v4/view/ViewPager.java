// Stand-in for the Android support library's ViewPager (not served as a jar): makes the pages around the
// current one through its adapter, shows only the current page, turns a sideways swipe into the next or previous
// page, and tells listeners which page is selected.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private final Map<Integer, Object> pages = new TreeMap<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final Runnable observer = this::dataSetChanged;
    private float downX, downY;

    /**
     * Only onPageSelected is declared; the real interface also has onPageScrolled and
     * onPageScrollStateChanged.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    /** Override only the calls needed. */
    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override public void onPageSelected(int position) {}
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterObserver(observer);
            for (Map.Entry<Integer, Object> page : pages.entrySet()) adapter.destroyItem(this, page.getKey(), page.getValue());
            adapter.finishUpdate(this);
        }
        pages.clear();
        adapter = newAdapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.registerObserver(observer);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    private void dataSetChanged() {
        Map<Integer, Object> kept = new TreeMap<>();
        for (Map.Entry<Integer, Object> page : pages.entrySet()) {
            int position = adapter.getItemPosition(page.getValue());
            if (position == PagerAdapter.POSITION_NONE) adapter.destroyItem(this, page.getKey(), page.getValue());
            else kept.put(position == PagerAdapter.POSITION_UNCHANGED ? page.getKey() : position, page.getValue());
        }
        adapter.finishUpdate(this);
        pages.clear();
        pages.putAll(kept);
        currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
        populate();
    }

    /** Makes the pages within the offscreen limit of the current one, drops the others, shows the current. */
    private void populate() {
        if (adapter == null) return;
        // startUpdate is never called here, while the real ViewPager calls it on its adapter
        // before making or destroying pages.
        int count = adapter.getCount();
        for (Integer position : new ArrayList<>(pages.keySet())) {
            if (position >= count || Math.abs(position - currentItem) > offscreenPageLimit) {
                adapter.destroyItem(this, position, pages.remove(position));
            }
        }
        for (int i = Math.max(0, currentItem - offscreenPageLimit); i < Math.min(count, currentItem + offscreenPageLimit + 1); i++) {
            if (!pages.containsKey(i)) pages.put(i, adapter.instantiateItem(this, i));
        }
        if (count > 0) adapter.setPrimaryItem(this, currentItem, pages.get(currentItem));
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) showIfCurrent(getChildAt(i));
    }

    private void showIfCurrent(View child) {
        Object current = pages.get(currentItem);
        // Pages other than the current one are GONE, so no neighbour shows while the page changes;
        // the real ViewPager lays them side by side and scrolls between them.
        child.setVisibility(current != null && adapter.isViewFromObject(child, current) ? VISIBLE : GONE);
    }

    /** A sideways drag past the touch slop is the pager's, not the page's. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        float dx = Math.abs(ev.getX() - downX);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && dx > Math.abs(ev.getY() - downY);
    }

    /** A swipe over a quarter of the width turns to the next page (leftwards) or the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        // Pages don't follow the finger and fling speed is not used; the real ViewPager drags the
        // pages with the touch and also turns the page on a fast short fling.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) > getWidth() / 4f) {
            setCurrentItem(currentItem + (ev.getX() < downX ? 1 : -1));
        }
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) showIfCurrent(child);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
