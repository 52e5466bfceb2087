// Stand-in for OpenInstall's attribution data (com.fm.openinstall.model.AppData): getChannel() is
// the channel code, getData() the custom data (JSON text), both "" when none.
package com.fm.openinstall.model;

public class AppData {

    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel == null ? "" : channel;
        this.data = data == null ? "" : data;
    }

    /** The channel code. */
    public String getChannel() {
        return channel;
    }

    /** The custom data. */
    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
