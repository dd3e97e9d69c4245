/*
 * Adapter delegate that draws the load-more footer row of a list. It claims only LoadMoreFooter
 * entries and binds each one to footer_layout through data binding.
 */
package com.elviren.jewelry.business.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.databinding.FooterLayoutBinding;

import java.util.List;

public class FooterAdapter extends ListItemAdapter<LoadMoreFooter, ListItem, BindingViewHolder> {
    public FooterAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof LoadMoreFooter;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        // The inflater is created from the superclass's fragment field, and the view is not
        // attached to parent here.
        FooterLayoutBinding footerBinding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(fragment), R.layout.footer_layout, parent, false);
        return new BindingViewHolder(footerBinding);
    }

    @Override
    protected void bindItem(LoadMoreFooter footer, BindingViewHolder holder, List<Object> payloads, int position) {
        FooterLayoutBinding binding = (FooterLayoutBinding) holder.getBinding();
        binding.setModel(footer);
        // Flushes the binding at once so a recycled holder never shows the previous footer state
        // for a frame.
        binding.executePendingBindings();
    }
}
