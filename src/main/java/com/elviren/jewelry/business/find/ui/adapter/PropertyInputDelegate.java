/*
 * Delegate for PropertyItem rows whose fillable field is 1, drawn with the price-fill binding.
 * Each bind first limits the input to decimals, at most once per view. It then puts a watcher on
 * the input that clears the item's selected flag when text is present. Finally it gives the item
 * the activity and sets the item on the binding.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.viewmodel.PropertyItem;
import com.elviren.jewelry.databinding.PriceFillBinding;
import com.elviren.jewelry.util.TextUtil;

import java.util.List;

public class PropertyInputDelegate extends ListItemAdapter<PropertyItem, ListItem,
        BindingViewHolder<PriceFillBinding>> {

    public PropertyInputDelegate(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int
            position) {
        // Only PropertyItems with type 1 match this delegate. Other PropertyItem types do not.
        return (item instanceof PropertyItem && ((PropertyItem) item).fillable == 1);
    }

    @Override
    protected BindingViewHolder<PriceFillBinding> createHolder(ViewGroup
                                                                       parent) {
        return new BindingViewHolder<PriceFillBinding>(PriceFillBinding.inflate
                (fragment.getLayoutInflater(), parent, false));
    }

    @Override
    protected void bindItem(final PropertyItem item, final
    BindingViewHolder<PriceFillBinding> holder, List<Object> payLoads, int
            position) {
        final PriceFillBinding binding = holder.getBinding();
        // A recycled holder keeps the decimal limit it got on its first bind.
        if (binding.inputView.getTag(R.id.text_watcher) == null) {
            TextUtil.limitDecimalInput(binding.inputView);
        }
        TextUtil.setItemWatcher(binding.inputView, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int
                    count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int
                    before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = binding.inputView.getText().toString();
                // This only ever clears the empty flag. Deleting all the text afterwards does not
                // set it back to true.
                if (!TextUtils.isEmpty(value)) {
                    // setSelected(false) is the call that clears the empty flag, and it runs on
                    // every edit that leaves text.
                    item.setSelected(false);
                }
            }
        });
        // The item receives the activity before it is handed to the binding.
        item.setActivity(fragment);
        // No executePendingBindings follows, so the binding applies the item on its next scheduled
        // pass rather than at once.
        binding.setItem(item);
    }
}
