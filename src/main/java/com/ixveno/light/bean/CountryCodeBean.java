package com.ixveno.light.bean;

/**
 * A country in the area code list: its display name and the letter it is sorted under.
 */
public class CountryCodeBean {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
