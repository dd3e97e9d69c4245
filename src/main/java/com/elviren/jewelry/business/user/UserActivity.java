/*
 * Profile hub: binds the current user to the layout, fetches the user again from the API on every
 * resume and stores the result in APP, and offers click handlers that open the account, history,
 * settings and feedback screens. myFindHistory and myPriceHistory open the same
 * MyPriceGoodsActivity and differ only in the "type" extra they pass.
 */
package com.elviren.jewelry.business.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.databinding.ActivityUserBinding;

import io.reactivex.disposables.Disposable;

public class UserActivity extends BaseActivity {

    private ActivityUserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user);
        setSupportActionBar(binding.toolbar);
        // Bound once here; onResume stores a fresh UserInfo in APP but does not rebind this
        // layout.
        binding.setProfile(getCurrentUser());
    }

    public void myAccount(View view) {
        Intent intent = new Intent(context, AccountActivity.class);
        // Shares the avatar view with AccountActivity under the transition name "header"; the
        // target must use the same name for the shared-element animation to run.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.avatar, "header");
        ActivityCompat.startActivity(context, intent, options.toBundle());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from screens opened here, so changes made
        // there reach APP.
        Disposable disposable = ApiClient.getInstance().getCurrentUser()
                .subscribeWith(new ErrorObserver<UserInfo>(context) {
                    @Override
                    public void onNext(UserInfo value) {

                        APP.getInstance().setUserInfo(value);
                    }
                });
        addDisposable(disposable);
    }

    public void myFindHistory(View view) {
        Intent intent = new Intent(context, MyPriceGoodsActivity.class);
        // Type 1 here versus 0 in myPriceHistory is the only difference between the two handlers.
        intent.putExtra("type",1);
        startActivity(intent);

    }

    public void myPriceHistory(View view) {
        Intent intent = new Intent(context, MyPriceGoodsActivity.class);
        intent.putExtra("type",0);
        startActivity(intent);
    }

    public void setting(View view) {
        startActivity(new Intent(context, SettingActivity.class));
    }

    public void feedBack(View view) {
        startActivity(new Intent(context, FeedbackActivity.class));
    }

}
