/*
 * Screen that shows ImageGridFragment under a toolbar; ChatFragment opens it with request code 11
 * to pick a video.
 */
package com.elviren.jewelry.business.chat;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;

public class ImageGridActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // After recreation the fragment manager restores the tagged fragment, so checking the tag
        // keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentByTag(className) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content, new ImageGridFragment(), className);
            fragmentTransaction.commit();
        }
    }
}
