/*
 * Holds the four int ids and type codes for a special content item, each defaulting to 0 until
 * set, with no checks or links between them.
 */
package com.ixveno.light.bean;

//content字段中特殊内容所对应的实体类
public class ExtraBO {
    private int id;
    private int relationId;
    private int relationType;
    private int type;

    public int getId() {
        return id;
    }

    public int getRelationId() {
        return relationId;
    }

    public int getRelationType() {
        return relationType;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
