// Stand-in for AdapterDelegates 3's AdapterDelegate (not served as a jar): one kind of row of a delegation adapter.
package com.hannesdorfmann.adapterdelegates3;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * The library's delegate also has onViewRecycled and onFailedToRecycleView hooks, which this stub
 * lacks.
 */
public abstract class AdapterDelegate<T> {
    /** Whether this delegate shows that row. */
    protected abstract boolean isForViewType(T items, int position);

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads);

    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
}
