/*
 * Keeps one shared set of contacts, created on the first getInstance call, and filters it by
 * keyboard pinyin input. Contacts enter mBaseContacts through parseContacts, which reports to the
 * OnContactsLoad listener, and loadContacts computes sort keys and orders a list. qwertySearch
 * rebuilds mSearchContacts from mBaseContacts unless the input extends an earlier query that found
 * nothing; destroy drops the shared instance so the next getInstance starts from empty lists.
 */
package com.ixveno.lightlibrary.bean;

import com.pinyinsearch.util.PinyinUtil;
import com.pinyinsearch.util.QwertyUtil;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsHelper {
    private static final String TAG = "ContactsHelper";
    public static final char DEFAULT_INDEX_CHARACTER = '#';

    /**
     * Index characters: the default '#' followed by A through Z, 27 entries in all; '#' is also
     * the prefix praseSortKey gives keys not starting with a Latin letter.
     */
    public static char[] mSelectCharacters = { DEFAULT_INDEX_CHARACTER, 'A', 'B', 'C', 'D',
            'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R',
            'S', 'T', 'U', 'V', 'W', 'X',
            'Y', 'Z' };

    private static ContactsHelper mInstance = null;
    private boolean mContactsChanged;

    private List<Contacts> mBaseContacts;
    /**
     * Result of the last qwertySearch; it holds the same contact objects as mBaseContacts, not
     * copies.
     */
    private List<Contacts> mSearchContacts; //for query

    /**
     * The first query that produced no matches: after "zh" finds nothing, "zha" contains it and
     * skips the search, while "z" does not, so this is cleared and the search runs again.
     */
    private StringBuffer mFirstNoSearchResultInput;

    private OnContactsLoad mOnContactsLoad;

    private ContactsHelper() {
        this.mBaseContacts = null;
        this.mSearchContacts = null;
        this.mFirstNoSearchResultInput = null;
        this.mOnContactsLoad = null;
        this.mContactsChanged = true;
        initContactsHelper();
    }

    public static ContactsHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ContactsHelper();
        }
        return mInstance;
    }

    /**
     * Reuses the lists and buffer when they already exist and only empties them; from the
     * constructor they are null, so fresh ones are allocated.
     */
    private void initContactsHelper() {
        setContactsChanged(true);

        if (this.mBaseContacts == null) {
            this.mBaseContacts = new ArrayList<>();
        } else {
            this.mBaseContacts.clear();
        }

        if (this.mSearchContacts == null) {
            this.mSearchContacts = new ArrayList<>();
        } else {
            this.mSearchContacts.clear();
        }

        if (this.mFirstNoSearchResultInput == null) {
            this.mFirstNoSearchResultInput = new StringBuffer();
        } else {
            this.mFirstNoSearchResultInput.delete(0, this.mFirstNoSearchResultInput.length());
        }
    }

    private boolean isContactsChanged() {
        return this.mContactsChanged;
    }

    @SuppressLint("DefaultLocale")
    private List<Contacts> loadContacts(List<Contacts> contacts) {
        List<Contacts> listKanji = new ArrayList<>();
        Map<String, Contacts> hashMapKanji = new HashMap<>();
        List<Contacts> listOther = new ArrayList<>();
        Map<String, Contacts> hashMapOther = new HashMap<>();
        List<Contacts> listSum = new ArrayList<>();
        boolean bContains = false;
        boolean bExists = false;
        boolean bAlreadyInsert = false;
        int last = 0;

        for (Contacts contact : contacts) {
            String contactId = contact.getId();
            bContains = hashMapKanji.containsKey(contactId);
            bExists = hashMapOther.containsKey(contactId);

            if (true == bContains) {
                Contacts existsContacts = hashMapKanji.get(contactId);
            } else if (true == bExists) {
                Contacts existsContacts = hashMapOther.get(contactId);
            } else {
                PinyinUtil.parse(contact.getNamePinyinSearchUnit());

                String originContactsSortKey = PinyinUtil.getSortKey(contact.getNamePinyinSearchUnit());
                String uppercaseContactsSortKey = originContactsSortKey.toUpperCase();
                String praseSortKey = praseSortKey(uppercaseContactsSortKey);
                contact.setSortKey(praseSortKey);
                if (true == PinyinUtil.isKanji(contact.getName().charAt(0))) {
                    hashMapKanji.put(contactId, contact);
                } else {
                    hashMapOther.put(contactId, contact);
                }
            }
        }

        // HashMap value order is unspecified, so the starting order of both lists follows hashing,
        // not input order.
        listKanji.addAll(hashMapKanji.values());
        listOther.addAll(hashMapOther.values());
        listSum.addAll(listKanji);
        // insert each non-kanji contact before the first entry whose first letter sorts after it
        for (int i = 0; i < listOther.size(); i++) {
            String otherContactSortKey = PinyinUtil.getFirstLetter(listOther.get(i).getNamePinyinSearchUnit());
            // Each scan starts at last, which counts elements examined so far, rather than at 0.
            // With first letters B, D and a non-kanji C: B is not after C, D is, so C goes in at
            // index 1 and last reaches 3; a following E then starts past the end and is appended.
            int j = last;
            for (; j < listSum.size(); j++) {
                String currentContactSortKey = PinyinUtil.getFirstLetter(listSum.get(j).getNamePinyinSearchUnit());
                ++last;
                if (currentContactSortKey.charAt(0) > otherContactSortKey.charAt(0)) {
                    bAlreadyInsert = true;
                    break;
                }
                bAlreadyInsert = false;
            }
            // Reached when the scan ran to the end, so the contact is appended at j, the list
            // size; it also fires after a break on the last element, inserting at j as before.
            if (last >= listSum.size()) {
                ++last;
                bAlreadyInsert = true;
            }
            if (true == bAlreadyInsert) {
                listSum.add(j, listOther.get(i));
                bAlreadyInsert = false;
            }
        }
        // This sort is by postTime, newest first; Collections.sort is stable, so the letter-based
        // insertion order survives only among contacts with equal postTime.
        Collections.sort(listSum);
        return listSum;
    }

    /**
     * A null or empty list reports failure and leaves mBaseContacts as it was; otherwise each
     * contact not already present by equals is appended, so duplicates within the same input are
     * skipped too, and success is reported once.
     */
    private void parseContacts(List<Contacts> contacts) {
        if (contacts == null || contacts.size() < 1) {
            if (this.mOnContactsLoad != null) {
                this.mOnContactsLoad.onContactsLoadFailed();
            }
            return;
        }

        for (Contacts contact : contacts) {
            if (!this.mBaseContacts.contains(contact)) {
                this.mBaseContacts.add(contact);
            }
        }
        if (this.mOnContactsLoad != null) {
            this.mOnContactsLoad.onContactsLoadSuccess();
        }
    }

    /**
     * Returns null for a null or empty key, the key unchanged when it starts with a Latin letter,
     * and otherwise the key with '#' in front, so "3ABC" becomes "#3ABC".
     */
    private String praseSortKey(String sortKey) {
        if (sortKey == null || sortKey.length() <= 0)  return null;
        if (
                (sortKey.charAt(0) >= 'a' && sortKey.charAt(0) <= 'z') ||
                        (sortKey.charAt(0) >= 'A' && sortKey.charAt(0) <= 'Z')) {
            return sortKey;
        } else {
            sortKey = DEFAULT_INDEX_CHARACTER + sortKey;
            return sortKey;
        }
    }

    private void setContactsChanged(boolean changed) { this.mContactsChanged = changed; }

    /**
     * Clears only the static reference; this object's lists stay intact for anyone still holding
     * them, and the next getInstance builds a new helper.
     */
    public void destroy() {
        if (mInstance != null) {
            mInstance = null;
        }
    }

    public List<Contacts> getBaseContacts() {
        return mBaseContacts;
    }

    public List<Contacts> getSearchContacts() {
        return mSearchContacts;
    }

    /**
     * A null query means no filter: every base contact and each contact chained after it through
     * getNextContacts has its match data reset, and a chained one is listed when
     * isFirstMultipleContacts is true or isHideMultipleContacts is false. An empty string is not
     * treated this way and goes through matching.
     */
    public void qwertySearch(String s) {
        if (s == null) {
            if (this.mSearchContacts != null) {
                this.mSearchContacts.clear();
            } else {
                this.mSearchContacts = new ArrayList<>();
            }
            for (int i = 0; i < this.mBaseContacts.size(); i++) {
                Contacts contact = this.mBaseContacts.get(i);
                while (contact != null) {
                    contact.setSearchByType(Contacts.SearchByType.SearchByNull);
                    contact.clearMatchKeywords();
                    contact.setMatchStartIndex(-1);
                    contact.setMatchLength(0);
                    if (true == contact.isFirstMultipleContacts()) {
                        this.mSearchContacts.add(contact);
                    } else if (!contact.isHideMultipleContacts()) {
                        this.mSearchContacts.add(contact);
                    }
                    contact = contact.getNextContacts();
                }
            }
            StringBuffer stringBuffer = this.mFirstNoSearchResultInput;
            stringBuffer.delete(0, stringBuffer.length());
            return;
        }
        // Returns early when the query still contains the stored no-result input, leaving
        // mSearchContacts as the previous call left it.
        if (this.mFirstNoSearchResultInput.length() > 0) {
            String prevInput = this.mFirstNoSearchResultInput.toString();
            if (s.contains(prevInput)) {
                return;
            } else {
                this.mFirstNoSearchResultInput.delete(0, this.mFirstNoSearchResultInput.length());
            }
        }

        if (this.mSearchContacts != null) {
            this.mSearchContacts.clear();
        } else {
            this.mSearchContacts = new ArrayList<>();
        }
        for (int i = 0; i < this.mBaseContacts.size(); i++) {
            com.pinyinsearch.model.PinyinSearchUnit unit = this.mBaseContacts.get(i).getNamePinyinSearchUnit();
            // On a match the whole chain from the base contact gets the same keyword, start and
            // length. The first pass is the base contact itself, so its keywords are set before
            // indexOf reads them; a keyword absent from the name gives a start of -1.
            if (true == QwertyUtil.match(unit, s)) {
                Contacts orignalContact = this.mBaseContacts.get(i);
                Contacts contact = orignalContact;
                while (contact != null) {
                    contact.setSearchByType(Contacts.SearchByType.SearchByName);
                    contact.setMatchKeywords(unit.getMatchKeyword().toString());
                    contact.setMatchStartIndex(orignalContact.getName().indexOf(orignalContact.getMatchKeywords().toString()));
                    contact.setMatchLength(orignalContact.getMatchKeywords().length());
                    this.mSearchContacts.add(contact);
                    contact = contact.getNextContacts();
                }
            }
        }
        // Only an empty result records the query; a non-empty one is sorted newest postTime first.
        if (this.mSearchContacts.size() <= 0) {
            if (this.mFirstNoSearchResultInput.length() <= 0) {
                this.mFirstNoSearchResultInput.append(s);
            }
        } else {
            Collections.sort(mSearchContacts);
        }
    }

    public void setOnContactsLoad(OnContactsLoad listener) { this.mOnContactsLoad = listener; }

    public interface OnContactsLoad {
        void onContactsLoadSuccess();
        void onContactsLoadFailed();
    }

    /**
     * Maps group types 1, 2 and 3 to their own labels; any other value, including 0 or a negative,
     * gets the generic group label.
     */
    public static String getGroupTypeName(int type) {
        switch (type) {
            case 1:
                return "讨论组";

            case 2:
                return "打卡群";

            case 3:
                return "契约群";
        }
        return "群组";
    }
}
