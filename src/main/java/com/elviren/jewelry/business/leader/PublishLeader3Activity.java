/*
 * Shows the activity_publsh_leader3 guide screen, saves true under publish_leader_3 through
 * PrefsUtil as soon as it is created, and finishes itself when known receives a click.
 */
package com.elviren.jewelry.business.leader;

import android.os.Bundle;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.util.PrefsUtil;

public class PublishLeader3Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publsh_leader3);
        PrefsUtil.putValue(context,"publish_leader_3",true);
    }

    public void known(View view) {
        finish();
    }
}
