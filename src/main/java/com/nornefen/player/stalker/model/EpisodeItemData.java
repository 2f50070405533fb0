/*
 * Has no fields, and getEpisodeItemData returns null on every call, so any caller must treat the
 * episode list as absent.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;
import java.util.List;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class EpisodeItemData implements Serializable {



    public List<EpisodeItemModel> getEpisodeItemData() {
        return null;
    }

    @Override
    public String toString() {
        return decode("ScKit-749dcc1256c963e2e7337818165a43b66f0551e61ac343ceeba8af18c6c1cc03", "ScKit-b1659b05e6f2137d");
    }
}
