/*
 * Row object for GREEN_DAO_HISTORY holding one keywords string and a Long id; GreenDaoHistoryDao
 * builds it from cursor rows and reads it when binding statements.
 */
package com.jalrovia.app.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史实体
 */
@Entity
public class GreenDaoHistory {

    /**
     * autoincrement gives the column AUTOINCREMENT, so ids of deleted entries are never reused;
     * leave it null when inserting a new keyword.
     */
    @Id(autoincrement = true)
    public Long id;
    public String keywords;

    public GreenDaoHistory(Long id, String keywords) {
        this.id = id;
        this.keywords = keywords;
    }

    public GreenDaoHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
