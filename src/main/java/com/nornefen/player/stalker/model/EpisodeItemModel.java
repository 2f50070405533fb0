/*
 * Declares no fields, and every getter returns null whatever the instance. An episode item read
 * through this class therefore carries no id, name, url or cmd.
 */
package com.nornefen.player.stalker.model;

import java.io.Serializable;

import static stringkit.runtime.internal.codec.text.support.StringDecoder.decode;

public class EpisodeItemModel implements Serializable {

    public String getId() {
        return null;
    }

    public String getSeries_id() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public String getVideo_id() {
        return null;
    }

    public String getStatus() {
        return null;
    }

    public String getCmd() {
        return null;
    }

    @Override
    public String toString() {
        // Only constant arguments reach decode, so the output shows no per-instance data.
        return decode("ScKit-260c9be1fff3234fdb8d6e53c0f9bd809f8e6b31cd864340a0567d1c38cff2a57219fd9cf894fbad9f1cb611493539ecb1c5dc7340f4decb9db5712e7c89d211adbc4ddcad8d9840c2971690eb2f8c7790b007126ce95d725af69f8acb3e36208857cf6545408a3f914999679775958a7457e2a398e678bfb33471e4be822ab1", "ScKit-a72c0f07381d63db");
    }
}
