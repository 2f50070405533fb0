/*
 * Holds one date entry as two text forms plus an integer today value. Unlike the other models
 * here, its fields are public and have setters, so callers can fill or change it directly.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class EPGDateModel implements Serializable {
    public String f_human;
    public String f_mysql;
    /**
     * A plain int that defaults to 0; this class gives no meaning to its values.
     */
    public int today;

    public String getF_human() {
        return f_human;
    }

    public String getF_mysql() {
        return f_mysql;
    }

    public int getToday() {
        return today;
    }

    public void setF_human(String f_human) {
        this.f_human = f_human;
    }

    public void setF_mysql(String f_mysql) {
        this.f_mysql = f_mysql;
    }

    public void setToday(int today) {
        this.today = today;
    }

    @Override
    public String toString() {
        // The text is a decoded prefix, then f_human in single quotes, then f_mysql quoted, then
        // today unquoted, closed by a brace; null fields print as null.
        final StringBuilder sb = new StringBuilder(decode("ScKit-22d1f4dfd88635f77f58ced71bc51342154d7653bc72a7c0a27bf8861bc37cbe", "ScKit-2637df9bfb2e171d"));
        sb.append(f_human).append('\'');
        sb.append(decode("ScKit-90f50815b905bc22d542893ed4302467", "ScKit-2637df9bfb2e171d")).append(f_mysql).append('\'');
        sb.append(decode("ScKit-ef7ffbfb449bd8fae719d5bd0b635059", "ScKit-2637df9bfb2e171d")).append(today);
        sb.append('}');
        return sb.toString();
    }
}
