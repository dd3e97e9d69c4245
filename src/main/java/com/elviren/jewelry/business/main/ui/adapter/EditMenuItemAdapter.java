/*
 * Binds GoodsItem rows of the menu editor. Pressing a title hands the row to the ItemTouchHelper.
 * Rows above the activity's movable index look selected and show a delete icon, and rows below get
 * a title tap handler instead. Either action goes to the activity's ItemActionCallback, and the
 * item with id 0 is then forced back to the unselectable look.
 */
package com.elviren.jewelry.business.main.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.ralvetix.shop.business.main.ui.EditMenuActivity;
import com.elviren.jewelry.databinding.ItemEditMenuBinding;

import java.util.List;

public class EditMenuItemAdapter extends ListItemAdapter<GoodsItem, ListItem, BindingViewHolder> {

    /**
     * Read only for getCanMoveIndex while binding; the constructor casts, so this adapter must be
     * created with an EditMenuActivity.
     */
    private EditMenuActivity activity;
    /**
     * Must be set through setItemTouchHelper before a user presses a title, since the touch
     * listener calls startDrag on it.
     */
    android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper;
    ItemActionCallback actionCallback;

    public EditMenuItemAdapter(BaseActivity fragment) {
        super(fragment);
        activity = (EditMenuActivity) fragment;
        // Left null unless the activity implements ItemActionCallback.
        if (fragment instanceof ItemActionCallback)
            actionCallback = (ItemActionCallback) fragment;
    }

    public void setItemTouchHelper(android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof GoodsItem;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        return new BindingViewHolder(
                ItemEditMenuBinding.inflate(fragment.getLayoutInflater(), parent, false));
    }

    @Override
    protected void bindItem(GoodsItem item, BindingViewHolder holder,
                            List<Object> payloads, int position) {
        ItemEditMenuBinding binding = (ItemEditMenuBinding) holder.getBinding();
        binding.setItem(item);
        // touching the title starts dragging the row
        binding.title.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(holder);
                }
                // Returning false leaves the event unconsumed, so the title's click listener still
                // receives the tap.
                return false;
            }
        });
        // Hidden on every bind because a recycled holder may still show the icon from an earlier
        // position.
        binding.deleteIv.setVisibility(View.GONE);
        // With getCanMoveIndex 3, positions 0 to 2 get the accent look and a delete icon, and
        // position 3 onward gets the line-color look and a title tap handler.
        if (position < activity.getCanMoveIndex()) {
            binding.title.setBackgroundColor(ContextCompat.getColor(fragment, R.color.colorAccent));
            binding.title.setTextColor(ContextCompat.getColor(fragment, R.color.theme_black));
            binding.deleteIv.setVisibility(View.VISIBLE);
            // A reused row from below the divider had a tap handler on its title.
            binding.title.setOnClickListener(null);
            binding.deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionCallback.onItemAction(holder, item);
                }
            });
        } else {
            binding.title.setBackgroundColor(ContextCompat.getColor(fragment, R.color.line_color));
            binding.title.setTextColor(ContextCompat.getColor(fragment, R.color.theme_black));
            binding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionCallback.onItemAction(holder, item);
                }
            });
        }
        // Runs after the position branch so it overrides those colours and the icon; the click
        // listeners set above stay attached.
        if (item.getId() == 0) {
            // the item with id 0 is never shown as removable
            binding.title.setBackgroundColor(ContextCompat.getColor(fragment, R.color.line_color));
            binding.title.setTextColor(ContextCompat.getColor(fragment, R.color.theme_black));
            binding.deleteIv.setVisibility(View.GONE);
        }
        // Applies setItem now rather than on the next frame, so a recycled row never draws the
        // previous item.
        binding.executePendingBindings();
    }

    public interface ItemActionCallback {
        void onItemAction(BindingViewHolder holder, GoodsItem item);
    }
}
