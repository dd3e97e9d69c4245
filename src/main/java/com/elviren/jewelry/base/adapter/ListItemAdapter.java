package com.elviren.jewelry.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elviren.jewelry.base.BaseActivity;

import java.util.List;

public abstract class ListItemAdapter<I extends T, T, VH extends RecyclerView.ViewHolder> extends com.hannesdorfmann.adapterdelegates3.AdapterDelegate<List<T>> {
    public BaseActivity fragment;
    public BaseActivity activity;

    public ListItemAdapter(BaseActivity fragment) {
        // Both fields hold the same activity, so subclasses can use either one.
        this.fragment = fragment;
        this.activity = fragment;
    }

    @Override
    protected final boolean isForViewType(List<T> items, int position) {
        // The item is passed together with the whole list and its index, so a match can also
        // depend on the rest of the list.
        return matchesItem(items.get(position), items, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void onBindViewHolder(List<T> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // These casts are unchecked. matchesItem must accept only items that are an I, and
        // onCreateViewHolder(ViewGroup) must return a VH, or binding throws ClassCastException.
        bindItem((I) items.get(position), (VH) holder, payloads, position);
    }

    protected abstract boolean matchesItem(T item, List<T> items, int position);

    protected abstract void bindItem(I item, VH holder, List<Object> payloads, int position);

    @Override
    protected VH onCreateViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    protected abstract VH createHolder(ViewGroup parent);
}
