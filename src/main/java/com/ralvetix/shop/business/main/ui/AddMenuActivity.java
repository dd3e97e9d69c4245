package com.ralvetix.shop.business.main.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.leader.PublishLeader2Activity;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.business.main.ui.adapter.MenuListAdapter;
import com.elviren.jewelry.databinding.ActivityAddMenuBinding;
import com.elviren.jewelry.util.AppUtils;
import com.elviren.jewelry.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class AddMenuActivity extends BaseActivity {

    ActivityAddMenuBinding binding;
    private MenuListAdapter menuAdapter;
    private List<GoodsItem> menuItems = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_menu);

        overridePendingTransition(0, 0);
        binding.imageView.setOnClickListener(AddMenuClickListener.create(this));
        menuItems = APP.getInstance().getItems();
        menuAdapter= new MenuListAdapter(menuItems);
        binding.menuList.setAdapter(menuAdapter);

        GridLayoutManager layoutManager = (GridLayoutManager)binding.menuList.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? layoutManager.getSpanCount() : 1;
            }
        });

        if(menuItems.isEmpty()){
            addDisposable(ApiClient.getInstance().getTypes()
                    .subscribeWith(new ErrorObserver(context) {
                        @Override
                        public void onNext(Object o) {
                            onItemsLoaded((List<GoodsItem>) o);
                        }

                        public void onItemsLoaded(List<GoodsItem> list){
                            APP.getInstance().setItems(list);
                            menuAdapter.notifyDataSetChanged();
                        }
                    }));
        }

        //布局完成后执行入场动画
        binding.menuList.post(AddMenuRunnable.create(this));
        if(!(boolean)PrefsUtil.getValue(context,"publish_leader_2",false)) {
            startActivity(new Intent(context, PublishLeader2Activity.class));
        }

    }

    void closeMenu(View view) {
        onBackPressed();
    }

    void playEntryAnimation() {
            animateTranslationY(AppUtils.dpToPx(binding.menuList.getHeight()), 0);
            animateRotation(0, 135, null);
    }

    private void animateRotation(int fromValue, int toValue, final Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.imageView, "rotation", fromValue, toValue);
         animator.setDuration(150);
         animator.start();

        if(listener != null) {
            animator.addListener(listener);
        }
    }

    private void animateTranslationY(int fromValue, int toValue){
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.menuList, "translationY", fromValue, toValue);
        animator.setDuration(150);
        animator.start();
    }


    @Override
    public void close(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        animateRotation(135, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animateTranslationY(0, AppUtils.dpToPx(binding.menuList.getHeight()));


    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }
}
