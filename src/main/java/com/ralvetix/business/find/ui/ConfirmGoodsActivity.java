/*
 * Shows the goods confirmation screen by inflating its layout when it is created; it holds no
 * state and sends no requests.
 */
package com.ralvetix.business.find.ui;

import android.os.Bundle;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;

public class ConfirmGoodsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_goods);
    }
}
