package com.ixveno.light.live.bean;

import com.ixveno.light.widget.TimeSelectDialog;
import com.ixveno.lightlibrary.bean.BaseBean;


/**
 * When a course of a paid live may start: between time.start and time.end from now.
 */
public class PayLiveStartTimeRule extends BaseBean {
    private TimeBO time;

    public TimeBO getTime() {
        return time;
    }

    public static class TimeBO {
        private TimeSelectDialog.CalendarOffset start;
        private TimeSelectDialog.CalendarOffset end;

        public TimeSelectDialog.CalendarOffset getStart() {
            return start;
        }

        public TimeSelectDialog.CalendarOffset getEnd() {
            return end;
        }
    }
}
