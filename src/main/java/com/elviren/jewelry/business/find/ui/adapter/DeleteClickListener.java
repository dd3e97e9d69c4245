/*
 * Click listener holding a PhotoGridAdapter and a position. onClick passes that fixed position and
 * the clicked view to onDeleteClick. Instances come only from create, because the constructor is
 * private.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

/**
 * Forwards a click to PhotoGridAdapter.onDeleteClick with the position captured when the listener
 * was created.
 */
final class DeleteClickListener implements View.OnClickListener {
    private final PhotoGridAdapter owner;
    private final int position;

    private DeleteClickListener(PhotoGridAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(PhotoGridAdapter owner, int position) {

        return new DeleteClickListener(owner, position);
    }

    @Override
    public void onClick(View view) {

        owner.onDeleteClick(position, view);
    }
}
