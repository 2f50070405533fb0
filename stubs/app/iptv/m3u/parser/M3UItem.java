package iptv.m3u.parser;

/**
 * Stand-in for the M3U parser library's item: one entry of an M3U playlist, as the #EXTINF line
 * (tvg-id, tvg-logo, group-title, the title after the comma) and the URL line after it give it.
 */
public class M3UItem {
    private String channelId;
    private String channelName;
    private String groupTitle;
    private String logoURL;
    private String streamURL;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public String getStreamURL() {
        return streamURL;
    }

    public void setStreamURL(String streamURL) {
        this.streamURL = streamURL;
    }
}
