/*
 * Delegate for FindFoldItem rows, whose host activity must also act as OnFoldListener. Each bind
 * builds a property adapter and an image adapter for the row and gives it two listeners, one on
 * the action area and one on the price view. onFoldClick flips the item's isSelected flag before
 * calling onFold, so the host sees the new state when it refreshes that position. onReportClick
 * opens an InformDialog for the item's demandId.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.base.adapter.BindingViewHolder;
import com.elviren.jewelry.base.adapter.ListItemAdapter;
import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.find.model.ImageBundle;
import com.elviren.jewelry.business.find.viewmodel.FindFoldItem;
import com.elviren.jewelry.databinding.PriceItemBinding;
import com.elviren.jewelry.widget.InformDialog;

import java.util.List;

/**
 * Binds FindFoldItem rows with properties, images, a fold toggle and a report dialog.
 */
public class FindFoldDelegate extends ListItemAdapter<FindFoldItem, ListItem, BindingViewHolder> {
    /**
     * The host activity, cast once in the constructor; onFoldClick reports toggled positions to
     * it.
     */
    OnFoldListener listener;

    public FindFoldDelegate(BaseActivity activity) {
        super(activity);
        // Checking here makes a host without OnFoldListener fail while the adapter is being built,
        // not later on the first fold click.
        if (!(activity instanceof OnFoldListener)) {
            throw new RuntimeException("必须实现OnFoldListener！");
        }
        listener = (OnFoldListener) activity;
    }

    /**
     * Implemented by the host activity; position is the adapter position captured when the row was
     * bound.
     */
    public interface OnFoldListener {
        void onFold(int position);
    }

    @Override
    protected boolean matchesItem(ListItem item, List<ListItem> items, int position) {
        return item instanceof FindFoldItem;
    }

    @Override
    protected BindingViewHolder createHolder(ViewGroup parent) {
        PriceItemBinding binding = PriceItemBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    protected void bindItem(FindFoldItem item, BindingViewHolder holder, List<Object> payloads, int position) {
        // The cast holds because createHolder builds only PriceItemBinding holders for this
        // delegate.
        PriceItemBinding binding = PriceItemBinding.class.cast(holder.getBinding());
        item.setActivity(activity);
        binding.setItem(item);
        // New adapters are made on every bind, so a recycled holder never keeps the previous
        // item's properties or images.
        JsonItemAdapter adapter = new JsonItemAdapter(item.properties);
        binding.galleryView.setAdapter(adapter);
        // FindImageAdapter reads bigImages from this bundle when an image is clicked; the
        // thumbnails come from item.images.
        ImageBundle image = new ImageBundle();
        image.bigImages = item.bigImages;
        image.originalImages = item.originalImages;
        binding.setViewModel(new FindImageAdapter(item.images, image));
        // The position is fixed when the listener is created, so the listener keeps the value from
        // this bind.
        binding.actionLayout.setOnClickListener(PositionClickListener.create(this, item, position));
        binding.priceView.setOnClickListener(ReportClickListener.create(this, item));
        binding.executePendingBindings();
    }

    // Toggles the fold state and lets the host refresh the item.
    static void onFoldClick(FindFoldDelegate delegate, FindFoldItem item, int position, View view) {
        // The flag flips before onFold, so the host reads the new value; two clicks bring it back
        // to where it started.
        item.isSelected = !item.isSelected;
        delegate.listener.onFold(position);
    }

    /**
     * Shows the report InformDialog for the item's demandId on the delegate's activity.
     */
    static void onReportClick(FindFoldDelegate delegate, FindFoldItem item, View view) {
        InformDialog dialog = new InformDialog(delegate.activity);
        dialog.setReason(item.demandId);
        dialog.show();
    }
}
