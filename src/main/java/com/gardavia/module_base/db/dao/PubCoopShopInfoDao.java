/*
 * Maps PubCoopShopInfo entities to rows of the PUB_COOP_SHOP_INFO SQLite table for greenDAO, keyed
 * by the text column commKey rather than by a row id. On write, a bindValues overload copies each
 * getter's value into statement parameters 1 to 21 in column order. List and region fields become
 * strings through per-column converters. On read, the readEntity overloads take the same 21
 * columns from a cursor, starting at a given offset, and turn those strings back into objects. The
 * Properties ordinals, the createTable column order, the bind indexes and the cursor offsets all
 * describe one layout and must change together.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cache.json.CfgDataListJsonConverter;
import app.cache.json.RegionJsonConverter;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.release.PubCoopShopInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * The String type argument is the key type, so key-based loads and deletes take a commKey value.
 */
public class PubCoopShopInfoDao extends AbstractDao<PubCoopShopInfo, String> {

    /**
     * This is the table name greenDAO reports for the entity; createTable and dropTable spell the
     * same name out literally instead of reading this constant.
     */
    public static final String TABLENAME = "PUB_COOP_SHOP_INFO";

    /**
     * Turns the industry CfgData list into a String with toJson for the TEXT column
     * SELECT_INDUSTRY_LIST, and back with fromJson. Each converted column has its own converter
     * field, and both bindValues overloads and both readEntity overloads share it.
     */
    private final CfgDataListJsonConverter selectIndustryListConverter = new CfgDataListJsonConverter();
    /**
     * leftArea and childArea both hold a RegionInfo, and each column uses its own
     * RegionJsonConverter instance.
     */
    private final RegionJsonConverter leftAreaConverter = new RegionJsonConverter();
    private final RegionJsonConverter childAreaConverter = new RegionJsonConverter();
    private final CfgDataListJsonConverter selectLabelListConverter = new CfgDataListJsonConverter();

    /**
     * Column descriptors for building queries. The first argument is the ordinal, which equals the
     * cursor offset used in readEntity and is one less than the bind index in bindValues. The last
     * argument is the SQL column name. Converted fields are declared String.class because the
     * column stores the converted text, not the list or region object.
     */
    public static class Properties {

        /**
         * This is the only property flagged as primary key (fourth argument true), and unlike the
         * others its column name keeps the field's casing, commKey.
         */
        public final static Property CommKey = new Property(0, String.class, "commKey", true, "commKey");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property PublisherKey = new Property(2, String.class, "publisherKey", false, "PUBLISHER_KEY");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Area = new Property(4, String.class, "area", false, "AREA");
        public final static Property FloorHeight = new Property(5, String.class, "floorHeight", false, "FLOOR_HEIGHT");
        public final static Property Format = new Property(6, String.class, "format", false, "FORMAT");
        public final static Property SelectIndustryList = new Property(7, String.class, "selectIndustryList", false, "SELECT_INDUSTRY_LIST");
        public final static Property StateStr = new Property(8, String.class, "stateStr", false, "STATE_STR");
        public final static Property State = new Property(9, String.class, "state", false, "STATE");
        /**
         * StateOption, Lat and Lng have primitive types, so they have no null state; their columns
         * are declared NOT NULL.
         */
        public final static Property StateOption = new Property(10, int.class, "stateOption", false, "STATE_OPTION");
        public final static Property LeftArea = new Property(11, String.class, "leftArea", false, "LEFT_AREA");
        public final static Property ChildArea = new Property(12, String.class, "childArea", false, "CHILD_AREA");
        public final static Property Capital = new Property(13, String.class, "capital", false, "CAPITAL");
        public final static Property District = new Property(14, String.class, "district", false, "DISTRICT");
        public final static Property Address = new Property(15, String.class, "address", false, "ADDRESS");
        public final static Property Lat = new Property(16, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(17, double.class, "lng", false, "LNG");
        public final static Property Requirement = new Property(18, String.class, "requirement", false, "REQUIREMENT");
        public final static Property Label = new Property(19, String.class, "label", false, "LABEL");
        public final static Property SelectLabelList = new Property(20, String.class, "selectLabelList", false, "SELECT_LABEL_LIST");
    }

    public PubCoopShopInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "PUB_COOP_SHOP_INFO" (...), so running it on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are created in Properties ordinal order, as the trailing comments show. The
        // primary key is TEXT, so SQLite does not make it an alias of the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"PUB_COOP_SHOP_INFO\" (" +
                "\"commKey\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: commKey
                "\"ID\" INTEGER," + // 1: id
                "\"PUBLISHER_KEY\" TEXT," + // 2: publisherKey
                "\"TITLE\" TEXT," + // 3: title
                "\"AREA\" TEXT," + // 4: area
                "\"FLOOR_HEIGHT\" TEXT," + // 5: floorHeight
                "\"FORMAT\" TEXT," + // 6: format
                "\"SELECT_INDUSTRY_LIST\" TEXT," + // 7: selectIndustryList
                "\"STATE_STR\" TEXT," + // 8: stateStr
                "\"STATE\" TEXT," + // 9: state
                "\"STATE_OPTION\" INTEGER NOT NULL ," + // 10: stateOption
                "\"LEFT_AREA\" TEXT," + // 11: leftArea
                "\"CHILD_AREA\" TEXT," + // 12: childArea
                "\"CAPITAL\" TEXT," + // 13: capital
                "\"DISTRICT\" TEXT," + // 14: district
                "\"ADDRESS\" TEXT," + // 15: address
                "\"LAT\" REAL NOT NULL ," + // 16: lat
                "\"LNG\" REAL NOT NULL ," + // 17: lng
                "\"REQUIREMENT\" TEXT," + // 18: requirement
                "\"LABEL\" TEXT," + // 19: label
                "\"SELECT_LABEL_LIST\" TEXT);"); // 20: selectLabelList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUB_COOP_SHOP_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement whose parameters follow the column order, so
     * parameter n carries property ordinal n-1. A null field is skipped, so after clearBindings
     * its parameter stays SQL NULL.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PubCoopShopInfo entity) {
        // A statement can be reused across entities; clearing first stops a value bound for the
        // previous entity from landing in a column that is null for this one.
        stmt.clearBindings();

        String commKey = entity.getCommKey();
        // If commKey is null, parameter 1 stays NULL and the NOT NULL primary key rejects the row,
        // so the key must be set before saving.
        if (commKey != null) {
            stmt.bindString(1, commKey);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String publisherKey = entity.getPublisherKey();
        if (publisherKey != null) {
            stmt.bindString(3, publisherKey);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(5, area);
        }

        String floorHeight = entity.getFloorHeight();
        if (floorHeight != null) {
            stmt.bindString(6, floorHeight);
        }

        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(7, format);
        }

        // Only a null list leaves the column NULL. An empty list is non-null, so it still goes
        // through toJson and is stored as text.
        List<CfgData> selectIndustryList = entity.getSelectIndustryList();
        if (selectIndustryList != null) {
            stmt.bindString(8, selectIndustryListConverter.toJson(selectIndustryList));
        }

        String stateStr = entity.getStateStr();
        if (stateStr != null) {
            stmt.bindString(9, stateStr);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(10, state);
        }
        stmt.bindLong(11, entity.getStateOption());

        // The two regions are converted separately, leftArea into parameter 12 and childArea into
        // parameter 13.
        RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            stmt.bindString(12, leftAreaConverter.toJson(leftArea));
        }

        RegionInfo childArea = entity.getChildArea();
        if (childArea != null) {
            stmt.bindString(13, childAreaConverter.toJson(childArea));
        }

        String capital = entity.getCapital();
        if (capital != null) {
            stmt.bindString(14, capital);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(15, district);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(16, address);
        }
        // Lat and lng are bound even when zero, so a 0.0 coordinate is stored as 0.0 and never as
        // NULL.
        stmt.bindDouble(17, entity.getLat());
        stmt.bindDouble(18, entity.getLng());

        String requirement = entity.getRequirement();
        if (requirement != null) {
            stmt.bindString(19, requirement);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(20, label);
        }

        List<CfgData> selectLabelList = entity.getSelectLabelList();
        if (selectLabelList != null) {
            stmt.bindString(21, selectLabelListConverter.toJson(selectLabelList));
        }
    }

    /**
     * Does the same binding as the SQLiteStatement overload, but through greenDAO's
     * DatabaseStatement wrapper. Both overloads must keep identical indexes and conversions, or
     * rows written through one path would read back differently.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, PubCoopShopInfo entity) {
        stmt.clearBindings();

        String commKey = entity.getCommKey();
        if (commKey != null) {
            stmt.bindString(1, commKey);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String publisherKey = entity.getPublisherKey();
        if (publisherKey != null) {
            stmt.bindString(3, publisherKey);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(5, area);
        }

        String floorHeight = entity.getFloorHeight();
        if (floorHeight != null) {
            stmt.bindString(6, floorHeight);
        }

        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(7, format);
        }

        List<CfgData> selectIndustryList = entity.getSelectIndustryList();
        if (selectIndustryList != null) {
            stmt.bindString(8, selectIndustryListConverter.toJson(selectIndustryList));
        }

        String stateStr = entity.getStateStr();
        if (stateStr != null) {
            stmt.bindString(9, stateStr);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(10, state);
        }
        stmt.bindLong(11, entity.getStateOption());

        RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            stmt.bindString(12, leftAreaConverter.toJson(leftArea));
        }

        RegionInfo childArea = entity.getChildArea();
        if (childArea != null) {
            stmt.bindString(13, childAreaConverter.toJson(childArea));
        }

        String capital = entity.getCapital();
        if (capital != null) {
            stmt.bindString(14, capital);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(15, district);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(16, address);
        }
        stmt.bindDouble(17, entity.getLat());
        stmt.bindDouble(18, entity.getLng());

        String requirement = entity.getRequirement();
        if (requirement != null) {
            stmt.bindString(19, requirement);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(20, label);
        }

        List<CfgData> selectLabelList = entity.getSelectLabelList();
        if (selectLabelList != null) {
            stmt.bindString(21, selectLabelListConverter.toJson(selectLabelList));
        }
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(PubCoopShopInfo entity) {
        return entity != null ? entity.getCommKey() : null;
    }

    /**
     * The entity must be non-null. The method reports false exactly when commKey is null, the case
     * in which bindValues leaves the primary key unbound.
     */
    @Override
    public boolean hasKey(PubCoopShopInfo entity) {
        return entity.getCommKey() != null;
    }

    /**
     * Builds a new entity from the row, starting at column offset. With offset 0, commKey comes
     * from column 0 and selectLabelList from column 20. With offset 5, the same fields come from
     * columns 5 and 25.
     */
    @Override
    public PubCoopShopInfo readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a NULL column becomes a null field
        // and converters only ever see non-null strings. The argument order must match the
        // PubCoopShopInfo constructor.
        PubCoopShopInfo entity = new PubCoopShopInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // commKey
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publisherKey
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // area
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // floorHeight
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // format
                cursor.isNull(offset + 7) ? null : selectIndustryListConverter.fromJson(cursor.getString(offset + 7)), // selectIndustryList
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // stateStr
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // state
                cursor.getInt(offset + 10), // stateOption
                cursor.isNull(offset + 11) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 11)), // leftArea
                cursor.isNull(offset + 12) ? null : childAreaConverter.fromJson(cursor.getString(offset + 12)), // childArea
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // capital
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // district
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // address
                cursor.getDouble(offset + 16), // lat
                cursor.getDouble(offset + 17), // lng
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // requirement
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // label
                cursor.isNull(offset + 20) ? null : selectLabelListConverter.fromJson(cursor.getString(offset + 20)) // selectLabelList
        );
        return entity;
    }

    /**
     * Refills an existing entity in place, using the same column mapping as the constructor-based
     * overload. It overwrites every field and sets a field back to null where its column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, PubCoopShopInfo entity, int offset) {
        entity.setCommKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPublisherKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArea(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFloorHeight(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFormat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSelectIndustryList(cursor.isNull(offset + 7) ? null : selectIndustryListConverter.fromJson(cursor.getString(offset + 7)));
        entity.setStateStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setState(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // stateOption, lat and lng are read without isNull because their columns are NOT NULL.
        entity.setStateOption(cursor.getInt(offset + 10));
        entity.setLeftArea(cursor.isNull(offset + 11) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 11)));
        entity.setChildArea(cursor.isNull(offset + 12) ? null : childAreaConverter.fromJson(cursor.getString(offset + 12)));
        entity.setCapital(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDistrict(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAddress(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLat(cursor.getDouble(offset + 16));
        entity.setLng(cursor.getDouble(offset + 17));
        entity.setRequirement(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLabel(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSelectLabelList(cursor.isNull(offset + 20) ? null : selectLabelListConverter.fromJson(cursor.getString(offset + 20)));
    }

    /**
     * Reads only the commKey column, the first of this entity's columns, so the key is obtained
     * without decoding the rest of the row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * The key is the text commKey, not the SQLite rowid, so the row id from the insert is ignored
     * and the entity's own key is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(PubCoopShopInfo entity, long rowId) {
        return entity.getCommKey();
    }

    /**
     * Returning true matches the setter-based readEntity overload, which writes fields into an
     * existing entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
