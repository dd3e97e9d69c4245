/*
 * Gson shape of every server reply: errcode and errmsg report the outcome, data holds the typed
 * payload, and token, init, count, headimgurl and sort carry extra values. A reply without errcode
 * parses to 0 and is treated as success.
 */
package com.elviren.jewelry.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ApiResponse<T> {

    @Expose
    @SerializedName("errcode")
    public int errorCode;

    @SerializedName("data")
    private T data;

    public T getData(){
        return data;
    }

    @Expose
    @SerializedName("errmsg")
    public String errorMessage;

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("init")
    public String initValue;

    @Expose
    @SerializedName("count")
    public int count;

    @Expose
    @SerializedName("headimgurl")
    public String headImageUrl;

    @Expose
    @SerializedName("sort")
    public int sortOrder;

}
