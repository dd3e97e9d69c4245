/*
 * Lets the user pick a province and then one of its cities with two number pickers. When the
 * dialog closes with data present, the chosen city name is returned as the "city" result. Province
 * data comes either as JSON in the "citys" extra or, when that is empty, from the cities API.
 * Either way refreshPickers fills both pickers once the list is present, and PickerValueListener
 * refills the city picker whenever the province changes.
 */
package com.elviren.jewelry.business.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.jewelry.R;
import com.elviren.jewelry.api.ApiClient;
import com.elviren.jewelry.api.ErrorObserver;
import com.elviren.jewelry.base.BaseActivity;
import com.elviren.jewelry.databinding.ActivityCityPickerBinding;
import com.elviren.jewelry.util.GsonHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends BaseActivity {

    ActivityCityPickerBinding binding;
    /**
     * Starts empty so close can tell whether data has arrived. The JSON path replaces the list,
     * while the API path appends to it.
     */
    List<Province> provinces = new ArrayList<>();
    private String[] provinceNames;
    /**
     * Written by PickerValueListener on each province change; refreshPickers and close read the
     * picker value instead.
     */
    int selectedProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_city_picker);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        String citysJson = getIntent().getStringExtra("citys");
        if (!TextUtils.isEmpty(citysJson)) {
            provinces = GsonHolder.getInstance().getGson().fromJson(citysJson, new TypeToken<List<Province>>() {
            }.getType());
            refreshPickers();
        } else {
            loadProvinces();
        }

    }

    @Override
    public void close(View view) {


        // Before the provinces are loaded (or when loading failed) nothing is picked: the picker
        // closes without a result.
        if (!provinces.isEmpty()) {
            Intent intent = new Intent();
            // Both picker values are indexes: the province value selects a Province and the city
            // value selects a name in its cities list. For example, values 2 and 0 return the
            // first city of the third province.
            intent.putExtra("city", provinces.get(binding.provincePicker.getValue()).cities.get(binding.cityPicker.getValue()));
            setResult(RESULT_OK, intent);
        }
        super.close(view);
    }

    private void loadProvinces() {
        ApiClient.getInstance().getCities().subscribeWith(new ErrorObserver<List<Province>>(context) {
            @Override
            public void onNext(List<Province> response) {
                provinces.addAll(response);
                refreshPickers();

            }
        });
    }

    private void refreshPickers() {
        provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).name;
        }
        binding.provincePicker.setOnValueChangedListener(PickerValueListener.create(this));

        binding.provincePicker.setDisplayedValues(provinceNames);
        binding.provincePicker.setMaxValue(provinceNames.length - 1);
        binding.provincePicker.setMinValue(0);
        // The city range follows whichever province the province picker shows, index 0 on first
        // fill. A province with 4 cities gives the range 0 to 3, one value per displayed name.
        binding.cityPicker.setMaxValue(provinces.get(binding.provincePicker.getValue()).cities.size() - 1);
        binding.cityPicker.setDisplayedValues(provinces.get(binding.provincePicker.getValue()).cities.toArray(new String[provinces.get(binding.provincePicker.getValue()).cities.size()]));
    }


}
