package com.elviren.jewelry.widget;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
  private final InformDialog dialog;

  private CheckedChangeListener(InformDialog adapter) {

    this.dialog = adapter;
  }

  public static RadioGroup.OnCheckedChangeListener create(InformDialog
                                                                                adapter) {

    return new CheckedChangeListener(adapter);
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int i) {
    // Any selection enables the button. The checked button's visible label itself becomes the
    // submitted content.
    dialog.binding.button.setEnabled(true);
    RadioButton radioButton = (RadioButton) dialog.findViewById(i);
    dialog.content = radioButton.getText().toString();

  }


}
