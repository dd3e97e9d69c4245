// Stand-in for the Android support library's ItemTouchHelper (not served as a jar): startDrag picks up a holder;
// while the finger moves over the RecyclerView the dragged item follows it, and over another item the callback's
// onMove is asked to move it there; lifting the finger drops it.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1, DOWN = 1 << 1, LEFT = 1 << 2, RIGHT = 1 << 3;
    public static final int ACTION_STATE_IDLE = 0, ACTION_STATE_DRAG = 2;
    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder selected;
    private float startX, startY;

    public abstract static class Callback {

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        /**
         * This stub never calls onSwiped and ignores isLongPressDragEnabled and
         * isItemViewSwipeEnabled, so only startDrag starts anything; the library also drags on
         * long press and swipes by default.
         */
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        /** The picked-up item is raised above the others. */
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder != null) viewHolder.itemView.setTranslationZ(8f);
        }

        /** The dropped item goes back to its place. */
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
            viewHolder.itemView.setTranslationZ(0f);
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return (swipeFlags | dragFlags) | swipeFlags << 8 | dragFlags << 16;
        }
    }

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    /**
     * Calling this again adds the listener again, and the old view keeps it; the library ignores
     * the same view and detaches from a previous one.
     */
    public void attachToRecyclerView(RecyclerView view) {
        recyclerView = view;
        view.addOnItemTouchListener(this);
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (recyclerView == null || (callback.getMovementFlags(recyclerView, viewHolder) >> 16 & 0xff) == 0) return;
        selected = viewHolder;
        callback.onSelectedChanged(viewHolder, ACTION_STATE_DRAG);
    }

    /** Notes where the gesture starts; takes over the gesture once an item is being dragged. */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        }
        return selected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
        int drag = callback.getMovementFlags(recyclerView, selected) >> 16 & 0xff;
        View view = selected.itemView;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX((drag & (LEFT | RIGHT)) != 0 ? event.getX() - startX : 0);
                view.setTranslationY((drag & (UP | DOWN)) != 0 ? event.getY() - startY : 0);
                RecyclerView.ViewHolder target = holderUnder(event.getX(), event.getY());
                if (target != null && callback.onMove(recyclerView, selected, target)) {
                    startX = event.getX();
                    startY = event.getY();
                    view.setTranslationX(0f);
                    view.setTranslationY(0f);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                RecyclerView.ViewHolder dropped = selected;
                selected = null;
                callback.clearView(recyclerView, dropped);
                callback.onSelectedChanged(null, ACTION_STATE_IDLE);
                break;
        }
    }

    /** The item (other than the dragged one) whose place is under the point. */
    private RecyclerView.ViewHolder holderUnder(float x, float y) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float cx = x + recyclerView.getScrollX(), cy = y + recyclerView.getScrollY();
            if (child != selected.itemView && cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()) {
                return recyclerView.getChildViewHolder(child);
            }
        }
        return null;
    }
}
