/*
 * List item with a user count and a user list that starts empty; nothing here ties count to the
 * list's size.
 */
package com.elviren.jewelry.business.find.model;

import com.elviren.jewelry.business.common.ListItem;
import com.elviren.jewelry.business.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserListBean implements ListItem {
  public int count;
  public List<UserInfo> users;

  {
    users = new ArrayList<UserInfo>();
  }
}
