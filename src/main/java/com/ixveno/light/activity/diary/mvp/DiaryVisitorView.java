/*
 * Adds visitorLogin, which VisitorDiaryPresenter calls on event code 120000.
 */
package com.ixveno.light.activity.diary.mvp;

public interface DiaryVisitorView extends  DiaryView{
    void visitorLogin();
}
