/*
 * Delegate that renders messages of type 0 with the MsgItemBinding layout. The match test sends
 * only MsgItem instances of that type here. Holders are made by inflating that binding. On bind,
 * the item gets the inherited fragment reference through setActivity before it is set on the
 * layout.
 */
package com.elviren.jewelry.business.message.adapter;

import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.message.model.MsgItem;
import com.elviren.jewelry.databinding.MsgItemBinding;

import java.util.List;

public class MsgGoodsItemAdapter extends ListItemAdapter<MsgItem, ListItem, BindingViewHolder> {

    public MsgGoodsItemAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return matchesGoodsItem(item, items, position);
    }

    protected boolean matchesGoodsItem(ListItem item, List<ListItem> items, int position) {
        // Exactly the complement of the web delegate's type != 0 test, so every MsgItem matches
        // one of the two delegates; type 0 lands here and type 2 goes to the web one.
        return item instanceof MsgItem && ((MsgItem) item).type == 0;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    protected BindingViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new BindingViewHolder(MsgItemBinding.inflate(fragment.getLayoutInflater(), parent, false));
    }

    @Override
    protected void bindItem(MsgItem item, BindingViewHolder holder, List<Object> payloads, int position) {
        bindGoodsItem(item, holder, payloads, position);
    }

    protected void bindGoodsItem(MsgItem item, BindingViewHolder holder, List<Object> payloads, int position) {
        MsgItemBinding binding = (MsgItemBinding) holder.getBinding();
        item.setActivity(fragment);
        binding.setItem(item);
        // Runs the binding immediately so a recycled row shows this item's values before it is
        // drawn, instead of waiting for the next frame.
        binding.executePendingBindings();
    }

}
