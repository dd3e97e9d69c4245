/*
 * Adds a users list, read from the JSON key "users", beside the usual envelope; only getPriceList
 * returns this type.
 */
package com.elviren.jewelry.api;

import com.elviren.jewelry.business.user.model.UserInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListResponse<T> extends ApiResponse<T> {

    @SerializedName("users")
    @Expose
    public List<UserInfo> users;

}
