package com.ixveno.lightlibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The common questions of the help page, each opening a web page.
 */
public class HelpQuestionListBean extends BaseBean {
    private List<QaListBO> qaList;

    public List<QaListBO> getQaList() {
        return qaList;
    }

    public static class QaListBO implements Serializable {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
