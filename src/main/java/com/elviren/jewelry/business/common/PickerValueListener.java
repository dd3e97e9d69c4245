/*
 * Refills CityPickerActivity's city picker when the province picker changes. It records the new
 * province index and reaches into the activity's package-private fields directly.
 */
package com.elviren.jewelry.business.common;

import android.widget.NumberPicker;

final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    private final CityPickerActivity activity;

    private PickerValueListener(CityPickerActivity activity) {
        this.activity = activity;
    }

    public static NumberPicker.OnValueChangeListener create(CityPickerActivity activity) {
        return new PickerValueListener(activity);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        activity.selectedProvince = newVal;
        // Displayed values are cleared before the range changes because NumberPicker rejects a
        // displayed-values array shorter than its range. Without this, going from a 2-city to a
        // 5-city province would fail on setMaxValue.
        activity.binding.cityPicker.setDisplayedValues(null);
        activity.binding.cityPicker.setMaxValue(activity.provinces.get(activity.selectedProvince).cities.size() - 1);
        activity.binding.cityPicker.setMinValue(0);
        activity.binding.cityPicker.setDisplayedValues(activity.provinces.get(activity.selectedProvince).cities.toArray(new String[activity.provinces.get(activity.selectedProvince).cities.size()]));

    }

}
