/*
 * Checks the presenter's dictionary lookup against the greenDAO cache, keyed by app version. A
 * stub view records what initDictList delivers, and a thin presenter subclass exposes getDictList.
 * The load helper resets the view's list, starts a request and pumps the main looper until a list
 * arrives. The test then checks rows against the app version code at three steps: an empty cache,
 * a cache edited locally, and rows aged to an older version.
 */
package com.jalrovia.app.base.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.contract.ShowLoadView;
import com.base.util.PackageUtils;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.base.bean.DictListBean;
import com.jalrovia.app.base.contract.BaseDictListView;
import com.jalrovia.app.greendao.GreenDaoDictValue;
import com.jalrovia.app.greendao.GreenDaoDictValueDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.TestServer;

/**
 * Dictionaries come from the server once per app version, then from the greenDAO cache.
 */
@RunWith(RobolectricTestRunner.class)
public class DictCacheTest {

    /**
     * Keeps only the delivered list; the loading and error callbacks do nothing.
     */
    static class DictView implements ShowLoadView, BaseDictListView {
        List<DictListBean> mList;

        @Override
        public void initDictList(List<DictListBean> bean) {
            mList = bean;
        }

        @Override
        public void showNetErrorDialog(boolean isShow) {
        }

        @Override
        public void showErrorInfo(String error) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    /**
     * Exposes the base presenter's getDictList to the test.
     */
    static class DictPresenter extends BaseDictPresenter<DictView> {
        void load(String type) {
            getDictList(type);
        }
    }

    private static List<DictListBean> load(DictPresenter presenter, DictView view, String type) throws InterruptedException {
        // Reset to null so an earlier answer is not taken as this request's reply.
        view.mList = null;
        presenter.load(type);
        long end = System.currentTimeMillis() + 10000;
        // Runs main-looper work every 20 ms until the reply arrives, failing after 10 s.
        while (view.mList == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("no dictionary for " + type);
            Thread.sleep(20);
        }
        return view.mList;
    }

    @Test
    public void loadsFromServerOncePerVersionThenFromCache() throws Exception {
        TestServer.start();
        DictView view = new DictView();
        DictPresenter presenter = new DictPresenter();
        presenter.attach(view);
        GreenDaoDictValueDao dao = MyApplication.getDictDaoSession().getGreenDaoDictValueDao();
        int version = PackageUtils.getVersionCode(RuntimeEnvironment.getApplication());

        // empty cache: fetched from the server and stored with the app version
        assertEquals(0, dao.queryBuilder().list().size());
        List<DictListBean> sex = load(presenter, view, "SexType");
        assertEquals("MALE", sex.get(0).dictKey);
        assertEquals("男", sex.get(0).dictValue);
        // The fetch stores more rows than SexType alone holds, so more than the requested type is
        // cached.
        assertTrue(dao.queryBuilder().list().size() > sex.size());
        for (GreenDaoDictValue row : dao.queryBuilder().list()) {
            assertEquals(version, row.version);
        }

        // same version: answered from the cache (a value changed locally shows up)
        GreenDaoDictValue male = dao.queryBuilder().where(GreenDaoDictValueDao.Properties.DictKey.eq("MALE")).unique();
        assertNotNull(male);
        male.setDictValue("男士");
        dao.update(male);
        // The locally edited value comes back, so this answer was read from the cache and not the
        // server.
        assertEquals("男士", load(presenter, view, "SexType").get(0).dictValue);
        assertTrue(load(presenter, view, "TradeType").size() > 0);

        // another app version in the cache: fetched again and the cache replaced
        for (GreenDaoDictValue row : dao.queryBuilder().list()) {
            // Stamping every row with the previous version code makes the cache look written by
            // another app version.
            row.setVersion(version - 1);
            dao.update(row);
        }
        // The server's value returns, showing the edited cache was replaced.
        assertEquals("男", load(presenter, view, "SexType").get(0).dictValue);
        for (GreenDaoDictValue row : dao.queryBuilder().list()) {
            assertEquals(version, row.version);
        }
    }
}
