package com.nornefen.player.parent.parentmodel;

import com.google.gson.annotations.SerializedName;

/**
 * The subtitle service's answer to a login, kept as the stored login model.
 */
public class SubTitleUserModel {
    @SerializedName("token")
    private String token;
    @SerializedName("status")
    private int status;
}
