/*
 * Gives the app one shared accessor for User rows, holding the session's UserDao and a lock that
 * serializes writes. saveUser and updateUser both look up the stored row by uid and merge the
 * incoming values into it through initUserBean, so blank incoming fields leave stored values in
 * place. saveUser writes even when no row exists, while updateUser changes only an existing row
 * and then posts an event. The lookups return the first matching row, or null when nothing matches
 * or userDao is null.
 */
package com.ixveno.lightlibrary.db;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.dao.UserDao;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;

import android.util.Log;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class UserDaoImpl {
	private static volatile UserDaoImpl instance;

	private UserDao userDao;
	private ReentrantLock lock = new ReentrantLock();

	private static final String TAG = "[UserDaoImpl]";

	/**
	 * The volatile field lets the fast path skip the lock once an instance is published, and the
	 * second null check inside the block stops two threads that both saw null from each building
	 * one.
	 */
	public static UserDaoImpl getInstance() {
		if (instance == null) {
			synchronized (UserDaoImpl.class) {
				if (instance == null) {
					UserDaoImpl impl = new UserDaoImpl();
					// userDao is set inside the synchronized block, before the instance is
					// published. The lookups return null while it is still null.
					impl.userDao = BaseApplication.app.getDaoSession().getUserDao();
					instance = impl;
				}
			}
		}
		return instance;
	}

	/**
	 * Merges userNew into userHis, starting from a fresh User when there is no stored one; uid is
	 * always copied, the strings only when non-empty and province whenever it is non-null. E.g.
	 * stored nickname "Ann" with an empty incoming nickname stays "Ann".
	 */
	private User initUserBean(User userHis, User userNew) {
		if (userHis == null) userHis = new User();
		userHis.setUid(userNew.getUid());
		if (!StringUtils.isEmpty(userNew.getNickname())) userHis.setNickname(userNew.getNickname());
		if (!StringUtils.isEmpty(userNew.getAvatar())) userHis.setAvatar(userNew.getAvatar());
		if (!StringUtils.isEmpty(userNew.getCountry())) userHis.setCountry(userNew.getCountry());
		if (null != userNew.getProvince()) userHis.setProvince(userNew.getProvince());
		if (!StringUtils.isEmpty(userNew.getCity())) userHis.setCity(userNew.getCity());
		if (!StringUtils.isEmpty(userNew.getNeteaseAccid())) userHis.setNeteaseAccid(userNew.getNeteaseAccid());
		if (!StringUtils.isEmpty(userNew.getJgAlias())) userHis.setJgAlias(userNew.getJgAlias());
		if (!StringUtils.isEmpty(userNew.getPhone())) userHis.setPhone(userNew.getPhone());
		return userHis;
	}

	/**
	 * Returns "" when no row exists for the app's uid, but can still return null when the stored
	 * nickname is null.
	 */
	public String getNickName() {
		User user = getUserById(BaseApplication.app.getUid());
		if (user != null) {
			return user.getNickname();
		}
		return "";
	}

	public User getUserById(int uid) {
		User user = null;
		if (userDao != null) {
			QueryBuilder qb = userDao.queryBuilder();
			qb.where(UserDao.Properties.Uid.eq(uid));
			// When several rows share the uid, the first one the query returns is used.
			List userList = qb.list();
			if (userList != null && userList.size() > 0) {
				user = (User) userList.get(0);
			}
		}
		return user;
	}

	public User getUserByNeteaseaccid(String neteaseaccid) {
		User user = null;
		if (userDao != null) {
			QueryBuilder qb = userDao.queryBuilder();
			qb.where(UserDao.Properties.NeteaseAccid.eq(neteaseaccid));
			List userList = qb.list();
			if (userList != null && userList.size() > 0) {
				user = (User) userList.get(0);
			}
		}
		return user;
	}

	public void saveUser(User userNew) {
		//加线程锁
		lock.lock();
		try {
			User userHis =
				userDao.queryBuilder().limit(1).where(UserDao.Properties.Uid.eq(userNew.getUid())).unique();
			// When a row exists, the merged object is that loaded entity, so save works on the
			// stored entity rather than on the caller's object.
			userNew = initUserBean(userHis, userNew);
			userDao.save(userNew);
		} catch (Exception e) {
			// Exceptions are logged and not rethrown, so callers get no signal of a failed write;
			// the finally releases the lock on both paths.
			Log.e(TAG, "saveUser failed", e);
		} finally {
			lock.unlock();
		}
	}

	public void updateUser(User user) {
		//加线程锁
		lock.lock();
		try {
			User userNew = null;
			QueryBuilder queryBuilder = userDao.queryBuilder();
			queryBuilder.where(UserDao.Properties.Uid.eq(user.getUid()));
			List allUser = queryBuilder.list();
			if (allUser != null && allUser.size() > 0) {
				User userHis = (User) allUser.get(0);
				if (userHis != null) {
					userNew = initUserBean(userHis, user);
					userDao.update(userNew);
					// Posted with code 3004 and the merged user only after the update; nothing is
					// inserted or posted when no row matches the uid.
					EventBusHelper.post(new EventMessage(3004, userNew));
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "updateUser failed", e);
		} finally {
			lock.unlock();
		}
	}
}
