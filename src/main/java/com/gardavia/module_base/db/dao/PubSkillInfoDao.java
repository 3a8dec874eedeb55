/*
 * Maps PubSkillInfo entities to rows of the PUB_SKILL_INFO SQLite table for greenDAO, keyed by the
 * text column commKey. bindValues writes getters into statement parameters 1 to 14 in column
 * order, and readEntity reads the same 14 columns from a cursor starting at an offset. The
 * technology list, both regions and the county list are stored as strings through per-column
 * converter fields that the write and read paths share. The Properties ordinals, createTable
 * column order, bind indexes and cursor offsets form one layout that must be edited together.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cache.json.CfgDataListJsonConverter;
import app.cache.json.RegionJsonConverter;
import app.cache.json.RegionListJsonConverter;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.release.PubSkillInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * The String type argument means loads and deletes by key take a commKey value.
 */
public class PubSkillInfoDao extends AbstractDao<PubSkillInfo, String> {

    /**
     * This is the table name greenDAO reports; createTable and dropTable repeat it as a literal.
     */
    public static final String TABLENAME = "PUB_SKILL_INFO";

    /**
     * Converts the CfgData list held in technoligyList to and from the String stored in
     * TECHNOLIGY_LIST; the field name's spelling is shared with the entity's getter, setter and
     * column.
     */
    private final CfgDataListJsonConverter technoligyListConverter = new CfgDataListJsonConverter();
    private final RegionJsonConverter leftAreaConverter = new RegionJsonConverter();
    private final RegionJsonConverter childAreaConverter = new RegionJsonConverter();
    /**
     * Handles a List<RegionInfo>, unlike the two single-RegionInfo converters above. It is used
     * only for the SELECT_COUNTY_LIST column.
     */
    private final RegionListJsonConverter selectCountyListConverter = new RegionListJsonConverter();

    /**
     * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
     * index. Converted fields are declared String.class because their columns hold the converted
     * text.
     */
    public static class Properties {

        /**
         * The only primary-key property; its column name keeps the field casing, commKey.
         */
        public final static Property CommKey = new Property(0, String.class, "commKey", true, "commKey");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property PublisherKey = new Property(2, String.class, "publisherKey", false, "PUBLISHER_KEY");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property CapitalNeeds = new Property(4, String.class, "capitalNeeds", false, "CAPITAL_NEEDS");
        public final static Property TechnoligyList = new Property(5, String.class, "technoligyList", false, "TECHNOLIGY_LIST");
        public final static Property LeftArea = new Property(6, String.class, "leftArea", false, "LEFT_AREA");
        public final static Property ChildArea = new Property(7, String.class, "childArea", false, "CHILD_AREA");
        public final static Property CountyFirst = new Property(8, String.class, "countyFirst", false, "COUNTY_FIRST");
        public final static Property SelectCountyList = new Property(9, String.class, "selectCountyList", false, "SELECT_COUNTY_LIST");
        public final static Property ReqAres = new Property(10, String.class, "reqAres", false, "REQ_ARES");
        public final static Property DivideInto = new Property(11, String.class, "divideInto", false, "DIVIDE_INTO");
        /**
         * DivideOption is a primitive int, so its column is NOT NULL and it is bound and read
         * without a null check.
         */
        public final static Property DivideOption = new Property(12, int.class, "divideOption", false, "DIVIDE_OPTION");
        public final static Property SkillIntro = new Property(13, String.class, "skillIntro", false, "SKILL_INTRO");
    }

    public PubSkillInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "PUB_SKILL_INFO" (...), which leaves
        // an existing table untouched instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order follows the Properties ordinals in the trailing comments. The TEXT primary
        // key is not a rowid alias.
        db.execSQL("CREATE TABLE " + constraint + "\"PUB_SKILL_INFO\" (" +
                "\"commKey\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: commKey
                "\"ID\" INTEGER," + // 1: id
                "\"PUBLISHER_KEY\" TEXT," + // 2: publisherKey
                "\"TITLE\" TEXT," + // 3: title
                "\"CAPITAL_NEEDS\" TEXT," + // 4: capitalNeeds
                "\"TECHNOLIGY_LIST\" TEXT," + // 5: technoligyList
                "\"LEFT_AREA\" TEXT," + // 6: leftArea
                "\"CHILD_AREA\" TEXT," + // 7: childArea
                "\"COUNTY_FIRST\" TEXT," + // 8: countyFirst
                "\"SELECT_COUNTY_LIST\" TEXT," + // 9: selectCountyList
                "\"REQ_ARES\" TEXT," + // 10: reqAres
                "\"DIVIDE_INTO\" TEXT," + // 11: divideInto
                "\"DIVIDE_OPTION\" INTEGER NOT NULL ," + // 12: divideOption
                "\"SKILL_INTRO\" TEXT);"); // 13: skillIntro
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUB_SKILL_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n carries property ordinal n-1, for example skillIntro at ordinal 13 goes to
     * parameter 14. A null field is skipped and stays SQL NULL.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PubSkillInfo entity) {
        // Clearing first keeps values bound for a previously saved entity out of columns that are
        // null for this one.
        stmt.clearBindings();

        String commKey = entity.getCommKey();
        // A null commKey leaves parameter 1 NULL, and the NOT NULL primary key then rejects the
        // row.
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

        String capitalNeeds = entity.getCapitalNeeds();
        if (capitalNeeds != null) {
            stmt.bindString(5, capitalNeeds);
        }

        List<CfgData> technoligyList = entity.getTechnoligyList();
        if (technoligyList != null) {
            stmt.bindString(6, technoligyListConverter.toJson(technoligyList));
        }

        RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            stmt.bindString(7, leftAreaConverter.toJson(leftArea));
        }

        RegionInfo childArea = entity.getChildArea();
        if (childArea != null) {
            stmt.bindString(8, childAreaConverter.toJson(childArea));
        }

        String countyFirst = entity.getCountyFirst();
        if (countyFirst != null) {
            stmt.bindString(9, countyFirst);
        }

        // Only a null county list leaves the column NULL; an empty list is still converted and
        // stored as text.
        List<RegionInfo> selectCountyList = entity.getSelectCountyList();
        if (selectCountyList != null) {
            stmt.bindString(10, selectCountyListConverter.toJson(selectCountyList));
        }

        String reqAres = entity.getReqAres();
        if (reqAres != null) {
            stmt.bindString(11, reqAres);
        }

        String divideInto = entity.getDivideInto();
        if (divideInto != null) {
            stmt.bindString(12, divideInto);
        }
        // Bound even when zero, so 0 is stored as 0 and never as NULL.
        stmt.bindLong(13, entity.getDivideOption());

        String skillIntro = entity.getSkillIntro();
        if (skillIntro != null) {
            stmt.bindString(14, skillIntro);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload through greenDAO's DatabaseStatement wrapper.
     * Indexes and conversions must stay identical in both.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, PubSkillInfo entity) {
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

        String capitalNeeds = entity.getCapitalNeeds();
        if (capitalNeeds != null) {
            stmt.bindString(5, capitalNeeds);
        }

        List<CfgData> technoligyList = entity.getTechnoligyList();
        if (technoligyList != null) {
            stmt.bindString(6, technoligyListConverter.toJson(technoligyList));
        }

        RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            stmt.bindString(7, leftAreaConverter.toJson(leftArea));
        }

        RegionInfo childArea = entity.getChildArea();
        if (childArea != null) {
            stmt.bindString(8, childAreaConverter.toJson(childArea));
        }

        String countyFirst = entity.getCountyFirst();
        if (countyFirst != null) {
            stmt.bindString(9, countyFirst);
        }

        List<RegionInfo> selectCountyList = entity.getSelectCountyList();
        if (selectCountyList != null) {
            stmt.bindString(10, selectCountyListConverter.toJson(selectCountyList));
        }

        String reqAres = entity.getReqAres();
        if (reqAres != null) {
            stmt.bindString(11, reqAres);
        }

        String divideInto = entity.getDivideInto();
        if (divideInto != null) {
            stmt.bindString(12, divideInto);
        }
        stmt.bindLong(13, entity.getDivideOption());

        String skillIntro = entity.getSkillIntro();
        if (skillIntro != null) {
            stmt.bindString(14, skillIntro);
        }
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(PubSkillInfo entity) {
        return entity != null ? entity.getCommKey() : null;
    }

    /**
     * The entity must be non-null; the result is false exactly when commKey is null.
     */
    @Override
    public boolean hasKey(PubSkillInfo entity) {
        return entity.getCommKey() != null;
    }

    /**
     * Builds a new entity from the row starting at column offset. With offset 0, commKey is column
     * 0 and skillIntro column 13; with offset 3, they are columns 3 and 16.
     */
    @Override
    public PubSkillInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading, so NULL becomes null and
        // converters receive only non-null strings. The argument order must match the PubSkillInfo
        // constructor.
        PubSkillInfo entity = new PubSkillInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // commKey
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publisherKey
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // capitalNeeds
                cursor.isNull(offset + 5) ? null : technoligyListConverter.fromJson(cursor.getString(offset + 5)), // technoligyList
                cursor.isNull(offset + 6) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 6)), // leftArea
                cursor.isNull(offset + 7) ? null : childAreaConverter.fromJson(cursor.getString(offset + 7)), // childArea
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // countyFirst
                cursor.isNull(offset + 9) ? null : selectCountyListConverter.fromJson(cursor.getString(offset + 9)), // selectCountyList
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // reqAres
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // divideInto
                cursor.getInt(offset + 12), // divideOption
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // skillIntro
        );
        return entity;
    }

    /**
     * Refills an existing entity through its setters with the same mapping, overwriting every
     * field and nulling those whose column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, PubSkillInfo entity, int offset) {
        entity.setCommKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPublisherKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCapitalNeeds(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTechnoligyList(cursor.isNull(offset + 5) ? null : technoligyListConverter.fromJson(cursor.getString(offset + 5)));
        entity.setLeftArea(cursor.isNull(offset + 6) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 6)));
        entity.setChildArea(cursor.isNull(offset + 7) ? null : childAreaConverter.fromJson(cursor.getString(offset + 7)));
        entity.setCountyFirst(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSelectCountyList(cursor.isNull(offset + 9) ? null : selectCountyListConverter.fromJson(cursor.getString(offset + 9)));
        entity.setReqAres(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDivideInto(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // divideOption is read without isNull because its column is NOT NULL.
        entity.setDivideOption(cursor.getInt(offset + 12));
        entity.setSkillIntro(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * Reads only the key column at offset, without decoding the rest of the row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * The key is the text commKey, not the rowid, so the insert's row id is ignored and the
     * entity's existing key is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(PubSkillInfo entity, long rowId) {
        return entity.getCommKey();
    }

    /**
     * Returning true matches the setter-based readEntity overload that writes into an existing
     * entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
