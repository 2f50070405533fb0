/*
 * Holds one category as an id and a name, which Gson reads from the category_id and category_name
 * keys, plus a catch_size count. getName trims the stored name around a separator, while getId and
 * toString use the stored values as they are.
 */
package com.nornefen.player.parent.parentmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class CategoryModel implements Serializable {
    @SerializedName("category_id")
    private String id;
    @SerializedName("category_name")
    private String name;
    /**
     * This field has no SerializedName, so Gson maps it by its own name; the constructor leaves it
     * at 0.
     */
    private int catch_size;

    public CategoryModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        // When the name contains the separator, only the piece after its first occurrence and
        // before any next one is returned, empty when nothing follows it. Otherwise the name comes
        // back unchanged, null included.
        if (name != null && name.contains(StringDecoder.decode("ScKit-2b3c4a5cc44a6c7fa24e0cbfa713f0dc", "ScKit-82f6a0ed1cf6bbba"))) {
            // The -1 limit keeps trailing empty pieces, so index 1 exists whenever the separator
            // occurs: a name ending in the separator splits into two pieces, the second one empty,
            // rather than into one piece.
            return name.split(StringDecoder.decode("ScKit-2b3c4a5cc44a6c7fa24e0cbfa713f0dc", "ScKit-82f6a0ed1cf6bbba"), -1)[1];
        } else {
            return name;
        }
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("ScKit-1e670d1dbef77c3f18e3ea77e27b882b9ca37563f06e84c1456943157b7620b5", "ScKit-82f6a0ed1cf6bbba"));
        // A null id or name is appended as the text null.
        sb.append(id).append('\'').append(StringDecoder.decode("ScKit-982d0d6cced255369c3f6f616df2c1578493e2512b73aa13b7da5b892f4a8221", "ScKit-82f6a0ed1cf6bbba"));
        sb.append(name).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public int getCatch_size() {
        return catch_size;
    }

    public void setCatch_size(int catch_size) {
        this.catch_size = catch_size;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
