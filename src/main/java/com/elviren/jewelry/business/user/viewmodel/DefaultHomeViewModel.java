/*
 * Lets the user choose which home tab comes first. A RadioGroup listener records the index of the
 * checked button. submit sends all tab ids with that one first, reloads the current user, stores
 * it app-wide and closes the screen.
 */
package com.elviren.jewelry.business.user.viewmodel;

import android.widget.RadioGroup;

import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.business.user.model.UserInfo;

/**
 * The default home tab: the radio buttons stand for the user's home tabs in order, and the
 * checked one is moved to the front of them, so the feed opens on it.
 */
public class DefaultHomeViewModel extends ActivityHolder {
    /**
     * Starts at 0, so submitting without a change keeps the first tab first.
     */
    private int checkedIndex;

    public RadioGroup.OnCheckedChangeListener checkedListener =
            (group, checkedId) -> checkedIndex = group.indexOfChild(group.findViewById(checkedId));

    public DefaultHomeViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    public void submit() {
        int chosen = activity.getCurrentUser().getMenus().get(checkedIndex).id;
        // With menu ids 3, 5 and 8 and index 1, chosen is 5 and the list sent is "5,3,8".
        StringBuilder ids = new StringBuilder().append(chosen);
        for (GoodsItem item : activity.getCurrentUser().getMenus()) {
            if (item.id != chosen) ids.append(',').append(item.id);
        }
        activity.showProgress();
        // The user is fetched again after the update, so the stored copy carries the new tab
        // order.
        activity.addDisposable(ApiClient.getInstance().updateUserType(ids.toString())
                .flatMap(response -> ApiClient.getInstance().getCurrentUser())
                .subscribeWith(new ErrorObserver<UserInfo>(activity) {
                    @Override
                    public void onNext(UserInfo user) {
                        // Replaces the app's user, so other screens read the new menus.
                        APP.getInstance().setUserInfo(user);
                        activity.finish();
                    }
                }));
    }
}
