/*
 * One entry of the tracks JSON as Gson fills it: title matches its key by field name, and the two
 * URLs by their serialized names. A key absent from the JSON leaves its field null.
 */
package com.fentanex.zenetocristianosong.adaptor;

import com.google.gson.annotations.SerializedName;

//one track of the SoundCloud tracks API
public class NetoListTrack {

    private String title;

    @SerializedName("stream_url")
    private String streamURL;

    @SerializedName("artwork_url")
    private String avatarURL;

    public String getTitle() {
        return title;
    }

    public String getStreamURL() {
        return streamURL;
    }

    public String getAvatarURL() {
        return avatarURL;
    }
}
