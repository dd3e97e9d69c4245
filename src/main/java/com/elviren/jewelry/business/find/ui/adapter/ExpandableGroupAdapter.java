/*
 * Draws property rows whose fillable is 0 as a header with a collapsible grid of options. The
 * activity passed in must implement FindItemAdapter.OnItemChangeListener. The toggle and option
 * listeners built in bindItem reach it through the package-visible listener field and report this
 * row's position to it. Whether the grid shows is decided only by item.isEnabled() at bind time,
 * so a toggle takes effect when the row is rebound.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.viewmodel.PropertyItem;
import com.elviren.jewelry.databinding.ItemPublishPropertieBinding;
import com.elviren.jewelry.widget.GridItemDecoration;

import java.util.List;

public class ExpandableGroupAdapter extends ListItemAdapter<PropertyItem, ListItem, BindingViewHolder> {
    FindItemAdapter.OnItemChangeListener listener;

    public ExpandableGroupAdapter(BaseActivity fragment) {
        super(fragment);
        // Fails at construction rather than on the first tap, because both listeners call listener
        // without checking it.
        if (!(fragment instanceof FindItemAdapter.OnItemChangeListener)) {
            throw new RuntimeException("activity 需要实现OnItemChangeListener");
        }
        listener = (FindItemAdapter.OnItemChangeListener) fragment;
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {

        // Non-PropertyItem rows, and property rows with any other fillable value, do not match
        // this delegate.
        return item instanceof PropertyItem && ((PropertyItem) item).fillable == 0;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        final ItemPublishPropertieBinding binding = ItemPublishPropertieBinding.inflate(fragment.getLayoutInflater(), parent, false);
        binding.recyclerView.addItemDecoration(new GridItemDecoration(fragment, R.drawable.grid_no_color_decoration, 2));
        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(final PropertyItem item, BindingViewHolder holder, List<Object> payloads, final int position) {
        final ItemPublishPropertieBinding binding = (ItemPublishPropertieBinding) holder.getBinding();
        item.setActivity(fragment);
        binding.setItem(item);
        // A new OptionListAdapter is built each bind and seeded with selectedValue, so the stored
        // choice survives rebinding. Its listener carries this row's position.
        OptionListAdapter adapter = new OptionListAdapter(item.values, ExpandableChangeListener.create(this, item, position));
        adapter.setSelectedKey(item.selectedValue);
        binding.recyclerView.setAdapter(adapter);
        binding.toggleView.setOnClickListener(ExpandableClickListener.create(this, item, position));
        // Visibility is set in both branches on every bind, because a recycled holder keeps
        // whatever visibility the previous row left on it.
        if (item.isEnabled()) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }
        binding.executePendingBindings();
    }
}
