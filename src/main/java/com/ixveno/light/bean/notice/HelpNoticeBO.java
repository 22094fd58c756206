package com.ixveno.light.bean.notice;

/**
 * One little-helper notice: title, text, date (in seconds) and an optional web link.
 */
public class HelpNoticeBO {

    private String title;
    private String content;
    private long date;
    private HelpWebBO ext;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public HelpWebBO getExt() {
        return ext;
    }
}
