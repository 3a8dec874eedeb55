/*
 * Maps PublishOfficeInfo objects to and from the PUBLISH_OFFICE_INFO SQLite table through
 * greenDAO's AbstractDao, keyed by the string commKey rather than by a numeric row id. Writing
 * goes through bindValues, which fills SQL parameters 1 to 43; reading goes through readEntity,
 * which takes cursor columns offset+0 to offset+42. Both follow the ordinals in Properties and the
 * column order in createTable. Four converter fields turn RegionInfo, List<CfgData> and
 * List<String> values into JSON TEXT on the way in and parse them back on the way out. Adding,
 * removing or reordering a column means changing Properties, createTable, both bindValues
 * overloads and both readEntity methods together.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cache.json.CfgDataListJsonConverter;
import app.cache.json.RegionJsonConverter;
import app.base.common.db.converter.StringListJsonConverter;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.release.PublishOfficeInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUBLISH_OFFICE_INFO".
 */
public class PublishOfficeInfoDao extends AbstractDao<PublishOfficeInfo, String> {

    /**
     * Same name as the quoted table name hard-coded in createTable and dropTable; renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "PUBLISH_OFFICE_INFO";

    /**
     * Properties of entity PublishOfficeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (first argument) is the column's position in the row, and its SQL parameter
         * index is that ordinal plus one. The true flag marks commKey as the primary key, and the
         * column name is kept in camel case as "commKey".
         */
        public final static Property CommKey = new Property(0, String.class, "commKey", true, "commKey");
        /**
         * Despite its name, this is not the key: ID is a plain nullable INTEGER column, and the
         * boxed Long lets it stay null.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property PublisherKey = new Property(2, String.class, "publisherKey", false, "PUBLISHER_KEY");
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        public final static Property OfficeName = new Property(4, String.class, "officeName", false, "officeName");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        /**
         * The Java name and the column name differ: leftArea is stored in "cityArea". Queries
         * should use this Property rather than a hand-typed column name.
         */
        public final static Property LeftArea = new Property(6, String.class, "leftArea", false, "cityArea");
        /**
         * rightArea is stored in the column "cityChildArea", another case where the Java and SQL
         * names differ.
         */
        public final static Property RightArea = new Property(7, String.class, "rightArea", false, "cityChildArea");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        /**
         * Primitive double, so the LAT column is REAL NOT NULL and bindValues binds it without a
         * null check; LNG on the next line works the same way.
         */
        public final static Property Lat = new Property(9, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(10, double.class, "lng", false, "LNG");
        public final static Property MonthRent = new Property(11, String.class, "monthRent", false, "MONTH_RENT");
        public final static Property Area = new Property(12, String.class, "area", false, "AREA");
        public final static Property Decoration = new Property(13, String.class, "decoration", false, "DECORATION");
        /**
         * Each int-typed property here maps to an INTEGER NOT NULL column and is bound
         * unconditionally, so an unset value is stored as 0 rather than NULL.
         */
        public final static Property DecorationOption = new Property(14, int.class, "decorationOption", false, "DECORATION_OPTION");
        public final static Property FloorNum = new Property(15, String.class, "floorNum", false, "FLOOR_NUM");
        public final static Property FloorZOption = new Property(16, int.class, "floorZOption", false, "FLOOR_ZOPTION");
        public final static Property RentFloor = new Property(17, String.class, "rentFloor", false, "RENT_FLOOR");
        public final static Property Payment1 = new Property(18, String.class, "payment1", false, "PAYMENT1");
        public final static Property Payment2 = new Property(19, String.class, "payment2", false, "PAYMENT2");
        public final static Property PayModeString = new Property(20, String.class, "payModeString", false, "PAY_MODE_STRING");
        public final static Property PayOption1 = new Property(21, int.class, "payOption1", false, "PAY_OPTION1");
        public final static Property PayOption2 = new Property(22, int.class, "payOption2", false, "PAY_OPTION2");
        public final static Property Segment = new Property(23, String.class, "segment", false, "SEGMENT");
        /**
         * Booleans are stored as INTEGER 1 or 0: bindValues writes 1L or 0L, and readEntity turns
         * any non-zero short back into true.
         */
        public final static Property IsSegment = new Property(24, boolean.class, "isSegment", false, "IS_SEGMENT");
        public final static Property SegmentOption = new Property(25, int.class, "segmentOption", false, "SEGMENT_OPTION");
        public final static Property Property_fee = new Property(26, String.class, "property_fee", false, "PROPERTY_FEE");
        public final static Property Rent_holiday = new Property(27, String.class, "rent_holiday", false, "RENT_HOLIDAY");
        public final static Property RentFreeOption = new Property(28, int.class, "rentFreeOption", false, "RENT_FREE_OPTION");
        public final static Property Type = new Property(29, String.class, "type", false, "TYPE");
        public final static Property TypeId = new Property(30, int.class, "typeId", false, "TYPE_ID");
        public final static Property TypeOption = new Property(31, int.class, "typeOption", false, "TYPE_OPTION");
        public final static Property Regist = new Property(32, String.class, "regist", false, "REGIST");
        public final static Property IsRegist = new Property(33, boolean.class, "isRegist", false, "IS_REGIST");
        public final static Property RegistOption = new Property(34, int.class, "registOption", false, "REGIST_OPTION");
        public final static Property FitStation = new Property(35, String.class, "fitStation", false, "FIT_STATION");
        public final static Property FloorHeight = new Property(36, String.class, "floorHeight", false, "FLOOR_HEIGHT");
        public final static Property Developers = new Property(37, String.class, "developers", false, "DEVELOPERS");
        public final static Property Operation = new Property(38, String.class, "operation", false, "OPERATION");
        /**
         * Declared as String.class because the column holds the JSON text produced by
         * matingListConverter, not the List<CfgData> the entity carries. Query conditions on it
         * compare against that JSON string.
         */
        public final static Property SelectMatingList = new Property(39, String.class, "selectMatingList", false, "selectMatingList");
        public final static Property Desc = new Property(40, String.class, "desc", false, "DESC");
        /**
         * Also declared as String.class: the column holds labelConverter's JSON form of the
         * entity's List<String>.
         */
        public final static Property Label = new Property(41, String.class, "label", false, "LABEL");
        public final static Property RegionId = new Property(42, String.class, "regionId", false, "REGION_ID");
    }

    /**
     * One converter instance per JSON-backed field, shared by both bindValues overloads and both
     * readEntity methods. leftArea and rightArea use separate instances of the same converter
     * type.
     */
    private final RegionJsonConverter leftAreaConverter = new RegionJsonConverter();
    private final RegionJsonConverter rightAreaConverter = new RegionJsonConverter();
    private final CfgDataListJsonConverter matingListConverter = new CfgDataListJsonConverter();
    private final StringListJsonConverter labelConverter = new StringListJsonConverter();

    /**
     * The config carries the table and column metadata, and the session is the DaoSession this DAO
     * belongs to; both go straight to AbstractDao.
     */
    public PublishOfficeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the concatenation valid. For example, true
        // gives CREATE TABLE IF NOT EXISTS "PUBLISH_OFFICE_INFO" (...), and false gives CREATE
        // TABLE "PUBLISH_OFFICE_INFO" (....
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order matches the Properties ordinals noted in the trailing comments. Columns
        // backing primitive fields are NOT NULL, and commKey is TEXT PRIMARY KEY NOT NULL UNIQUE,
        // so SQLite rejects a plain insert of a second row with an existing commKey and any row
        // without one.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_OFFICE_INFO\" (" + //
                "\"commKey\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: commKey
                "\"ID\" INTEGER," + // 1: id
                "\"PUBLISHER_KEY\" TEXT," + // 2: publisherKey
                "\"title\" TEXT," + // 3: title
                "\"officeName\" TEXT," + // 4: officeName
                "\"NAME\" TEXT," + // 5: name
                "\"cityArea\" TEXT," + // 6: leftArea
                "\"cityChildArea\" TEXT," + // 7: rightArea
                "\"ADDRESS\" TEXT," + // 8: address
                "\"LAT\" REAL NOT NULL ," + // 9: lat
                "\"LNG\" REAL NOT NULL ," + // 10: lng
                "\"MONTH_RENT\" TEXT," + // 11: monthRent
                "\"AREA\" TEXT," + // 12: area
                "\"DECORATION\" TEXT," + // 13: decoration
                "\"DECORATION_OPTION\" INTEGER NOT NULL ," + // 14: decorationOption
                "\"FLOOR_NUM\" TEXT," + // 15: floorNum
                "\"FLOOR_ZOPTION\" INTEGER NOT NULL ," + // 16: floorZOption
                "\"RENT_FLOOR\" TEXT," + // 17: rentFloor
                "\"PAYMENT1\" TEXT," + // 18: payment1
                "\"PAYMENT2\" TEXT," + // 19: payment2
                "\"PAY_MODE_STRING\" TEXT," + // 20: payModeString
                "\"PAY_OPTION1\" INTEGER NOT NULL ," + // 21: payOption1
                "\"PAY_OPTION2\" INTEGER NOT NULL ," + // 22: payOption2
                "\"SEGMENT\" TEXT," + // 23: segment
                "\"IS_SEGMENT\" INTEGER NOT NULL ," + // 24: isSegment
                "\"SEGMENT_OPTION\" INTEGER NOT NULL ," + // 25: segmentOption
                "\"PROPERTY_FEE\" TEXT," + // 26: property_fee
                "\"RENT_HOLIDAY\" TEXT," + // 27: rent_holiday
                "\"RENT_FREE_OPTION\" INTEGER NOT NULL ," + // 28: rentFreeOption
                "\"TYPE\" TEXT," + // 29: type
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 30: typeId
                "\"TYPE_OPTION\" INTEGER NOT NULL ," + // 31: typeOption
                "\"REGIST\" TEXT," + // 32: regist
                "\"IS_REGIST\" INTEGER NOT NULL ," + // 33: isRegist
                "\"REGIST_OPTION\" INTEGER NOT NULL ," + // 34: registOption
                "\"FIT_STATION\" TEXT," + // 35: fitStation
                "\"FLOOR_HEIGHT\" TEXT," + // 36: floorHeight
                "\"DEVELOPERS\" TEXT," + // 37: developers
                "\"OPERATION\" TEXT," + // 38: operation
                "\"selectMatingList\" TEXT," + // 39: selectMatingList
                "\"DESC\" TEXT," + // 40: desc
                "\"LABEL\" TEXT," + // 41: label
                "\"REGION_ID\" TEXT);"); // 42: regionId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error;
        // with true the statement is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_OFFICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishOfficeInfo entity) {
        // Prepared statements are reused between entities, and null fields below are skipped
        // rather than bound. Without clearing, a parameter skipped for this entity would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // SQL parameters are 1-based, so each index is the Property ordinal plus one: commKey with
        // ordinal 0 binds at 1, and regionId with ordinal 42 binds at 43.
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

        String officeName = entity.getOfficeName();
        if (officeName != null) {
            stmt.bindString(5, officeName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        // The RegionInfo is serialized to JSON text for the cityArea column. A null region leaves
        // parameter 7 NULL, which readEntity maps back to null without calling the converter.
        RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            stmt.bindString(7, leftAreaConverter.toJson(leftArea));
        }

        // Same as leftArea, but written into the cityChildArea column through its own converter
        // instance.
        RegionInfo rightArea = entity.getRightArea();
        if (rightArea != null) {
            stmt.bindString(8, rightAreaConverter.toJson(rightArea));
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
        // Lat and lng are primitive doubles, always bound, so a never-set coordinate is stored as
        // 0.0.
        stmt.bindDouble(10, entity.getLat());
        stmt.bindDouble(11, entity.getLng());

        String monthRent = entity.getMonthRent();
        if (monthRent != null) {
            stmt.bindString(12, monthRent);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(13, area);
        }

        String decoration = entity.getDecoration();
        if (decoration != null) {
            stmt.bindString(14, decoration);
        }
        // An int option widens to long for bindLong; readEntity narrows it back with getInt.
        stmt.bindLong(15, entity.getDecorationOption());

        String floorNum = entity.getFloorNum();
        if (floorNum != null) {
            stmt.bindString(16, floorNum);
        }
        stmt.bindLong(17, entity.getFloorZOption());

        String rentFloor = entity.getRentFloor();
        if (rentFloor != null) {
            stmt.bindString(18, rentFloor);
        }

        String payment1 = entity.getPayment1();
        if (payment1 != null) {
            stmt.bindString(19, payment1);
        }

        String payment2 = entity.getPayment2();
        if (payment2 != null) {
            stmt.bindString(20, payment2);
        }

        String payModeString = entity.getPayModeString();
        if (payModeString != null) {
            stmt.bindString(21, payModeString);
        }
        stmt.bindLong(22, entity.getPayOption1());
        stmt.bindLong(23, entity.getPayOption2());

        String segment = entity.getSegment();
        if (segment != null) {
            stmt.bindString(24, segment);
        }
        // The boolean becomes 1 or 0 so that the NOT NULL INTEGER column always receives a value.
        stmt.bindLong(25, entity.getIsSegment() ? 1L : 0L);
        stmt.bindLong(26, entity.getSegmentOption());

        String property_fee = entity.getProperty_fee();
        if (property_fee != null) {
            stmt.bindString(27, property_fee);
        }

        String rent_holiday = entity.getRent_holiday();
        if (rent_holiday != null) {
            stmt.bindString(28, rent_holiday);
        }
        stmt.bindLong(29, entity.getRentFreeOption());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(30, type);
        }
        stmt.bindLong(31, entity.getTypeId());
        stmt.bindLong(32, entity.getTypeOption());

        String regist = entity.getRegist();
        if (regist != null) {
            stmt.bindString(33, regist);
        }
        stmt.bindLong(34, entity.getIsRegist() ? 1L : 0L);
        stmt.bindLong(35, entity.getRegistOption());

        String fitStation = entity.getFitStation();
        if (fitStation != null) {
            stmt.bindString(36, fitStation);
        }

        String floorHeight = entity.getFloorHeight();
        if (floorHeight != null) {
            stmt.bindString(37, floorHeight);
        }

        String developers = entity.getDevelopers();
        if (developers != null) {
            stmt.bindString(38, developers);
        }

        String operation = entity.getOperation();
        if (operation != null) {
            stmt.bindString(39, operation);
        }

        // The whole list is stored as one JSON string in the selectMatingList column. Only a null
        // list leaves the column NULL; any non-null list is handed to the converter.
        List<CfgData> selectMatingList = entity.getSelectMatingList();
        if (selectMatingList != null) {
            stmt.bindString(40, matingListConverter.toJson(selectMatingList));
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(41, desc);
        }

        // Labels are stored as a single JSON TEXT value in LABEL, not as separate rows.
        List<String> label = entity.getLabel();
        if (label != null) {
            stmt.bindString(42, labelConverter.toJson(label));
        }

        // Last parameter, index 43, matching the 43 columns in createTable; an insert or update
        // statement built from Properties expects exactly this count.
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(43, regionId);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but for greenDAO's DatabaseStatement wrapper.
     * The two overloads must bind identical indexes in identical order, so any change to one
     * belongs in the other.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, PublishOfficeInfo entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit values bound for a previous entity.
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

        String officeName = entity.getOfficeName();
        if (officeName != null) {
            stmt.bindString(5, officeName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            stmt.bindString(7, leftAreaConverter.toJson(leftArea));
        }

        RegionInfo rightArea = entity.getRightArea();
        if (rightArea != null) {
            stmt.bindString(8, rightAreaConverter.toJson(rightArea));
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
        stmt.bindDouble(10, entity.getLat());
        stmt.bindDouble(11, entity.getLng());

        String monthRent = entity.getMonthRent();
        if (monthRent != null) {
            stmt.bindString(12, monthRent);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(13, area);
        }

        String decoration = entity.getDecoration();
        if (decoration != null) {
            stmt.bindString(14, decoration);
        }
        stmt.bindLong(15, entity.getDecorationOption());

        String floorNum = entity.getFloorNum();
        if (floorNum != null) {
            stmt.bindString(16, floorNum);
        }
        stmt.bindLong(17, entity.getFloorZOption());

        String rentFloor = entity.getRentFloor();
        if (rentFloor != null) {
            stmt.bindString(18, rentFloor);
        }

        String payment1 = entity.getPayment1();
        if (payment1 != null) {
            stmt.bindString(19, payment1);
        }

        String payment2 = entity.getPayment2();
        if (payment2 != null) {
            stmt.bindString(20, payment2);
        }

        String payModeString = entity.getPayModeString();
        if (payModeString != null) {
            stmt.bindString(21, payModeString);
        }
        stmt.bindLong(22, entity.getPayOption1());
        stmt.bindLong(23, entity.getPayOption2());

        String segment = entity.getSegment();
        if (segment != null) {
            stmt.bindString(24, segment);
        }
        stmt.bindLong(25, entity.getIsSegment() ? 1L : 0L);
        stmt.bindLong(26, entity.getSegmentOption());

        String property_fee = entity.getProperty_fee();
        if (property_fee != null) {
            stmt.bindString(27, property_fee);
        }

        String rent_holiday = entity.getRent_holiday();
        if (rent_holiday != null) {
            stmt.bindString(28, rent_holiday);
        }
        stmt.bindLong(29, entity.getRentFreeOption());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(30, type);
        }
        stmt.bindLong(31, entity.getTypeId());
        stmt.bindLong(32, entity.getTypeOption());

        String regist = entity.getRegist();
        if (regist != null) {
            stmt.bindString(33, regist);
        }
        stmt.bindLong(34, entity.getIsRegist() ? 1L : 0L);
        stmt.bindLong(35, entity.getRegistOption());

        String fitStation = entity.getFitStation();
        if (fitStation != null) {
            stmt.bindString(36, fitStation);
        }

        String floorHeight = entity.getFloorHeight();
        if (floorHeight != null) {
            stmt.bindString(37, floorHeight);
        }

        String developers = entity.getDevelopers();
        if (developers != null) {
            stmt.bindString(38, developers);
        }

        String operation = entity.getOperation();
        if (operation != null) {
            stmt.bindString(39, operation);
        }

        List<CfgData> selectMatingList = entity.getSelectMatingList();
        if (selectMatingList != null) {
            stmt.bindString(40, matingListConverter.toJson(selectMatingList));
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(41, desc);
        }

        List<String> label = entity.getLabel();
        if (label != null) {
            stmt.bindString(42, labelConverter.toJson(label));
        }

        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(43, regionId);
        }
    }

    /**
     * The key is the string commKey, not the ID column. A null entity yields null rather than an
     * exception.
     */
    @Override
    public String getKey(PublishOfficeInfo entity) {
        if (entity != null) {
            return entity.getCommKey();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
     * entity. A key counts as present as soon as commKey is non-null.
     */
    @Override
    public boolean hasKey(PublishOfficeInfo entity) {
        return entity.getCommKey() != null;
    }

    /**
     * Returning true lets the base class refill an existing instance through the three-argument
     * readEntity instead of only building new objects.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the row starting at the given offset, so column offset+n holds the
     * field with ordinal n. For example, with offset 3, commKey is read from column 3 and regionId
     * from column 45. Nullable columns are checked with isNull first; NOT NULL columns go straight
     * to getDouble, getInt or getShort.
     */
    @Override
    public PublishOfficeInfo readEntity(Cursor cursor, int offset) {
        PublishOfficeInfo entity = new PublishOfficeInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // commKey
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publisherKey
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // officeName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
                cursor.isNull(offset + 6) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 6)), // leftArea
                cursor.isNull(offset + 7) ? null : rightAreaConverter.fromJson(cursor.getString(offset + 7)), // rightArea
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address
                cursor.getDouble(offset + 9), // lat
                cursor.getDouble(offset + 10), // lng
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // monthRent
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // area
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // decoration
                cursor.getInt(offset + 14), // decorationOption
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // floorNum
                cursor.getInt(offset + 16), // floorZOption
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // rentFloor
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // payment1
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // payment2
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // payModeString
                cursor.getInt(offset + 21), // payOption1
                cursor.getInt(offset + 22), // payOption2
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // segment
                cursor.getShort(offset + 24) != 0, // isSegment
                cursor.getInt(offset + 25), // segmentOption
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // property_fee
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // rent_holiday
                cursor.getInt(offset + 28), // rentFreeOption
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // type
                cursor.getInt(offset + 30), // typeId
                cursor.getInt(offset + 31), // typeOption
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // regist
                cursor.getShort(offset + 33) != 0, // isRegist
                cursor.getInt(offset + 34), // registOption
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // fitStation
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // floorHeight
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // developers
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // operation
                cursor.isNull(offset + 39) ? null : matingListConverter.fromJson(cursor.getString(offset + 39)), // selectMatingList
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // desc
                cursor.isNull(offset + 41) ? null : labelConverter.fromJson(cursor.getString(offset + 41)), // label
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // regionId
        );
        // The entity comes back fully populated, with the JSON columns already parsed into
        // RegionInfo and list objects.
        return entity;
    }

    /**
     * Overwrites every field of the given entity from the row, including commKey, so values that
     * are NULL in the row become null on the object.
     */
    @Override
    public void readEntity(Cursor cursor, PublishOfficeInfo entity, int offset) {
        // Reads the same offset+n layout as the constructor-based readEntity; the two must stay in
        // step with each other and with bindValues.
        entity.setCommKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPublisherKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOfficeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // JSON is parsed only when the column is non-NULL; a NULL column sets leftArea to null
        // without touching the converter.
        entity.setLeftArea(cursor.isNull(offset + 6) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 6)));
        entity.setRightArea(cursor.isNull(offset + 7) ? null : rightAreaConverter.fromJson(cursor.getString(offset + 7)));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Read without a null check because LAT is declared NOT NULL.
        entity.setLat(cursor.getDouble(offset + 9));
        entity.setLng(cursor.getDouble(offset + 10));
        entity.setMonthRent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setArea(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDecoration(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDecorationOption(cursor.getInt(offset + 14));
        entity.setFloorNum(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFloorZOption(cursor.getInt(offset + 16));
        entity.setRentFloor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPayment1(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPayment2(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPayModeString(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPayOption1(cursor.getInt(offset + 21));
        entity.setPayOption2(cursor.getInt(offset + 22));
        entity.setSegment(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Stored as INTEGER 1 or 0, so any non-zero short yields true.
        entity.setIsSegment(cursor.getShort(offset + 24) != 0);
        entity.setSegmentOption(cursor.getInt(offset + 25));
        entity.setProperty_fee(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRent_holiday(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRentFreeOption(cursor.getInt(offset + 28));
        entity.setType(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTypeId(cursor.getInt(offset + 30));
        entity.setTypeOption(cursor.getInt(offset + 31));
        entity.setRegist(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIsRegist(cursor.getShort(offset + 33) != 0);
        entity.setRegistOption(cursor.getInt(offset + 34));
        entity.setFitStation(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setFloorHeight(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setDevelopers(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setOperation(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // The JSON written by matingListConverter in bindValues is parsed back into a
        // List<CfgData> by the same converter.
        entity.setSelectMatingList(cursor.isNull(offset + 39) ? null : matingListConverter.fromJson(cursor.getString(offset + 39)));
        entity.setDesc(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // Label JSON goes back through labelConverter into a List<String>.
        entity.setLabel(cursor.isNull(offset + 41) ? null : labelConverter.fromJson(cursor.getString(offset + 41)));
        // Column offset+42 is the last one in the row, matching ordinal 42 and parameter 43.
        entity.setRegionId(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
    }

    /**
     * The key is commKey, which the entity already carries, so SQLite's rowId is ignored and the
     * existing commKey is returned as the key.
     */
    @Override
    protected final String updateKeyAfterInsert(PublishOfficeInfo entity, long rowId) {
        return entity.getCommKey();
    }

    /**
     * Reads only column offset+0, the commKey position, so the key can be taken from a row without
     * building the whole entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
}
