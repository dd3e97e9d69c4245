/*
 * Shows a row that holds a nested list of properties for items that are PropertyList. Each bind
 * makes a new JsonItemAdapter over the item's properties and sets it on the row's RecyclerView,
 * then applies the binding at once.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.PropertyList;
import com.elviren.jewelry.databinding.ItemPropertieBinding;

import java.util.List;

public class ListItemDelegate extends ListItemAdapter<PropertyList, ListItem, BindingViewHolder<ItemPropertieBinding>> {

    public ListItemDelegate(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        // Rows are matched on type alone; any other ListItem goes to a different delegate.
        return (item instanceof PropertyList);
    }

    @Override
    protected BindingViewHolder<ItemPropertieBinding> createHolder(ViewGroup parent) {
        // The binding is inflated without attaching to parent, which the RecyclerView does itself.
        return new BindingViewHolder<ItemPropertieBinding>(ItemPropertieBinding.inflate(fragment.getLayoutInflater(), parent, false));
    }

    @Override
    protected void bindItem(final PropertyList item, final BindingViewHolder<ItemPropertieBinding> holder, List<Object> payLoads, int position) {

        final ItemPropertieBinding binding = holder.getBinding();
        // A fresh adapter per bind keeps a recycled row from showing a previous item's properties.
        final JsonItemAdapter adapter = new JsonItemAdapter(item.properties);
        binding.recyclerView.setAdapter(adapter);

        binding.executePendingBindings();
    }
}
