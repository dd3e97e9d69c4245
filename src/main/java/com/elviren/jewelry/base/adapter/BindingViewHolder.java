package com.elviren.jewelry.base.adapter;

import android.a.m;
import android.support.v4.g.l;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BindingViewHolder<B extends m> extends RecyclerView.v {
    private B binding;
    private l<View> views = new l<>();

    public BindingViewHolder(B binding) {
        // The holder's item view is the one binding.f() returns.
        super(binding.f());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
