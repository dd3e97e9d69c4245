/*
 * Generic RecyclerView adapter over a list of items: holder creation and binding go straight to
 * the abstract createHolder and bindHolder, and subclasses read rows through getItem.
 */
package com.elviren.jewelry.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public List<T> items;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    // creates the view holder, remembering the parent's context
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // context stays null until the first holder is created, so subclasses can rely on it only
        // inside createHolder and bindHolder.
        context = parent.getContext();
        return createHolder(parent, viewType);
    }

    public abstract VH createHolder(ViewGroup parent, int viewType);

    // binds the item at position into its holder
    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindHolder(holder, position);
    }

    public abstract void bindHolder(VH holder, int position);

    // item count
    @Override
    public int getItemCount() {
        // A null list counts as empty here, but getItem still calls items.get and throws if the
        // list is null.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

}
