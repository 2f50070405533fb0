/*
 * Carries login-related values as a serializable holder: seven text fields plus created_at and
 * exp_date as boxed Long values. It is filled and read through plain setters and getters that
 * neither check nor convert anything, and exp_date is the only field with a starting value.
 */
package com.nornefen.player.xc.model;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class LoginModel implements Serializable {
    private String active_cons;
    private String auth;
    private Long created_at;
    /**
     * Starts at 0, so getExp_date returns 0 on a fresh object rather than null; setExp_date(null)
     * still stores null.
     */
    private Long exp_date = 0L;
    private String max_connections;
    private String message;
    private String password;
    private String status;
    private String username;

    @Override
    public String toString() {
        // Builds the text form from decoded fixed pieces between values: username, password,
        // status, auth, exp_date and created_at, each followed by a quote. active_cons,
        // max_connections and message are left out, and null fields print as the word null.
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("ScKit-6e3c979e9efab0db8edadcce4b36b0fe571c20d88eea5e7e473448d61a6852be", "ScKit-8ae15cb4632463ae"));
        sb.append(username).append('\'').append(StringDecoder.decode("ScKit-7b5b8a37d607db9632720b55493ec506", "ScKit-8ae15cb4632463ae"));
        sb.append(password).append('\'').append(StringDecoder.decode("ScHcu-5674797u27s6in267krk131783xk49i7", "ScKit-8ae15cb4632463ae"));
        sb.append(status).append('\'').append(StringDecoder.decode("ScKit-4bec2a77275d06e9f6d5829ee14133ac", "ScKit-8ae15cb4632463ae"));
        sb.append(auth).append('\'').append(StringDecoder.decode("ScKit-242b76b6d8623e2ddd2a9bd624f5392c", "ScKit-8ae15cb4632463ae"));
        sb.append(exp_date).append('\'');
        sb.append(StringDecoder.decode("ScKit-d86345e600c964b2472083feac2f815b", "ScKit-8ae15cb4632463ae"));
        sb.append(created_at).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getActive_cons() {
        return active_cons;
    }

    public String getAuth() {
        return auth;
    }

    public Long getCreated_at() {
        // May return null because created_at has no starting value, so unboxing the result to a
        // long without a check throws NullPointerException.
        return created_at;
    }

    public Long getExp_date() {
        return exp_date;
    }

    public String getMax_connections() {
        return max_connections;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public void setActive_cons(String active_cons) {
        this.active_cons = active_cons;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public void setExp_date(Long exp_date) {
        this.exp_date = exp_date;
    }

    public void setMax_connections(String max_connections) {
        this.max_connections = max_connections;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
