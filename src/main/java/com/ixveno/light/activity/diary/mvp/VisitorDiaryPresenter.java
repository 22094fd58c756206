/*
 * Keeps all DiaryPresenter behaviour. After the inherited event handling, it calls visitorLogin on
 * event code 120000 if the view implements DiaryVisitorView; any other view ignores that code.
 */
package com.ixveno.light.activity.diary.mvp;

import com.ixveno.lightlibrary.bean.EventMessage;

public class VisitorDiaryPresenter extends DiaryPresenter {
    @Override
    protected boolean useEventBus() {
        return super.useEventBus();
    }
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        int code = event.getCode();
        switch (code) {
            case 120000:
                if(view instanceof DiaryVisitorView){
                    ((DiaryVisitorView) view).visitorLogin();
                }
                break;
        }
    }
}
