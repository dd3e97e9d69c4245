// Stand-in for AdapterDelegates 3's AdapterDelegatesManager (not served as a jar): asks each delegate in turn whether it
// takes a row; the view type is that delegate's index, and it creates and binds the row.
package com.hannesdorfmann.adapterdelegates3;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdapterDelegatesManager<T> {
    private final List<AdapterDelegate<T>> delegates = new ArrayList<>();

    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) return i;
        }
        // The library first tries a fallback delegate and otherwise throws NullPointerException;
        // this stub has no fallback and throws IllegalStateException.
        throw new IllegalStateException("No delegate takes the item at position " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegates.get(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegates.get(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(items, position, holder, payloads);
    }
}
