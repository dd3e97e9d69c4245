/*
 * One delegate of the list adapter. It claims every ActionItem, creates holders around the submit
 * binding, and on each bind sets the item on that binding.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.viewmodel.ActionItem;
import com.elviren.jewelry.databinding.ItemSubmitBinding;

import java.util.List;

/**
 * Delegate that renders ActionItem rows with the submit layout. It only binds the item and sets no
 * click handling here.
 */
public class ActionItemAdapter extends ListItemAdapter<ActionItem, ListItem, BindingViewHolder> {

    public ActionItemAdapter(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        // The item is claimed by type alone; the list and position are not consulted.
        return item instanceof ActionItem;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        // The view is not attached to the parent here, because the RecyclerView adds it itself.
        return new BindingViewHolder(ItemSubmitBinding.inflate(fragment.getLayoutInflater(),parent,false));
    }

    @Override
    protected void bindItem(ActionItem item, BindingViewHolder holder, List<Object> payloads, int position) {
        ItemSubmitBinding binding = (ItemSubmitBinding) holder.getBinding();
        // The item is rebound on every bind, so recycled holders reflect the current row.
        binding.setItem(item);
        // Runs the binding now so the row shows its values before it is laid out, not a frame
        // later.
        binding.executePendingBindings();
    }
}
