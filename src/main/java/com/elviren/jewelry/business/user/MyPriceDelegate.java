/*
 * Draws the MyPriceItem rows of a mixed ListItem list. It claims only MyPriceItem entries,
 * inflates item_my_price, binds the item, and sets the row's alpha from the quote status.
 */
package com.elviren.jewelry.business.user;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.user.model.MyPriceItem;
import com.elviren.jewelry.databinding.ItemMyPriceBinding;

import java.util.List;

public class MyPriceDelegate extends ListItemAdapter<MyPriceItem, ListItem, BindingViewHolder> {
    public MyPriceDelegate(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof MyPriceItem;
    }



    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        ItemMyPriceBinding binding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.item_my_price, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(MyPriceItem goodsItem, BindingViewHolder holder, List<Object> payloads, int offset) {
        ItemMyPriceBinding binding = (ItemMyPriceBinding) holder.getBinding();
        // The item gets the activity before binding so its handlers can use it.
        goodsItem.setActivity(fragment);
        binding.setItem(goodsItem);
        // items whose status is not 1 are shown faded
        if(goodsItem.priceInfo.status == 1){
            // Both branches set the alpha, so a recycled row that was faded comes back to full
            // opacity when bound to an open quote. priceInfo is read without a null check here, so
            // every row bound by this delegate needs a price_info.
            binding.container.setAlpha(1f);
        }else {
            binding.container.setAlpha(0.4f);
        }
        // Binds right away so a recycled row never shows stale data.
        binding.executePendingBindings();
    }

}
