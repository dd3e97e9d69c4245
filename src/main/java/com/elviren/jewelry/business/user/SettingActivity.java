/*
 * Settings menu screen whose layout items all route to clickItem, which switches on the view id to
 * open the default home, chat or about screens, or the app's store listing. Ids outside those four
 * cases do nothing.
 */
package com.elviren.jewelry.business.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }

    /**
     * Takes a View so it can serve as a shared onClick handler for every row.
     */
    public void clickItem(View view) {
        switch (view.getId()) {
            case R.id.set_attention:
                startActivity(new Intent(context, SetDefaultHomeActivity.class));
                break;
            case R.id.set_msg:
                startActivity(new Intent(context, SetChatActivity.class));
                break;

            case R.id.set_rate:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // A device without an app store has nothing to open it with.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Only logged; the tap has no visible effect when nothing can open the link.
                    e.printStackTrace();
                }
                break;
            case R.id.set_about:
                startActivity(new Intent(context, AboutActivity.class));
                break;
        }
    }
}
