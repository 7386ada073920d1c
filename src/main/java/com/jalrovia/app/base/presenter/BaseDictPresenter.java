/*
 * Caches dictionary values in a local GreenDao database. When GreenDaoUtil reports no update is
 * needed, the local table is read directly. Otherwise the full dictionary is fetched, the table is
 * wiped and refilled, and then read. The read filters by a target type and hands DictListBean
 * items to whichever dictionary view interfaces the current view implements. The file also
 * prefixes relative video and cover URLs with a host and loads the wallet balance for balance
 * views.
 */
package com.jalrovia.app.base.presenter;

import android.text.TextUtils;

import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.contract.ShowLoadView;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.jalrovia.app.api.DictApiService;
import com.jalrovia.app.api.WalletApiService;
import com.jalrovia.app.base.bean.DicValueBean;
import com.jalrovia.app.base.bean.DictListBean;
import com.jalrovia.app.base.bean.MineWalletBean;
import com.jalrovia.app.base.contract.BaseDicBalanceView;
import com.jalrovia.app.base.contract.BaseDictContract;
import com.jalrovia.app.base.contract.BaseDictListView;
import com.jalrovia.app.base.contract.BaseDictTypeListView;
import com.jalrovia.app.greendao.GreenDaoDictValue;
import com.jalrovia.app.pay.presenter.BasePayPresenter;
import com.jalrovia.app.util.GreenDaoUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseDictPresenter<V extends ShowLoadView> extends BasePayPresenter<V> implements BaseDictContract.Presenter {

    /**
     * 把字典数据存在本地
     */
    protected void getDictList(String targetValue) {
        // GreenDaoUtil alone decides whether the network fetch happens.
        if (!GreenDaoUtil.getInstance().isNeedUpdate()) {
            //不需要更新就直接走本地数据库
            initDictList(targetValue);
            return;
        }
        // On fault the local table is neither changed nor read, so the view receives no list.
        addObservable(getService(DictApiService.class).getDictList(), new BaseObserver<>(new BaseObserveResponse<BaseResponse<DicValueBean>>() {

            @Override
            public void onSuccess(BaseResponse<DicValueBean> baseResponse) {
                //删除全部数据
                GreenDaoUtil.getInstance().greenDaoDelete();
                //插入数据
                GreenDaoUtil.getInstance().greenDaoDictInsert(baseResponse.data);
                initDictList(targetValue);
            }

            @Override
            public void onFault(BaseResponse<DicValueBean> baseResponse) {
            }
        }, getView()), true);
    }

    /**
     * 从本地数据库取数据
     *
     * @param targetValue 需要取得类型
     */
    private void initDictList(String targetValue) {
        List<GreenDaoDictValue> greenDaoDictValues = GreenDaoUtil.getInstance().greenDaoDictQuery(targetValue);
        // An empty or null result shows a toast and returns, so neither view callback runs.
        if (!UIUtil.isListNotEmpty(greenDaoDictValues)) {
            ToastUtil.showToast("当前数据为空，请联系管理员添加");
            return;
        }

        ShowLoadView baseView = getView();
        List<DictListBean> dictList = new ArrayList<>();
        for (GreenDaoDictValue greenDaoDictValue : greenDaoDictValues) {
            // Each row keeps only dictKey, dictValue and itemDesc.
            dictList.add(new DictListBean(greenDaoDictValue.dictKey, greenDaoDictValue.dictValue, greenDaoDictValue.itemDesc));
        }

        // The two checks are independent. A view implementing both interfaces gets the list twice,
        // and the typed variant also receives targetValue.
        if (baseView instanceof BaseDictListView) {
            ((BaseDictListView) baseView).initDictList(dictList);
        }
        if (baseView instanceof BaseDictTypeListView) {
            ((BaseDictTypeListView) baseView).initDictList(dictList, targetValue);
        }

    }


    /**
     * 为视频列表添加baseUrl
     */
    protected void setVideoUrl(TikTokBean bean) {
        // A null bean is ignored, which lets list loops call this on every element.
        if (bean == null) {
            return;
        }
        // Any URL containing "http" anywhere is left as it is, and empty or null fields are
        // skipped. For example, "v/1.mp4" becomes the result of HttpUrl.host(...) followed by
        // "v/1.mp4".
        if (!TextUtils.isEmpty(bean.videoUrl) && !bean.videoUrl.contains("http")) {
            bean.videoUrl = com.base.api.http.HttpUrl.host("https://videofile.example/") + bean.videoUrl;
        }
        if (!TextUtils.isEmpty(bean.photoUrl) && !bean.photoUrl.contains("http")) {
            bean.photoUrl = com.base.api.http.HttpUrl.host("https://videofile.example/") + bean.photoUrl;
        }
    }

    /**
     * 余额
     */
    protected void getMineBalance(boolean isShowLoadingView) {
        //视图
        ShowLoadView view = getView();
        // The balance reaches the view only if it implements BaseDicBalanceView. A fault is not
        // handled here.
        addObservable(getService(WalletApiService.class).getBalance(), new BaseObserver<>(new BaseObserveResponse<BaseResponse<MineWalletBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineWalletBean> baseResponse) {
                if (view instanceof BaseDicBalanceView) {
                    ((BaseDicBalanceView) view).initBalance(baseResponse.data);
                }
            }

            @Override
            public void onFault(BaseResponse<MineWalletBean> baseResponse) {

            }
        }, getView()), isShowLoadingView);
    }

}
