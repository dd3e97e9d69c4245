/*
 * Supplies the delegate for HomeItem entries in the menu editor list, inflating the info row
 * layout and binding no item data into it.
 */
package com.elviren.jewelry.business.main.ui.adapter;

import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.main.model.HomeItem;
import com.elviren.jewelry.databinding.ItemEditMenuInfoBinding;

import java.util.List;

public class MenuEntryAdapter extends ListItemAdapter<HomeItem, ListItem, BindingViewHolder> {
    public MenuEntryAdapter(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        // Claims only HomeItem entries, so in a shared delegate manager GoodsItem rows fall to
        // EditMenuItemAdapter.
        return item instanceof HomeItem;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        return new BindingViewHolder(
                ItemEditMenuInfoBinding.inflate(fragment.getLayoutInflater(), parent, false));
    }

    /**
     * Left empty: the row shows the inflated layout as it is, whatever item or position it
     * receives.
     */
    @Override
    protected void bindItem(HomeItem item, BindingViewHolder holder,
                            List<Object> payloads, int position) {

    }
}
