/*
 * List item with a description and three image URL lists; the instance initializer creates each
 * list empty so callers can add to it immediately.
 */
package com.elviren.jewelry.business.find.model;

import com.elviren.jewelry.business.common.ListItem;

import java.util.ArrayList;
import java.util.List;

public class ImageBundle implements ListItem {
  public String description;
  public List<String> images;
  public List<String> bigImages;
  public List<String> originalImages;

  {
    images = new ArrayList<String>();
    bigImages = new ArrayList<String>();
    originalImages = new ArrayList<>();
  }
}
