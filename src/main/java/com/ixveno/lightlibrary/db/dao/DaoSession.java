/*
 * Builds one session over a database. For each of the eight DAOs it clones the config from
 * DaoMaster's map, sets up an identity scope of the requested type on the clone, constructs the
 * DAO on it and registers the DAO under its entity class. The getters hand out these DAO
 * instances, and clear empties every identity scope so later loads read from the database again.
 */
package com.ixveno.lightlibrary.db.dao;

import com.ixveno.lightlibrary.db.entity.AlbumPostData;
import com.ixveno.lightlibrary.db.entity.DraftBean;
import com.ixveno.lightlibrary.db.entity.IMChannel;
import com.ixveno.lightlibrary.db.entity.IMTeam;
import com.ixveno.lightlibrary.db.entity.SearchContent;
import com.ixveno.lightlibrary.db.entity.TeamChannel;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.db.entity.VideoDKInfo;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDao;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
	/**
	 * One config per DAO; each DAO built below is given its own config from this list.
	 */
	private final DaoConfig albumPostDataDaoConfig;
	private final DaoConfig userDaoConfig;
	private final DaoConfig iMChannelDaoConfig;
	private final DaoConfig draftBeanDaoConfig;
	private final DaoConfig videoDKInfoDaoConfig;
	private final DaoConfig teamChannelDaoConfig;
	private final DaoConfig searchContentDaoConfig;
	private final DaoConfig iMTeamDaoConfig;
	private final AlbumPostDataDao albumPostDataDao;
	private final UserDao userDao;
	private final IMChannelDao iMChannelDao;
	private final DraftBeanDao draftBeanDao;
	private final VideoDKInfoDao videoDKInfoDao;
	private final TeamChannelDao teamChannelDao;
	private final SearchContentDao searchContentDao;
	private final IMTeamDao iMTeamDao;

	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		// The session works on a clone, and initIdentityScope on the next line is called on that
		// clone, not on the map's entry.
		this.albumPostDataDaoConfig = daoConfigMap.get(AlbumPostDataDao.class).clone();
		// The type decides caching; e.g. IdentityScopeType.Session makes repeated loads of one key
		// return the same object, while None keeps no cache.
		this.albumPostDataDaoConfig.initIdentityScope(type);
		this.userDaoConfig = daoConfigMap.get(UserDao.class).clone();
		this.userDaoConfig.initIdentityScope(type);
		this.iMChannelDaoConfig = daoConfigMap.get(IMChannelDao.class).clone();
		this.iMChannelDaoConfig.initIdentityScope(type);
		this.draftBeanDaoConfig = daoConfigMap.get(DraftBeanDao.class).clone();
		this.draftBeanDaoConfig.initIdentityScope(type);
		this.videoDKInfoDaoConfig = daoConfigMap.get(VideoDKInfoDao.class).clone();
		this.videoDKInfoDaoConfig.initIdentityScope(type);
		this.teamChannelDaoConfig = daoConfigMap.get(TeamChannelDao.class).clone();
		this.teamChannelDaoConfig.initIdentityScope(type);
		this.searchContentDaoConfig = daoConfigMap.get(SearchContentDao.class).clone();
		this.searchContentDaoConfig.initIdentityScope(type);
		this.iMTeamDaoConfig = daoConfigMap.get(IMTeamDao.class).clone();
		this.iMTeamDaoConfig.initIdentityScope(type);
		// Every config is set up above before any DAO is built from it, so each DAO starts with
		// its identity scope already in place.
		this.albumPostDataDao = new AlbumPostDataDao(this.albumPostDataDaoConfig, this);
		this.userDao = new UserDao(this.userDaoConfig, this);
		this.iMChannelDao = new IMChannelDao(this.iMChannelDaoConfig, this);
		this.draftBeanDao = new DraftBeanDao(this.draftBeanDaoConfig, this);
		this.videoDKInfoDao = new VideoDKInfoDao(this.videoDKInfoDaoConfig, this);
		this.teamChannelDao = new TeamChannelDao(this.teamChannelDaoConfig, this);
		this.searchContentDao = new SearchContentDao(this.searchContentDaoConfig, this);
		this.iMTeamDao = new IMTeamDao(this.iMTeamDaoConfig, this);
		// registerDao maps an entity class to its DAO, which lets the session's generic methods,
		// such as insert(entity) or load(User.class, key), find the right DAO from the object's
		// class.
		this.registerDao(AlbumPostData.class, this.albumPostDataDao);
		this.registerDao(User.class, this.userDao);
		this.registerDao(IMChannel.class, this.iMChannelDao);
		this.registerDao(DraftBean.class, this.draftBeanDao);
		this.registerDao(VideoDKInfo.class, this.videoDKInfoDao);
		this.registerDao(TeamChannel.class, this.teamChannelDao);
		this.registerDao(SearchContent.class, this.searchContentDao);
		this.registerDao(IMTeam.class, this.iMTeamDao);
	}

	/**
	 * After clear, objects loaded earlier are no longer served from the caches; the next load
	 * reads the database and builds new objects, and the DAOs stay usable.
	 */
	public void clear() {
		this.albumPostDataDaoConfig.clearIdentityScope();
		this.userDaoConfig.clearIdentityScope();
		this.iMChannelDaoConfig.clearIdentityScope();
		this.draftBeanDaoConfig.clearIdentityScope();
		this.videoDKInfoDaoConfig.clearIdentityScope();
		this.teamChannelDaoConfig.clearIdentityScope();
		this.searchContentDaoConfig.clearIdentityScope();
		this.iMTeamDaoConfig.clearIdentityScope();
	}

	/**
	 * Each getter returns the same DAO instance for the life of the session.
	 */
	public AlbumPostDataDao getAlbumPostDataDao() {
		return this.albumPostDataDao;
	}

	public UserDao getUserDao() {
		return this.userDao;
	}

	public IMChannelDao getIMChannelDao() {
		return this.iMChannelDao;
	}

	public DraftBeanDao getDraftBeanDao() {
		return this.draftBeanDao;
	}

	public VideoDKInfoDao getVideoDKInfoDao() {
		return this.videoDKInfoDao;
	}

	public TeamChannelDao getTeamChannelDao() {
		return this.teamChannelDao;
	}

	public SearchContentDao getSearchContentDao() {
		return this.searchContentDao;
	}

	public IMTeamDao getIMTeamDao() {
		return this.iMTeamDao;
	}
}
