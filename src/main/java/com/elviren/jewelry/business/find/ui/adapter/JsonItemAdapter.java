/*
 * Shows a list of Property values, one ItemPropertieChildBinding row each, with all of a row's
 * content coming from data binding on the item.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elviren.jewelry.base.adapter.BaseRecyclerAdapter;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.business.find.model.Property;
import com.elviren.jewelry.databinding.ItemPropertieChildBinding;

import java.util.List;

public class JsonItemAdapter extends BaseRecyclerAdapter<Property, BindingViewHolder> {

    public JsonItemAdapter(List<Property> items) {
        super(items);
    }

    @Override
    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, so that context must
        // be available before the first holder is created.
        return new BindingViewHolder(ItemPropertieChildBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void bindHolder(BindingViewHolder holder, int position) {
        ItemPropertieChildBinding binding = (ItemPropertieChildBinding) holder.getBinding();
        // A JSON-null value is bound too and shows no value, so a recycled row never keeps the
        // item it held before.
        binding.setItem(getItem(position));
        // Applies the new item right away, so the row is measured with its new content rather than
        // a frame later.
        binding.executePendingBindings();
    }
}
