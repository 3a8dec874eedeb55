/*
 * Maps CfgData objects to rows of CFG_DATA for greenDAO, turning each entity's nested list of
 * CfgData children into text on write and back into a list on read through one converter. The key
 * cfgKey is a nullable Long over an AUTOINCREMENT _id column: an entity without a key is inserted
 * with _id left NULL, SQLite assigns the row id, and updateKeyAfterInsert copies it back onto the
 * entity. Binding, reading and Properties all share one column order, with each bind index one
 * above its ordinal.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cache.json.CfgDataListJsonConverter;
import com.gardavia.module_base.bean.config.CfgData;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CfgData rows in CFG_DATA, keyed by the generated cfgKey. commKey is UNIQUE, so saving a
 * configuration again under the same commKey replaces the stored row. Child entries are stored as JSON text.
 */
public class CfgDataDao extends AbstractDao<CfgData, Long> {

    /**
     * The name also appears literally in createTable and dropTable, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "CFG_DATA";

    /**
     * Properties of entity CfgData. Ordinals follow the column order in createTable.
     */
    public static class Properties {
        /**
         * cfgKey is a boxed Long over _id so that null can mean not yet inserted; the other
         * numeric properties are primitives over NOT NULL columns.
         */
        public final static Property CfgKey = new Property(0, Long.class, "cfgKey", true, "_id");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property CfgId = new Property(2, long.class, "cfgId", false, "CFG_ID");
        public final static Property ParentName = new Property(3, String.class, "parentName", false, "PARENT_NAME");
        public final static Property CommKey = new Property(4, String.class, "commKey", false, "COMM_KEY");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Pid = new Property(6, long.class, "pid", false, "PID");
        public final static Property Level = new Property(7, long.class, "level", false, "LEVEL");
        public final static Property IdtoString = new Property(8, String.class, "idtoString", false, "IDTO_STRING");
        public final static Property Sort = new Property(9, int.class, "sort", false, "SORT");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
        public final static Property Content = new Property(11, String.class, "content", false, "CONTENT");
        /**
         * Typed String because the column holds the converter's text form; the entity field itself
         * is a List of CfgData.
         */
        public final static Property CfgData = new Property(12, String.class, "cfgData", false, "CFG_DATA");
        public final static Property Min = new Property(13, int.class, "min", false, "MIN");
        public final static Property Max = new Property(14, int.class, "max", false, "MAX");
        /**
         * The boolean is held in an INTEGER column as 1 or 0.
         */
        public final static Property IsChoose = new Property(15, boolean.class, "isChoose", false, "IS_CHOOSE");
    }

    /**
     * One converter serves both bind overloads and both readEntity methods, so the text written
     * and the text parsed go through the same instance.
     */
    private final CfgDataListJsonConverter cfgDataConverter = new CfgDataListJsonConverter();

    public CfgDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeat call a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the row ids of deleted rows, so a cfgKey once
        // handed out is not given to a later row. COMM_KEY is UNIQUE: a second row with the same
        // non-null commKey is a constraint conflict, while any number of rows may leave it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CFG_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: cfgKey
                "\"ID\" INTEGER NOT NULL," + // 1: id
                "\"CFG_ID\" INTEGER NOT NULL," + // 2: cfgId
                "\"PARENT_NAME\" TEXT," + // 3: parentName
                "\"COMM_KEY\" TEXT UNIQUE," + // 4: commKey
                "\"NAME\" TEXT," + // 5: name
                "\"PID\" INTEGER NOT NULL," + // 6: pid
                "\"LEVEL\" INTEGER NOT NULL," + // 7: level
                "\"IDTO_STRING\" TEXT," + // 8: idtoString
                "\"SORT\" INTEGER NOT NULL," + // 9: sort
                "\"URL\" TEXT," + // 10: url
                "\"CONTENT\" TEXT," + // 11: content
                "\"CFG_DATA\" TEXT," + // 12: cfgData
                "\"MIN\" INTEGER NOT NULL," + // 13: min
                "\"MAX\" INTEGER NOT NULL," + // 14: max
                "\"IS_CHOOSE\" INTEGER NOT NULL);"); // 15: isChoose
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true lets this run on a database where the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CFG_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CfgData entity) {
        // Clears values bound for an earlier entity; otherwise a null field here, which skips its
        // bind, would keep that entity's value.
        stmt.clearBindings();

        // A null cfgKey leaves index 1 NULL, so an insert lets SQLite pick the next _id; a set key
        // pins the row, e.g. cfgKey 7 writes _id 7.
        Long cfgKey = entity.cfgKey;
        if (cfgKey != null) {
            stmt.bindLong(1, cfgKey);
        }
        // id and cfgId go to indexes 2 and 3 (ordinals 1 and 2) with no null check, matching their
        // NOT NULL columns.
        stmt.bindLong(2, entity.id);
        stmt.bindLong(3, entity.cfgId);

        String parentName = entity.parentName;
        if (parentName != null) {
            stmt.bindString(4, parentName);
        }

        String commKey = entity.commKey;
        if (commKey != null) {
            stmt.bindString(5, commKey);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.pid);
        stmt.bindLong(8, entity.level);

        String idtoString = entity.idtoString;
        if (idtoString != null) {
            stmt.bindString(9, idtoString);
        }
        stmt.bindLong(10, entity.sort);

        String url = entity.url;
        if (url != null) {
            stmt.bindString(11, url);
        }

        String content = entity.content;
        if (content != null) {
            stmt.bindString(12, content);
        }

        // A null list leaves CFG_DATA as NULL and reads back as null; any non-null list, even an
        // empty one, goes through toJson and is stored as text.
        List<CfgData> cfgData = entity.cfgData;
        if (cfgData != null) {
            stmt.bindString(13, cfgDataConverter.toJson(cfgData));
        }
        stmt.bindLong(14, entity.min);
        stmt.bindLong(15, entity.max);
        // The boolean is bound as 1 or 0 at index 16 (ordinal 15).
        stmt.bindLong(16, entity.isChoose ? 1L : 0L);
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw SQLiteStatement; both must keep the same
     * indexes and the same list conversion.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CfgData entity) {
        stmt.clearBindings();

        Long cfgKey = entity.cfgKey;
        if (cfgKey != null) {
            stmt.bindLong(1, cfgKey);
        }
        stmt.bindLong(2, entity.id);
        stmt.bindLong(3, entity.cfgId);

        String parentName = entity.parentName;
        if (parentName != null) {
            stmt.bindString(4, parentName);
        }

        String commKey = entity.commKey;
        if (commKey != null) {
            stmt.bindString(5, commKey);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.pid);
        stmt.bindLong(8, entity.level);

        String idtoString = entity.idtoString;
        if (idtoString != null) {
            stmt.bindString(9, idtoString);
        }
        stmt.bindLong(10, entity.sort);

        String url = entity.url;
        if (url != null) {
            stmt.bindString(11, url);
        }

        String content = entity.content;
        if (content != null) {
            stmt.bindString(12, content);
        }

        List<CfgData> cfgData = entity.cfgData;
        if (cfgData != null) {
            stmt.bindString(13, cfgDataConverter.toJson(cfgData));
        }
        stmt.bindLong(14, entity.min);
        stmt.bindLong(15, entity.max);
        stmt.bindLong(16, entity.isChoose ? 1L : 0L);
    }

    /**
     * Reads _id at offset + 0; a NULL comes back as null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new CfgData from columns offset to offset + 15 in constructor argument order. Text
     * columns map SQL NULL to null, NOT NULL numbers are read directly, CFG_DATA is parsed only
     * when not NULL, and isChoose is true for any non-zero value, so a stored 1 gives true and 0
     * gives false.
     */
    @Override
    public CfgData readEntity(Cursor cursor, int offset) {
        CfgData entity = new CfgData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cfgKey
            cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // cfgId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // commKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getLong(offset + 6), // pid
            cursor.getLong(offset + 7), // level
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // idtoString
            cursor.getInt(offset + 9), // sort
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // content
            cursor.isNull(offset + 12) ? null : cfgDataConverter.fromJson(cursor.getString(offset + 12)), // cfgData
            cursor.getInt(offset + 13), // min
            cursor.getInt(offset + 14), // max
            cursor.getShort(offset + 15) != 0 // isChoose
        );
        return entity;
    }

    /**
     * Refreshes an existing instance in place from the same offsets, replacing its child list with
     * a newly parsed one or null.
     */
    @Override
    public void readEntity(Cursor cursor, CfgData entity, int offset) {
        entity.cfgKey = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.id = cursor.getLong(offset + 1);
        entity.cfgId = cursor.getLong(offset + 2);
        entity.parentName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.commKey = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.name = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.pid = cursor.getLong(offset + 6);
        entity.level = cursor.getLong(offset + 7);
        entity.idtoString = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.sort = cursor.getInt(offset + 9);
        entity.url = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.content = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.cfgData = cursor.isNull(offset + 12) ? null : cfgDataConverter.fromJson(cursor.getString(offset + 12));
        entity.min = cursor.getInt(offset + 13);
        entity.max = cursor.getInt(offset + 14);
        entity.isChoose = cursor.getShort(offset + 15) != 0;
    }

    /**
     * Writes the row id SQLite assigned into cfgKey, so the entity carries its key after insert;
     * e.g. an insert that lands in row 12 sets cfgKey to 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(CfgData entity, long rowId) {
        entity.cfgKey = rowId;
        return rowId;
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(CfgData entity) {
        if (entity != null) {
            return entity.cfgKey;
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null; it has a key only once cfgKey is set, as after an insert or a
     * load.
     */
    @Override
    public boolean hasKey(CfgData entity) {
        return entity.cfgKey != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
