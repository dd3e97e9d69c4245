/*
 * Delegate for PhotoGridItem rows. Each bind gives the nested grid a new PhotoGridAdapter over the
 * item's paths. The info view is shown or removed according to infoVisible, and the grid's padding
 * comes from item.padding.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.viewmodel.PhotoGridItem;
import com.elviren.jewelry.databinding.ItemAddImagesBinding;

import java.util.List;

/**
 * Binds PhotoGridItem rows as an image grid with an optional info view.
 */
public class FindNestedListDelegate extends ListItemAdapter<PhotoGridItem, ListItem, BindingViewHolder> {
    public FindNestedListDelegate(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof PhotoGridItem;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        ItemAddImagesBinding binding = ItemAddImagesBinding.inflate(activity.getLayoutInflater(),
                parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(PhotoGridItem item,
                              BindingViewHolder holder,
                              List<Object> payloads, int position) {
        ItemAddImagesBinding binding = ItemAddImagesBinding.class.cast(holder.getBinding());
        // A fresh adapter on each bind, so a recycled holder never keeps the previous row's paths.
        binding.recyclerView.setAdapter(new PhotoGridAdapter(item.paths));
        if (item.infoVisible) {
            binding.info.setVisibility(View.VISIBLE);

        } else {
            // GONE rather than INVISIBLE, so the hidden info view takes no layout space.
            binding.info.setVisibility(View.GONE);
        }
        // A padding of 0 clears the padding a recycled holder had for its previous item.
        if (item.padding != 0) {
            // setPadding takes raw pixels; a padding of 16 gives 16 px on every side of the grid.
            binding.recyclerView.setPadding(item.padding, item.padding, item.padding, item.padding);
        } else {
            binding.recyclerView.setPadding(0, 0, 0, 0);
        }
        binding.executePendingBindings();

    }
}
