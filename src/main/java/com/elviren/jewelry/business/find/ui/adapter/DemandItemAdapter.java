/*
 * Delegate that claims every DemandItem, wraps the publish-text binding in its holders, and sets
 * the item on that binding each time a row is bound.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.viewmodel.DemandItem;
import com.elviren.jewelry.databinding.ItemPublishTextBinding;

import java.util.List;

/**
 * Delegate that renders DemandItem rows with the plain text layout. No listeners are set here.
 */
public class DemandItemAdapter extends ListItemAdapter<DemandItem, ListItem, BindingViewHolder>{

    public DemandItemAdapter(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        // Type alone decides; the list and position are ignored.
        return item instanceof DemandItem;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        // The view is inflated detached from the parent, because the RecyclerView attaches holders
        // itself.
        return new BindingViewHolder(ItemPublishTextBinding.inflate(fragment.getLayoutInflater(),parent,false));
    }

    @Override
    protected void bindItem(DemandItem item, BindingViewHolder holder, List<Object> payloads, int position) {
        ItemPublishTextBinding binding = (ItemPublishTextBinding) holder.getBinding();
        // The item is rebound on every bind, so a recycled holder shows the current row.
        binding.setItem(item);
        // Applies the new item at once, so the row's size and text are right when it is first
        // measured.
        binding.executePendingBindings();
    }
}
