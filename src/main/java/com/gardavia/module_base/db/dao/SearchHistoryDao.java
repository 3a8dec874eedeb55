/*
 * Converts SearchHistory objects to and from rows of SEARCH_HISTORY for greenDAO, going through
 * the entity's getters and setters. All five fields are object types, so each one is bound only
 * when non-null and comes back as null from a NULL column. The id may be unset: the insert then
 * leaves _id NULL, SQLite assigns the next row id, and updateKeyAfterInsert copies it back into
 * the entity. Properties, createTable, both bindValues overloads and both readEntity methods share
 * the column order 0 to 4.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardavia.module_base.bean.home.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SearchHistory rows in SEARCH_HISTORY, keyed by the nullable id (the row id when unset).
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory. Ordinals follow the column order in createTable.
     */
    public static class Properties {
        /**
         * Id is a boxed Long, so null marks an entity that has not been stored yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Create = new Property(1, Long.class, "create", false, "CREATE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property From = new Property(3, String.class, "from", false, "FROM");
        public final static Property Keywords = new Property(4, String.class, "keywords", false, "KEYWORDS");
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id has no NOT NULL, so a NULL id on insert is replaced by a new row id. CREATE and FROM
        // are SQL keywords and work as column names only because they are quoted.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CREATE\" INTEGER," + // 1: create
                "\"NAME\" TEXT," + // 2: name
                "\"FROM\" TEXT," + // 3: from
                "\"KEYWORDS\" TEXT);"); // 4: keywords
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing first means that every field skipped below, including a null id, binds as NULL
        // and not as a leftover value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so SQLite picks the key; an id that is set is inserted
        // as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long create = entity.getCreate();
        if (create != null) {
            stmt.bindLong(2, create);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(5, keywords);
        }
    }

    /**
     * Must bind in exactly the same order as the DatabaseStatement overload above, because
     * greenDAO chooses between them by statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long create = entity.getCreate();
        if (create != null) {
            stmt.bindLong(2, create);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(5, keywords);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, which matches the nullable key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull, so each NULL comes back as null; the column order
        // matches the bind order, shifted by offset.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // create
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // from
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // keywords
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Uses the same mapping as the constructor-based readEntity, applied through setters to an
        // entity that already exists.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKeywords(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Example: inserting an entity with a null id into a table whose largest row id is 7
        // usually gives row id 8, which is set on the entity and returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistory entity) {
        if (entity != null) {
            // Passes the nullable id through, so an unsaved entity yields null here as well.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // A null id counts as no key, so greenDAO treats such an entity as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
