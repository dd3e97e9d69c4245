package com.elviren.jewelry.business.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;

/**
 * Settings screen that shows a single toolbar menu action.
 */
public class SetDefaultHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_default_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single, menu);
        // menu_single is shared with other screens, so its one item gets this screen's title here.
        MenuItem item = menu.getItem(0);
        item.setTitle(getString(R.string.key_58));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_0:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
