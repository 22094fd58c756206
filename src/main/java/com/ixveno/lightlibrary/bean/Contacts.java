/*
 * Holds one forward target with a pinyin search unit built from its name, plus mutable match state
 * that a search fills in and a list reads to highlight results. The match keywords live in one
 * reused StringBuffer. setMatchKeywords replaces its content, clearMatchKeywords empties it, and
 * getMatchKeywords hands out that same buffer.
 */
package com.ixveno.lightlibrary.bean;

import com.pinyinsearch.model.PinyinSearchUnit;

/**
 * A chat or group that content can be forwarded to, searchable by the pinyin of its name. Contacts
 * sharing one name can be chained through nextContacts; only the first of a chain is always listed.
 */
public class Contacts extends BaseContacts {

    public enum SearchByType {
        SearchByNull, SearchByName
    }

    /**
     * The unit is final and built only in the constructor, so it always reflects the name passed
     * there.
     */
    private final PinyinSearchUnit namePinyinSearchUnit;
    private String sortKey;
    private SearchByType searchByType = SearchByType.SearchByNull;
    private final StringBuffer matchKeywords = new StringBuffer();
    /**
     * A value of -1 means no match position has been set, and matchLength starts at 0.
     */
    private int matchStartIndex = -1;
    private int matchLength;
    private Contacts nextContacts;
    /**
     * A new contact counts as the first of its chain and is not hidden.
     */
    private boolean firstMultipleContacts = true;
    private boolean hideMultipleContacts;

    public Contacts(String id, String name, String title, String avatar, int groupID, int teamType, long postTime) {
        setId(id);
        setName(name);
        setTitle(title);
        setAvatar(avatar);
        setGroupID(groupID);
        setTeamType(teamType);
        setPostTime(postTime);
        namePinyinSearchUnit = new PinyinSearchUnit(name);
    }

    public PinyinSearchUnit getNamePinyinSearchUnit() {
        return namePinyinSearchUnit;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public SearchByType getSearchByType() {
        return searchByType;
    }

    public void setSearchByType(SearchByType searchByType) {
        this.searchByType = searchByType;
    }

    public StringBuffer getMatchKeywords() {
        return matchKeywords;
    }

    public void setMatchKeywords(String matchKeywords) {
        // Clears the buffer and then appends, so a buffer taken earlier from getMatchKeywords
        // shows the new text. A null argument appends the four characters "null".
        this.matchKeywords.delete(0, this.matchKeywords.length()).append(matchKeywords);
    }

    public void clearMatchKeywords() {
        matchKeywords.delete(0, matchKeywords.length());
    }

    public void setMatchStartIndex(int matchStartIndex) {
        this.matchStartIndex = matchStartIndex;
    }

    public void setMatchLength(int matchLength) {
        this.matchLength = matchLength;
    }

    public Contacts getNextContacts() {
        return nextContacts;
    }

    public boolean isFirstMultipleContacts() {
        return firstMultipleContacts;
    }

    public boolean isHideMultipleContacts() {
        return hideMultipleContacts;
    }
}
