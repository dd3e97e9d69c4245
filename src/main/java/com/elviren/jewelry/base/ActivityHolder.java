/*
 * Data-binding observable holding a screen reference; the field is transient, so Gson skips it.
 */
package com.elviren.jewelry.base;

public class ActivityHolder extends android.databinding.BaseObservable {
    public transient BaseActivity activity;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
