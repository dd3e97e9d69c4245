/*
 * Lists GoodsItem entries under a fixed title row: position 0 always holds the title layout, and
 * each later row shows the data item one index lower.
 */
package com.elviren.jewelry.business.main.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elviren.jewelry.base.adapter.BaseRecyclerAdapter;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.databinding.AddMenuTitleBinding;
import com.elviren.jewelry.databinding.ItemFindMenuBinding;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.main.model.GoodsItem;

import java.util.List;

public class MenuListAdapter extends BaseRecyclerAdapter<GoodsItem, BindingViewHolder> {
    public MenuListAdapter(List<GoodsItem> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        // 123 marks the title row; createHolder inflates the title binding for it, and every other
        // type gets a menu item row.
        if (position == 0) {
            return 123;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 123) {
            //title
            return new BindingViewHolder(AddMenuTitleBinding.inflate(LayoutInflater.from(context),
                    parent, false));
        }
        return new BindingViewHolder(ItemFindMenuBinding.inflate
                (LayoutInflater.from(context), parent, false));
    }

    @Override
    public void bindHolder(BindingViewHolder holder, int position) {
        // The title row has no data; with three items, rows 1 to 3 bind items 0 to 2.
        if (position != 0) {
            ItemFindMenuBinding binding = (ItemFindMenuBinding) holder.getBinding();
            getItem(position - 1).setContext((BaseActivity) context);
            binding.setItem(getItem(position - 1));
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the title, so an empty list still shows the header alone.
        return super.getItemCount() + 1;
    }
}
