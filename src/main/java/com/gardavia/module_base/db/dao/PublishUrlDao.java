/*
 * Maps PublishUrl objects to rows of PUBLISH_URL for greenDAO. The key id is a primitive long over
 * an INTEGER PRIMARY KEY column, so it is bound on every write and the caller's value becomes the
 * row id; updateKeyAfterInsert then writes SQLite's row id back, which equals that bound id.
 * Binding and reading share one column order: Properties ordinal n is cursor column offset + n and
 * bind index n + 1.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardavia.module_base.bean.release.PublishUrl;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps PublishUrl rows in PUBLISH_URL, keyed by the url id.
 */
public class PublishUrlDao extends AbstractDao<PublishUrl, Long> {

    public static final String TABLENAME = "PUBLISH_URL";

    /**
     * Properties of entity PublishUrl. Ordinals follow the column order in createTable.
     */
    public static class Properties {
        /**
         * id is primitive, so it cannot mean not yet inserted; an id of 0 is written as row 0 like
         * any other value, and two entities with the same id conflict on the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Style = new Property(2, int.class, "style", false, "STYLE");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
    }

    public PublishUrlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is SQLite's row id and the bound
        // id is used as given.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_URL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"STYLE\" INTEGER NOT NULL," + // 2: style
                "\"SORT\" INTEGER NOT NULL);"); // 3: sort
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true lets this run on a database where the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_URL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublishUrl entity) {
        // Clears values left from a previous entity; url is the only field that can skip its bind,
        // so it is the slot this reset protects.
        stmt.clearBindings();
        // Index 1 always receives the primitive id; e.g. id 5 writes row 5.
        stmt.bindLong(1, entity.id);

        String url = entity.url;
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.style);
        stmt.bindLong(4, entity.sort);
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw SQLiteStatement; both must keep the same
     * indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishUrl entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);

        String url = entity.url;
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.style);
        stmt.bindLong(4, entity.sort);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from columns offset to offset + 3 in constructor argument order; only
     * url can be NULL and maps to null.
     */
    @Override
    public PublishUrl readEntity(Cursor cursor, int offset) {
        PublishUrl entity = new PublishUrl( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.getInt(offset + 2), // style
            cursor.getInt(offset + 3) // sort
        );
        return entity;
    }

    /**
     * Overwrites an existing instance in place from the same offsets the constructor form uses.
     */
    @Override
    public void readEntity(Cursor cursor, PublishUrl entity, int offset) {
        entity.id = cursor.getLong(offset + 0);
        entity.url = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.style = cursor.getInt(offset + 2);
        entity.sort = cursor.getInt(offset + 3);
    }

    /**
     * rowId equals the bound id here, so assigning it leaves id unchanged; e.g. inserting id 5
     * reports rowId 5.
     */
    @Override
    protected final Long updateKeyAfterInsert(PublishUrl entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    /**
     * For any non-null entity the id is returned boxed, 0 included; a null entity yields null.
     */
    @Override
    public Long getKey(PublishUrl entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PublishUrl entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
