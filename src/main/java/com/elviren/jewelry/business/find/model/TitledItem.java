/*
 * Bindable list item whose subtitle is fixed at construction while its title can change later;
 * setTitle notifies property id 44 so that bound views pick up the new title.
 */
package com.elviren.jewelry.business.find.model;

import com.elviren.jewelry.base.ActivityHolder;
import com.elviren.jewelry.business.common.ListItem;

public class TitledItem extends ActivityHolder implements ListItem {
  private String title;
  private String subtitle;

  public TitledItem(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
    notifyPropertyChanged(44);
  }
}
