// Stand-in for AdapterDelegates 3's AdapterDelegatesManager (not served as a jar): asks each delegate in turn whether it
// takes a row; the view type is that delegate's index, and it creates and binds the row.
package com.b.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class c_2<T> {
    private final List<b_2<T>> delegates = new ArrayList<>();

    /** addDelegate(delegate) */
    public c_2<T> a(b_2<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public c_2<T> addDelegate(b_2<T> delegate) {
        return a(delegate);
    }

    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).a(items, position)) return i;
        }
        throw new IllegalStateException("No delegate takes the item at position " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).a(parent);
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegates.get(holder.getItemViewType()).onViewAttached(holder);
    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegates.get(holder.getItemViewType()).onViewDetached(holder);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        delegates.get(holder.getItemViewType()).a(items, position, holder, payloads);
    }
}
