/*
 * Delegate for JoinUser header rows. It binds the user, and it makes the image and title clickable
 * only when the host is a GoodsDetailActivity and the user is selected. Both clicks go through
 * DetailImageClickListener and DetailTitleClickListener to static methods here, and both start a
 * chat on the activity's goods.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.JoinUser;
import com.ralvetix.business.find.ui.GoodsDetailActivity;
import com.elviren.jewelry.databinding.GoodsHeaderBinding;

import java.util.List;

public class FindGoodsDetailDelegate extends ListItemAdapter<JoinUser, ListItem, BindingViewHolder> {
    public FindGoodsDetailDelegate(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof JoinUser;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        GoodsHeaderBinding binding = GoodsHeaderBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(JoinUser item, BindingViewHolder holder, List<Object> payloads, int position) {
        // The cast holds because createHolder builds only GoodsHeaderBinding holders for this
        // delegate.
        GoodsHeaderBinding binding = GoodsHeaderBinding.class.cast(holder.getBinding());
        item.setActivity(activity);
        binding.setItem(item);
        // This instanceof test guards the casts in onImageClick and onTitleClick, because
        // listeners are attached only when the activity is a GoodsDetailActivity.
        if (activity instanceof GoodsDetailActivity && item.selected) {
            binding.image.setOnClickListener(DetailImageClickListener.create(this));
            binding.title.setOnClickListener(DetailTitleClickListener.create(this));
        } else {
            // a holder recycled from a selected header drops its listeners
            binding.image.setOnClickListener(null);
            binding.title.setOnClickListener(null);
            // Setting a non-null click listener also makes an Android view clickable, and clearing
            // the listener does not undo that, so clickability is turned off here.
            binding.image.setClickable(false);
            binding.title.setClickable(false);
        }
        binding.executePendingBindings();
    }

    /**
     * Image and title clicks lead to the same chat of the activity's goods.
     */
    static void onImageClick(FindGoodsDetailDelegate delegate, View view) {
        ((GoodsDetailActivity) delegate.activity).getGoods().chat(view);
    }

    /**
     * Uses the same cast and chat call as onImageClick, and relies on the same GoodsDetailActivity
     * check in bindItem.
     */
    static void onTitleClick(FindGoodsDetailDelegate delegate, View view) {
        ((GoodsDetailActivity) delegate.activity).getGoods().chat(view);
    }
}
