/*
 * Keeps per-user search history through one lazily built shared instance wrapping the greenDAO
 * SearchContentDao. Saving takes a lock and upserts by content text plus user ID. Reads return a
 * user's entries newest first, at most 10 through the public method, and clearAll deletes them one
 * by one.
 */
package com.ixveno.lightlibrary.db;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.dao.SearchContentDao;
import com.ixveno.lightlibrary.db.entity.SearchContent;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class SearchContentImpl {
    private static volatile SearchContentImpl instance;
    private ReentrantLock lock = new ReentrantLock();

    public static SearchContentImpl getInstance() {
        if (instance == null) {
            synchronized (SearchContentImpl.class) {
                if (instance == null) {
                    SearchContentImpl impl = new SearchContentImpl();
                    impl.searchContentDao = BaseApplication.app.getDaoSession().getSearchContentDao();
                    instance = impl;
                }
            }
        }
        return instance;
    }

    /**
     * Assigned in getInstance before the instance is published, so callers never see it null.
     */
    private SearchContentDao searchContentDao;
    private static final String TAG = "[SearchContentImpl]";

    public void saveSearchContent(SearchContent content) {
        lock.lock();
        try {
            QueryBuilder<SearchContent> tmp = searchContentDao.queryBuilder();
            // limit(1) lets unique() return one row instead of throwing when duplicates already
            // exist.
            tmp.limit(1);
            tmp.where(SearchContentDao.Properties.Content.eq(content.getContent()), SearchContentDao.Properties.UserId.eq(content.getUserId()));
            SearchContent searchContent = tmp.unique();

            if (searchContent == null) {
                searchContentDao.insert(content);
            } else {
                // On a repeat search only the stored row's time changes, which moves it to the top
                // of the newest-first history; the passed object itself is not stored.
                searchContent.setTime(content.getTime());
                searchContentDao.update(searchContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public List<SearchContent> queryAllHistory(int userID){
        return queryAllHistory(userID, 10);
    }

    private List<SearchContent> queryAllHistory(int userID, int limitNum) {
        QueryBuilder<SearchContent> tmp = searchContentDao.queryBuilder();
        // Zero or a negative limit, as clearAll passes, returns every entry for the user.
        if (limitNum <= 0) {
            return tmp.where(SearchContentDao.Properties.UserId.eq((long) userID)).orderDesc(SearchContentDao.Properties.Time).list();
        } else {
            return tmp.where(SearchContentDao.Properties.UserId.eq((long) userID)).orderDesc(SearchContentDao.Properties.Time).limit(limitNum).list();
        }
    }

    public void clearAll(int userID) {
        int limitNum = -1;
        List<SearchContent> oldContents = queryAllHistory(userID, limitNum);
        if (oldContents != null && oldContents.size() > 0) {
            // Each row is deleted in its own call, and this path does not take the save lock.
            for (int i = 0; i < oldContents.size(); i++) {
                searchContentDao.delete(oldContents.get(i));
            }
        }
    }

    public void deleteItem(SearchContent content){
        searchContentDao.delete(content);
    }
}
