/*
 * Lists the users of one goods, fetched once by the goods_id extra, and lets a click on button4
 * finish the goods with the token stored in that view's tag. On success it returns RESULT_OK and
 * closes; GoodsDetailActivity starts it with request 15 and reloads the goods on that result.
 */
package com.ralvetix.business.find.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.find.ui.adapter.UserListAdapter;
import com.elviren.jewelry.business.user.model.UserInfo;
import com.elviren.jewelry.databinding.ActivityGoodsUserBinding;
import com.elviren.jewelry.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsUserActivity extends BaseActivity implements View.OnClickListener {
    private ActivityGoodsUserBinding binding;
    /**
     * The adapter is built over this same list, so appending to it and notifying is enough to show
     * the rows.
     */
    private List<UserInfo> users = new ArrayList<>();
    private UserListAdapter adapter = new UserListAdapter(users);
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_user);
        this.goodsId = getIntent().getStringExtra("goods_id");

        binding.recyclerView.setAdapter(adapter);
        loadUsers();
    }

    private void loadUsers() {
        addDisposable(ApiClient.getInstance()
                .getGoodsUsers(goodsId)
                .subscribeWith(new ErrorObserver(context) {
                    @Override
                    public void onNext(Object o) {
                        onUsersLoaded((List<UserInfo>) o);
                    }

                    // Appends without clearing; this is enough only because loadUsers runs once,
                    // from onCreate.
                    private void onUsersLoaded(List<UserInfo> users) {
                        GoodsUserActivity.this.users.addAll(users);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button4) {
            // The view's tag must hold the String token, or this cast fails.
            final String token = (String) v.getTag();
            addDisposable(ApiClient.getInstance()
                    .finishGoods(goodsId, token)
                    .subscribeWith(new ErrorObserver<Object>(context) {
                        @Override
                        public void onNext(Object obj) {
                            AppUtils.showToastRes(R.string.key_179);
                            // RESULT_OK is set before finish so the opener knows the goods was
                            // finished.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }));
        }
    }
}
