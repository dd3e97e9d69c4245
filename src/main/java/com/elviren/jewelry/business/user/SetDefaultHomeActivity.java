/*
 * Fills the layout's radio group from the current user's menu list and binds a
 * DefaultHomeViewModel to the layout, so the selection lives in the view model. The toolbar
 * carries one retitled action whose press calls viewModel.submit. onCreate must run first, because
 * both fields are only set there and the options handler relies on viewModel.
 */
package com.elviren.jewelry.business.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import com.elviren.jewelry.R;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.business.main.model.GoodsItem;
import com.elviren.jewelry.business.user.viewmodel.DefaultHomeViewModel;
import com.elviren.jewelry.databinding.SetDefaultHomeBinding;

import java.util.List;

/**
 * Settings screen that picks the default home tab among the chosen tabs and saves it from its
 * toolbar action.
 */
public class SetDefaultHomeActivity extends BaseActivity {

    /**
     * Both assigned in onCreate; the view model must exist before setViewModel and before any
     * toolbar press.
     */
    SetDefaultHomeBinding binding;
    DefaultHomeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_default_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewModel = new DefaultHomeViewModel(this);
        binding.setViewModel(viewModel);
        // One radio button a home tab, the current first one checked.
        List<GoodsItem> menus = getCurrentUser().getMenus();
        // Walks the layout's fixed buttons, not the menus: index i shows menu i or is hidden. With
        // 5 buttons and 3 menus, buttons 0 to 2 get names and button 0 is checked, while 3 and 4
        // are GONE. An empty list hides every button and checks none, and menus beyond the button
        // count get no button.
        for (int i = 0; i < binding.radioGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) binding.radioGroup.getChildAt(i);
            button.setVisibility(i < menus.size() ? View.VISIBLE : View.GONE);
            if (i < menus.size()) {
                button.setText(menus.get(i).name);
                button.setChecked(i == 0);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_single's first item is reused and given this screen's title.
        getMenuInflater().inflate(R.menu.menu_single, menu);
        MenuItem item = menu.getItem(0);
        item.setTitle(getString(R.string.key_58));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_0:
                viewModel.submit();
                break;
        }
        // Runs after submit too, so the base class still sees every selected item.
        return super.onOptionsItemSelected(item);
    }
}
