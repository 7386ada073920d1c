/*
 * Checks the greenDAO layer against a real SQLite file under Robolectric. Each test opens its own
 * database through DaoMaster, takes a DAO from the new session, writes rows and reads them back
 * with query builders. The dictionary test inserts keyed rows in one transaction and filters them
 * by group. The history test relies on ids assigned at insert time to list entries newest first,
 * then deletes by key and clears the table.
 */
package com.jalrovia.app.greendao;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The hand-written greenDAO classes store and query the two tables the app uses.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoTest {

    /**
     * Each test passes its own file name, so the dictionary and history tests never see each
     * other's rows.
     */
    private DaoSession open(String name) {
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), name).getWritableDatabase();
        return new DaoMaster(db).newSession();
    }

    @Test
    public void dictTableKeepsRowsByGroup() {
        GreenDaoDictValueDao dao = open("dict-test.db").getGreenDaoDictValueDao();
        List<GreenDaoDictValue> rows = new ArrayList<>();
        String[][] data = {{"SexType", "MALE", "男"}, {"SexType", "FEMALE", "女"}, {"IndustryType", "other", "其他行业"}};
        // Ids are set by hand from 10000 upward, so the three rows get 10000, 10001 and 10002.
        long id = 10000L;
        for (String[] d : data) {
            GreenDaoDictValue v = new GreenDaoDictValue();
            v.setId(id++);
            v.setVersion(13);
            v.setGroupName(d[0]);
            v.setDictKey(d[1]);
            v.setDictValue(d[2]);
            v.setItemDesc(d[2]);
            rows.add(v);
        }
        dao.insertInTx(rows);

        // No order clause is given, so the index assertions below expect rows back in insertion
        // order; index 2 of the full list is then the IndustryType row.
        List<GreenDaoDictValue> sex = dao.queryBuilder().where(GreenDaoDictValueDao.Properties.GroupName.eq("SexType")).list();
        assertEquals(2, sex.size());
        assertEquals("MALE", sex.get(0).dictKey);
        assertEquals("女", sex.get(1).dictValue);
        assertEquals(13, dao.queryBuilder().list().get(2).version);

        dao.deleteAll();
        assertEquals(0, dao.queryBuilder().list().size());
    }

    @Test
    public void historyIsNewestFirstAndDeletable() {
        GreenDaoHistoryDao dao = open("history-test.db").getGreenDaoHistoryDao();
        for (String k : new String[]{"保洁", "搬家", "维修"}) {
            GreenDaoHistory h = new GreenDaoHistory();
            h.setKeywords(k);
            // No id is set, so each insert gets the next id from the database and later keywords
            // have higher ids.
            dao.insert(h);
        }
        List<GreenDaoHistory> last = dao.queryBuilder().limit(2).orderDesc(GreenDaoHistoryDao.Properties.Id).list();
        assertEquals(2, last.size());
        assertEquals("维修", last.get(0).keywords);
        assertEquals("搬家", last.get(1).getKeywords());
        assertEquals(3, dao.queryBuilder().count());

        // Removing the newest row leaves 搬家 as the highest id.
        dao.deleteByKey(last.get(0).getId());
        assertEquals("搬家", dao.queryBuilder().orderDesc(GreenDaoHistoryDao.Properties.Id).list().get(0).keywords);
        dao.deleteAll();
        assertEquals(0, dao.queryBuilder().count());
    }
}
