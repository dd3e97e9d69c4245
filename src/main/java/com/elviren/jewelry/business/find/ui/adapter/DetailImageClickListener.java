/*
 * Click listener for the goods header image: it keeps the FindGoodsDetailDelegate it was created
 * for and passes each click, with the clicked view, to that delegate's static onImageClick.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

final class DetailImageClickListener implements View.OnClickListener {
    private final FindGoodsDetailDelegate owner;

    /**
     * Private, so instances are built only through create.
     */
    private DetailImageClickListener(FindGoodsDetailDelegate owner) {

        this.owner = owner;
    }

    public static View.OnClickListener create(FindGoodsDetailDelegate owner) {

        return new DetailImageClickListener(owner);
    }

    @Override
    public void onClick(View view) {

        FindGoodsDetailDelegate.onImageClick(owner, view);
    }
}
