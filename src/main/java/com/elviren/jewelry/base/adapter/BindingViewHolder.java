/*
 * RecyclerView holder that wraps a data binding, so row code reaches the generated view fields
 * through getBinding instead of looking views up.
 */
package com.elviren.jewelry.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private B binding;
    private SparseArrayCompat<View> views = new SparseArrayCompat<>();

    public BindingViewHolder(B binding) {
        // The holder's item view is the one binding.getRoot() returns.
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
