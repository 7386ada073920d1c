/*
 * Static helpers used across the app for view and input setup, paged list loading, string masking
 * and joining, resource lookup, permission-gated dialing and clipboard sharing. Resource,
 * clipboard and dimension helpers all go through BaseApp.sContext. The paging helpers treat index
 * 1 as the first page and compare the batch size with a page size to decide whether more pages
 * follow. setShareContent writes the space-separated text built by getShareContent, and
 * getClipboardList reads such text back, checks its first token for the same marker word, and
 * clears the clipboard.
 */
package com.base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseApp;
import com.base.activity.LogOutDialog;
import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.contract.ListDataView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UIUtil {

    /**
     * All three flags are switched together so a disabled field can neither take focus by touch
     * nor show a blinking cursor.
     */
    public static final void setEditTextInputEnabled(EditText editText, boolean inputEnabled) {
        editText.setFocusable(inputEnabled);
        editText.setFocusableInTouchMode(inputEnabled);
        editText.setCursorVisible(inputEnabled);
    }

    public static void setDefaultRecyclerView(RecyclerView recyclerView) {
        // Declares that item changes do not change the RecyclerView's own size, letting it skip a
        // full relayout on adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public static void setListLoad(ListDataView dataView, int index, List list) {
        setListLoad(dataView, index, list, ConstantValue.PAGE_SIZE);
    }

    /**
     * Index 1 means the first page: refresh replaces the data, and its flag is true only when a
     * full page came back, e.g. 20 items with pageSize 20 gives true, 19 gives false.
     */
    public static void setListLoad(ListDataView dataView, int index, List list, int pageSize) {
        if (dataView == null) {
            return;
        }
        if (index == 1) {
            dataView.refresh(list, list != null && list.size() >= pageSize);
            // An empty first page also calls showEmpty; later pages never do.
            if(list == null || list.size() == 0){
                dataView.showEmpty();
            }
        } else {
            // Later pages hand the batch to loadMore with -1 as its second argument, leaving the
            // end-of-data decision to the ListDataView.
            dataView.loadMore(list, -1);
        }
    }

    public static void setListLoad(BaseLoadAdapter adapter, int index, List list) {
        // On the first page, any non-empty list completes loading even if it is shorter than a
        // page; only later pages compare against ConstantValue.PAGE_SIZE.
        if (index == 1) {
            adapter.setNewData(list);
            if (list == null || list.isEmpty()) {
                adapter.showEmptyView();
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            adapter.addData(list);
            // A short batch ends paging, e.g. 7 items against a page size of 10 calls loadMoreEnd
            // so no further page is requested.
            if (list == null || list.isEmpty() || list.size() < ConstantValue.PAGE_SIZE) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    public static void setListLoadAdapter(ListDataView dataView) {
        // A one-item list holding an empty string counts as a non-empty first page, so showEmpty
        // is not called, and the more-data flag is true only if PAGE_SIZE is 1 or less.
        List data = new ArrayList();
        data.add("");
        setListLoad(dataView, 1, data);
    }

    /**
     * Masks the middle digits of a mobile number, keeping the first 3 and last 4.
     */
    public static String formatMobile(String mobile){
        if(TextUtils.isEmpty(mobile)) {
            return null;
        }
        int length=mobile.length();
        // Strings shorter than 8 characters are returned unmasked; null or empty yields null
        // rather than "".
        if(length<8){
            return mobile;
        }
        StringBuilder stringBuilder=new StringBuilder();
        for(int ii=0;ii<length;ii++){
            // Masks indices 3 up to length-5, e.g. an 11-character "13812345678" becomes
            // "138****5678".
            if(ii>=3&&ii<length-4){
                stringBuilder.append("*");
            }else{
                stringBuilder.append(mobile.charAt(ii));
            }
        }
        return stringBuilder.toString();
    }

    public static Resources getRes() {
        return BaseApp.sContext.getResources();
    }

    public static int getDimen(int id){
        return (int) getRes().getDimension(id);
    }

    public static String[] getStringArray(int id) {
        return getRes().getStringArray(id);
    }

    public static int[] getIntArray(int id) {
        return getRes().getIntArray(id);
    }

    public static Drawable getDrawable(int id){
        return ViewUtil.getDrawable(id);
    }

    public static final int getColor(int res) {
        return ContextCompat.getColor(BaseApp.sContext, res);
    }

    public static String getStringValue(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static boolean isListNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    public static String getText(TextView textView) {
        if (textView == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /**
     * Reads the trimmed text and converts it with NumberUtil.stringToDouble; a null view gives 0.
     */
    public static double getTextNumber(TextView textView) {
        if (textView == null) {
            return 0;
        }
        return NumberUtil.stringToDouble(getText(textView));
    }

    public static void setEditMoney(EditText editText) {
        // setFilters replaces every filter already on the field, including any length limit set in
        // the layout, so the EditText keeps only the one filter given here; the same holds for the
        // three setters below.
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setFilters(new InputFilter[]{new EditInputFilter()});
    }

    public static void setMinMaxMoney(EditText editText, double max) {
        editText.setFilters(new InputFilter[]{new InputFilterMinMax(max)});
    }

    public static void setEditNumber(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setFilters(new InputFilter[]{new EditInputNumberFilter()});
    }

    public static void setEditEmoji(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setFilters(new InputFilter[]{new EditEmojiFilter()});
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getCardTailNum(String cardNum) {
        if (TextUtils.isEmpty(cardNum)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        if (cardNum != null) {
            int length1 = cardNum.length();
            // Walks back over at most the last four characters and then reverses them, e.g.
            // "6222001234" collects "4321" and returns "1234"; a shorter input comes back whole.
            for (int i = length1 - 1; i >= Math.max(0, length1 - 4); i--) {
                sb.append(cardNum.charAt(i));
            }
            sb.reverse();
        }
        return sb.toString();
    }

    public static boolean existSDCard() {
        // Only the fully mounted state counts, so read-only or absent storage gives false.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            return true;
        }
        return false;
    }

    public static String getOrderNumber(String orderNumber) {
        return TextUtils.isEmpty(orderNumber) ? "0" : orderNumber;
    }

    private static void dialPhone(Context context, String mobile){
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static void callMobile(Activity activity, final String mobile) {
        // Asks for CALL_PHONE first and dials only after the grant; a partial grant or a denial
        // shows the same permission toast instead.
        XXPermissions.with(activity)
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permission, boolean isGranted) {
                        if (isGranted) {
                            dialPhone(activity, mobile);
                        } else {
                            ToastUtil.showToast("请允许打电话权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permission, boolean isNever) {
                        ToastUtil.showToast("请允许打电话权限");
                    }
                });
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10.3dp
        // at density 2.0 gives 20.6 + 0.5 = 21.1, so 21.
        final float scale = BaseApp.sContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp(像素)
     */
    public static int px2dip(float pxValue) {
        final float scale = BaseApp.sContext.getResources().getDisplayMetrics().density;
        // Same rounding in reverse, e.g. 45px at density 3.0 gives 15.0 + 0.5, so 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public static List<String> getListData() {
        return getListData(10);
    }

    public static List<String> getListData(int maxSize) {
        // Builds maxSize placeholder strings made of a fixed prefix followed by the index 0 to
        // maxSize-1.
        List<String> list = new ArrayList();
        for (int i = 0; i < maxSize; i++) {
            list.add("测试数据" + i);
        }
        return list;
    }

    public static String getImgUrl(String url, int w, int h) {
        // Appends the size suffix to the URL as given, e.g. "a.jpg" with 100 and 200 becomes
        // "a.jpg!m100x200.png".
        return String.format("%s!m%dx%d.png", url, w, h);
    }

    public static void setTextViewRight(TextView textView, int id) {
        Drawable drawableRight = getDrawable(id);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // minimum size first.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawableRight, null);
    }

    public static void setTextLine(TextView textView) {
        TextPaint paint = textView.getPaint();
        // OR-ing keeps the paint's existing flags and only adds the strike-through.
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static List<String> getString2List(String ids) {
        return getString2List(ids, ",");
    }

    public static List<String> getString2List(String ids, String split) {
        if (TextUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // split treats the separator as a regular expression and drops trailing empty entries,
        // e.g. "a,b," gives [a, b]; null or empty input gives an empty list.
        return Arrays.asList(ids.split(split));
    }

    public static String getList2String(List<String> list) {
        // Joins with commas and no trailing comma, e.g. [a, b] gives "a,b"; a null or empty list
        // gives "".
        if (!isListNotEmpty(list)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : list) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(s);
        }
        return stringBuilder.toString();
    }

    //判断程序是否是在后台运行
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // Looks for this app's own process by package name and reports background for any
        // importance other than foreground.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace ="
                        + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        // If no running process matches the package name, the app is reported as not in the
        // background.
        return false;
    }

    public static void setViewVisible(View... views){
        for (int i = 0; i < views.length; i++){
            views[i].setVisibility(View.VISIBLE);
        }
    }

    public static void setViewGone(View... views){
        for (int i = 0; i < views.length; i++){
            views[i].setVisibility(View.GONE);
        }
    }

    public static void setAlphaAllView(View view, boolean isEnable) {
        if (view == null) {
            return;
        }
        // Disabling also removes click and focus, and the alpha below is 0.5 for disabled and 1.0
        // for enabled.
        view.setClickable(isEnable);
        view.setFocusable(isEnable);
        setAlphaAllView(view, isEnable ? 1.0f : 0.5f, isEnable);
    }

    public static void setAlphaAllView(View view, float alpha, boolean isEnable) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            // mutate gives this view its own drawable state, so the alpha change does not reach
            // other views sharing the same background; 0.5 becomes (int) 127.5 = 127.
            view.getBackground().mutate().setAlpha((int)(255 * alpha));
        }
        LogUtil.d("setAlphaAllView", "setAlphaAllView alpha:" + alpha + " alphaNum:" + alpha);
        view.setAlpha(alpha);
        // Recurses through every child so the whole subtree gets the same background and view
        // alpha.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                setAlphaAllView(childView, alpha, isEnable);
            }
        }
    }

    public static String getJsonParam(String... params) {
        // Copies the varargs into a list and serializes it through FastJsonUtils.list2Json; no
        // arguments give "" rather than a JSON array.
        if (params == null || params.length == 0) {
            return "";
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < params.length; i++) {
            list.add(params[i]);
        }
        return FastJsonUtils.list2Json(list);
    }

    public static void showLogoutDialog(String content) {
        Activity activity = AppManager.getAppManager().currentActivity();
        // With no current activity, the method returns before clearing stored preferences.
        if (activity == null) {
            return;
        }
        // All SPUtils data is cleared before LogOutDialog starts, and the content text goes along
        // as the "content" extra.
        SPUtils.getInstance().clearAll();
        activity.startActivity(new Intent(activity, LogOutDialog.class)
                .putExtra("content", content));
    }

    public static SpannableString getMoney(double money) {
        String moneyStr = NumberUtil.twoDecimals(money);
        SpannableString spannableString = new SpannableString(moneyStr);
        // The decimal point and every digit after it are drawn at 0.6 size, e.g. "12.50" shrinks
        // the span from index 2 to 5, i.e. ".50".
        if (moneyStr.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.6f), moneyStr.indexOf("."), moneyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static boolean isUseCoupon(String useCouponName) {
        if (TextUtils.isEmpty(useCouponName)) {
            return false;
        }
        return true;
    }

    public static void setShareContent(TikTokBean tikTokBean) {
        ClipboardManager cm= (ClipboardManager) BaseApp.sContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("simple text", getShareContent(tikTokBean));
        cm.setPrimaryClip(mClipData);
    }

    public static String getShareContent(TikTokBean tikTokBean) {
        // Prefers orderId and falls back to id when orderId is empty; the chosen value is passed
        // through AESCBCUtils.encrypt_AES as the last token.
        String content = TextUtils.isEmpty(tikTokBean.orderId) ? tikTokBean.id : tikTokBean.orderId;
        return new StringBuilder("复制打开索波特，看看")
                .append(" 【" + tikTokBean.creatorName + "的作品】 ")
                .append(getTitle(tikTokBean.theme))
                .append(" ")
                .append(TextUtils.isEmpty(tikTokBean.business) ? "1" : "0")
                .append(" ")
                .append(AESCBCUtils.encrypt_AES(content))
                .toString();
    }

    private static String getTitle(String theme) {
        // Themes longer than 25 characters are cut to 25 plus "...", e.g. a 30-character theme
        // becomes 28 characters.
        if (TextUtils.isEmpty(theme)) {
            return "";
        }
        if (theme.length() <= 25) {
            return theme;
        }
        return theme.substring(0, 25) + "...";
    }

    public static List<String> getClipboardList() {
        ClipboardManager cmb = (ClipboardManager) BaseApp.sContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        // Only the first clip item is read; non-text or missing clips give null.
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item clipDataItemAt = clipData.getItemAt(0);
            if (clipDataItemAt == null || clipDataItemAt.getText() == null) {
                return null;
            }
            String value = clipDataItemAt.getText().toString();
            List<String> valueList = getString2List(value, " ");
            // Text qualifies only when splitting on single spaces gives at least five tokens and
            // the first contains the marker word used by getShareContent; spaces inside the
            // creator name or title add tokens.
            if (isListNotEmpty(valueList) && valueList.size() >= 5 && valueList.get(0).contains("索波特")) {
                // The clipboard is overwritten with empty text once matched, so the same shared
                // text is picked up only once.
                ClipData emptyClip = ClipData.newPlainText("simple text", "");
                cmb.setPrimaryClip(emptyClip);
                return valueList;
            }
        }
        return null;
    }

    public static String subStr(String str, int maxLength) {
        // Cuts to maxLength characters without adding an ellipsis, unlike getTitle; null or empty
        // gives "".
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.length() <= maxLength) {
            return str;
        }
        return str.substring(0, maxLength);
    }

}
