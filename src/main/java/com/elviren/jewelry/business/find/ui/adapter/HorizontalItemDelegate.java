/*
 * Shows a row that wraps a horizontally scrolling list of users and an info line with a count. It
 * handles list items that are UserListBean, inflates the row once per holder, and on each bind
 * gives the nested list a fresh adapter over the item's users. The count is formatted into a
 * string resource and then colored where it appears in that text.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.UserListBean;
import com.elviren.jewelry.databinding.ItemTopPriceBinding;

import java.util.List;

public class HorizontalItemDelegate extends
        ListItemAdapter<UserListBean, ListItem, BindingViewHolder<ItemTopPriceBinding>> {

    public HorizontalItemDelegate(BaseActivity fragment) {
        super(fragment);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int
            position) {
        // Only UserListBean items use this delegate, whatever their position or neighbours.
        return (item instanceof UserListBean);
    }

    @Override
    protected BindingViewHolder<ItemTopPriceBinding> createHolder(ViewGroup
                                                                          parent) {
        // The inflated layout must already give recyclerView a LinearLayoutManager, or the cast
        // below fails; the orientation is set once here, not on every bind.
        ItemTopPriceBinding binding = ItemTopPriceBinding.inflate(fragment
                .getLayoutInflater(), parent, false);
        ((LinearLayoutManager) binding
                .recyclerView.getLayoutManager()).setOrientation(LinearLayoutManager
                .HORIZONTAL);
        return new BindingViewHolder<ItemTopPriceBinding>(binding);
    }

    @Override
    protected void bindItem(UserListBean item, final
    BindingViewHolder<ItemTopPriceBinding> holder, List<Object> payLoads, int
            position) {
        final ItemTopPriceBinding binding = holder.getBinding();
        // A new adapter is made on every bind, so a recycled row always shows the current item's
        // users rather than those of the row it last held.
        FindUserAdapter adapter = new FindUserAdapter(item.users);
        binding.recyclerView.setAdapter(adapter);
        // The count is inserted into the string resource by String.format, so the resource must
        // have a matching format placeholder.
        String infoString = String.format(fragment
                .getString(R.string.key_100), item.count);
        // Highlight the count inside the info text
        SpannableString spannableString = new SpannableString(infoString);
        // The span covers the first place the count's digits appear; for example, with count 42
        // appearing at index 7, it runs from 7 to 9.
        spannableString.setSpan(new ForegroundColorSpan(android.support
                .v4.content.ContextCompat.getColor(fragment, R.color
                .theme_black)),
                infoString.indexOf(String.valueOf(item.count)), infoString
                        .indexOf(String.valueOf(item.count)) + String
                        .valueOf(item.count)
                        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.infoText.setText(spannableString);

        // Applies the binding at once so the recycled row is correct before it is drawn.
        binding.executePendingBindings();
    }

}
