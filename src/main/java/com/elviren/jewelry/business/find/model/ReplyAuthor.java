/*
 * UserInfo subclass that adds a single public subtitle string field.
 */
package com.elviren.jewelry.business.find.model;

import com.elviren.jewelry.business.user.model.UserInfo;

public class ReplyAuthor extends UserInfo {
  public String subtitle;
}
