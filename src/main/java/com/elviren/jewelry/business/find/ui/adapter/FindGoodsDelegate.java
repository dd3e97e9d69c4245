/*
 * Delegate for GoodsBean rows: it binds the goods, a property adapter and an image adapter into an
 * ItemGoodsDetailBinding, then logs how long the bind took. The property adapter is cached in a
 * field shared by every row this delegate binds. It is rebuilt only when the goods' properties
 * list is a different object. The image adapter is built fresh on each bind.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.GoodsBean;
import com.elviren.jewelry.business.find.model.ImageBundle;
import com.elviren.jewelry.databinding.ItemGoodsDetailBinding;
import com.elviren.jewelry.util.EventLogger;

import java.util.List;

public class FindGoodsDelegate extends ListItemAdapter<GoodsBean, ListItem, BindingViewHolder> {

    /**
     * One instance shared across binds; see the reference check in bindItem.
     */
    private JsonItemAdapter propertyAdapter;

    public FindGoodsDelegate(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof GoodsBean;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        ItemGoodsDetailBinding binding = ItemGoodsDetailBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(GoodsBean goods, BindingViewHolder holder, List<Object> payloads, int position) {
        // Wall-clock milliseconds around the whole bind, including executePendingBindings.
        long start = System.currentTimeMillis();
        ItemGoodsDetailBinding binding = ItemGoodsDetailBinding.class.cast(holder.getBinding());
        binding.setItem(goods);
        // propertyAdapter is built from the properties of the goods bound here and is reused while the
        // same properties are bound again.
        if (null == propertyAdapter || propertyAdapter.items != goods.properties) {
            propertyAdapter = new JsonItemAdapter(goods.properties);
        }
        binding.setViewModel(propertyAdapter);
        ImageBundle item = new ImageBundle();
        item.bigImages = goods.bigImages;
        item.originalImages = goods.originalImages;
        binding.setHandler(new FindImageAdapter(goods.images, item));
        binding.executePendingBindings();
        // The end time is taken after executePendingBindings, so the logged time includes applying
        // the bindings.
        long end = System.currentTimeMillis();


        // A bind that takes 12 ms logs "time:12" under the goodsdelegate event.
        EventLogger.logEvent("goodsdelegate", "time:" + (end - start));
    }
}
