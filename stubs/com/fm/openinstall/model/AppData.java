// Stand-in for OpenInstall's attribution data (com.fm.openinstall.model.AppData). Short names as
// the app calls them: b() is the channel code, c() the custom data (JSON text), both "" when none.
package com.fm.openinstall.model;

public class AppData {

    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel == null ? "" : channel;
        this.data = data == null ? "" : data;
    }

    /** The channel code. */
    public String b() {
        return channel;
    }

    /** The custom data. */
    public String c() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
