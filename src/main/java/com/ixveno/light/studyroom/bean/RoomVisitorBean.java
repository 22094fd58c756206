/*
 * Carries what a visitor needs to join a room: two channel strings, an access token, a client role
 * and a float flag. As a Parcelable it can pass between Android components. writeToParcel and the
 * Parcel constructor must use the same field order (role, room channel, channel ID, token, float
 * flag), because a Parcel stores values by position and holds no field names.
 */
package com.ixveno.light.studyroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class RoomVisitorBean implements Parcelable {
    private String roomChannel;
    private String channelID;
    private String accessToken;
    /**
     * Beans built with the no-arg constructor start with role 3. A parceled bean keeps whatever
     * role was written into it.
     */
    private int clientRole = 3;
    private boolean isFloat;

    public void setFloat(boolean aFloat) {
        isFloat = aFloat;
    }

    public boolean isFloat() {
        return isFloat;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setClientRole(int clientRole) {
        this.clientRole = clientRole;
    }

    public int getClientRole() {
        return clientRole;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setRoomChannel(String roomChannel) {
        this.roomChannel = roomChannel;
    }

    public String getRoomChannel() {
        return roomChannel;
    }

    public RoomVisitorBean() {
    }

    /**
     * The platform uses this to rebuild beans from a Parcel. It hands the Parcel to the protected
     * constructor below and sizes plain arrays for bulk reads.
     */
    public static final Creator<RoomVisitorBean> CREATOR = new Creator<RoomVisitorBean>() {
        @Override
        public RoomVisitorBean createFromParcel(Parcel source) {
            return new RoomVisitorBean(source);
        }

        @Override
        public RoomVisitorBean[] newArray(int size) {
            return new RoomVisitorBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.clientRole);
        dest.writeString(this.roomChannel);
        dest.writeString(this.channelID);
        dest.writeString(this.accessToken);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isFloat ? (byte) 1 : (byte) 0);
    }

    protected RoomVisitorBean(Parcel in) {
        this.clientRole = in.readInt();
        this.roomChannel = in.readString();
        this.channelID = in.readString();
        this.accessToken = in.readString();
        // Any non-zero byte reads back as true, which matches the 1 or 0 written in writeToParcel.
        this.isFloat = in.readByte() != 0;
    }
}
