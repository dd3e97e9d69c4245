/*
 * Base activity that shows three buttons as a full-width menu pinned to the bottom of the window
 * and slides in with a custom animation. Subclasses supply each button's label and click action
 * through six abstract hooks. onCreate inflates the layout, registers this activity as the click
 * listener for all three buttons and sets their text. onClick then dispatches by view id to the
 * matching hook.
 */
package com.elviren.jewelry.business.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.databinding.ActivityMenuIosBinding;

public abstract class BottomMenuActivity extends BaseActivity implements View.OnClickListener {
  protected ActivityMenuIosBinding binding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_menu_ios);
    getWindow().getAttributes().gravity = Gravity.BOTTOM;
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    binding.menu0Button.setOnClickListener(this);
    binding.menu1Button.setOnClickListener(this);
    binding.menu2Button.setOnClickListener(this);

    // The label getters run inside the base onCreate, before a subclass's own onCreate code after
    // super, so they must not depend on fields that the subclass assigns there.
    binding.menu0Button.setText(getFirstItemText());
    binding.menu1Button.setText(getSecondItemText());
    binding.menu2Button.setText(getThirdItemText());
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.menu_0:
        onFirstItemClick();
        break;
      case R.id.menu_1:
        onSecondItemClick();
        break;
      case R.id.menu_2:
        onThirdItemClick();
        break;
    }
  }

  protected abstract CharSequence getFirstItemText();

  protected abstract void onFirstItemClick();

  protected abstract CharSequence getSecondItemText();

  protected abstract void onSecondItemClick();

  protected abstract CharSequence getThirdItemText();

  protected abstract void onThirdItemClick();
}
