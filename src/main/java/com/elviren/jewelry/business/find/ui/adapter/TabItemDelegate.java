/*
 * Shows a row with a two-tab TabLayout for items that are LabelValue. The holder adds both tabs
 * when it is created, and each bind puts the item's label and value on them as tab titles. Tab
 * selection is handled by the hosting activity, which is set as the listener on each bind.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.LabelValue;
import com.elviren.jewelry.databinding.GoodsTabBinding;

import java.util.List;

public class TabItemDelegate extends ListItemAdapter<LabelValue, ListItem,
        BindingViewHolder<GoodsTabBinding>> {

    public TabItemDelegate(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int
            position) {
        // Rows are matched on type alone.
        return (item instanceof LabelValue);
    }

    @Override
    protected BindingViewHolder<GoodsTabBinding> createHolder(ViewGroup
            parent) {
        // Tabs are added only here, once per holder, so binding never changes how many tabs there
        // are.
        GoodsTabBinding binding = GoodsTabBinding.inflate(fragment
                .getLayoutInflater(), parent, false);
        // Two tabs; their titles are set when the item is bound
        binding.tabLayout.addTab(binding
                .tabLayout
                .newTab());
        binding
                .tabLayout.addTab(binding.tabLayout.newTab());
        return new BindingViewHolder<GoodsTabBinding>(binding);
    }

    @Override
    protected void bindItem(LabelValue item, final
    BindingViewHolder<GoodsTabBinding> holder, List<Object> payLoads, int
            position) {
        final GoodsTabBinding binding = holder.getBinding();
        // Tab 0 shows the label and tab 1 the value; both exist because createHolder added exactly
        // two.
        binding.tabLayout.getTabAt(0).setText(item.label);
        binding.tabLayout.getTabAt(1).setText(item.value);
        // The hosting activity must implement TabLayout.BaseOnTabSelectedListener, or this cast throws
        // ClassCastException when the row is bound.
        binding.tabLayout.setOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) fragment);
        // Applies the binding at once so a recycled row does not show the previous item's titles.
        binding.executePendingBindings();
    }

}
