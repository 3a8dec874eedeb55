/*
 * Maps PublishMallInfo objects to rows of the SQLite table PUBLISH_MALL_INFO and back, on top of
 * greenDAO's AbstractDao, which calls the hooks here when it inserts, updates, loads and
 * refreshes. Each of the 39 fields has a fixed ordinal in Properties. That ordinal ties together
 * the column order in createTable, the 1-based bind index in both bindValues overloads (ordinal
 * plus one) and the cursor column in both readEntity methods (offset plus ordinal). Three fields
 * are not plain values: two RegionInfo objects and one List of CfgData are stored as JSON text
 * through converter instances held by the DAO. The row key is the string commKey, not SQLite's
 * rowid.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cache.json.CfgDataListJsonConverter;
import app.cache.json.RegionJsonConverter;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.release.PublishMallInfo;

import java.util.List;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "PUBLISH_MALL_INFO".
*/
public class PublishMallInfoDao extends org.greenrobot.greendao.AbstractDao<PublishMallInfo, String> {

    /**
     * The SQL in createTable and dropTable writes the same name inline in quotes rather than
     * reading this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PUBLISH_MALL_INFO";

    /**
     * Properties of entity PublishMallInfo.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, entity field name, primary-key flag and column
         * name, and commKey is the only one flagged as primary key. Ordinals must stay contiguous
         * from 0 and follow the column order of createTable, because reads use offset plus ordinal
         * and binds use ordinal plus one.
         */
        public final static Property CommKey = new Property(0, String.class, "commKey", true, "commKey");
        /**
         * Id is a nullable Long in an ordinary INTEGER column. It is not the row key, so nothing
         * here fills it from the rowid after an insert.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property PublisherKey = new Property(2, String.class, "publisherKey", false, "PUBLISHER_KEY");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property StateStr = new Property(4, String.class, "stateStr", false, "STATE_STR");
        public final static Property StateOption = new Property(5, int.class, "stateOption", false, "STATE_OPTION");
        public final static Property Rent_free = new Property(6, String.class, "rent_free", false, "RENT_FREE");
        public final static Property RentFreeOption = new Property(7, int.class, "rentFreeOption", false, "RENT_FREE_OPTION");
        public final static Property Date1 = new Property(8, String.class, "date1", false, "DATE1");
        public final static Property Date2 = new Property(9, String.class, "date2", false, "DATE2");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property ConstructionTime = new Property(11, String.class, "constructionTime", false, "CONSTRUCTION_TIME");
        public final static Property AttractTime = new Property(12, String.class, "attractTime", false, "ATTRACT_TIME");
        /**
         * The field leftArea is stored in a column named cityArea, and childArea keeps its field
         * name as its column name; hand-written queries must use these exact column names rather
         * than the upper-case pattern of the other properties.
         */
        public final static Property LeftArea = new Property(13, String.class, "leftArea", false, "cityArea");
        public final static Property ChildArea = new Property(14, String.class, "childArea", false, "childArea");
        public final static Property RegionId = new Property(15, String.class, "regionId", false, "REGION_ID");
        public final static Property Address = new Property(16, String.class, "address", false, "ADDRESS");
        /**
         * Lat and Lng, like State, StateOption and RentFreeOption, are primitive types, so their
         * columns are declared NOT NULL and they are bound on every write.
         */
        public final static Property Lat = new Property(17, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(18, double.class, "lng", false, "LNG");
        public final static Property RentMonth = new Property(19, String.class, "rentMonth", false, "RENT_MONTH");
        public final static Property RentMonthTo = new Property(20, String.class, "rentMonthTo", false, "RENT_MONTH_TO");
        public final static Property Subsidy = new Property(21, String.class, "subsidy", false, "SUBSIDY");
        public final static Property Area = new Property(22, String.class, "area", false, "AREA");
        public final static Property Investment_area = new Property(23, String.class, "investment_area", false, "INVESTMENT_AREA");
        public final static Property FloorTotal = new Property(24, String.class, "floorTotal", false, "FLOOR_TOTAL");
        public final static Property Attract_floor = new Property(25, String.class, "attract_floor", false, "ATTRACT_FLOOR");
        public final static Property Planning_forms = new Property(26, String.class, "planning_forms", false, "PLANNING_FORMS");
        public final static Property CarNumber = new Property(27, String.class, "carNumber", false, "CAR_NUMBER");
        public final static Property WaterRate = new Property(28, String.class, "waterRate", false, "WATER_RATE");
        public final static Property Electric_charge = new Property(29, String.class, "electric_charge", false, "ELECTRIC_CHARGE");
        public final static Property Gas_fee = new Property(30, String.class, "gas_fee", false, "GAS_FEE");
        public final static Property CarRatio1 = new Property(31, String.class, "carRatio1", false, "CAR_RATIO1");
        public final static Property CarRatio2 = new Property(32, String.class, "carRatio2", false, "CAR_RATIO2");
        public final static Property CarRatioStr = new Property(33, String.class, "carRatioStr", false, "CAR_RATIO_STR");
        public final static Property NumberOfShops = new Property(34, String.class, "numberOfShops", false, "NUMBER_OF_SHOPS");
        public final static Property Developers = new Property(35, String.class, "developers", false, "DEVELOPERS");
        public final static Property Operator = new Property(36, String.class, "operator", false, "OPERATOR");
        public final static Property Welfare = new Property(37, String.class, "welfare", false, "WELFARE");
        /**
         * SelectLabelList is declared with type String because the column holds JSON text,
         * although the entity field is a List of CfgData.
         */
        public final static Property SelectLabelList = new Property(38, String.class, "selectLabelList", false, "SELECT_LABEL_LIST");
    }

    /**
     * Turns the leftArea RegionInfo into JSON text for the cityArea column and back. It is used by
     * both bind overloads and both readEntity methods, so all four share one format.
     */
    private final RegionJsonConverter leftAreaConverter = new RegionJsonConverter();
    /**
     * A second converter of the same type for childArea, giving both region columns the same JSON
     * format.
     */
    private final RegionJsonConverter childAreaConverter = new RegionJsonConverter();
    /**
     * Turns the whole selectLabelList into one JSON string for the SELECT_LABEL_LIST column and
     * parses it back; the list is stored as a single value, so changing one label rewrites the
     * full text.
     */
    private final CfgDataListJsonConverter selectLabelListConverter = new CfgDataListJsonConverter();

    /**
     * Both arguments go straight to AbstractDao, which supplies the statements and cursors that
     * the hooks below work on.
     */
    public PublishMallInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains "IF NOT EXISTS ", so running it against a
        // database that already has the table does nothing; with false, a second call makes
        // execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals. Because commKey is TEXT
        // PRIMARY KEY NOT NULL, SQLite rejects a row without a commKey. The five primitive fields
        // get NOT NULL columns, and every object field gets a nullable column.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_MALL_INFO\" (" +
                "\"commKey\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: commKey
                "\"ID\" INTEGER," + // 1: id
                "\"PUBLISHER_KEY\" TEXT," + // 2: publisherKey
                "\"STATE\" INTEGER NOT NULL ," + // 3: state
                "\"STATE_STR\" TEXT," + // 4: stateStr
                "\"STATE_OPTION\" INTEGER NOT NULL ," + // 5: stateOption
                "\"RENT_FREE\" TEXT," + // 6: rent_free
                "\"RENT_FREE_OPTION\" INTEGER NOT NULL ," + // 7: rentFreeOption
                "\"DATE1\" TEXT," + // 8: date1
                "\"DATE2\" TEXT," + // 9: date2
                "\"TITLE\" TEXT," + // 10: title
                "\"CONSTRUCTION_TIME\" TEXT," + // 11: constructionTime
                "\"ATTRACT_TIME\" TEXT," + // 12: attractTime
                "\"cityArea\" TEXT," + // 13: leftArea
                "\"childArea\" TEXT," + // 14: childArea
                "\"REGION_ID\" TEXT," + // 15: regionId
                "\"ADDRESS\" TEXT," + // 16: address
                "\"LAT\" REAL NOT NULL ," + // 17: lat
                "\"LNG\" REAL NOT NULL ," + // 18: lng
                "\"RENT_MONTH\" TEXT," + // 19: rentMonth
                "\"RENT_MONTH_TO\" TEXT," + // 20: rentMonthTo
                "\"SUBSIDY\" TEXT," + // 21: subsidy
                "\"AREA\" TEXT," + // 22: area
                "\"INVESTMENT_AREA\" TEXT," + // 23: investment_area
                "\"FLOOR_TOTAL\" TEXT," + // 24: floorTotal
                "\"ATTRACT_FLOOR\" TEXT," + // 25: attract_floor
                "\"PLANNING_FORMS\" TEXT," + // 26: planning_forms
                "\"CAR_NUMBER\" TEXT," + // 27: carNumber
                "\"WATER_RATE\" TEXT," + // 28: waterRate
                "\"ELECTRIC_CHARGE\" TEXT," + // 29: electric_charge
                "\"GAS_FEE\" TEXT," + // 30: gas_fee
                "\"CAR_RATIO1\" TEXT," + // 31: carRatio1
                "\"CAR_RATIO2\" TEXT," + // 32: carRatio2
                "\"CAR_RATIO_STR\" TEXT," + // 33: carRatioStr
                "\"NUMBER_OF_SHOPS\" TEXT," + // 34: numberOfShops
                "\"DEVELOPERS\" TEXT," + // 35: developers
                "\"OPERATOR\" TEXT," + // 36: operator
                "\"WELFARE\" TEXT," + // 37: welfare
                "\"SELECT_LABEL_LIST\" TEXT);"); // 38: selectLabelList
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op; with false, execSQL fails in
        // that case. Dropping the table removes all stored rows, including the JSON columns.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_MALL_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity for Android's SQLiteStatement.
     * Index n holds the property with ordinal n-1; for example, title (ordinal 10) goes to index
     * 11. This method must stay identical to the DatabaseStatement overload below, because
     * greenDAO picks an overload by the kind of statement it holds.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishMallInfo entity) {
        // Statements are reused across entities, so earlier values are cleared first. Without
        // this, a null field would keep the previous entity's value instead of being stored as
        // NULL.
        stmt.clearBindings();
 
        String commKey = entity.getCommKey();
        // Null fields are skipped and left unbound, which SQLite stores as NULL. For commKey, a
        // NULL value breaks the primary key's NOT NULL rule when a row is inserted.
        if (commKey != null) {
            stmt.bindString(1, commKey);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // The Long is unboxed only after the null check, so a missing id is stored as NULL
            // rather than raising a NullPointerException.
            stmt.bindLong(2, id);
        }
 
        String publisherKey = entity.getPublisherKey();
        if (publisherKey != null) {
            stmt.bindString(3, publisherKey);
        }
        // Primitive int fields have no null state, so they are bound without a check.
        stmt.bindLong(4, entity.getState());
 
        String stateStr = entity.getStateStr();
        if (stateStr != null) {
            stmt.bindString(5, stateStr);
        }
        stmt.bindLong(6, entity.getStateOption());
 
        String rent_free = entity.getRent_free();
        if (rent_free != null) {
            stmt.bindString(7, rent_free);
        }
        stmt.bindLong(8, entity.getRentFreeOption());
 
        String date1 = entity.getDate1();
        if (date1 != null) {
            stmt.bindString(9, date1);
        }
 
        String date2 = entity.getDate2();
        if (date2 != null) {
            stmt.bindString(10, date2);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String constructionTime = entity.getConstructionTime();
        if (constructionTime != null) {
            stmt.bindString(12, constructionTime);
        }
 
        String attractTime = entity.getAttractTime();
        if (attractTime != null) {
            stmt.bindString(13, attractTime);
        }
 
        RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            // The RegionInfo is written as the JSON text produced by its converter. A null region
            // leaves the column NULL and never reaches the converter.
            stmt.bindString(14, leftAreaConverter.toJson(leftArea));
        }
 
        RegionInfo childArea = entity.getChildArea();
        if (childArea != null) {
            stmt.bindString(15, childAreaConverter.toJson(childArea));
        }
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(16, regionId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(17, address);
        }
        // The coordinates are primitive doubles, bound unconditionally at indexes 18 and 19 into
        // the NOT NULL REAL columns.
        stmt.bindDouble(18, entity.getLat());
        stmt.bindDouble(19, entity.getLng());
 
        String rentMonth = entity.getRentMonth();
        if (rentMonth != null) {
            stmt.bindString(20, rentMonth);
        }
 
        String rentMonthTo = entity.getRentMonthTo();
        if (rentMonthTo != null) {
            stmt.bindString(21, rentMonthTo);
        }
 
        String subsidy = entity.getSubsidy();
        if (subsidy != null) {
            stmt.bindString(22, subsidy);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(23, area);
        }
 
        String investment_area = entity.getInvestment_area();
        if (investment_area != null) {
            stmt.bindString(24, investment_area);
        }
 
        String floorTotal = entity.getFloorTotal();
        if (floorTotal != null) {
            stmt.bindString(25, floorTotal);
        }
 
        String attract_floor = entity.getAttract_floor();
        if (attract_floor != null) {
            stmt.bindString(26, attract_floor);
        }
 
        String planning_forms = entity.getPlanning_forms();
        if (planning_forms != null) {
            stmt.bindString(27, planning_forms);
        }
 
        String carNumber = entity.getCarNumber();
        if (carNumber != null) {
            stmt.bindString(28, carNumber);
        }
 
        String waterRate = entity.getWaterRate();
        if (waterRate != null) {
            stmt.bindString(29, waterRate);
        }
 
        String electric_charge = entity.getElectric_charge();
        if (electric_charge != null) {
            stmt.bindString(30, electric_charge);
        }
 
        String gas_fee = entity.getGas_fee();
        if (gas_fee != null) {
            stmt.bindString(31, gas_fee);
        }
 
        String carRatio1 = entity.getCarRatio1();
        if (carRatio1 != null) {
            stmt.bindString(32, carRatio1);
        }
 
        String carRatio2 = entity.getCarRatio2();
        if (carRatio2 != null) {
            stmt.bindString(33, carRatio2);
        }
 
        String carRatioStr = entity.getCarRatioStr();
        if (carRatioStr != null) {
            stmt.bindString(34, carRatioStr);
        }
 
        String numberOfShops = entity.getNumberOfShops();
        if (numberOfShops != null) {
            stmt.bindString(35, numberOfShops);
        }
 
        String developers = entity.getDevelopers();
        if (developers != null) {
            stmt.bindString(36, developers);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(37, operator);
        }
 
        String welfare = entity.getWelfare();
        if (welfare != null) {
            stmt.bindString(38, welfare);
        }
 
        List<CfgData> selectLabelList = entity.getSelectLabelList();
        if (selectLabelList != null) {
            // The whole list becomes one JSON string at index 39, the last parameter. An empty
            // list is still converted and stored, whereas a null list leaves the column NULL.
            stmt.bindString(39, selectLabelListConverter.toJson(selectLabelList));
        }
    }

    /**
     * Does the same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement
     * abstraction. Any field that is added or reordered must be changed in both methods alike.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, PublishMallInfo entity) {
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
        stmt.bindLong(4, entity.getState());
 
        String stateStr = entity.getStateStr();
        if (stateStr != null) {
            stmt.bindString(5, stateStr);
        }
        stmt.bindLong(6, entity.getStateOption());
 
        String rent_free = entity.getRent_free();
        if (rent_free != null) {
            stmt.bindString(7, rent_free);
        }
        stmt.bindLong(8, entity.getRentFreeOption());
 
        String date1 = entity.getDate1();
        if (date1 != null) {
            stmt.bindString(9, date1);
        }
 
        String date2 = entity.getDate2();
        if (date2 != null) {
            stmt.bindString(10, date2);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String constructionTime = entity.getConstructionTime();
        if (constructionTime != null) {
            stmt.bindString(12, constructionTime);
        }
 
        String attractTime = entity.getAttractTime();
        if (attractTime != null) {
            stmt.bindString(13, attractTime);
        }
 
        RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            // Uses the same converter instance that the readEntity methods use to parse the text
            // back, so the stored text round-trips through one format.
            stmt.bindString(14, leftAreaConverter.toJson(leftArea));
        }
 
        RegionInfo childArea = entity.getChildArea();
        if (childArea != null) {
            stmt.bindString(15, childAreaConverter.toJson(childArea));
        }
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(16, regionId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(17, address);
        }
        stmt.bindDouble(18, entity.getLat());
        stmt.bindDouble(19, entity.getLng());
 
        String rentMonth = entity.getRentMonth();
        if (rentMonth != null) {
            stmt.bindString(20, rentMonth);
        }
 
        String rentMonthTo = entity.getRentMonthTo();
        if (rentMonthTo != null) {
            stmt.bindString(21, rentMonthTo);
        }
 
        String subsidy = entity.getSubsidy();
        if (subsidy != null) {
            stmt.bindString(22, subsidy);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(23, area);
        }
 
        String investment_area = entity.getInvestment_area();
        if (investment_area != null) {
            stmt.bindString(24, investment_area);
        }
 
        String floorTotal = entity.getFloorTotal();
        if (floorTotal != null) {
            stmt.bindString(25, floorTotal);
        }
 
        String attract_floor = entity.getAttract_floor();
        if (attract_floor != null) {
            stmt.bindString(26, attract_floor);
        }
 
        String planning_forms = entity.getPlanning_forms();
        if (planning_forms != null) {
            stmt.bindString(27, planning_forms);
        }
 
        String carNumber = entity.getCarNumber();
        if (carNumber != null) {
            stmt.bindString(28, carNumber);
        }
 
        String waterRate = entity.getWaterRate();
        if (waterRate != null) {
            stmt.bindString(29, waterRate);
        }
 
        String electric_charge = entity.getElectric_charge();
        if (electric_charge != null) {
            stmt.bindString(30, electric_charge);
        }
 
        String gas_fee = entity.getGas_fee();
        if (gas_fee != null) {
            stmt.bindString(31, gas_fee);
        }
 
        String carRatio1 = entity.getCarRatio1();
        if (carRatio1 != null) {
            stmt.bindString(32, carRatio1);
        }
 
        String carRatio2 = entity.getCarRatio2();
        if (carRatio2 != null) {
            stmt.bindString(33, carRatio2);
        }
 
        String carRatioStr = entity.getCarRatioStr();
        if (carRatioStr != null) {
            stmt.bindString(34, carRatioStr);
        }
 
        String numberOfShops = entity.getNumberOfShops();
        if (numberOfShops != null) {
            stmt.bindString(35, numberOfShops);
        }
 
        String developers = entity.getDevelopers();
        if (developers != null) {
            stmt.bindString(36, developers);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(37, operator);
        }
 
        String welfare = entity.getWelfare();
        if (welfare != null) {
            stmt.bindString(38, welfare);
        }
 
        List<CfgData> selectLabelList = entity.getSelectLabelList();
        if (selectLabelList != null) {
            stmt.bindString(39, selectLabelListConverter.toJson(selectLabelList));
        }
    }

    /**
     * Returns the entity's own string key and ignores rowId, because the primary key is commKey
     * rather than SQLite's integer rowid; nothing is written back into the entity.
     */
    @Override
    protected final String updateKeyAfterInsert(PublishMallInfo entity, long rowId) {
        return entity.getCommKey();
    }
    
    /**
     * A null entity yields null here instead of throwing.
     */
    @Override
    public String getKey(PublishMallInfo entity) {
        if(entity != null) {
            return entity.getCommKey();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, since it calls getCommKey directly. It returns true whenever the
     * string key is set.
     */
    @Override
    public boolean hasKey(PublishMallInfo entity) {
        return entity.getCommKey() != null;
    }

    /**
     * Returning true lets the base class refresh an existing PublishMallInfo in place through the
     * three-argument readEntity, instead of only building new objects.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new entity from the current cursor row. Offset is the index of this table's first
     * column in the result: with offset 0, title comes from column 10, and with offset 5, as when
     * these columns follow others in a joined query, it comes from column 15.
     */
    @Override
    public PublishMallInfo readEntity(Cursor cursor, int offset) {
        // Object fields check isNull first, so that SQL NULL becomes Java null rather than an
        // empty value or zero.
        String commKey = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        Long id = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        String publisherKey = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // Primitive columns are read without a null check because they are declared NOT NULL, so
        // rows in the table built by createTable always hold a value here.
        int state = cursor.getInt(offset + 3);
        String stateStr = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        int stateOption = cursor.getInt(offset + 5);
        String rent_free = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        int rentFreeOption = cursor.getInt(offset + 7);
        String date1 = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        String date2 = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        String title = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        String constructionTime = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        String attractTime = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        // The JSON text is parsed back into a RegionInfo only when the column is not NULL, so this
        // code never hands the converter a null string.
        RegionInfo leftArea = cursor.isNull(offset + 13) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 13));
        RegionInfo childArea = cursor.isNull(offset + 14) ? null : childAreaConverter.fromJson(cursor.getString(offset + 14));
        String regionId = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        String address = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        // Latitude and longitude are read as doubles straight from the NOT NULL REAL columns at
        // offset plus 17 and offset plus 18.
        double lat = cursor.getDouble(offset + 17);
        double lng = cursor.getDouble(offset + 18);
        String rentMonth = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        String rentMonthTo = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        String subsidy = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        String area = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        String investment_area = cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23);
        String floorTotal = cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
        String attract_floor = cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25);
        String planning_forms = cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26);
        String carNumber = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
        String waterRate = cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28);
        String electric_charge = cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29);
        String gas_fee = cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30);
        String carRatio1 = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);
        String carRatio2 = cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32);
        String carRatioStr = cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33);
        String numberOfShops = cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34);
        String developers = cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35);
        String operator = cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36);
        String welfare = cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37);
        // The list is rebuilt from its JSON text by the converter; a NULL column gives a null list
        // without calling the converter.
        List<CfgData> selectLabelList = cursor.isNull(offset + 38) ? null : selectLabelListConverter.fromJson(cursor.getString(offset + 38));
        // Arguments are passed in ordinal order and must match PublishMallInfo's constructor
        // exactly. Most of them are Strings, so the compiler would not catch two swapped
        // neighbours, and the data would land in the wrong fields.
        PublishMallInfo entity = new PublishMallInfo(
            commKey,
            id,
            publisherKey,
            state,
            stateStr,
            stateOption,
            rent_free,
            rentFreeOption,
            date1,
            date2,
            title,
            constructionTime,
            attractTime,
            leftArea,
            childArea,
            regionId,
            address,
            lat,
            lng,
            rentMonth,
            rentMonthTo,
            subsidy,
            area,
            investment_area,
            floorTotal,
            attract_floor,
            planning_forms,
            carNumber,
            waterRate,
            electric_charge,
            gas_fee,
            carRatio1,
            carRatio2,
            carRatioStr,
            numberOfShops,
            developers,
            operator,
            welfare,
            selectLabelList
        );
        return entity;
    }
    
    /**
     * Overwrites every field of an existing entity from the current cursor row for in-place
     * refreshes. It uses the same column mapping as the constructor-based readEntity, so the two
     * methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, PublishMallInfo entity, int offset) {
        // The key is reassigned as well, so after the call the entity holds exactly what the row
        // stores.
        entity.setCommKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // A NULL column sets id to null, replacing any id the entity held before.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPublisherKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setStateStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStateOption(cursor.getInt(offset + 5));
        entity.setRent_free(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRentFreeOption(cursor.getInt(offset + 7));
        entity.setDate1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDate2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setConstructionTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAttractTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Each call parses new RegionInfo objects from the JSON text, replacing the instances the
        // entity held instead of updating them.
        entity.setLeftArea(cursor.isNull(offset + 13) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 13)));
        entity.setChildArea(cursor.isNull(offset + 14) ? null : childAreaConverter.fromJson(cursor.getString(offset + 14)));
        entity.setRegionId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAddress(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Coordinates overwrite the old values unconditionally, since their columns cannot be
        // NULL.
        entity.setLat(cursor.getDouble(offset + 17));
        entity.setLng(cursor.getDouble(offset + 18));
        entity.setRentMonth(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRentMonthTo(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSubsidy(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setArea(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setInvestment_area(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFloorTotal(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAttract_floor(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPlanning_forms(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCarNumber(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setWaterRate(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setElectric_charge(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setGas_fee(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCarRatio1(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCarRatio2(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCarRatioStr(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setNumberOfShops(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setDevelopers(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setOperator(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setWelfare(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // A NULL column replaces any list the entity held with null.
        entity.setSelectLabelList(cursor.isNull(offset + 38) ? null : selectLabelListConverter.fromJson(cursor.getString(offset + 38)));
    }

    /**
     * Reads only the commKey column at offset plus 0, so the base class can get the key without
     * building an entity; a NULL column yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
}
