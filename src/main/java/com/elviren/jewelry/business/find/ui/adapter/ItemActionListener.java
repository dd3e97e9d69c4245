package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

/**
 * Forwards a click to PhotoGridAdapter.onItemAction with the position captured when the listener
 * was created.
 */
final class ItemActionListener implements View.OnClickListener {
    private final PhotoGridAdapter owner;
    private final int position;

    private ItemActionListener(PhotoGridAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(PhotoGridAdapter owner, int position) {

        return new ItemActionListener(owner, position);
    }

    @Override
    public void onClick(View view) {

        owner.onItemAction(position, view);
    }
}
