package com.ralvetix.shop.business.main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ApiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
