/*
 * Edits the user's nickname: the layout binds to the current user object, clear empties the field,
 * and the toolbar action sends the trimmed name to the API. On success the name is written into
 * the app-level user info and the screen closes. An unchanged name closes at once with no request,
 * and an empty one sends nothing and leaves the screen open.
 */
package com.elviren.jewelry.business.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ApiResponse;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.databinding.SetNickNameBinding;

import io.reactivex.disposables.Disposable;

public class SetNickNameActivity extends BaseActivity {

    SetNickNameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_nick_name);
        setSupportActionBar(binding.toolbar);
        binding.setViewModel(getCurrentUser());
    }
    /**
     * Takes a View so it can serve as an onClick handler; only the input text is emptied, the
     * stored nickname is untouched.
     */
    public void clear(View view) {
        binding.nickName.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single, menu);
        MenuItem item = menu.getItem(0);
        item.setTitle(getString(R.string.key_51));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_0) {
            // Trimmed before comparing, so an input of " abc " matches a stored "abc" and closes
            // without a request.
            final String nickName = binding.nickName.getText().toString().trim();

            // Only a non-empty stored name can match; with none stored, every non-empty input goes
            // to the server.
            if (!TextUtils.isEmpty(getCurrentUser().getNickname()) && getCurrentUser().getNickname().equals(nickName)) {
               finish();
               return true;
            }

            // Blank input after trimming sends nothing, yet the action still counts as handled
            // below.
            if (!TextUtils.isEmpty(nickName)) {
                Disposable disposable = ApiClient.getInstance().updateNickname(nickName)
                        .subscribeWith(new ErrorObserver<ApiResponse>(context) {
                            @Override
                            public void onNext(ApiResponse value) {
                                // Updated only inside onNext, after the server answers; if the
                                // call fails, onNext never runs, so the screen stays open with the
                                // old name kept.
                                APP.getInstance().getUserInfo().setNickname(nickName);
                                finish();
                            }
                        });
                addDisposable(disposable);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
