/*
 * Stores PubCapitalInfo objects in the PUB_CAPITAL_INFO SQLite table for greenDAO, using the text
 * commKey as key. Four fields are not plain strings: the industry list, the two single regions and
 * the county list are turned into JSON text by converter fields on write and parsed back on read.
 * Writing and reading depend on one shared numbering: the Properties ordinal is the createTable
 * column position, the bind parameter minus one, and the cursor column minus offset. Adding or
 * moving a field therefore touches Properties, createTable, both bindValues overloads, both
 * readEntity overloads and the entity constructor.
 */
package com.gardavia.module_base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.cache.json.CfgDataListJsonConverter;
import app.cache.json.RegionJsonConverter;
import app.cache.json.RegionListJsonConverter;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.release.PubCapitalInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PUB_CAPITAL_INFO".
 */
public class PubCapitalInfoDao extends AbstractDao<PubCapitalInfo, String> {

    /**
     * createTable and dropTable repeat this table name inline, so it must be kept in step there
     * too.
     */
    public static final String TABLENAME = "PUB_CAPITAL_INFO";

    /**
     * Properties of entity PubCapitalInfo with their column names.
     */
    public static class Properties {
        /**
         * Only this property is flagged as primary key, so commKey identifies rows. Its column
         * name is the camelCase field name, while the other columns use upper-case names.
         */
        public final static Property CommKey = new Property(0, String.class, "commKey", true, "commKey");
        /**
         * A plain nullable INTEGER column; the DAO never uses it as a row id or fills it after
         * insert.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property PublisherKey = new Property(2, String.class, "publisherKey", false, "PUBLISHER_KEY");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        /**
         * Declared String because the column holds the JSON text of a List of CfgData, not the
         * list itself.
         */
        public final static Property SelectIndustryList = new Property(4, String.class, "selectIndustryList", false, "SELECT_INDUSTRY_LIST");
        public final static Property CooperationRequired = new Property(5, String.class, "cooperationRequired", false, "COOPERATION_REQUIRED");
        public final static Property CapitalBudget = new Property(6, String.class, "capitalBudget", false, "CAPITAL_BUDGET");
        /**
         * leftArea and childArea are each a single RegionInfo kept as JSON text.
         */
        public final static Property LeftArea = new Property(7, String.class, "leftArea", false, "LEFT_AREA");
        public final static Property ChildArea = new Property(8, String.class, "childArea", false, "CHILD_AREA");
        public final static Property CountyFirst = new Property(9, String.class, "countyFirst", false, "COUNTY_FIRST");
        /**
         * The county list is one JSON array text value, produced by selectCountyListConverter.
         */
        public final static Property SelectCountyList = new Property(10, String.class, "selectCountyList", false, "SELECT_COUNTY_LIST");
        public final static Property DivideInto = new Property(11, String.class, "divideInto", false, "DIVIDE_INTO");
        public final static Property Resources = new Property(12, String.class, "resources", false, "RESOURCES");
        public final static Property SelfIntroduction = new Property(13, String.class, "selfIntroduction", false, "SELF_INTRODUCTION");
    }

    /**
     * Each converter is created once per DAO instance and reused on every bind and read; text
     * written by a converter must be readable by the same converter type later.
     */
    private final CfgDataListJsonConverter selectIndustryListConverter = new CfgDataListJsonConverter();
    private final RegionJsonConverter leftAreaConverter = new RegionJsonConverter();
    /**
     * childArea has its own RegionJsonConverter instance even though it handles the same type as
     * leftArea.
     */
    private final RegionJsonConverter childAreaConverter = new RegionJsonConverter();
    private final RegionListJsonConverter selectCountyListConverter = new RegionListJsonConverter();

    public PubCapitalInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeated call a no-op; false makes SQLite fail if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except commKey accepts NULL, which is how unset entity fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"PUB_CAPITAL_INFO\" (" +
                "\"commKey\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: commKey
                "\"ID\" INTEGER," + // 1: id
                "\"PUBLISHER_KEY\" TEXT," + // 2: publisherKey
                "\"TITLE\" TEXT," + // 3: title
                "\"SELECT_INDUSTRY_LIST\" TEXT," + // 4: selectIndustryList
                "\"COOPERATION_REQUIRED\" TEXT," + // 5: cooperationRequired
                "\"CAPITAL_BUDGET\" TEXT," + // 6: capitalBudget
                "\"LEFT_AREA\" TEXT," + // 7: leftArea
                "\"CHILD_AREA\" TEXT," + // 8: childArea
                "\"COUNTY_FIRST\" TEXT," + // 9: countyFirst
                "\"SELECT_COUNTY_LIST\" TEXT," + // 10: selectCountyList
                "\"DIVIDE_INTO\" TEXT," + // 11: divideInto
                "\"RESOURCES\" TEXT," + // 12: resources
                "\"SELF_INTRODUCTION\" TEXT);"); // 13: selfIntroduction
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // For example ifExists false gives DROP TABLE "PUB_CAPITAL_INFO", which errors in SQLite
        // when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUB_CAPITAL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PubCapitalInfo entity) {
        // Because null fields are left unbound and the statement is reused, clearing here makes
        // those parameters NULL rather than leftovers from the last entity bound.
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

        List<CfgData> selectIndustryList = entity.getSelectIndustryList();
        if (selectIndustryList != null) {
            // selectIndustryList has ordinal 4, so its JSON goes to parameter 5; an empty list is
            // still converted and bound, and only null is skipped.
            stmt.bindString(5, selectIndustryListConverter.toJson(selectIndustryList));
        }

        String cooperationRequired = entity.getCooperationRequired();
        if (cooperationRequired != null) {
            stmt.bindString(6, cooperationRequired);
        }

        String capitalBudget = entity.getCapitalBudget();
        if (capitalBudget != null) {
            stmt.bindString(7, capitalBudget);
        }

        RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            // leftArea and childArea are converted separately into parameters 8 and 9; either can
            // be NULL on its own.
            stmt.bindString(8, leftAreaConverter.toJson(leftArea));
        }

        RegionInfo childArea = entity.getChildArea();
        if (childArea != null) {
            stmt.bindString(9, childAreaConverter.toJson(childArea));
        }

        String countyFirst = entity.getCountyFirst();
        if (countyFirst != null) {
            stmt.bindString(10, countyFirst);
        }

        List<RegionInfo> selectCountyList = entity.getSelectCountyList();
        if (selectCountyList != null) {
            // The county list becomes one JSON string at parameter 11.
            stmt.bindString(11, selectCountyListConverter.toJson(selectCountyList));
        }

        String divideInto = entity.getDivideInto();
        if (divideInto != null) {
            stmt.bindString(12, divideInto);
        }

        String resources = entity.getResources();
        if (resources != null) {
            stmt.bindString(13, resources);
        }

        String selfIntroduction = entity.getSelfIntroduction();
        if (selfIntroduction != null) {
            stmt.bindString(14, selfIntroduction);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload on greenDAO's DatabaseStatement. Both readers assume
     * one parameter-to-field mapping, so any change must be made to both overloads.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PubCapitalInfo entity) {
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

        List<CfgData> selectIndustryList = entity.getSelectIndustryList();
        if (selectIndustryList != null) {
            stmt.bindString(5, selectIndustryListConverter.toJson(selectIndustryList));
        }

        String cooperationRequired = entity.getCooperationRequired();
        if (cooperationRequired != null) {
            stmt.bindString(6, cooperationRequired);
        }

        String capitalBudget = entity.getCapitalBudget();
        if (capitalBudget != null) {
            stmt.bindString(7, capitalBudget);
        }

        RegionInfo leftArea = entity.getLeftArea();
        if (leftArea != null) {
            stmt.bindString(8, leftAreaConverter.toJson(leftArea));
        }

        RegionInfo childArea = entity.getChildArea();
        if (childArea != null) {
            stmt.bindString(9, childAreaConverter.toJson(childArea));
        }

        String countyFirst = entity.getCountyFirst();
        if (countyFirst != null) {
            stmt.bindString(10, countyFirst);
        }

        List<RegionInfo> selectCountyList = entity.getSelectCountyList();
        if (selectCountyList != null) {
            stmt.bindString(11, selectCountyListConverter.toJson(selectCountyList));
        }

        String divideInto = entity.getDivideInto();
        if (divideInto != null) {
            stmt.bindString(12, divideInto);
        }

        String resources = entity.getResources();
        if (resources != null) {
            stmt.bindString(13, resources);
        }

        String selfIntroduction = entity.getSelfIntroduction();
        if (selfIntroduction != null) {
            stmt.bindString(14, selfIntroduction);
        }
    }

    @Override
    public String getKey(PubCapitalInfo entity) {
        // A null entity returns a null key instead of throwing.
        if (entity != null) {
            return entity.getCommKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PubCapitalInfo entity) {
        // The entity is dereferenced without a check, so callers must pass a non-null one; a
        // missing commKey means the entity has no key yet.
        return entity.getCommKey() != null;
    }

    @Override
    public PubCapitalInfo readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order, and offset is the first cursor column of
        // this table. With offset 14, for example, leftArea's JSON is read from column 21 and
        // selectCountyList's from column 24. NULL columns become null without calling any
        // converter.
        PubCapitalInfo entity = new PubCapitalInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // commKey
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publisherKey
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : selectIndustryListConverter.fromJson(cursor.getString(offset + 4)), // selectIndustryList
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cooperationRequired
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // capitalBudget
                cursor.isNull(offset + 7) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 7)), // leftArea
                cursor.isNull(offset + 8) ? null : childAreaConverter.fromJson(cursor.getString(offset + 8)), // childArea
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // countyFirst
                cursor.isNull(offset + 10) ? null : selectCountyListConverter.fromJson(cursor.getString(offset + 10)), // selectCountyList
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // divideInto
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // resources
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // selfIntroduction
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PubCapitalInfo entity, int offset) {
        // Rewrites every field, key included, of an existing entity from the same positions; a
        // NULL column clears the field.
        entity.setCommKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPublisherKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelectIndustryList(cursor.isNull(offset + 4) ? null : selectIndustryListConverter.fromJson(cursor.getString(offset + 4)));
        entity.setCooperationRequired(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCapitalBudget(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Each region is parsed only when its column holds text, so a stored NULL stays null.
        entity.setLeftArea(cursor.isNull(offset + 7) ? null : leftAreaConverter.fromJson(cursor.getString(offset + 7)));
        entity.setChildArea(cursor.isNull(offset + 8) ? null : childAreaConverter.fromJson(cursor.getString(offset + 8)));
        entity.setCountyFirst(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSelectCountyList(cursor.isNull(offset + 10) ? null : selectCountyListConverter.fromJson(cursor.getString(offset + 10)));
        entity.setDivideInto(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setResources(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSelfIntroduction(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected final String updateKeyAfterInsert(PubCapitalInfo entity, long rowId) {
        // The key is the entity's own commKey, not the SQLite rowId, so rowId is ignored and the
        // key is returned unchanged.
        return entity.getCommKey();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base class the entity has setters, which the three-argument readEntity
        // above uses to refill existing objects.
        return true;
    }

}
