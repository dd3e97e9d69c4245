/*
 * Click listener that keeps a FindImageAdapter and the position it was created for, and passes
 * each click to FindImageAdapter.onImageClick with that position and the clicked view.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    private final FindImageAdapter owner;
    /**
     * Fixed at creation to the position passed when the row was bound.
     */
    private final int position;

    private ImageClickListener(FindImageAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(FindImageAdapter owner, int position) {

        return new ImageClickListener(owner, position);
    }

    @Override
    public void onClick(View view) {
        FindImageAdapter.onImageClick(owner, position, view);
    }
}
