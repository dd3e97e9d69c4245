/*
 * Click listener for the goods header title: it keeps the FindGoodsDetailDelegate it was created
 * for and passes each click, with the clicked view, to that delegate's static onTitleClick.
 */
package com.elviren.jewelry.business.find.ui.adapter;

import android.view.View;

final class DetailTitleClickListener implements View.OnClickListener {
    private final FindGoodsDetailDelegate owner;

    /**
     * Private, so instances are built only through create.
     */
    private DetailTitleClickListener(FindGoodsDetailDelegate owner) {

        this.owner = owner;
    }

    public static View.OnClickListener create(FindGoodsDetailDelegate owner) {

        return new DetailTitleClickListener(owner);
    }

    @Override
    public void onClick(View view) {

        FindGoodsDetailDelegate.onTitleClick(owner, view);
    }
}
