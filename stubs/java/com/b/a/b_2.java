// Stand-in for AdapterDelegates 3's AdapterDelegate (com.hannesdorfmann.adapterdelegates3, not served as a jar): one
// kind of row of a delegation adapter.
package com.b.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class b_2<T> {
    /** isForViewType(items, position): whether this delegate shows that row. */
    protected abstract boolean a(T items, int position);

    /** onCreateViewHolder(parent) */
    protected abstract RecyclerView.ViewHolder a(ViewGroup parent);

    /** onBindViewHolder(items, position, holder, payloads) */
    protected abstract void a(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads);

    /** onViewAttachedToWindow(holder) */
    protected void onViewAttached(RecyclerView.ViewHolder holder) {
    }

    /** onViewDetachedFromWindow(holder) */
    protected void onViewDetached(RecyclerView.ViewHolder holder) {
    }
}
