/*
 * Shows the entries of a string map as a single-choice list of radio buttons. The constructor
 * copies keys and values into two lists in the map's iteration order, and a row position indexes
 * both. The selected key is kept here; a click stores the row's key, redraws every row so only
 * that one stays checked, and reports the choice to the listener a moment later.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.databinding.PricePropertyChildBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OptionListAdapter extends RecyclerView.Adapter<BindingViewHolder<PricePropertyChildBinding>>{

    protected Context context;

    private Map<String,String> map;

    /**
     * keys and values stay parallel: entry i of each comes from the same map entry.
     */
    List<String> keys = new ArrayList<>();
    List<String> values = new ArrayList<>();
    /**
     * A null or empty value means no row is checked.
     */
    String selectedKey;
    OptionSelectListener listener;

    public OptionListAdapter(Map<String,String> map, OptionSelectListener listener) {
        this.map = map;
        for (Map.Entry<String, String> entry : map.entrySet()){
            keys.add(entry.getKey());
            values.add(entry.getValue());
        }
        this.listener = listener;
    }

    /**
     * Does not redraw the list, so the caller must set this before the rows are bound or refresh
     * the adapter afterwards.
     */
    public void setSelectedKey(String key){
        selectedKey = key;
    }

    @Override
    public BindingViewHolder<PricePropertyChildBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BindingViewHolder<PricePropertyChildBinding> createHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent on each holder creation.
        context = parent.getContext();
        PricePropertyChildBinding binding = PricePropertyChildBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BindingViewHolder<PricePropertyChildBinding>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<PricePropertyChildBinding> holder, int position) {
        bindHolder(holder,position);
    }

    public void bindHolder(BindingViewHolder<PricePropertyChildBinding> holder, final int position) {
        PricePropertyChildBinding binding = holder.getBinding();
        binding.radioButton.setText(values.get(position));
        // A row is checked only if its key equals the selected key; every other row is explicitly
        // unchecked, which clears state left on a recycled view.
        if (!TextUtils.isEmpty(selectedKey) && keys.get(position).equals(selectedKey)){
            binding.radioButton.setChecked(true);
        }else{
            binding.radioButton.setChecked(false);
        }
        binding.radioButton.setOnClickListener((view) ->{
                binding.radioButton.setChecked(true);
                selectedKey = keys.get(position);
                // Redrawing all rows is what unchecks the row that was selected before.
                notifyDataSetChanged();
                // Report the choice after the checked state has been shown
                new Handler().postDelayed(() ->{
                        // The index passed to the listener is always 0, not the row position.
                        listener.select(keys.get(position),values.get(position),0);
            },100);
        });

        binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        // The count comes from values, which has the same size as keys.
        return values.size();
    }

    public interface OptionSelectListener{
        void select(String key, String value, int index);
    }

}
