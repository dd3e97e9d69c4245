/*
 * Delegate for FindItem rows: each bind gives the item the activity, then sets the item on an
 * ItemFindBinding inflated from the item_find layout.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.viewmodel.FindItem;
import com.elviren.jewelry.databinding.ItemFindBinding;

import java.util.List;

public class FindItemDelegate extends ListItemAdapter<FindItem, ListItem, BindingViewHolder> {
    public FindItemDelegate(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof FindItem;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        // Inflates by layout id through DataBindingUtil. The result must still be an
        // ItemFindBinding, because bindItem casts to it.
        ItemFindBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_find,
                parent, false);

        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(FindItem item, BindingViewHolder holder, List<Object> payloads, int position) {
        // The cast holds because createHolder builds only ItemFindBinding holders for this
        // delegate.
        ItemFindBinding binding = ItemFindBinding.class.cast(holder.getBinding());
        // The activity is set on every bind, because a recycled holder may now show a different
        // FindItem.
        item.setActivity(activity);
        binding.setItem(item);
        binding.executePendingBindings();
    }
}
