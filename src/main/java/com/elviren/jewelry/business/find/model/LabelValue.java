/*
 * Bindable list item pairing a label with its value; both are set at construction but stay public
 * and mutable.
 */
package com.elviren.jewelry.business.find.model;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;

public class LabelValue extends ActivityHolder implements ListItem {
  public String label, value;

  public LabelValue(String label, String value) {
    this.label = label;
    this.value = value;
  }
}
