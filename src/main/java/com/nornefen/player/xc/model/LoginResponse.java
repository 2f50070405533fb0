package com.nornefen.player.xc.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an Xtream-style login: the account and the server's clock.
 */
public class LoginResponse {
    private LoginModel user_info;
    @SerializedName("server_info")
    private ServerModel serverModel;

    public LoginModel getUser_info() {
        return user_info;
    }

    public ServerModel getServerModel() {
        return serverModel;
    }
}
