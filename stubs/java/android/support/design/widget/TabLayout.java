// Stand-in for the design library's TabLayout (not served as a jar): a row of text tabs; a tap selects a
// tab and tells the listeners; set up with a ViewPager, it makes one tab per page title and follows the pager.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    /**
     * Holds a single listener, which setOnTabSelectedListener replaces; the library keeps a list
     * fed by addOnTabSelectedListener, which this stub lacks.
     */
    private BaseOnTabSelectedListener listener;
    private ViewPager viewPager;
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size()) tabs.get(position).select();
        }
    };
    private final Runnable pagerObserver = this::populateFromPager;

    public interface BaseOnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener {
    }

    public class Tab {
        final TextView view = new TextView(getContext());
        int position = -1;

        Tab() {
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            selectTab(this);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab();
    }

    /** The first tab added is selected. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        // Each tab takes an equal share of the width, much like the library's fixed mode with fill
        // gravity; there is no scrollable mode and no selection indicator.
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null) selectTab(tab);
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    /** Replaces the listener set before. */
    public void setOnTabSelectedListener(BaseOnTabSelectedListener tabListener) {
        listener = tabListener;
    }

    /** One tab per page title, kept in step with the pager. */
    public void setupWithViewPager(ViewPager pager, boolean autoRefresh) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        if (autoRefresh && pager.getAdapter() != null) pager.getAdapter().registerObserver(pagerObserver);
        populateFromPager();
    }

    private void populateFromPager() {
        tabs.clear();
        removeAllViews();
        selected = null;
        if (viewPager == null || viewPager.getAdapter() == null) return;
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) addTab(newTab().setText(viewPager.getAdapter().getPageTitle(i)));
        if (viewPager.getCurrentItem() < tabs.size()) selectTab(tabs.get(viewPager.getCurrentItem()));
    }

    void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        selected = tab;
        if (old != null) old.view.setSelected(false);
        tab.view.setSelected(true);
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) viewPager.setCurrentItem(tab.position);
        if (listener != null) {
            if (old != null) listener.onTabUnselected(old);
            listener.onTabSelected(tab);
        }
    }
}
