/*
 * List item wrapping a property list that starts empty, so it can be filled directly.
 */
package com.elviren.jewelry.business.find.model;

import com.elviren.jewelry.business.common.ListItem;

import java.util.ArrayList;
import java.util.List;

public class PropertyList implements ListItem {
  public List<Property> properties;

  {
    properties = new ArrayList<Property>();
  }
}
