// Stand-in for GreenDaoUpgradeHelper (not served): keeps each table's rows across a schema change by copying
// the columns the old and new table share through a temporary table.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {
    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + "_TEMP";
            List<String> oldColumns = columns(db, table);
            if (!oldColumns.isEmpty()) {
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            try {
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create table of " + daoClass.getName(), e);
            }
            if (!oldColumns.isEmpty()) {
                List<String> common = new ArrayList<>(columns(db, table));
                common.retainAll(oldColumns);
                String cols = "\"" + TextUtils.join("\",\"", common) + "\"";
                if (!common.isEmpty()) {
                    db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + temp + "\"");
                }
                db.execSQL("DROP TABLE \"" + temp + "\"");
            }
        }
    }

    private static List<String> columns(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return Arrays.asList(c.getColumnNames());
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
