/*
 * Wraps one page of learning-hall cards in the BaseBean result envelope.
 */
package com.ixveno.lightlibrary.bean.studyandlife;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.ArrayList;

/**
 * One page of learning-hall cards.
 */
public class StudyAndLifeBean extends BaseBean {
    private ArrayList<StudyAndLifeBO> list;

    public ArrayList<StudyAndLifeBO> getList() {
        return list;
    }
}
