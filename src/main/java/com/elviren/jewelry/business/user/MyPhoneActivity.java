/*
 * Shows the current user's phone from the shared user model and opens the bind phone screen from
 * the action button.
 */
package com.elviren.jewelry.business.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.databinding.ActivityMyPhoneBinding;

/**
 * Shows the bound phone; its button binds another one.
 */
public class MyPhoneActivity extends BaseActivity {

    ActivityMyPhoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_phone);
        setSupportActionBar(binding.toolbar);
        // The user is observed, so a newly bound phone shows on return.
        binding.setUserModel(getCurrentUser());
        // No result is requested, so the screen's only link to the new number is the observed user
        // model.
        binding.actionButton.setOnClickListener(view -> startActivity(new Intent(context, BindPhoneActivity.class)));
    }
}
