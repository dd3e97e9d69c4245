// Stand-in for the Android support library's RecyclerView (not served as a jar): a ViewGroup that makes and
// binds one holder for every adapter item, in order, keeps them as its children, rebinds them on each notify
// call and lays them out in the layout manager's rows or columns (grid spans included), with the item
// decorations' offsets. Scrolling moves over the laid-out children and tells the scroll listeners.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean hasFixedSize;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private int contentLength;
    private int staleFrom = Integer.MAX_VALUE, staleTo = -1;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        String manager = null;
        int spanCount = 1, orientation = LinearLayoutManager.VERTICAL;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("layoutManager".equals(name)) manager = attrs.getAttributeValue(i);
            else if ("spanCount".equals(name)) spanCount = attrs.getAttributeIntValue(i, 1);
            else if ("orientation".equals(name)) orientation = attrs.getAttributeIntValue(i, orientation);
        }
        if (manager != null) {
            // The manager is picked by whether the class name contains StaggeredGrid or Grid, and
            // reverseLayout is not read; the real RecyclerView loads the named class by
            // reflection, so a custom manager class comes out here as a LinearLayoutManager.
            setLayoutManager(manager.contains("StaggeredGrid") ? new StaggeredGridLayoutManager(spanCount, orientation)
                    : manager.contains("Grid") ? new GridLayoutManager(context, spanCount, orientation, false)
                    : new LinearLayoutManager(context, orientation, false));
        }
    }

    public static class ViewHolder {
        public final View itemView;
        int position = -1, oldPosition = -1, itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getOldPosition() {
            // Here this is the position the holder had before its last bind; the real holder gives
            // -1 (NO_POSITION) except while item change animations run.
            return oldPosition;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Told when the holder's view is added to the list, and when it is taken out. */
        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : views) view.rebuild();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (RecyclerView view : views) view.moved(fromPosition, toPosition);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView view : views) view.rebind(positionStart, positionStart + itemCount);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int orientation() {
            return LinearLayoutManager.VERTICAL;
        }

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }

        /** The view of the item at the adapter position, or null when it has none. */
        public View findViewByPosition(int position) {
            for (ViewHolder holder : recyclerView.holders) {
                if (holder.position == position) return holder.itemView;
            }
            return null;
        }
    }

    /** Offsets around each item and drawing under the items. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    /** The item's margins and its decoration offsets. */
    public static class LayoutParams extends MarginLayoutParams {
        final Rect decorInsets = new Rect();
        int line, span, cell;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.views.remove(this);
            for (ViewHolder holder : holders) adapter.onViewDetachedFromWindow(holder);
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) adapter.views.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public int getChildAdapterPosition(View child) {
        int index = indexOfChild(child);
        return index < 0 ? -1 : holders.get(index).position;
    }

    /** Every item gets a holder, bound in order; a holder of the same view type is kept and rebound. */
    void rebuild() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Every item gets a view at once, even far off screen; the real RecyclerView makes and
        // binds holders only for the items it lays out, and recycles them.
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.itemViewType != type) {
                if (holder != null) {
                    holders.remove(i);
                    removeViewAt(i);
                    adapter.onViewDetachedFromWindow(holder);
                }
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
                holders.add(i, holder);
                addView(holder.itemView, i);
                adapter.onViewAttachedToWindow(holder);
            }
            bind(holder, i);
        }
        while (holders.size() > count) {
            removeViewAt(count);
            adapter.onViewDetachedFromWindow(holders.remove(count));
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.oldPosition = holder.position;
        holder.position = position;
        adapter.onBindViewHolder(holder, position, Collections.emptyList());
    }

    /** Bound at once, and again at the next layout, when a real RecyclerView binds them (after what the caller changes next). */
    void rebind(int from, int to) {
        for (int i = Math.max(0, from); i < Math.min(to, holders.size()); i++) bind(holders.get(i), i);
        staleFrom = Math.min(staleFrom, from);
        staleTo = Math.max(staleTo, to);
        requestLayout();
    }

    void moved(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= holders.size() || to >= holders.size()) return;
        ViewHolder holder = holders.remove(from);
        holders.add(to, holder);
        detachViewFromParent(from);
        attachViewToParent(holder.itemView, to, holder.itemView.getLayoutParams());
        // The moved holder and all those between are rebound; the real list does not call
        // onBindViewHolder on a move, it only shifts positions and animates.
        rebind(Math.min(from, to), Math.max(from, to) + 1);
        invalidate();
    }

    /** Index of the last item whose view shows inside the list's own bounds. */
    int lastVisiblePosition() {
        boolean vertical = layoutManager == null || layoutManager.orientation() == LinearLayoutManager.VERTICAL;
        int end = vertical ? getScrollY() + getHeight() - getPaddingBottom() : getScrollX() + getWidth() - getPaddingRight();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if ((vertical ? child.getTop() : child.getLeft()) < end) return holders.get(i).position;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int from = Math.max(0, staleFrom), to = staleTo;
        staleFrom = Integer.MAX_VALUE;
        staleTo = -1;
        for (int i = from; i < Math.min(to, holders.size()); i++) bind(holders.get(i), i);
        // With no layout manager the items still lay out as a vertical list; the real RecyclerView
        // skips layout and shows no items then.
        boolean vertical = layoutManager == null || layoutManager.orientation() == LinearLayoutManager.VERTICAL;
        int spans = layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount());
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int cross = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(crossSpec) - crossPadding;
        int cell = cross / spans, line = 0, lineSize = 0, maxCross = 0, span = 0;
        contentLength = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.decorInsets.set(0, 0, 0, 0);
            for (ItemDecoration decoration : decorations) {
                Rect r = new Rect();
                decoration.getItemOffsets(r, child, this, state);
                lp.decorInsets.left += r.left;
                lp.decorInsets.top += r.top;
                lp.decorInsets.right += r.right;
                lp.decorInsets.bottom += r.bottom;
            }
            if (child.getVisibility() == GONE) continue;
            int size = Math.min(spans, layoutManager == null ? 1 : layoutManager.spanSize(holders.get(i).position));
            if (span + size > spans) {
                contentLength += lineSize;
                span = 0;
                lineSize = 0;
            }
            int insetW = lp.decorInsets.left + lp.decorInsets.right + lp.leftMargin + lp.rightMargin;
            int insetH = lp.decorInsets.top + lp.decorInsets.bottom + lp.topMargin + lp.bottomMargin;
            int crossChildSpec = cross == 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(cell * size, MeasureSpec.EXACTLY);
            int mainChildSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) child.measure(getChildMeasureSpec(crossChildSpec, insetW, lp.width), getChildMeasureSpec(mainChildSpec, insetH, lp.height));
            else child.measure(getChildMeasureSpec(mainChildSpec, insetW, lp.width), getChildMeasureSpec(crossChildSpec, insetH, lp.height));
            lp.line = contentLength;
            lp.span = span;
            lp.cell = cell;
            lineSize = Math.max(lineSize, vertical ? child.getMeasuredHeight() + insetH : child.getMeasuredWidth() + insetW);
            maxCross = Math.max(maxCross, vertical ? child.getMeasuredWidth() + insetW : child.getMeasuredHeight() + insetH);
            span += size;
        }
        contentLength += lineSize;
        int crossSize = cross == 0 ? maxCross * spans + crossPadding : resolveSize(maxCross + crossPadding, crossSpec);
        if (MeasureSpec.getMode(crossSpec) == MeasureSpec.EXACTLY) crossSize = MeasureSpec.getSize(crossSpec);
        int mainSize = resolveSize(contentLength + (vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight()),
                vertical ? heightSpec : widthSpec);
        setMeasuredDimension(vertical ? crossSize : mainSize, vertical ? mainSize : crossSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = layoutManager == null || layoutManager.orientation() == LinearLayoutManager.VERTICAL;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cross = lp.span * lp.cell;
            int left = getPaddingLeft() + lp.leftMargin + lp.decorInsets.left + (vertical ? cross : lp.line);
            int top = getPaddingTop() + lp.topMargin + lp.decorInsets.top + (vertical ? lp.line : cross);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : decorations) decoration.onDraw(c, this, state);
    }

    /** Scrolling stays within the laid-out items; after each scroll the listeners hear that it stopped. */
    @Override
    public void scrollTo(int x, int y) {
        boolean vertical = layoutManager == null || layoutManager.orientation() == LinearLayoutManager.VERTICAL;
        int max = Math.max(0, contentLength - (vertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight()));
        // The real RecyclerView ignores scrollTo and only logs a warning; here it scrolls, held
        // between zero and the content length beyond the visible area, and only on the axis of the
        // orientation.
        super.scrollTo(vertical ? 0 : Math.max(0, Math.min(x, max)), vertical ? Math.max(0, Math.min(y, max)) : 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only SCROLL_STATE_IDLE is reported, once per position change, and there is no
        // onScrolled; the real list also reports dragging and settling states and calls onScrolled
        // with each scroll delta.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return layoutManager == null || layoutManager.orientation() == LinearLayoutManager.VERTICAL ? contentLength : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return layoutManager != null && layoutManager.orientation() == LinearLayoutManager.HORIZONTAL ? contentLength : super.computeHorizontalScrollRange();
    }

    /** Item touch listeners see each touch first and may take over the rest of the gesture. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                activeTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    /** The list takes each gesture, so an item touch listener can pick it up at any point. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (activeTouchListener == null) onInterceptTouchEvent(event);
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, event);
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) activeTouchListener = null;
        }
        // A drag never scrolls the list here, where the real RecyclerView scrolls with the finger
        // and flings.
        return true;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public ViewHolder getChildViewHolder(View child) {
        int index = indexOfChild(child);
        // Null for a view that is not a child; the real list throws IllegalArgumentException when
        // the view has another parent.
        return index < 0 ? null : holders.get(index);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }
}
