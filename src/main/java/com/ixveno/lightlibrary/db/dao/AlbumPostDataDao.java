/*
 * Maps AlbumPostData objects to rows of the ALBUM_POST_DATA table for greenDAO. Each Property's
 * ordinal is its column's position: bindValues writes field n at statement index n+1 because
 * SQLite parameters start at 1, and readEntity reads it at cursor offset+n. The Properties list,
 * the CREATE TABLE columns and the bind and read methods therefore have to stay in the same order.
 * The _id column is the key; a null id marks an entity as not yet stored, and an insert writes the
 * new row id back into it.
 */
package com.ixveno.lightlibrary.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixveno.lightlibrary.db.entity.AlbumPostData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class AlbumPostDataDao extends AbstractDao<AlbumPostData, Long> {

		public static final String TABLENAME = "ALBUM_POST_DATA";

		public static class Properties {
			public final static Property Id = new Property(0, Long.class, "id", true, "_id");
			/**
			 * albumId is a primitive int, so it is always bound and read with no null check, and
			 * the column is NOT NULL UNIQUE; a second row with the same albumId fails a plain
			 * insert, while an insert-or-replace removes the earlier row.
			 */
			public final static Property AlbumId = new Property(1, int.class, "albumId", false, "ALBUM_ID");
			public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
			public final static Property MediaData = new Property(3, String.class, "mediaData", false, "MEDIA_DATA");
			public final static Property FileBO = new Property(4, String.class, "fileBO", false, "FILE_BO");
			public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
			public final static Property CoverPath = new Property(6, String.class, "coverPath", false, "COVER_PATH");
		}


		/**
		 * Builds the DAO from its config alone; DaoSession uses the two-argument form below.
		 */
		public AlbumPostDataDao(DaoConfig config) {
			super(config);
		}
		
		public AlbumPostDataDao(DaoConfig config, DaoSession daoSession) {
			super(config, daoSession);
		}

		/** Creates the underlying database table. */
		public static void createTable(Database db, boolean ifNotExists) {
			// With ifNotExists true a second call is a no-op; with false it fails once the table
			// exists.
			String constraint = ifNotExists? "IF NOT EXISTS ": "";
			db.execSQL("CREATE TABLE " + constraint + "\"ALBUM_POST_DATA\" (" +
					"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
					"\"ALBUM_ID\" INTEGER NOT NULL UNIQUE ," + // 1: albumId
					"\"TITLE\" TEXT," + // 2: title
					"\"MEDIA_DATA\" TEXT," + // 3: mediaData
					"\"FILE_BO\" TEXT," + // 4: fileBO
					"\"CONTENT\" TEXT," + // 5: content
					"\"COVER_PATH\" TEXT);"); // 6: coverPath
		}

		/** Drops the underlying database table. */
		public static void dropTable(Database db, boolean ifExists) {
			String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM_POST_DATA\"";
			db.execSQL(sql);
		}

		/** @inheritdoc */
		@Override
		protected final void bindValues(DatabaseStatement stmt, AlbumPostData entity) {
			// The statement is reused, so clearing comes first: a field that is null now is
			// skipped below and ends up NULL instead of keeping the previous entity's value.
			stmt.clearBindings();
	 
			Long id = entity.getId();
			if (id != null) {
				// Leaving parameter 1 unbound for a null id lets SQLite assign the next row id on
				// insert.
				stmt.bindLong(1, id);
			}
			stmt.bindLong(2, entity.getAlbumId());
	 
			String title = entity.getTitle();
			if (title != null) {
				stmt.bindString(3, title);
			}
	 
			String mediaData = entity.getMediaData();
			if (mediaData != null) {
				stmt.bindString(4, mediaData);
			}
	 
			String fileBO = entity.getFileBO();
			if (fileBO != null) {
				stmt.bindString(5, fileBO);
			}
	 
			String content = entity.getContent();
			if (content != null) {
				stmt.bindString(6, content);
			}
	 
			String coverPath = entity.getCoverPath();
			if (coverPath != null) {
				stmt.bindString(7, coverPath);
			}
		}

		 /** @inheritdoc */
		@Override
		protected final void bindValues(SQLiteStatement stmt, AlbumPostData entity) {
			// Same bindings as the DatabaseStatement overload above, for the platform
			// SQLiteStatement; the two must change together.
			stmt.clearBindings();
	 
			Long id = entity.getId();
			if (id != null) {
				stmt.bindLong(1, id);
			}
			stmt.bindLong(2, entity.getAlbumId());
	 
			String title = entity.getTitle();
			if (title != null) {
				stmt.bindString(3, title);
			}
	 
			String mediaData = entity.getMediaData();
			if (mediaData != null) {
				stmt.bindString(4, mediaData);
			}
	 
			String fileBO = entity.getFileBO();
			if (fileBO != null) {
				stmt.bindString(5, fileBO);
			}
	 
			String content = entity.getContent();
			if (content != null) {
				stmt.bindString(6, content);
			}
	 
			String coverPath = entity.getCoverPath();
			if (coverPath != null) {
				stmt.bindString(7, coverPath);
			}
		}

		/** @inheritdoc */
		@Override
		public Long readKey(Cursor cursor, int offset) {
			// offset is the index of this entity's first column in the cursor, and the id sits at
			// offset + 0.
			return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
		}    

		/** @inheritdoc */
		@Override
		public AlbumPostData readEntity(Cursor cursor, int offset) {
			// NULL TEXT columns come back as null, not as empty strings, and albumId is read
			// straight as an int.
			AlbumPostData entity = new AlbumPostData( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.getInt(offset + 1), // albumId
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mediaData
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileBO
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // coverPath
			);
			return entity;
		}
		 
		/** @inheritdoc */
		@Override
		public void readEntity(Cursor cursor, AlbumPostData entity, int offset) {
			// Refills an existing entity in place from the same column positions as the
			// constructor path above.
			entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
			entity.setAlbumId(cursor.getInt(offset + 1));
			entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
			entity.setMediaData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
			entity.setFileBO(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
			entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
			entity.setCoverPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		}
		 
		/** @inheritdoc */
		@Override
		protected final Long updateKeyAfterInsert(AlbumPostData entity, long rowId) {
			// For an INTEGER PRIMARY KEY column the SQLite row id is the _id value, so an insert
			// that gets row id 12 leaves getId() returning 12.
			entity.setId(rowId);
			return rowId;
		}
		
		/** @inheritdoc */
		@Override
		public Long getKey(AlbumPostData entity) {
			if(entity != null) {
				return entity.getId();
			} else {
				return null;
			}
		}

		/** @inheritdoc */
		@Override    
		public boolean hasKey(AlbumPostData entity) {
			return entity.getId() != null;
		}

		/** @inheritdoc */
		@Override
		protected final boolean isEntityUpdateable() {
			// Returning true allows loaded entities of this type to be updated in place.
			return true;
		}
	
}
