/*
 * Shows the activity_dialog layout and installs its toolbar as the support action bar, adding
 * nothing else to BaseActivity.
 */
package com.elviren.jewelry.business.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;

public class DialogActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }
}
