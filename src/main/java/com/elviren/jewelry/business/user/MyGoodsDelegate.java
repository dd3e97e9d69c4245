/*
 * Draws the GoodsItem rows of a mixed ListItem list. It claims only GoodsItem entries, inflates
 * item_my_goods into a BindingViewHolder, and binds each item after handing it the hosting
 * activity.
 */
package com.elviren.jewelry.business.user;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.user.model.GoodsItem;
import com.elviren.jewelry.databinding.ItemMyGoodsBinding;

import java.util.List;

public class MyGoodsDelegate extends ListItemAdapter<GoodsItem, ListItem, BindingViewHolder> {
    /**
     * The activity goes to the base class, and the other methods reach it through the field named
     * fragment.
     */
    public MyGoodsDelegate(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        // Only GoodsItem rows are drawn by this delegate.
        return item instanceof GoodsItem;
    }



    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        ItemMyGoodsBinding binding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.item_my_goods, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(GoodsItem goodsItem, BindingViewHolder holder, List<Object> payloads, int offset) {
        ItemMyGoodsBinding binding = (ItemMyGoodsBinding) holder.getBinding();
        // The item gets the activity before binding so its handlers can use it.
        goodsItem.setActivity(fragment);
        binding.setItem(goodsItem);
        // Binds right away so a recycled row never shows the previous item's data for a frame.
        binding.executePendingBindings();
    }

}
