/*
 * Maps GreenDaoHistory objects to GREEN_DAO_HISTORY, a table with two columns, _id and KEYWORDS,
 * in the order that Properties fixes. bindValues fills statement parameters 1–2, readEntity and
 * readKey read columns offset+0 and offset+1, and updateKeyAfterInsert stores the generated id
 * back into the entity. createTable and dropTable build and remove the table for DaoMaster.
 */
package com.jalrovia.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GREEN_DAO_HISTORY".
 */
public class GreenDaoHistoryDao extends AbstractDao<GreenDaoHistory, Long> {

    public static final String TABLENAME = "GREEN_DAO_HISTORY";

    /**
     * Properties of entity GreenDaoHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id; ordinal 1 below is KEYWORDS, and the cursor and
         * bind indexes follow this order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keywords = new Property(1, String.class, "keywords", false, "KEYWORDS");
    }

    public GreenDaoHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes creation idempotent; without it, an existing table raises an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means SQLite never reissues an id, even after the newest row is deleted,
        // so ids rise in insertion order. There is no UNIQUE constraint, so the same keywords can
        // be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_DAO_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORDS\" TEXT);"); // 1: keywords
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_DAO_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GreenDaoHistory entity) {
        // Clearing is needed because null fields below are skipped; otherwise a reused statement
        // would keep the previous entity's values.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, and SQLite then generates the next id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Null keywords stay unbound and are stored as SQL NULL.
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(2, keywords);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GreenDaoHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(2, keywords);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row; offset 0 reads _id
        // from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GreenDaoHistory readEntity(Cursor cursor, int offset) {
        // The isNull checks keep SQL NULL as Java null for both columns.
        GreenDaoHistory entity = new GreenDaoHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // keywords
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GreenDaoHistory entity, int offset) {
        // Refills an existing object in place using the same column layout as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeywords(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(GreenDaoHistory entity, long rowId) {
        // Writing the generated id back lets the entity be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GreenDaoHistory entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GreenDaoHistory entity) {
        // Dereferences the entity, so passing null throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
