/*
 * Delegate that renders messages of any non-zero type with the ItemMsgBinding layout. It mirrors
 * the goods delegate: it matches MsgItem instances, inflates its own binding for holders, and on
 * bind hands the item the inherited fragment reference, sets it on the layout and flushes the
 * binding at once.
 */
package com.elviren.jewelry.business.message.adapter;

import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.message.model.MsgItem;
import com.elviren.jewelry.databinding.ItemMsgBinding;

import java.util.List;

public class MsgWebItemAdapter extends ListItemAdapter<MsgItem, ListItem, BindingViewHolder> {

    public MsgWebItemAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return matchesWebItem(item, items, position);
    }

    protected boolean matchesWebItem(ListItem item, List<ListItem> items, int position) {
        // Any non-zero type lands here, so a type value this code does not name, such as 5, still
        // renders as a web message.
        return item instanceof MsgItem && ((MsgItem) item).type != 0;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    protected BindingViewHolder createViewHolder(ViewGroup parent) {
        return new BindingViewHolder(ItemMsgBinding.inflate(fragment.getLayoutInflater(), parent, false));
    }

    @Override
    protected void bindItem(MsgItem item, BindingViewHolder holder, List<Object> payloads, int position) {
        bindWebItem(item, holder, payloads, position);
    }

    protected void bindWebItem(MsgItem item, BindingViewHolder holder, List<Object> payloads, int position) {
        ItemMsgBinding binding = (ItemMsgBinding) holder.getBinding();
        item.setActivity(fragment);
        binding.setItem(item);
        // Flushed now so a recycled row does not briefly show the previous item's values.
        binding.executePendingBindings();
    }

}
