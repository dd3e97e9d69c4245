/*
 * Delegate that claims every TitledItem and inflates price/weight bindings for its holders. On
 * bind it gives the item the activity, sets the item on the binding and runs the binding at once.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.TitledItem;
import com.elviren.jewelry.databinding.ItemPriceWeightBinding;

import java.util.List;

/**
 * Delegate that renders TitledItem rows of the find list with the price/weight layout.
 */
public class TitledItemAdapter extends ListItemAdapter<TitledItem, ListItem, BindingViewHolder>{

    public TitledItemAdapter(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        // Type decides alone; the list and position are ignored.
        return item instanceof TitledItem;
    }
    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        // The view is inflated unattached, because the RecyclerView attaches the holder's view.
        return new BindingViewHolder(ItemPriceWeightBinding.inflate(fragment.getLayoutInflater(),parent,false));
    }

    @Override
    protected void bindItem(TitledItem item, BindingViewHolder holder, List<Object> payloads, int position) {
        ItemPriceWeightBinding binding = (ItemPriceWeightBinding) holder.getBinding();
        // The item gets the activity on every bind, before the item is bound.
        item.setActivity(fragment);
        binding.setItem(item);
        // Forces the binding now, so the row is filled before it is measured.
        binding.executePendingBindings();
    }
}
