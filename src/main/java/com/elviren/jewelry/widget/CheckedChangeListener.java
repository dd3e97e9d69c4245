/*
 * Handles a choice in the inform dialog's radio group: it enables the dialog's submit button and
 * stores the chosen button's label in the dialog's content field, which SubmitClickListener later
 * sends.
 */
package com.elviren.jewelry.widget;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
  private final InformDialog dialog;

  private CheckedChangeListener(InformDialog dialog) {

    this.dialog = dialog;
  }

  public static RadioGroup.OnCheckedChangeListener create(InformDialog
                                                                                dialog) {

    return new CheckedChangeListener(dialog);
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    dialog.binding.button.setEnabled(true);
    RadioButton radioButton = (RadioButton) dialog.findViewById(checkedId);
    dialog.content = radioButton.getText().toString();

  }


}
