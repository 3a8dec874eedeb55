/*
 * Converts Subway objects to and from rows of the SUBWAY SQLite table for greenDAO. Properties,
 * createTable, both bindValues overloads and both readEntity methods share the column order 0 to
 * 9, so a column change must be made in all of them together. Writes bind each field at ordinal
 * plus one, and reads take column offset plus ordinal. The nested list of Subway goes through
 * listConverter as JSON text. The primitive id is always bound, so rows keep the id the caller
 * set.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cache.json.SubwayListJsonConverter;
import com.gardavia.module_base.bean.home.Subway;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Subway rows in SUBWAY, keyed by the line or station id. The stations of a line (list) are
 * stored as JSON text.
 */
public class SubwayDao extends AbstractDao<Subway, Long> {

    /**
     * This name is repeated literally in createTable and dropTable, so all three have to match.
     */
    public static final String TABLENAME = "SUBWAY";

    /**
     * Properties of entity Subway. Ordinals follow the column order in createTable.
     */
    public static class Properties {
        /**
         * The primitive long id sits on _id, the row id alias, so the stored key is the entity's
         * own id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property LineName = new Property(1, String.class, "lineName", false, "LINE_NAME");
        public final static Property CityCode = new Property(2, String.class, "cityCode", false, "CITY_CODE");
        public final static Property StationName = new Property(3, String.class, "stationName", false, "STATION_NAME");
        /**
         * Lat and lng are String fields in TEXT columns, unlike the REAL coordinates of
         * REGION_INFO. They are stored and read back as text, with no parsing.
         */
        public final static Property Lat = new Property(4, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(5, String.class, "lng", false, "LNG");
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        /**
         * Pid is an int here and its column is NOT NULL.
         */
        public final static Property Pid = new Property(7, int.class, "pid", false, "PID");
        public final static Property State = new Property(8, int.class, "state", false, "STATE");
        /**
         * Declared as String because the column holds the JSON form of the list.
         */
        public final static Property List = new Property(9, String.class, "list", false, "LIST");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods for the list column.
     */
    private final SubwayListJsonConverter listConverter = new SubwayListJsonConverter();

    public SubwayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists true turns creating an existing table into a no-op. The int columns are NOT
        // NULL, while the text and list columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBWAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," + // 0: id
                "\"LINE_NAME\" TEXT," + // 1: lineName
                "\"CITY_CODE\" TEXT," + // 2: cityCode
                "\"STATION_NAME\" TEXT," + // 3: stationName
                "\"LAT\" TEXT," + // 4: lat
                "\"LNG\" TEXT," + // 5: lng
                "\"LEVEL\" INTEGER NOT NULL," + // 6: level
                "\"PID\" INTEGER NOT NULL," + // 7: pid
                "\"STATE\" INTEGER NOT NULL," + // 8: state
                "\"LIST\" TEXT);"); // 9: list
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping an absent table harmless instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBWAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Subway entity) {
        // Clearing the reused statement first makes every skipped null field bind as NULL, not as
        // the previous entity's value.
        stmt.clearBindings();
        // Parameters count from 1, so ordinal n binds at n plus one: lineName (1) at 2 and list
        // (9) at 10.
        stmt.bindLong(1, entity.id);

        String lineName = entity.lineName;
        if (lineName != null) {
            stmt.bindString(2, lineName);
        }

        String cityCode = entity.cityCode;
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }

        String stationName = entity.stationName;
        if (stationName != null) {
            stmt.bindString(4, stationName);
        }

        String lat = entity.lat;
        if (lat != null) {
            stmt.bindString(5, lat);
        }

        String lng = entity.lng;
        if (lng != null) {
            stmt.bindString(6, lng);
        }
        stmt.bindLong(7, entity.level);
        stmt.bindLong(8, entity.pid);
        stmt.bindLong(9, entity.state);

        List<Subway> list = entity.list;
        // Only null leaves LIST as NULL; an empty list is converted like any other and read back
        // through fromJson.
        if (list != null) {
            stmt.bindString(10, listConverter.toJson(list));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Subway entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter; greenDAO calls one or
        // the other by statement type.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);

        String lineName = entity.lineName;
        if (lineName != null) {
            stmt.bindString(2, lineName);
        }

        String cityCode = entity.cityCode;
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }

        String stationName = entity.stationName;
        if (stationName != null) {
            stmt.bindString(4, stationName);
        }

        String lat = entity.lat;
        if (lat != null) {
            stmt.bindString(5, lat);
        }

        String lng = entity.lng;
        if (lng != null) {
            stmt.bindString(6, lng);
        }
        stmt.bindLong(7, entity.level);
        stmt.bindLong(8, entity.pid);
        stmt.bindLong(9, entity.state);

        List<Subway> list = entity.list;
        if (list != null) {
            stmt.bindString(10, listConverter.toJson(list));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column, shifted by offset when other columns come
        // first in the row.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Subway readEntity(Cursor cursor, int offset) {
        // Text and list columns are checked with isNull so NULL becomes null. The NOT NULL int
        // columns are read directly.
        Subway entity = new Subway( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lineName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stationName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lat
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lng
            cursor.getInt(offset + 6), // level
            cursor.getInt(offset + 7), // pid
            cursor.getInt(offset + 8), // state
            cursor.isNull(offset + 9) ? null : listConverter.fromJson(cursor.getString(offset + 9)) // list
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Subway entity, int offset) {
        // Refills an existing entity in place with the same mapping as the constructor-based
        // readEntity; the two must stay in step.
        entity.id = cursor.getLong(offset + 0);
        entity.lineName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.cityCode = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.stationName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.lat = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.lng = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.level = cursor.getInt(offset + 6);
        entity.pid = cursor.getInt(offset + 7);
        entity.state = cursor.getInt(offset + 8);
        entity.list = cursor.isNull(offset + 9) ? null : listConverter.fromJson(cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Subway entity, long rowId) {
        // Stores SQLite's row id on the entity. Since the id was bound and _id aliases the row id,
        // inserting id 12 returns 12.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Subway entity) {
        // A null entity gives null; otherwise the primitive id is boxed and returned.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Subway entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
