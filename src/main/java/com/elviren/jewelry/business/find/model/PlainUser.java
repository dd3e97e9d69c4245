/*
 * UserInfo subclass that adds no fields or behaviour of its own.
 */
package com.elviren.jewelry.business.find.model;

import com.elviren.jewelry.business.user.model.UserInfo;

public class PlainUser extends UserInfo {
}
