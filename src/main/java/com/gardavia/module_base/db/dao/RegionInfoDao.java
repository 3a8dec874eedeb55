/*
 * Converts RegionInfo objects to and from rows of the REGION_INFO SQLite table for greenDAO.
 * Properties, createTable, both bindValues overloads and both readEntity methods share one column
 * order, ordinals 0 to 10, so any column change must be made in all of them at the same position.
 * Writes bind each field to the statement parameter at ordinal plus one, and reads take each
 * column from the cursor at offset plus ordinal. Child regions pass through listConverter as JSON
 * text in both directions. The id is always bound, so an inserted row keeps the caller's id.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cache.json.RegionListJsonConverter;
import com.gardavia.module_base.bean.RegionInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps RegionInfo rows in REGION_INFO, keyed by the region id. The child regions (list) are stored as JSON text.
 */
public class RegionInfoDao extends AbstractDao<RegionInfo, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so all three
     * must agree.
     */
    public static final String TABLENAME = "REGION_INFO";

    /**
     * Properties of entity RegionInfo. Ordinals follow the column order in createTable.
     */
    public static class Properties {
        /**
         * Id is a primitive long on _id, which SQLite uses as the row id alias, so a row's key and
         * its row id are the same number.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, String.class, "pid", false, "PID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ShortName = new Property(3, String.class, "shortName", false, "SHORT_NAME");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Code = new Property(5, String.class, "code", false, "CODE");
        public final static Property Lng = new Property(6, double.class, "lng", false, "LNG");
        public final static Property Lat = new Property(7, double.class, "lat", false, "LAT");
        public final static Property State = new Property(8, int.class, "state", false, "STATE");
        /**
         * List is declared as String because the column holds JSON text, while the entity field is
         * a list of RegionInfo.
         */
        public final static Property List = new Property(9, String.class, "list", false, "LIST");
        /**
         * Stored as INTEGER 1 or 0 because SQLite has no boolean column type.
         */
        public final static Property IsChoosed = new Property(10, boolean.class, "isChoosed", false, "IS_CHOOSED");
    }

    /**
     * This single converter serves both bindValues overloads and both readEntity methods for the
     * list column.
     */
    private final RegionListJsonConverter listConverter = new RegionListJsonConverter();

    public RegionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an SQL error. Primitive fields get NOT NULL and object fields may be NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REGION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," + // 0: id
                "\"PID\" TEXT," + // 1: pid
                "\"NAME\" TEXT," + // 2: name
                "\"SHORT_NAME\" TEXT," + // 3: shortName
                "\"TYPE\" INTEGER NOT NULL," + // 4: type
                "\"CODE\" TEXT," + // 5: code
                "\"LNG\" REAL NOT NULL," + // 6: lng
                "\"LAT\" REAL NOT NULL," + // 7: lat
                "\"STATE\" INTEGER NOT NULL," + // 8: state
                "\"LIST\" TEXT," + // 9: list
                "\"IS_CHOOSED\" INTEGER NOT NULL);"); // 10: isChoosed
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionInfo entity) {
        // The statement is reused between entities, so bindings are cleared first. A null field
        // then skips its bind and its parameter stays NULL, rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
        // The index is ordinal plus one because statement parameters count from 1: id (ordinal 0)
        // binds at 1 and isChoosed (ordinal 10) binds at 11.
        stmt.bindLong(1, entity.id);

        String pid = entity.pid;
        if (pid != null) {
            stmt.bindString(2, pid);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }

        String shortName = entity.shortName;
        if (shortName != null) {
            stmt.bindString(4, shortName);
        }
        stmt.bindLong(5, entity.type);

        String code = entity.code;
        if (code != null) {
            stmt.bindString(6, code);
        }
        stmt.bindDouble(7, entity.lng);
        stmt.bindDouble(8, entity.lat);
        stmt.bindLong(9, entity.state);

        List<RegionInfo> list = entity.list;
        // Only a null list leaves the column NULL. An empty list is not null, so it is stored as
        // the converter's JSON and read back through fromJson.
        if (list != null) {
            stmt.bindString(10, listConverter.toJson(list));
        }
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(11, entity.isChoosed ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionInfo entity) {
        // Binds in the same order as the DatabaseStatement overload. greenDAO calls whichever
        // overload matches the statement type, so the two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);

        String pid = entity.pid;
        if (pid != null) {
            stmt.bindString(2, pid);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }

        String shortName = entity.shortName;
        if (shortName != null) {
            stmt.bindString(4, shortName);
        }
        stmt.bindLong(5, entity.type);

        String code = entity.code;
        if (code != null) {
            stmt.bindString(6, code);
        }
        stmt.bindDouble(7, entity.lng);
        stmt.bindDouble(8, entity.lat);
        stmt.bindLong(9, entity.state);

        List<RegionInfo> list = entity.list;
        if (list != null) {
            stmt.bindString(10, listConverter.toJson(list));
        }
        stmt.bindLong(11, entity.isChoosed ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is this entity's first column in the cursor row. offset moves it when other
        // columns come first, as in a joined query.
        return cursor.getLong(offset + 0);
    }

    @Override
    public RegionInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so a NULL text comes back as null and a
        // NULL list skips fromJson. NOT NULL columns are read directly.
        RegionInfo entity = new RegionInfo( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shortName
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // code
            cursor.getDouble(offset + 6), // lng
            cursor.getDouble(offset + 7), // lat
            cursor.getInt(offset + 8), // state
            cursor.isNull(offset + 9) ? null : listConverter.fromJson(cursor.getString(offset + 9)), // list
            cursor.getShort(offset + 10) != 0 // isChoosed
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RegionInfo entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor-based
        // readEntity, so the two must stay in step.
        entity.id = cursor.getLong(offset + 0);
        entity.pid = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.shortName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.type = cursor.getInt(offset + 4);
        entity.code = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.lng = cursor.getDouble(offset + 6);
        entity.lat = cursor.getDouble(offset + 7);
        entity.state = cursor.getInt(offset + 8);
        entity.list = cursor.isNull(offset + 9) ? null : listConverter.fromJson(cursor.getString(offset + 9));
        entity.isChoosed = cursor.getShort(offset + 10) != 0;
    }

    @Override
    protected final Long updateKeyAfterInsert(RegionInfo entity, long rowId) {
        // Copies SQLite's new row id into the entity. Because id is always bound and _id aliases
        // the row id, this equals the bound id: inserting id 5 returns 5.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(RegionInfo entity) {
        // Returns null only for a null entity. Otherwise the primitive id is boxed, so a stored
        // entity never reports a missing key.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RegionInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
