/*
 * Maps AppVersion objects to and from rows of the APP_VERSION table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads write an entity into an insert or
 * update statement, and the readEntity methods rebuild one from a cursor, all in the column order
 * that Properties lists. The key is the string id the caller supplies, not a database row id, so
 * updateKeyAfterInsert hands it back unchanged. readKey, getKey and hasKey let AbstractDao find
 * and cache entities by that id.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardavia.module_base.bean.config.AppVersion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps AppVersion rows in APP_VERSION, keyed by the string id.
 */
public class AppVersionDao extends AbstractDao<AppVersion, String> {

    /**
     * The same name is written out literally in createTable and dropTable, so a rename must change
     * all three.
     */
    public static final String TABLENAME = "APP_VERSION";

    /**
     * Properties of entity AppVersion. Ordinals follow the column order in createTable.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks id as the primary key; the last argument is the
         * column name used in SQL built from these properties.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Remarks = new Property(1, String.class, "remarks", false, "REMARKS");
        public final static Property UpdateDate = new Property(2, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property VersionNo = new Property(3, String.class, "versionNo", false, "VERSION_NO");
        public final static Property UpdateContent = new Property(4, String.class, "updateContent", false, "UPDATE_CONTENT");
        public final static Property DownloadUrl = new Property(5, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property ForceUpdate = new Property(6, String.class, "forceUpdate", false, "FORCE_UPDATE");
        public final static Property AppFlag = new Property(7, String.class, "appFlag", false, "APP_FLAG");
        /**
         * parentId is a primitive long over an INTEGER NOT NULL column, so it is written and read
         * without any null check.
         */
        public final static Property ParentId = new Property(8, long.class, "parentId", false, "PARENT_ID");
        public final static Property ParentName = new Property(9, String.class, "parentName", false, "PARENT_NAME");
        public final static Property CommKey = new Property(10, String.class, "commKey", false, "COMM_KEY");
    }

    public AppVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing; DaoMaster's onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the ordinals: Properties ordinal n is cursor column offset + n
        // and bind index n + 1. ID is TEXT PRIMARY KEY NOT NULL, so every row needs a non-null id
        // set by the caller, and PARENT_ID is the only NOT NULL data column.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_VERSION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"REMARKS\" TEXT," + // 1: remarks
                "\"UPDATE_DATE\" TEXT," + // 2: updateDate
                "\"VERSION_NO\" TEXT," + // 3: versionNo
                "\"UPDATE_CONTENT\" TEXT," + // 4: updateContent
                "\"DOWNLOAD_URL\" TEXT," + // 5: downloadUrl
                "\"FORCE_UPDATE\" TEXT," + // 6: forceUpdate
                "\"APP_FLAG\" TEXT," + // 7: appFlag
                "\"PARENT_ID\" INTEGER NOT NULL," + // 8: parentId
                "\"PARENT_NAME\" TEXT," + // 9: parentName
                "\"COMM_KEY\" TEXT);"); // 10: commKey
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op, which DevOpenHelper depends
        // on when it drops everything.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_VERSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppVersion entity) {
        // A statement can be reused for several entities, and a null field skips its bind; without
        // this reset the previous entity's value would stay bound in that slot instead of NULL.
        stmt.clearBindings();

        // Bind indexes are 1-based, one above the Properties ordinal, so id (ordinal 0) goes to
        // index 1. A null id leaves the key slot NULL, which the NOT NULL primary key rejects.
        String id = entity.id;
        if (id != null) {
            stmt.bindString(1, id);
        }

        String remarks = entity.remarks;
        if (remarks != null) {
            stmt.bindString(2, remarks);
        }

        String updateDate = entity.updateDate;
        if (updateDate != null) {
            stmt.bindString(3, updateDate);
        }

        String versionNo = entity.versionNo;
        if (versionNo != null) {
            stmt.bindString(4, versionNo);
        }

        String updateContent = entity.updateContent;
        if (updateContent != null) {
            stmt.bindString(5, updateContent);
        }

        String downloadUrl = entity.downloadUrl;
        if (downloadUrl != null) {
            stmt.bindString(6, downloadUrl);
        }

        String forceUpdate = entity.forceUpdate;
        if (forceUpdate != null) {
            stmt.bindString(7, forceUpdate);
        }

        String appFlag = entity.appFlag;
        if (appFlag != null) {
            stmt.bindString(8, appFlag);
        }
        // The primitive parentId is always bound; ordinal 8 becomes index 9.
        stmt.bindLong(9, entity.parentId);

        String parentName = entity.parentName;
        if (parentName != null) {
            stmt.bindString(10, parentName);
        }

        String commKey = entity.commKey;
        if (commKey != null) {
            stmt.bindString(11, commKey);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; a column
     * change has to be made in both overloads with identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppVersion entity) {
        stmt.clearBindings();

        String id = entity.id;
        if (id != null) {
            stmt.bindString(1, id);
        }

        String remarks = entity.remarks;
        if (remarks != null) {
            stmt.bindString(2, remarks);
        }

        String updateDate = entity.updateDate;
        if (updateDate != null) {
            stmt.bindString(3, updateDate);
        }

        String versionNo = entity.versionNo;
        if (versionNo != null) {
            stmt.bindString(4, versionNo);
        }

        String updateContent = entity.updateContent;
        if (updateContent != null) {
            stmt.bindString(5, updateContent);
        }

        String downloadUrl = entity.downloadUrl;
        if (downloadUrl != null) {
            stmt.bindString(6, downloadUrl);
        }

        String forceUpdate = entity.forceUpdate;
        if (forceUpdate != null) {
            stmt.bindString(7, forceUpdate);
        }

        String appFlag = entity.appFlag;
        if (appFlag != null) {
            stmt.bindString(8, appFlag);
        }
        stmt.bindLong(9, entity.parentId);

        String parentName = entity.parentName;
        if (parentName != null) {
            stmt.bindString(10, parentName);
        }

        String commKey = entity.commKey;
        if (commKey != null) {
            stmt.bindString(11, commKey);
        }
    }

    /**
     * Reads only the key column at offset + 0, so an entity can be looked up by key before the
     * whole row is read; a NULL id comes back as null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from columns offset through offset + 10; offset lets this entity's
     * columns sit after other columns, as in a joined query. Each nullable text column maps SQL
     * NULL to Java null, and parentId is read directly because its column is NOT NULL. The
     * constructor's argument order must match this column order.
     */
    @Override
    public AppVersion readEntity(Cursor cursor, int offset) {
        AppVersion entity = new AppVersion( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remarks
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // updateDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // versionNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // updateContent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // downloadUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // forceUpdate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appFlag
            cursor.getLong(offset + 8), // parentId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // parentName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // commKey
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the same offsets the constructor form
     * uses, so a cached entity can be refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, AppVersion entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.remarks = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.updateDate = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.versionNo = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.updateContent = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.downloadUrl = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.forceUpdate = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.appFlag = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.parentId = cursor.getLong(offset + 8);
        entity.parentName = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.commKey = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
    }

    /**
     * The key is the string id the caller set, so the SQLite rowId from the insert is ignored and
     * the entity is not touched.
     */
    @Override
    protected final String updateKeyAfterInsert(AppVersion entity, long rowId) {
        return entity.id;
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(AppVersion entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity because it reads entity.id directly; an entity counts as keyed only
     * once its id is set.
     */
    @Override
    public boolean hasKey(AppVersion entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
