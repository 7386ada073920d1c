/*
 * Shows a bottom list dialog for choosing a bank's province and then its city, and reports each
 * choice through OnSelectListener. One instance per activity is kept in a static field:
 * getInstance reuses it while the activity is the same object and replaces it otherwise, and
 * Destroy dismisses any open dialog and clears it. The steps must run in order: showButtomPop(0,
 * …) lists the provinces and records the pick in mProvince, then loadCities fetches that
 * province's cities and calls showButtomPop(1, …) itself. Picking a province empties the city
 * list, so the cities shown always belong to the last picked province.
 */
package com.velnetor.normallib.wallet.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.DialogDisplay;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.utils.ScreenUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.WalletHttpManager;
import com.velnetor.normallib.wallet.http.model.City;
import com.velnetor.normallib.wallet.http.model.CityListModel;
import com.velnetor.normallib.wallet.http.model.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择开户行省、市的底部弹框。mode 0 省，1 市（先选省）
 */
public class SelectSubBankUtils {

    /**
     * A province pick reports its code and name with a null cnaps. A city pick reports its code,
     * name and cnaps.
     */
    public interface OnSelectListener {
        void onSelected(String code, String name, String cnaps);
    }

    /**
     * Only the latest instance is kept. It holds its activity until Destroy runs or another
     * activity replaces it.
     */
    private static SelectSubBankUtils mInstance;
    private final Activity mActivity;
    private List<Province> mProvinces;
    private List<City> mCities = new ArrayList<>();
    private Province mProvince;
    private Dialog mDialog;

    private SelectSubBankUtils(Activity activity, List<Province> provinces) {
        mActivity = activity;
        // A null list becomes an empty one, so mode 0 shows no rows instead of failing in the
        // loop.
        mProvinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    public static SelectSubBankUtils getInstance(Activity activity, List<Province> provinces) {
        // Activities are compared by reference. A new activity object, even of the same class,
        // starts over with no chosen province and no cities.
        if (mInstance == null || mInstance.mActivity != activity) {
            mInstance = new SelectSubBankUtils(activity, provinces);
        } else if (provinces != null) {
            mInstance.mProvinces = provinces;
        }
        return mInstance;
    }

    /**
     * Dismisses any open dialog before dropping the instance, so the next getInstance builds a new
     * one.
     */
    public static void Destroy() {
        if (mInstance != null && mInstance.mDialog != null) {
            mInstance.mDialog.dismiss();
        }
        mInstance = null;
    }

    /**
     * Any mode other than 0 lists mCities, so every nonzero value behaves like 1.
     */
    public void showButtomPop(final int mode, final OnSelectListener listener) {
        List<String> names = new ArrayList<>();
        if (mode == 0) {
            for (Province province : mProvinces) {
                names.add(province.provinceName);
            }
        } else {
            for (City city : mCities) {
                names.add(city.cityName);
            }
        }
        ListView listView = new ListView(mActivity);
        listView.setBackgroundColor(mActivity.getResources().getColor(R.color.jrmf_b_white));
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the listener runs, so the listener can start the next
                // step; for example, loadCities opens a new dialog and replaces mDialog.
                mDialog.dismiss();
                if (mode == 0) {
                    // The position indexes the same list the names were built from. Tapping the
                    // third row picks mProvinces.get(2).
                    mProvince = mProvinces.get(position);
                    // Clears the cities of any earlier province until loadCities fetches the new
                    // ones.
                    mCities = new ArrayList<>();
                    listener.onSelected(mProvince.provinceCode, mProvince.provinceName, null);
                } else {
                    City city = mCities.get(position);
                    listener.onSelected(city.cityCode, city.cityName, city.cnaps);
                }
            }
        });
        mDialog = new Dialog(mActivity, R.style.Jrmf_w_ActionSheetDialogStyle);
        mDialog.setContentView(listView);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The dialog sits at the bottom, spans the full screen width and is a fixed 300 dp tall.
        window.setLayout(ScreenUtil.getScreenWidth(mActivity), ScreenUtil.dp2px(mActivity, 300));
        mDialog.show();
    }

    /**
     * 加载所选省的市，加载完弹出选择
     */
    public void loadCities(String userId, String thirdToken, final OnSelectListener listener) {
        // With no province chosen, no request is made and a toast asks for one.
        if (mProvince == null) {
            ToastUtil.showToast(mActivity, "请先选择省");
            return;
        }
        DialogDisplay.getInstance().dialogLoading(mActivity, mActivity.getString(R.string.jrmf_w_loading));
        WalletHttpManager.getCityList(mActivity, userId, thirdToken, mProvince.provinceCode, new OkHttpModelCallBack<CityListModel>() {
            @Override
            public void onSuccess(CityListModel model) {
                DialogDisplay.getInstance().dialogCloseLoading(mActivity);
                if (model.isSuccess()) {
                    // A null city list becomes empty, so the popup still opens but has no rows.
                    mCities = model.cityList == null ? new ArrayList<City>() : model.cityList;
                    // The city list reuses the caller's listener, so one listener receives both
                    // the province pick and the city pick.
                    showButtomPop(1, listener);
                } else {
                    ToastUtil.showToast(mActivity, model.respmsg);
                }
            }

            @Override
            public void onFail(String errMsg) {
                DialogDisplay.getInstance().dialogCloseLoading(mActivity);
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.jrmf_w_net_error_l));
            }
        });
    }
}
