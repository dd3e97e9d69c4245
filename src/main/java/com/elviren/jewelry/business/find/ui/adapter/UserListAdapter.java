/*
 * Lists users, binding each UserInfo to a row that has a follow button. Each row stores the user's
 * id in the button's tag, and every follow button shares the context as its click listener, which
 * reads the tag to tell users apart.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.base.adapter.BaseRecyclerAdapter;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.databinding.GoodsUserBinding;

import java.util.List;

public class UserListAdapter extends BaseRecyclerAdapter<UserInfo, BindingViewHolder<GoodsUserBinding>> {

    public UserListAdapter(List<UserInfo> data) {
        super(data);
    }

    @Override
    public BindingViewHolder<GoodsUserBinding> createHolder(ViewGroup parent, int viewType) {
        // context is provided by the base adapter and must be set before holders are created.
        GoodsUserBinding binding = GoodsUserBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BindingViewHolder<GoodsUserBinding>(binding);
    }

    @Override
    public void bindHolder(BindingViewHolder<GoodsUserBinding> holder, int position) {
        final GoodsUserBinding binding = holder.getBinding();
        binding.setUser(getItem(position));
        binding.executePendingBindings();
        // The tag is set on every bind so a recycled button always carries the current row's user
        // id.
        binding.followButton.setTag(getItem(position).getUserId());
        // The context must implement View.OnClickListener, or this cast throws ClassCastException
        // during binding.
        binding.followButton.setOnClickListener((View.OnClickListener) context);
    }
}
