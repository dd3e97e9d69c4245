// Stand-in for AdapterDelegates 3's ListDelegationAdapter (not served as a jar): a RecyclerView adapter over a list whose
// rows are made by the delegates in its manager.
package com.b.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class d_2<T extends List<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** delegatesManager, under its shrunk and its real name */
    protected final c_2<T> a = new c_2<>();
    protected final c_2<T> delegatesManager = a;
    /** items */
    protected T b;

    /** setItems(items) */
    public void a(T items) {
        b = items;
    }

    @Override
    public int getItemCount() {
        return b == null ? 0 : b.size();
    }

    @Override
    public int getItemViewType(int position) {
        return a.getItemViewType(b, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return a.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        a.onBindViewHolder(b, position, holder, payloads);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        a.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        a.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }
}
