/*
 * Declares getters for a season entry's series list, command, ids, screenshot and name, but has no
 * fields, so each getter returns null.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;
import java.util.List;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class SeasonStalker implements Serializable {

    @Override
    public String toString() {
        // Fixed decoded text, the same for every instance.
        return StringDecoder.decode("ScKit-8f588775625ab5bc25234853bb2a46df2db0b05532f48085621598c83f00c112382d015efe056a66276e2424aeae491a43cfd345edf081132354f377697396fe0831dd988a18b81543698c64ac89b3f3a485ebe6f6ef3430652a0a778a3b687a81baf290dd8df77f8bdc2a332b6e6993", "ScKit-234636570b3cc739");
    }

    /**
     * The list is null rather than empty, so loops over it need a null check first.
     */
    public List<Integer> getSeries() {
        return null;
    }

    public String getCmd() {
        return null;
    }

    public String getId() {
        return null;
    }

    public String getCategory_id() {
        return null;
    }

    public String getScreenshot_uri() {
        return null;
    }

    public String getName() {
        return null;
    }
}
