/*
 * Maps JoinInfo objects to rows of the JOIN_INFO SQLite table for greenDAO, keyed by the text
 * commKey column. Each field has an ordinal in Properties, and that ordinal is used in four
 * places: its column position in createTable, its bind index minus one in both bindValues
 * overloads, and its cursor position after offset in both readEntity overloads. All four must
 * change together. The industry object and the selectOperationList list are stored as JSON text
 * through the two converter fields and parsed back on read, while every other field is stored
 * as-is.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cache.json.CfgDataJsonConverter;
import app.cache.json.CfgDataListJsonConverter;

import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.model.JoinInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "JOIN_INFO".
 */
public class JoinInfoDao extends AbstractDao<JoinInfo, String> {

    /**
     * createTable and dropTable spell this table name out literally, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "JOIN_INFO";

    /**
     * Properties of entity JoinInfo with their column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name.
         * Only commKey has the flag set, which makes it the key type String of this DAO, and its
         * column name keeps its camelCase spelling unlike the others.
         */
        public final static Property CommKey = new Property(0, String.class, "commKey", true, "commKey");
        /**
         * id is an ordinary nullable INTEGER column, not the primary key; nothing here treats it
         * as the SQLite row id.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property PublisherKey = new Property(2, String.class, "publisherKey", false, "PUBLISHER_KEY");
        public final static Property BrandName = new Property(3, String.class, "brandName", false, "BRAND_NAME");
        public final static Property Invest = new Property(4, String.class, "invest", false, "INVEST");
        public final static Property WaterRate = new Property(5, String.class, "waterRate", false, "WATER_RATE");
        public final static Property Initialfee = new Property(6, String.class, "initialfee", false, "INITIALFEE");
        /**
         * Typed String because the CfgData value lives in the column as JSON text produced by
         * industryConverter.
         */
        public final static Property Industry = new Property(7, String.class, "industry", false, "INDUSTRY");
        public final static Property Area_required = new Property(8, String.class, "area_required", false, "AREA_REQUIRED");
        public final static Property NumberOfStores = new Property(9, String.class, "numberOfStores", false, "NUMBER_OF_STORES");
        /**
         * Likewise stored as a single JSON text value, written and read through
         * selectOperationListConverter.
         */
        public final static Property SelectOperationList = new Property(10, String.class, "selectOperationList", false, "SELECT_OPERATION_LIST");
        public final static Property Advantage = new Property(11, String.class, "advantage", false, "ADVANTAGE");
        public final static Property Service_content = new Property(12, String.class, "service_content", false, "SERVICE_CONTENT");
        public final static Property Address_required = new Property(13, String.class, "address_required", false, "ADDRESS_REQUIRED");
        public final static Property Operation_principle = new Property(14, String.class, "operation_principle", false, "OPERATION_PRINCIPLE");

    }

    /**
     * One converter per converted field, made once per DAO and shared by both write paths and both
     * read paths; whatever a converter writes must be readable by its own fromJson.
     */
    private final CfgDataJsonConverter industryConverter = new CfgDataJsonConverter();
    private final CfgDataListJsonConverter selectOperationListConverter = new CfgDataListJsonConverter();

    public JoinInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true a repeated call leaves the existing table alone; with false SQLite
        // raises an error when JOIN_INFO is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // commKey is the only NOT NULL column, so every other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"JOIN_INFO\" (" +
                "\"commKey\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: commKey
                "\"ID\" INTEGER," + // 1: id
                "\"PUBLISHER_KEY\" TEXT," + // 2: publisherKey
                "\"BRAND_NAME\" TEXT," + // 3: brandName
                "\"INVEST\" TEXT," + // 4: invest
                "\"WATER_RATE\" TEXT," + // 5: waterRate
                "\"INITIALFEE\" TEXT," + // 6: initialfee
                "\"INDUSTRY\" TEXT," + // 7: industry
                "\"AREA_REQUIRED\" TEXT," + // 8: area_required
                "\"NUMBER_OF_STORES\" TEXT," + // 9: numberOfStores
                "\"SELECT_OPERATION_LIST\" TEXT," + // 10: selectOperationList
                "\"ADVANTAGE\" TEXT," + // 11: advantage
                "\"SERVICE_CONTENT\" TEXT," + // 12: service_content
                "\"ADDRESS_REQUIRED\" TEXT," + // 13: address_required
                "\"OPERATION_PRINCIPLE\" TEXT);"); // 14: operation_principle
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // For example ifExists true gives DROP TABLE IF EXISTS "JOIN_INFO", which does nothing
        // when the table is absent; without it SQLite reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOIN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JoinInfo entity) {
        // The statement is reused from one entity to the next and null fields are skipped rather
        // than bound. Clearing first turns those skipped parameters into NULL instead of the
        // previous entity's values.
        stmt.clearBindings();

        String commKey = entity.getCommKey();
        if (commKey != null) {
            stmt.bindString(1, commKey);
        }

        Long id = entity.getId();
        if (id != null) {
            // Only reached for a non-null id, so unboxing cannot throw and a missing id leaves the
            // column NULL.
            stmt.bindLong(2, id);
        }

        String publisherKey = entity.getPublisherKey();
        if (publisherKey != null) {
            stmt.bindString(3, publisherKey);
        }

        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(4, brandName);
        }

        String invest = entity.getInvest();
        if (invest != null) {
            stmt.bindString(5, invest);
        }

        String waterRate = entity.getWaterRate();
        if (waterRate != null) {
            stmt.bindString(6, waterRate);
        }

        String initialfee = entity.getInitialfee();
        if (initialfee != null) {
            stmt.bindString(7, initialfee);
        }

        CfgData industry = entity.getIndustry();
        if (industry != null) {
            // The object is turned into JSON before binding; industry has ordinal 7, so it goes to
            // parameter 8.
            stmt.bindString(8, industryConverter.toJson(industry));
        }

        String area_required = entity.getArea_required();
        if (area_required != null) {
            stmt.bindString(9, area_required);
        }

        String numberOfStores = entity.getNumberOfStores();
        if (numberOfStores != null) {
            stmt.bindString(10, numberOfStores);
        }

        List<CfgData> selectOperationList = entity.getSelectOperationList();
        if (selectOperationList != null) {
            // A non-null list, even an empty one, goes through the converter into parameter 11,
            // while a null list leaves the column NULL.
            stmt.bindString(11, selectOperationListConverter.toJson(selectOperationList));
        }

        String advantage = entity.getAdvantage();
        if (advantage != null) {
            stmt.bindString(12, advantage);
        }

        String service_content = entity.getService_content();
        if (service_content != null) {
            stmt.bindString(13, service_content);
        }

        String address_required = entity.getAddress_required();
        if (address_required != null) {
            stmt.bindString(14, address_required);
        }

        String operation_principle = entity.getOperation_principle();
        if (operation_principle != null) {
            stmt.bindString(15, operation_principle);
        }
    }

    /**
     * Performs the same steps as the SQLiteStatement overload, but on greenDAO's
     * DatabaseStatement. Both readEntity overloads expect one index-to-field mapping, so the two
     * overloads must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JoinInfo entity) {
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

        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(4, brandName);
        }

        String invest = entity.getInvest();
        if (invest != null) {
            stmt.bindString(5, invest);
        }

        String waterRate = entity.getWaterRate();
        if (waterRate != null) {
            stmt.bindString(6, waterRate);
        }

        String initialfee = entity.getInitialfee();
        if (initialfee != null) {
            stmt.bindString(7, initialfee);
        }

        CfgData industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(8, industryConverter.toJson(industry));
        }

        String area_required = entity.getArea_required();
        if (area_required != null) {
            stmt.bindString(9, area_required);
        }

        String numberOfStores = entity.getNumberOfStores();
        if (numberOfStores != null) {
            stmt.bindString(10, numberOfStores);
        }

        List<CfgData> selectOperationList = entity.getSelectOperationList();
        if (selectOperationList != null) {
            stmt.bindString(11, selectOperationListConverter.toJson(selectOperationList));
        }

        String advantage = entity.getAdvantage();
        if (advantage != null) {
            stmt.bindString(12, advantage);
        }

        String service_content = entity.getService_content();
        if (service_content != null) {
            stmt.bindString(13, service_content);
        }

        String address_required = entity.getAddress_required();
        if (address_required != null) {
            stmt.bindString(14, address_required);
        }

        String operation_principle = entity.getOperation_principle();
        if (operation_principle != null) {
            stmt.bindString(15, operation_principle);
        }
    }

    @Override
    public String getKey(JoinInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getCommKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JoinInfo entity) {
        // Unlike getKey, this calls a method on the entity directly, so the argument must be
        // non-null; an entity whose commKey is null counts as keyless.
        return entity.getCommKey() != null;
    }

    @Override
    public JoinInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, whose argument order must match
        // the column order. offset is the cursor column where this table's columns begin; with
        // offset 3, for instance, the industry JSON comes from column 10. A NULL column gives
        // null, and a converter only parses non-null text.
        JoinInfo entity = new JoinInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // commKey
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publisherKey
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brandName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // invest
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // waterRate
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // initialfee
                cursor.isNull(offset + 7) ? null : industryConverter.fromJson(cursor.getString(offset + 7)), // industry
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // area_required
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // numberOfStores
                cursor.isNull(offset + 10) ? null : selectOperationListConverter.fromJson(cursor.getString(offset + 10)), // selectOperationList
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // advantage
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // service_content
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // address_required
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // operation_principle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JoinInfo entity, int offset) {
        // Refills an existing entity from the same positions, key included; a NULL column sets the
        // field to null rather than keeping its old value.
        entity.setCommKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPublisherKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInvest(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWaterRate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInitialfee(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // JSON is parsed back into a CfgData only when the column holds text.
        entity.setIndustry(cursor.isNull(offset + 7) ? null : industryConverter.fromJson(cursor.getString(offset + 7)));
        entity.setArea_required(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNumberOfStores(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSelectOperationList(cursor.isNull(offset + 10) ? null : selectOperationListConverter.fromJson(cursor.getString(offset + 10)));
        entity.setAdvantage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setService_content(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddress_required(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOperation_principle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the commKey column at offset without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected final String updateKeyAfterInsert(JoinInfo entity, long rowId) {
        // The key is the entity's own commKey text, so the SQLite rowId passed in is not used and
        // the key stays as it was.
        return entity.getCommKey();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class the entity has setters, which the three-argument
        // readEntity relies on to refill existing objects.
        return true;
    }

}
