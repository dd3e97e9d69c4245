/*
 * Shows FindCategory choices as radio buttons and keeps one selection by categoryId rather than by
 * position. OptionClickListener writes selectedId and triggers a full rebind. The owning adapter
 * seeds selectedId from its item before attaching the list.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elviren.jewelry.base.adapter.BaseRecyclerAdapter;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.business.find.viewmodel.FindCategory;
import com.elviren.jewelry.databinding.PricePropertyChildBinding;

import java.util.List;

public class OptionAdapter extends BaseRecyclerAdapter<FindCategory, BindingViewHolder> {
    OptionListAdapter.OptionSelectListener listener;
    /**
     * Null or empty means no button is checked.
     */
    String selectedId;

    public OptionAdapter(List<FindCategory> items, OptionListAdapter.OptionSelectListener listener) {
        super(items);
        this.listener = listener;
    }

    public void setSelectedId(String id){
        this.selectedId = id;
    }
    @Override
    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(PricePropertyChildBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void bindHolder(BindingViewHolder holder, final int position) {
        final PricePropertyChildBinding binding = (PricePropertyChildBinding) holder.getBinding();
        binding.radioButton.setText(getItem(position).goods);
        // For example, with selectedId "12", only the row whose categoryId is "12" is checked. The
        // else branch clears a check that a recycled button may still hold.
        if(!TextUtils.isEmpty(selectedId) && getItem(position).categoryId.equals(selectedId)){
            binding.radioButton.setChecked(true);
        }else {
            binding.radioButton.setChecked(false);
        }
        binding.radioButton.setOnClickListener(OptionClickListener.create(this,binding,position));
        binding.executePendingBindings();
    }
}
