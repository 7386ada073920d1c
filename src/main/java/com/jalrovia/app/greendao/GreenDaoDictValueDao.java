/*
 * Maps GreenDaoDictValue objects to the GREEN_DAO_DICT_VALUE table. Properties fixes the column
 * order 0–5, and every method relies on that order: bindValues writes statement parameters 1–6,
 * readEntity reads cursor columns offset+0 to offset+5, and readKey reads offset+0. After an
 * insert, updateKeyAfterInsert copies the SQLite row id into the entity, and hasKey and getKey
 * report whether an entity already has a key.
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
 * DAO for table "GREEN_DAO_DICT_VALUE".
 */
public class GreenDaoDictValueDao extends AbstractDao<GreenDaoDictValue, Long> {

    /**
     * The same name is written into the createTable and dropTable SQL, so the constant and both
     * strings must change together.
     */
    public static final String TABLENAME = "GREEN_DAO_DICT_VALUE";

    /**
     * Properties of entity GreenDaoDictValue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that the cursor offsets use, and true marks the
         * primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Version = new Property(1, int.class, "version", false, "VERSION");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property DictKey = new Property(3, String.class, "dictKey", false, "DICT_KEY");
        public final static Property DictValue = new Property(4, String.class, "dictValue", false, "DICT_VALUE");
        public final static Property ItemDesc = new Property(5, String.class, "itemDesc", false, "ITEM_DESC");
    }

    public GreenDaoDictValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets repeated calls succeed; without it, creating an existing table raises
        // an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT makes _id the SQLite rowid, so after deleting
        // the highest row its id can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_DAO_DICT_VALUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VERSION\" INTEGER NOT NULL ," + // 1: version
                "\"GROUP_NAME\" TEXT," + // 2: groupName
                "\"DICT_KEY\" TEXT," + // 3: dictKey
                "\"DICT_VALUE\" TEXT," + // 4: dictValue
                "\"ITEM_DESC\" TEXT);"); // 5: itemDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_DAO_DICT_VALUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GreenDaoDictValue entity) {
        // The statement is reused across entities, and null fields are simply not bound, so
        // clearing first is what makes them NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // An unbound id stays NULL, so on insert SQLite picks a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Version is always bound because a primitive cannot be null and the column is NOT NULL.
        stmt.bindLong(2, entity.getVersion());

        // Each null string is skipped and stored as SQL NULL.
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }

        String dictKey = entity.getDictKey();
        if (dictKey != null) {
            stmt.bindString(4, dictKey);
        }

        String dictValue = entity.getDictValue();
        if (dictValue != null) {
            stmt.bindString(5, dictValue);
        }

        String itemDesc = entity.getItemDesc();
        if (itemDesc != null) {
            stmt.bindString(6, itemDesc);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement; both overloads must change together when a
     * column is added or reordered.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GreenDaoDictValue entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVersion());

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }

        String dictKey = entity.getDictKey();
        if (dictKey != null) {
            stmt.bindString(4, dictKey);
        }

        String dictValue = entity.getDictValue();
        if (dictValue != null) {
            stmt.bindString(5, dictValue);
        }

        String itemDesc = entity.getItemDesc();
        if (itemDesc != null) {
            stmt.bindString(6, itemDesc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in a wider row; with offset 3 the
        // id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GreenDaoDictValue readEntity(Cursor cursor, int offset) {
        // The isNull checks map SQL NULL to Java null instead of relying on what getLong or
        // getString return for NULL.
        GreenDaoDictValue entity = new GreenDaoDictValue( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // version
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dictKey
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dictValue
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // itemDesc
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GreenDaoDictValue entity, int offset) {
        // Refills an existing object in place, using the same column layout as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without an isNull check because the VERSION column is NOT NULL.
        entity.setVersion(cursor.getInt(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDictKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDictValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(GreenDaoDictValue entity, long rowId) {
        // Storing the generated row id lets later update or delete calls find this row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GreenDaoDictValue entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GreenDaoDictValue entity) {
        // Unlike getKey, this dereferences the entity, so passing null throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
