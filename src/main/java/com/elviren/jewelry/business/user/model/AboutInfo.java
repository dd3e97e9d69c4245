/*
 * Holds the about screen's configuration as Gson maps it from the server's JSON. Each field takes
 * its name from its SerializedName key, and the class extends ActivityHolder like the other user
 * models.
 */
package com.elviren.jewelry.business.user.model;

import com.elviren.jewelry.base.ActivityHolder;
import com.google.gson.annotations.SerializedName;

/**
 * The server's configuration (data of GET config): the four text lines the about screen shows,
 * and the phone, web site and mail address its links open.
 */
public class AboutInfo extends ActivityHolder {
    @SerializedName("first_line")
    public String firstLine;
    @SerializedName("second_line")
    public String secondLine;
    @SerializedName("third_line")
    public String thirdLine;
    @SerializedName("fourth_line")
    public String fourthLine;
    @SerializedName("phone")
    public String phone;
    /** Host and path without the scheme; the about screen prefixes "http://". */
    @SerializedName("website")
    public String website;
    /** The mail address. */
    @SerializedName("email")
    public String email;
}
