/*
 * Recycler adapter that binds each UserInfo into an ItemTopPriceChildBinding. Before binding, it
 * hands each user the adapter's context as a BaseActivity.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BaseRecyclerAdapter;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.databinding.ItemTopPriceChildBinding;

import java.util.List;

/**
 * Lists UserInfo rows. Every entry in data must be a UserInfo, because bindHolder casts it without a
 * check.
 */
public class FindUserAdapter extends BaseRecyclerAdapter<UserInfo, BindingViewHolder> {
    public FindUserAdapter(List<UserInfo> data) {
        super(data);
    }

    @Override
    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemTopPriceChildBinding binding = ItemTopPriceChildBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void bindHolder(BindingViewHolder holder, int position) {
        // The cast holds because createHolder builds only ItemTopPriceChildBinding holders.
        ItemTopPriceChildBinding binding = (ItemTopPriceChildBinding) holder.getBinding();
        UserInfo userInfo = getItem(position);
        // context must be a BaseActivity, or this cast throws; the activity is set again on every
        // bind.
        userInfo.setActivity((BaseActivity) context);
        binding.setItem(userInfo);
        binding.executePendingBindings();

    }
}
