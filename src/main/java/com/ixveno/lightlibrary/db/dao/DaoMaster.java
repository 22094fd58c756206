/*
 * Holds schema version 1 and the list of eight DAO classes: it creates or drops their tables in
 * one pass, registers each class so DaoSession can find its config, and opens sessions. OpenHelper
 * creates every table when the database is first made. DevOpenHelper handles a version change by
 * dropping every table and creating it again, so stored rows do not survive an upgrade.
 * newDevSession chains these steps: it opens a writable database through DevOpenHelper, wraps it
 * in a DaoMaster and returns a session.
 */
package com.ixveno.lightlibrary.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	public static final int SCHEMA_VERSION = 1;

	public static void createAllTables(Database db, boolean ifNotExists) {
		AlbumPostDataDao.createTable(db, ifNotExists);
		UserDao.createTable(db, ifNotExists);
		IMChannelDao.createTable(db, ifNotExists);
		DraftBeanDao.createTable(db, ifNotExists);
		VideoDKInfoDao.createTable(db, ifNotExists);
		TeamChannelDao.createTable(db, ifNotExists);
		SearchContentDao.createTable(db, ifNotExists);
		IMTeamDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(Database db, boolean ifExists) {
		AlbumPostDataDao.dropTable(db, ifExists);
		UserDao.dropTable(db, ifExists);
		IMChannelDao.dropTable(db, ifExists);
		DraftBeanDao.dropTable(db, ifExists);
		VideoDKInfoDao.dropTable(db, ifExists);
		TeamChannelDao.dropTable(db, ifExists);
		SearchContentDao.dropTable(db, ifExists);
		IMTeamDao.dropTable(db, ifExists);
	}

	public DaoMaster(SQLiteDatabase db) {
		this(new StandardDatabase(db));
	}

	public DaoMaster(Database db) {
		// Each class registered here gets an entry in daoConfigMap, and DaoSession reads one entry
		// per DAO class, so a DAO left out here has no config there.
		super(db, SCHEMA_VERSION);
		registerDaoClass(AlbumPostDataDao.class);
		registerDaoClass(UserDao.class);
		registerDaoClass(IMChannelDao.class);
		registerDaoClass(DraftBeanDao.class);
		registerDaoClass(VideoDKInfoDao.class);
		registerDaoClass(TeamChannelDao.class);
		registerDaoClass(SearchContentDao.class);
		registerDaoClass(IMTeamDao.class);
	}

	@Override
	public DaoSession newSession() {
		// The default scope type Session means the same row loaded twice through one session
		// yields the same object.
		return new DaoSession(db, IdentityScopeType.Session, this.daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, this.daoConfigMap);
	}

	public static abstract class OpenHelper extends DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			// The literal 1 is the version handed to the platform helper and equals
			// SCHEMA_VERSION, although the two are separate values.
			super(context, name, 1);
		}

		public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, 1);
		}

		@Override
		public void onCreate(Database db) {
			Log.i("greenDAO", "Creating tables for schema version 1");
			// ifNotExists is false because onCreate runs only for a new database, where none of
			// the tables exist yet.
			createAllTables(db, false);
		}
	}

	public static DaoSession newDevSession(Context context, String name) {
		Database db = new DaoMaster
			.DevOpenHelper(context, name)
			.getWritableDb();
		DaoMaster daoMaster = new DaoMaster(db);
		return daoMaster.newSession();
	}

	public static class DevOpenHelper extends DaoMaster.OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}

		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// ifExists true keeps the drop from failing on a table the older schema did not have.
			DaoMaster.dropAllTables(db, true);
			this.onCreate(db);
		}
	}
}
