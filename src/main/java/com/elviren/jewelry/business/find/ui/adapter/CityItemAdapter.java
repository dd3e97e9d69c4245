/*
 * Delegate that claims CityItem rows and builds holders with the publish-base binding. On each
 * bind it sets the item as presenter and puts a text watcher on the row's input field through
 * TextUtil.setItemWatcher. The watcher holds this bind's item and binding, so typing changes the
 * item the row shows at that moment.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.viewmodel.CityItem;
import com.elviren.jewelry.databinding.ItemPublishBaseBinding;
import com.elviren.jewelry.util.TextUtil;

import java.util.List;

/**
 * Delegate for CityItem rows. Typing text into the field clears the item's warning flag.
 */
public class CityItemAdapter extends ListItemAdapter<CityItem, ListItem, BindingViewHolder>{

    public CityItemAdapter(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof CityItem;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        return new BindingViewHolder(ItemPublishBaseBinding.inflate(fragment.getLayoutInflater(),parent,false));
    }

    @Override
    protected void bindItem(final CityItem item, BindingViewHolder holder, List<Object> payloads, final int position) {
        final ItemPublishBaseBinding binding = (ItemPublishBaseBinding) holder.getBinding();
        // The presenter is set before the watcher is attached, so the binding shows the item's
        // current warning state.
        binding.setPresenter(item);
        // A new watcher is made on every bind. What happens to an earlier watcher on a recycled
        // field is left to setItemWatcher.
        TextUtil.setItemWatcher(binding.editInput, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the warning. Emptying the field again does not turn
                // the warning back on.
                if(!TextUtils.isEmpty(binding.editInput.getText().toString())){
                    // setEnabled(false) is the call that clears the warning. It runs on every edit
                    // that leaves text, not only the first.
                    item.setEnabled(false);
                }
            }
        });

        binding.executePendingBindings();
    }
}
