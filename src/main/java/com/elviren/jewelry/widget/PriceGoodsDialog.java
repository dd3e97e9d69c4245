/*
 * An AlertDialog whose buttons are fixed at construction: publish opens AddMenuActivity and cancel
 * dismisses. setCount fills the message with the number, formatted through price_goods_count,
 * using the activity kept for string lookups.
 */
package com.elviren.jewelry.widget;

import android.app.AlertDialog;
import android.content.Intent;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.ralvetix.shop.business.main.ui.AddMenuActivity;

/**
 * Shown instead of the publish-type picker while goods wait for the user's price: it says how
 * many, and still lets the user go on to publish.
 */
public class PriceGoodsDialog extends AlertDialog {
    private final BaseActivity activity;

    public PriceGoodsDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setButton(BUTTON_POSITIVE, activity.getString(R.string.price_goods_publish),
                (dialog, which) -> activity.startActivity(new Intent(activity, AddMenuActivity.class)));
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.key_cancel), (dialog, which) -> dismiss());
    }

    public void setCount(int count) {
        // Replaces the whole message text each time it is called.
        setMessage(activity.getString(R.string.price_goods_count, count));
    }
}
