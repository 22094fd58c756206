/*
 * Bundles pageSource, searchContent and viewFeedIDs into one Serializable value that the
 * constructor sets and the setters can change.
 */
package com.ixveno.light.bean;

import java.io.Serializable;

public class ViewFeeds implements Serializable {
    private String pageSource;
    /**
     * The only constructor overwrites this empty-string initialiser, so passing null leaves
     * searchContent null.
     */
    private String searchContent = "";
    /**
     * A single string, returned as stored without splitting.
     */
    private String viewFeedIDs;

    public ViewFeeds(String pageSource,String searchContent,String viewFeedIDs) {
        this.pageSource = pageSource;
        this.searchContent = searchContent;
        this.viewFeedIDs = viewFeedIDs;

    }

    public String getPageSource() {
        return pageSource;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String getViewFeedIDs() {
        return viewFeedIDs;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setViewFeedIDs(String viewFeedIDs) {
        this.viewFeedIDs = viewFeedIDs;
    }
}
