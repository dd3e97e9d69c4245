/*
 * Draws CategoryItem rows as a header plus a collapsible grid of OptionAdapter choices. A header
 * tap goes through GroupClickListener, which flips the item's visible flag and reports the row
 * position to the activity's OnItemChangeListener. An option pick goes through
 * GroupChangeListener, which stores the choice on the item and collapses it.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.viewmodel.CategoryItem;
import com.elviren.jewelry.databinding.ItemPublishCategoryBinding;
import com.elviren.jewelry.widget.GridItemDecoration;

import java.util.List;

public class GroupAdapter extends ListItemAdapter<CategoryItem, ListItem, BindingViewHolder> {
    FindItemAdapter.OnItemChangeListener listener;

    public GroupAdapter(BaseActivity fragment) {
        super(fragment);
        // Throws at construction when the activity lacks the listener, since GroupClickListener
        // calls it without a check.
        if (!(fragment instanceof FindItemAdapter.OnItemChangeListener)) {
            throw new RuntimeException("activity 需要实现OnItemChangeListener");
        }
        listener = (FindItemAdapter.OnItemChangeListener) fragment;
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        // Any CategoryItem matches, with no further field check.
        return item instanceof CategoryItem;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        final ItemPublishCategoryBinding binding = ItemPublishCategoryBinding.inflate(fragment.getLayoutInflater(), parent, false);
        binding.recyclerView.addItemDecoration(new GridItemDecoration(fragment, R.drawable.grid_no_color_decoration, 2));
        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(final CategoryItem item, BindingViewHolder holder, List<Object> payloads, final int position) {
        final ItemPublishCategoryBinding binding = (ItemPublishCategoryBinding) holder.getBinding();
        item.setActivity(fragment);
        binding.setItem(item);
        // A new OptionAdapter is built on each bind and seeded with item.selectedId, so the stored
        // choice shows again after a rebind.
        OptionAdapter optionAdapter = new OptionAdapter(item.items,GroupChangeListener.create(item));
        optionAdapter.setSelectedId(item.selectedId);
        binding.recyclerView.setAdapter(optionAdapter);
        binding.executePendingBindings();
        binding.textHeader.setOnClickListener(GroupClickListener.create(this,item,position));
        // Both branches set visibility, so a recycled holder never keeps the expanded state of the
        // row it showed before.
        if (item.isVisible()) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }
    }
}
