/*
 * Row object for GREEN_DAO_DICT_VALUE: a group name, key, value and description plus an int
 * version, keyed by a nullable Long id. GreenDaoDictValueDao builds it through the six-argument
 * constructor or refills it through the setters, and reads it back through the getters when
 * binding.
 */
package com.jalrovia.app.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 字典表实体，version 为写入时的 app 版本号
 */
@Entity
public class GreenDaoDictValue {

    /**
     * Null means the row is not stored yet; the DAO then leaves the key unbound and writes back
     * the row id that SQLite assigns.
     */
    @Id
    public Long id;
    /**
     * A primitive, so the column is NOT NULL and a freshly constructed object holds 0.
     */
    public int version;
    public String groupName;
    public String dictKey;
    public String dictValue;
    public String itemDesc;

    public GreenDaoDictValue(Long id, int version, String groupName, String dictKey, String dictValue,
            String itemDesc) {
        this.id = id;
        this.version = version;
        this.groupName = groupName;
        this.dictKey = dictKey;
        this.dictValue = dictValue;
        this.itemDesc = itemDesc;
    }

    /**
     * Leaves every field null or 0; the DAO can then fill it with readEntity(cursor, entity,
     * offset).
     */
    public GreenDaoDictValue() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDictKey() {
        return this.dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return this.dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getItemDesc() {
        return this.itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }
}
