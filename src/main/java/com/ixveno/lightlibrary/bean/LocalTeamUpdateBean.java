/*
 * Carries a type string, a team id and a description, and can be serialized. The nested
 * FileDynamic enum has two constants, and the name of one matches the sample type uploadFile, but
 * nothing here converts type to or from the enum.
 */
package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

public class LocalTeamUpdateBean implements Serializable {

    /**
     * type : uploadFile
     */

    private String type;
    private String teamID;
    private String desc;


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }



    public enum FileDynamic {
        uploadFile,
        teamNotice;
    }

}
