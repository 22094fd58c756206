/*
 * Extends EventMessage with a diary id and a list position. Each constructor sets only the fields
 * it takes and leaves the other at 0.
 */
package com.ixveno.lightlibrary.util.event;

import com.ixveno.lightlibrary.bean.EventMessage;

/**
 * An event about one diary: carries the diary id, and for reply events the list position.
 */
public class StudyDiaryEvent<T> extends EventMessage<T> {
    private long studyDuaryId;
    private int position;

    public StudyDiaryEvent(int code, T data, long studyDuaryId) {
        super(code, data);
        this.studyDuaryId = studyDuaryId;
    }

    /**
     * Overloads are picked by argument type. An int third argument such as 5 selects this
     * constructor, giving position 5 and id 0, while 5L selects the id constructor.
     */
    public StudyDiaryEvent(int code, T data, int position) {
        super(code, data);
        this.position = position;
    }

    public StudyDiaryEvent(int code, T data, int position, long studyDuaryId) {
        super(code, data);
        this.position = position;
        this.studyDuaryId = studyDuaryId;
    }

    public long getStudyDuaryId() {
        return studyDuaryId;
    }

    public int getPosition() {
        return position;
    }
}
