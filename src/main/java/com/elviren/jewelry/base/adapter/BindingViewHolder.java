package com.elviren.jewelry.base.adapter;

import android.a.m;
import android.support.v4.g.l;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BindingViewHolder extends RecyclerView.v {
    private m binding;
    private l<View> views = new l<>();

    public BindingViewHolder(m binding) {
        // The holder's item view is the one binding.f() returns.
        super(binding.f());
        this.binding = binding;
    }

    public m getBinding() {
        return binding;
    }
}
