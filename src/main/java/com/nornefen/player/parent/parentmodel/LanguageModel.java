package com.nornefen.player.parent.parentmodel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A language of the app info: its code, its name and its words.
 */
public class LanguageModel implements Serializable {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("words")
    private WordModels words;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public WordModels getWords() {
        return words;
    }
}
