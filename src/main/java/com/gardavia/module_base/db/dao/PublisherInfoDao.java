/*
 * Maps PublisherInfo objects to rows of the PUBLISHER_INFO SQLite table through greenDAO, keyed by
 * the text column commKey. The Properties class fixes each field's ordinal and column name, and
 * createTable lays the columns out in that same order. The two bindValues overloads write a field
 * at bind index ordinal plus one. The two readEntity methods read it back at cursor position
 * offset plus ordinal. Plain strings and numbers are stored as they are, while region, config-list
 * and URL-list fields pass through JSON converter fields, so adding, removing or reordering a
 * field means editing every one of these places in step.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cache.json.CfgDataJsonConverter;
import app.cache.json.CfgDataListJsonConverter;
import app.cache.json.PublishUrlListJsonConverter;
import app.cache.json.RegionJsonConverter;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.release.PublishUrl;
import com.gardavia.module_base.bean.release.PublisherInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The AbstractDao type arguments make PublisherInfo the entity and String the key type, so getKey,
 * readKey and updateKeyAfterInsert each hand back the commKey string rather than a numeric id.
 */
public class PublisherInfoDao extends AbstractDao<PublisherInfo, String> {

    /**
     * createTable and dropTable spell the same quoted table name out literally instead of reading
     * this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "PUBLISHER_INFO";

    /**
     * Each Property records the ordinal, Java type, field name, primary-key flag and column name.
     * The ordinal is the shared index: title has ordinal 3, so bindValues binds it at parameter 4
     * and readEntity reads it at cursor column offset + 3.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key. Its column keeps the lowercase name
         * commKey, unlike most columns, which use upper snake case.
         */
        public final static Property CommKey = new Property(0, String.class, "commKey", true, "commKey");
        /**
         * The id is a boxed Long and not the key. Its ID column is a plain nullable INTEGER, so a
         * row may carry no id at all.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property PublisherKey = new Property(2, String.class, "publisherKey", false, "PUBLISHER_KEY");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Rent = new Property(4, String.class, "rent", false, "RENT");
        public final static Property RentFree = new Property(5, String.class, "rentFree", false, "RENT_FREE");
        /**
         * Properties typed int, long or double map to NOT NULL columns and are always bound. Boxed
         * and object-typed properties map to nullable columns that are left unbound when the field
         * is null.
         */
        public final static Property RentFreeOption = new Property(6, int.class, "rentFreeOption", false, "RENT_FREE_OPTION");
        public final static Property Payment1 = new Property(7, String.class, "payment1", false, "PAYMENT1");
        public final static Property Payment2 = new Property(8, String.class, "payment2", false, "PAYMENT2");
        public final static Property PayModeString = new Property(9, String.class, "payModeString", false, "PAY_MODE_STRING");
        public final static Property PayOption1 = new Property(10, int.class, "payOption1", false, "PAY_OPTION1");
        public final static Property PayOption2 = new Property(11, int.class, "payOption2", false, "PAY_OPTION2");
        public final static Property IsTransfer = new Property(12, int.class, "isTransfer", false, "IS_TRANSFER");
        public final static Property IsTransferStr = new Property(13, String.class, "isTransferStr", false, "IS_TRANSFER_STR");
        public final static Property TransferOption = new Property(14, int.class, "transferOption", false, "TRANSFER_OPTION");
        public final static Property TransferMoney = new Property(15, String.class, "transferMoney", false, "TRANSFER_MONEY");
        /**
         * The tid is a primitive long, so TID is INTEGER NOT NULL and is read with getLong without
         * a null check.
         */
        public final static Property Tid = new Property(16, long.class, "tid", false, "TID");
        /**
         * The field holds a CfgData object, stored as JSON text in a column literally named
         * shopType by shopTypeConverter.
         */
        public final static Property ShopType = new Property(17, String.class, "shopType", false, "shopType");
        public final static Property TypeOption = new Property(18, int.class, "typeOption", false, "TYPE_OPTION");
        public final static Property Nature = new Property(19, String.class, "nature", false, "NATURE");
        public final static Property NatureOption = new Property(20, int.class, "natureOption", false, "NATURE_OPTION");
        /**
         * The state field lives in a column named opened, so raw SQL must use that name. IsOpen is
         * a separate integer column, IS_OPEN.
         */
        public final static Property State = new Property(21, String.class, "state", false, "opened");
        public final static Property IsOpen = new Property(22, int.class, "isOpen", false, "IS_OPEN");
        public final static Property OpenOption = new Property(23, int.class, "openOption", false, "OPEN_OPTION");
        /**
         * The field name and its accessors keep the underscore form rental_way, while the column
         * is RENTAL_WAY.
         */
        public final static Property Rental_way = new Property(24, int.class, "rental_way", false, "RENTAL_WAY");
        public final static Property ScaleTypeStr = new Property(25, String.class, "scaleTypeStr", false, "SCALE_TYPE_STR");
        public final static Property ScaleOption = new Property(26, int.class, "scaleOption", false, "SCALE_OPTION");
        public final static Property History = new Property(27, String.class, "history", false, "HISTORY");
        public final static Property Range = new Property(28, String.class, "range", false, "RANGE");
        public final static Property Floor = new Property(29, String.class, "floor", false, "FLOOR");
        public final static Property Area = new Property(30, String.class, "area", false, "AREA");
        public final static Property Depth = new Property(31, String.class, "depth", false, "DEPTH");
        public final static Property AreaW = new Property(32, String.class, "areaW", false, "AREA_W");
        public final static Property FloorHeight = new Property(33, String.class, "floorHeight", false, "FLOOR_HEIGHT");
        public final static Property Description = new Property(34, String.class, "description", false, "DESCRIPTION");
        public final static Property Name = new Property(35, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(36, int.class, "sex", false, "SEX");
        public final static Property Phone = new Property(37, String.class, "phone", false, "PHONE");
        public final static Property IsAgent = new Property(38, int.class, "isAgent", false, "IS_AGENT");
        /**
         * leftArea and rightArea are stored in columns named cityArea and cityChildArea. Each
         * holds a RegionInfo object serialised to JSON text.
         */
        public final static Property LeftArea = new Property(39, String.class, "leftArea", false, "cityArea");
        public final static Property RightArea = new Property(40, String.class, "rightArea", false, "cityChildArea");
        public final static Property RegionId = new Property(41, String.class, "regionId", false, "REGION_ID");
        /**
         * The detailsAddress field is stored in a column named address, not DETAILS_ADDRESS.
         */
        public final static Property DetailsAddress = new Property(42, String.class, "detailsAddress", false, "address");
        /**
         * lat and lng are primitive doubles, stored as REAL NOT NULL and bound with bindDouble.
         */
        public final static Property Lat = new Property(43, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(44, double.class, "lng", false, "LNG");
        /**
         * The three select lists each hold a List of CfgData written as one JSON text value. Each
         * list has its own converter field.
         */
        public final static Property SelectMatingList = new Property(45, String.class, "selectMatingList", false, "SELECT_MATING_LIST");
        public final static Property SelectLabelList = new Property(46, String.class, "selectLabelList", false, "SELECT_LABEL_LIST");
        public final static Property SelectIndustryList =new Property(47, String.class, "selectIndustryList", false, "SELECT_INDUSTRY_LIST");
        /**
         * The pid is a primitive long, so PID is INTEGER NOT NULL.
         */
        public final static Property Pid = new Property(48, long.class, "pid", false, "PID");
        /**
         * urls is the last property, with ordinal 49, so the insert and update statements take 50
         * parameters and the highest bind index used is 50.
         */
        public final static Property Urls =new Property(49, String.class, "urls", false, "URLS");

    }

    // Converters that store the complex columns as JSON text
    private final CfgDataJsonConverter shopTypeConverter = new CfgDataJsonConverter();
    /**
     * Each JSON column has its own converter field, even where the type repeats, as with leftArea
     * and rightArea. The bind path and both read paths of a column always use the same field, so
     * writing and parsing stay paired.
     */
    private final RegionJsonConverter leftAreaConverter = new RegionJsonConverter();
    private final RegionJsonConverter rightAreaConverter = new RegionJsonConverter();
    /**
     * A list converter turns a whole List of CfgData into one JSON string and back. Mating, label
     * and industry lists each use a separate instance.
     */
    private final CfgDataListJsonConverter selectMatingListConverter = new CfgDataListJsonConverter();
    private final CfgDataListJsonConverter selectLabelListConverter = new CfgDataListJsonConverter();
    private final CfgDataListJsonConverter selectIndustryListConverter = new CfgDataListJsonConverter();
    /**
     * Converts the List of PublishUrl held in urls to and from the URLS column text.
     */
    private final PublishUrlListJsonConverter urlsConverter = new PublishUrlListJsonConverter();

    /**
     * Passes the DaoConfig and owning DaoSession to AbstractDao unchanged. The only state this
     * class adds is the converter fields initialised above.
     */
    public PublisherInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Being static, this can run while the schema is being set up, before any DAO instance exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table. With false,
        // SQLite reports an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns for primitive fields are declared NOT NULL and the rest are nullable. commKey is
        // a TEXT PRIMARY KEY, so it is not an alias of SQLite's integer rowid, which is why
        // updateKeyAfterInsert ignores the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISHER_INFO\" (" +
                "\"commKey\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: commKey
                "\"ID\" INTEGER," + // 1: id
                "\"PUBLISHER_KEY\" TEXT," + // 2: publisherKey
                "\"TITLE\" TEXT," + // 3: title
                "\"RENT\" TEXT," + // 4: rent
                "\"RENT_FREE\" TEXT," + // 5: rentFree
                "\"RENT_FREE_OPTION\" INTEGER NOT NULL ," + // 6: rentFreeOption
                "\"PAYMENT1\" TEXT," + // 7: payment1
                "\"PAYMENT2\" TEXT," + // 8: payment2
                "\"PAY_MODE_STRING\" TEXT," + // 9: payModeString
                "\"PAY_OPTION1\" INTEGER NOT NULL ," + // 10: payOption1
                "\"PAY_OPTION2\" INTEGER NOT NULL ," + // 11: payOption2
                "\"IS_TRANSFER\" INTEGER NOT NULL ," + // 12: isTransfer
                "\"IS_TRANSFER_STR\" TEXT," + // 13: isTransferStr
                "\"TRANSFER_OPTION\" INTEGER NOT NULL ," + // 14: transferOption
                "\"TRANSFER_MONEY\" TEXT," + // 15: transferMoney
                "\"TID\" INTEGER NOT NULL ," + // 16: tid
                "\"shopType\" TEXT," + // 17: shopType
                "\"TYPE_OPTION\" INTEGER NOT NULL ," + // 18: typeOption
                "\"NATURE\" TEXT," + // 19: nature
                "\"NATURE_OPTION\" INTEGER NOT NULL ," + // 20: natureOption
                "\"opened\" TEXT," + // 21: state
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 22: isOpen
                "\"OPEN_OPTION\" INTEGER NOT NULL ," + // 23: openOption
                "\"RENTAL_WAY\" INTEGER NOT NULL ," + // 24: rental_way
                "\"SCALE_TYPE_STR\" TEXT," + // 25: scaleTypeStr
                "\"SCALE_OPTION\" INTEGER NOT NULL ," + // 26: scaleOption
                "\"HISTORY\" TEXT," + // 27: history
                "\"RANGE\" TEXT," + // 28: range
                "\"FLOOR\" TEXT," + // 29: floor
                "\"AREA\" TEXT," + // 30: area
                "\"DEPTH\" TEXT," + // 31: depth
                "\"AREA_W\" TEXT," + // 32: areaW
                "\"FLOOR_HEIGHT\" TEXT," + // 33: floorHeight
                "\"DESCRIPTION\" TEXT," + // 34: description
                "\"NAME\" TEXT," + // 35: name
                "\"SEX\" INTEGER NOT NULL ," + // 36: sex
                "\"PHONE\" TEXT," + // 37: phone
                "\"IS_AGENT\" INTEGER NOT NULL ," + // 38: isAgent
                "\"cityArea\" TEXT," + // 39: leftArea
                "\"cityChildArea\" TEXT," + // 40: rightArea
                "\"REGION_ID\" TEXT," + // 41: regionId
                "\"address\" TEXT," + // 42: detailsAddress
                "\"LAT\" REAL NOT NULL ," + // 43: lat
                "\"LNG\" REAL NOT NULL ," + // 44: lng
                "\"SELECT_MATING_LIST\" TEXT," + // 45: selectMatingList
                "\"SELECT_LABEL_LIST\" TEXT," + // 46: selectLabelList
                "\"SELECT_INDUSTRY_LIST\" TEXT," + // 47: selectIndustryList
                "\"PID\" INTEGER NOT NULL ," + // 48: pid
                "\"URLS\" TEXT);"); // 49: urls
    }

    /**
     * Removes the table together with every stored PublisherInfo row. Being static, it can be
     * paired with createTable to rebuild the schema.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISHER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * This overload takes Android's SQLiteStatement. The overload below takes greenDAO's
     * DatabaseStatement with the same body and bind indexes, so any change here must be repeated
     * there.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PublisherInfo entity) {
        // Null fields are skipped rather than bound to NULL. Clearing first makes every skipped
        // parameter read as NULL, so a value bound for the previous entity on a reused statement
        // cannot leak into this row.
        stmt.clearBindings();

        // If commKey is null the first parameter stays NULL, and the NOT NULL primary key
        // constraint then rejects the row.
        String commKey = entity.getCommKey();
        if (commKey != null) {
            stmt.bindString(1, commKey);
        }

        // The boxed Long is unboxed for bindLong only when present. A null id leaves ID as NULL.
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

        String rent = entity.getRent();
        if (rent != null) {
            stmt.bindString(5, rent);
        }

        String rentFree = entity.getRentFree();
        if (rentFree != null) {
            stmt.bindString(6, rentFree);
        }
        // Primitive fields are bound unconditionally with no null case, so an unset int field is
        // stored as 0.
        stmt.bindLong(7, entity.getRentFreeOption());

        String payment1 = entity.getPayment1();
        if (payment1 != null) {
            stmt.bindString(8, payment1);
        }

        String payment2 = entity.getPayment2();
        if (payment2 != null) {
            stmt.bindString(9, payment2);
        }

        String payModeString = entity.getPayModeString();
        if (payModeString != null) {
            stmt.bindString(10, payModeString);
        }
        // The pay options and isTransfer are ints, widened to long for bindLong and narrowed back
        // by getInt when read.
        stmt.bindLong(11, entity.getPayOption1());
        stmt.bindLong(12, entity.getPayOption2());
        stmt.bindLong(13, entity.getIsTransfer());

        String isTransferStr = entity.getIsTransferStr();
        if (isTransferStr != null) {
            stmt.bindString(14, isTransferStr);
        }
        stmt.bindLong(15, entity.getTransferOption());

        String transferMoney = entity.getTransferMoney();
        if (transferMoney != null) {
            stmt.bindString(16, transferMoney);
        }
        // The tid is bound at index 17, its ordinal 16 plus one.
        stmt.bindLong(17, entity.getTid());

        // An object field is serialised only when it is non-null. A null leaves the column NULL,
        // and readEntity then returns null without calling the converter.
        CfgData shopType = entity.getShopType();
        if (shopType != null) {
            stmt.bindString(18, shopTypeConverter.toJson(shopType));
        }
        stmt.bindLong(19, entity.getTypeOption());

        String nature = entity.getNature();
        if (nature != null) {
            stmt.bindString(20, nature);
        }
        stmt.bindLong(21, entity.getNatureOption());

        // The state value goes to parameter 22, which is the opened column.
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(22, state);
        }
        stmt.bindLong(23, entity.getIsOpen());
        stmt.bindLong(24, entity.getOpenOption());
        stmt.bindLong(25, entity.getRental_way());

        String scaleTypeStr = entity.getScaleTypeStr();
        if (scaleTypeStr != null) {
            stmt.bindString(26, scaleTypeStr);
        }
        stmt.bindLong(27, entity.getScaleOption());

        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(28, history);
        }

        String range = entity.getRange();
        if (range != null) {
            stmt.bindString(29, range);
        }

        String floor = entity.getFloor();
        if (floor != null) {
            stmt.bindString(30, floor);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(31, area);
        }

        String depth = entity.getDepth();
        if (depth != null) {
            stmt.bindString(32, depth);
        }

        String areaW = entity.getAreaW();
        if (areaW != null) {
            stmt.bindString(33, areaW);
        }

        String floorHeight = entity.getFloorHeight();
        if (floorHeight != null) {
            stmt.bindString(34, floorHeight);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(35, description);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(36, name);
        }
        stmt.bindLong(37, entity.getSex());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(38, phone);
        }
        stmt.bindLong(39, entity.getIsAgent());

        // Uses the fully qualified RegionInfo type, which is the same class as the imported
        // RegionInfo used in readEntity.
        com.gardavia.module_base.bean.RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            stmt.bindString(40, leftAreaConverter.toJson(leftArea));
        }

        com.gardavia.module_base.bean.RegionInfo rightArea = entity.getRightArea();
        if (rightArea != null) {
            stmt.bindString(41, rightAreaConverter.toJson(rightArea));
        }

        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(42, regionId);
        }

        String detailsAddress = entity.getDetailsAddress();
        if (detailsAddress != null) {
            stmt.bindString(43, detailsAddress);
        }
        // Both coordinates are always bound. A location that was never set is stored as 0.0, not
        // NULL.
        stmt.bindDouble(44, entity.getLat());
        stmt.bindDouble(45, entity.getLng());

        // The mating, label and industry lists bind at indexes 46 to 48. A null list leaves its
        // column NULL.
        List<CfgData> selectMatingList = entity.getSelectMatingList();
        if (selectMatingList != null) {
            stmt.bindString(46, selectMatingListConverter.toJson(selectMatingList));
        }

        List<CfgData> selectLabelList = entity.getSelectLabelList();
        if (selectLabelList != null) {
            stmt.bindString(47, selectLabelListConverter.toJson(selectLabelList));
        }

        List<CfgData> selectIndustryList = entity.getSelectIndustryList();
        if (selectIndustryList != null) {
            stmt.bindString(48, selectIndustryListConverter.toJson(selectIndustryList));
        }
        // pid is bound at index 49 between the JSON list columns, matching its ordinal 48.
        stmt.bindLong(49, entity.getPid());

        // urls takes index 50, the last parameter of the statement.
        List<PublishUrl> urls = entity.getUrls();
        if (urls != null) {
            stmt.bindString(50, urlsConverter.toJson(urls));
        }
    }

    /**
     * Mirrors the SQLiteStatement overload through greenDAO's database abstraction, with the
     * identical index map from 1 to 50.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PublisherInfo entity) {
        // The same clearing is needed here, because null fields in this overload are skipped too.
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

        String rent = entity.getRent();
        if (rent != null) {
            stmt.bindString(5, rent);
        }

        String rentFree = entity.getRentFree();
        if (rentFree != null) {
            stmt.bindString(6, rentFree);
        }
        stmt.bindLong(7, entity.getRentFreeOption());

        String payment1 = entity.getPayment1();
        if (payment1 != null) {
            stmt.bindString(8, payment1);
        }

        String payment2 = entity.getPayment2();
        if (payment2 != null) {
            stmt.bindString(9, payment2);
        }

        String payModeString = entity.getPayModeString();
        if (payModeString != null) {
            stmt.bindString(10, payModeString);
        }
        stmt.bindLong(11, entity.getPayOption1());
        stmt.bindLong(12, entity.getPayOption2());
        stmt.bindLong(13, entity.getIsTransfer());

        String isTransferStr = entity.getIsTransferStr();
        if (isTransferStr != null) {
            stmt.bindString(14, isTransferStr);
        }
        stmt.bindLong(15, entity.getTransferOption());

        String transferMoney = entity.getTransferMoney();
        if (transferMoney != null) {
            stmt.bindString(16, transferMoney);
        }
        stmt.bindLong(17, entity.getTid());

        // shopType goes through the same converter field as in the other overload, so both
        // statement types store the same JSON text.
        CfgData shopType = entity.getShopType();
        if (shopType != null) {
            stmt.bindString(18, shopTypeConverter.toJson(shopType));
        }
        stmt.bindLong(19, entity.getTypeOption());

        String nature = entity.getNature();
        if (nature != null) {
            stmt.bindString(20, nature);
        }
        stmt.bindLong(21, entity.getNatureOption());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(22, state);
        }
        stmt.bindLong(23, entity.getIsOpen());
        stmt.bindLong(24, entity.getOpenOption());
        stmt.bindLong(25, entity.getRental_way());

        String scaleTypeStr = entity.getScaleTypeStr();
        if (scaleTypeStr != null) {
            stmt.bindString(26, scaleTypeStr);
        }
        stmt.bindLong(27, entity.getScaleOption());

        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(28, history);
        }

        String range = entity.getRange();
        if (range != null) {
            stmt.bindString(29, range);
        }

        String floor = entity.getFloor();
        if (floor != null) {
            stmt.bindString(30, floor);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(31, area);
        }

        String depth = entity.getDepth();
        if (depth != null) {
            stmt.bindString(32, depth);
        }

        String areaW = entity.getAreaW();
        if (areaW != null) {
            stmt.bindString(33, areaW);
        }

        String floorHeight = entity.getFloorHeight();
        if (floorHeight != null) {
            stmt.bindString(34, floorHeight);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(35, description);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(36, name);
        }
        stmt.bindLong(37, entity.getSex());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(38, phone);
        }
        stmt.bindLong(39, entity.getIsAgent());

        // leftArea and rightArea use their own converter fields and land in cityArea and
        // cityChildArea.
        com.gardavia.module_base.bean.RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            stmt.bindString(40, leftAreaConverter.toJson(leftArea));
        }

        com.gardavia.module_base.bean.RegionInfo rightArea = entity.getRightArea();
        if (rightArea != null) {
            stmt.bindString(41, rightAreaConverter.toJson(rightArea));
        }

        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(42, regionId);
        }

        String detailsAddress = entity.getDetailsAddress();
        if (detailsAddress != null) {
            stmt.bindString(43, detailsAddress);
        }
        stmt.bindDouble(44, entity.getLat());
        stmt.bindDouble(45, entity.getLng());

        List<CfgData> selectMatingList = entity.getSelectMatingList();
        if (selectMatingList != null) {
            stmt.bindString(46, selectMatingListConverter.toJson(selectMatingList));
        }

        List<CfgData> selectLabelList = entity.getSelectLabelList();
        if (selectLabelList != null) {
            stmt.bindString(47, selectLabelListConverter.toJson(selectLabelList));
        }

        List<CfgData> selectIndustryList = entity.getSelectIndustryList();
        if (selectIndustryList != null) {
            stmt.bindString(48, selectIndustryListConverter.toJson(selectIndustryList));
        }
        stmt.bindLong(49, entity.getPid());

        // urls is the final binding here as well, at index 50.
        List<PublishUrl> urls = entity.getUrls();
        if (urls != null) {
            stmt.bindString(50, urlsConverter.toJson(urls));
        }
    }

    /**
     * Returns null for a null entity and otherwise the entity's commKey. AbstractDao uses this key
     * for key-based operations such as deleting or looking up the entity.
     */
    @Override
    public String getKey(PublisherInfo entity) {
        if (entity != null) {
            return entity.getCommKey();
        } else {
            return null;
        }
    }

    /**
     * True only once commKey is set. The entity itself is dereferenced directly, so callers must
     * pass a non-null entity.
     */
    @Override
    public boolean hasKey(PublisherInfo entity) {
        return entity.getCommKey() != null;
    }

    /**
     * Reports that existing PublisherInfo instances can be filled in place, which the
     * three-argument readEntity supports by overwriting every field.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the current cursor row. offset is the cursor column where this
     * entity's columns begin, which allows them to follow other columns in a joined query. With
     * offset 5, title is read from column 8.
     */
    @Override
    public PublisherInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so a NULL becomes Java null instead of a
        // default value.
        String commKey = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        Long id = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        String publisherKey = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        String rent = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        String rentFree = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        // NOT NULL integer columns are read directly, with no isNull check.
        int rentFreeOption = cursor.getInt(offset + 6);
        String payment1 = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        String payment2 = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        String payModeString = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        int payOption1 = cursor.getInt(offset + 10);
        int payOption2 = cursor.getInt(offset + 11);
        int isTransfer = cursor.getInt(offset + 12);
        String isTransferStr = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        int transferOption = cursor.getInt(offset + 14);
        String transferMoney = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        long tid = cursor.getLong(offset + 16);
        // JSON is parsed only for a non-NULL column, and the stored text is handed to the
        // converter used when binding.
        CfgData shopType = cursor.isNull(offset + 17) ? null : shopTypeConverter.fromJson(cursor.getString(offset + 17));
        int typeOption = cursor.getInt(offset + 18);
        String nature = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        int natureOption = cursor.getInt(offset + 20);
        String state = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        int isOpen = cursor.getInt(offset + 22);
        int openOption = cursor.getInt(offset + 23);
        int rental_way = cursor.getInt(offset + 24);
        // This follows the same null-check pattern as the neighbouring columns, only split across
        // lines.
        String scaleTypeStr = cursor.isNull(offset + 25)
                ? null
                : cursor.getString(offset + 25);
        int scaleOption = cursor.getInt(offset + 26);
        String history = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
        String range = cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28);
        String floor = cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29);
        String area = cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30);
        String depth = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);
        String areaW = cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32);
        String floorHeight = cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33);
        String description = cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34);
        String name = cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35);
        int sex = cursor.getInt(offset + 36);
        String phone = cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37);
        int isAgent = cursor.getInt(offset + 38);
        // The RegionInfo values come back from cityArea and cityChildArea through their own
        // converters.
        RegionInfo leftArea = cursor.isNull(offset + 39) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 39));
        RegionInfo rightArea = cursor.isNull(offset + 40) ? null : rightAreaConverter.fromJson(cursor.getString(offset + 40));
        String regionId = cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41);
        String detailsAddress = cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42);
        // Coordinates are read as doubles from REAL NOT NULL columns, with no null branch.
        double lat = cursor.getDouble(offset + 43);
        double lng = cursor.getDouble(offset + 44);
        List<CfgData> selectMatingList = cursor.isNull(offset + 45) ? null : selectMatingListConverter.fromJson(cursor.getString(offset + 45));
        List<CfgData> selectLabelList = cursor.isNull(offset + 46) ? null : selectLabelListConverter.fromJson(cursor.getString(offset + 46));
        List<CfgData> selectIndustryList = cursor.isNull(offset + 47) ? null : selectIndustryListConverter.fromJson(cursor.getString(offset + 47));
        // pid sits at position 48, between the JSON list columns at 47 and 49.
        long pid = cursor.getLong(offset + 48);
        List<PublishUrl> urls = cursor.isNull(offset + 49) ? null : urlsConverter.fromJson(cursor.getString(offset + 49));
        // The arguments are positional and must follow the order of PublisherInfo's constructor
        // parameters. Many of them are Strings, so two swapped arguments would still compile and
        // would silently put data into the wrong fields.
        PublisherInfo entity = new PublisherInfo(commKey, id, publisherKey, title, rent, rentFree, rentFreeOption, payment1, payment2, payModeString, payOption1, payOption2, isTransfer, isTransferStr, transferOption, transferMoney, tid, shopType, typeOption, nature, natureOption, state, isOpen, openOption, rental_way, scaleTypeStr, scaleOption, history, range, floor, area, depth, areaW, floorHeight, description, name, sex, phone, isAgent, leftArea, rightArea, regionId, detailsAddress, lat, lng, selectMatingList, selectLabelList, selectIndustryList, pid, urls);
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, commKey included, from the same column
     * positions the other readEntity uses. Nullable columns set fields to null when the row holds
     * NULL.
     */
    @Override
    public void readEntity(Cursor cursor, PublisherInfo entity, int offset) {
        entity.setCommKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPublisherKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRentFree(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRentFreeOption(cursor.getInt(offset + 6));
        entity.setPayment1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPayment2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPayModeString(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPayOption1(cursor.getInt(offset + 10));
        entity.setPayOption2(cursor.getInt(offset + 11));
        entity.setIsTransfer(cursor.getInt(offset + 12));
        entity.setIsTransferStr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTransferOption(cursor.getInt(offset + 14));
        entity.setTransferMoney(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTid(cursor.getLong(offset + 16));
        // A NULL shopType column resets the field to null instead of keeping the entity's earlier
        // value.
        entity.setShopType(cursor.isNull(offset + 17) ? null : shopTypeConverter.fromJson(cursor.getString(offset + 17)));
        entity.setTypeOption(cursor.getInt(offset + 18));
        entity.setNature(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNatureOption(cursor.getInt(offset + 20));
        entity.setState(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsOpen(cursor.getInt(offset + 22));
        entity.setOpenOption(cursor.getInt(offset + 23));
        entity.setRental_way(cursor.getInt(offset + 24));
        entity.setScaleTypeStr(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setScaleOption(cursor.getInt(offset + 26));
        entity.setHistory(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRange(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFloor(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setArea(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDepth(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setAreaW(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setFloorHeight(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDescription(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setName(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSex(cursor.getInt(offset + 36));
        entity.setPhone(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setIsAgent(cursor.getInt(offset + 38));
        // The region fields are parsed again from their JSON text, so the entity receives newly
        // built RegionInfo objects.
        entity.setLeftArea(cursor.isNull(offset + 39) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 39)));
        entity.setRightArea(cursor.isNull(offset + 40) ? null : rightAreaConverter.fromJson(cursor.getString(offset + 40)));
        entity.setRegionId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setDetailsAddress(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setLat(cursor.getDouble(offset + 43));
        entity.setLng(cursor.getDouble(offset + 44));
        entity.setSelectMatingList(cursor.isNull(offset + 45) ? null : selectMatingListConverter.fromJson(cursor.getString(offset + 45)));
        entity.setSelectLabelList(cursor.isNull(offset + 46) ? null : selectLabelListConverter.fromJson(cursor.getString(offset + 46)));
        entity.setSelectIndustryList(cursor.isNull(offset + 47) ? null : selectIndustryListConverter.fromJson(cursor.getString(offset + 47)));
        entity.setPid(cursor.getLong(offset + 48));
        // urls is the last column, at offset + 49, which completes the refresh of all 50 fields.
        entity.setUrls(cursor.isNull(offset + 49) ? null : urlsConverter.fromJson(cursor.getString(offset + 49)));
    }

    /**
     * Reads only the key column at the start of the entity's columns, letting AbstractDao get a
     * row's key without building the whole entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL commKey comes back as null. The NOT NULL constraint keeps stored rows from
        // holding one.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * The rowId is ignored because the key is the text commKey, not SQLite's rowid. The key after
     * insert is whatever the entity carried before it.
     */
    @Override
    protected final String updateKeyAfterInsert(PublisherInfo entity, long rowId) {
        return entity.getCommKey();
    }
}
