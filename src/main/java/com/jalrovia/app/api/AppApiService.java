/*
 * Declares the order-side HTTP calls as Retrofit method signatures. Retrofit builds the
 * implementation at runtime, resolves each relative path against the base URL of the creating
 * Retrofit instance, and serializes each @Body bean with that instance's converter; the Observable
 * return types need an RxJava 2 call adapter registered there. Personal orders live under
 * order/order/ and merchant orders under order/OrderBusiness/, and many calls pair up across the
 * two on the same path tail, such as getMineOrder and getMerchantOrderList, updateOrder and
 * updateMerchantOrder, or uplOrderAmount and changeMerchantOrderPrice. Paged queries answer with
 * BaseListResponse, while single-object and write calls answer with BaseResponse. Favorites,
 * evaluations, invoices and coupons sit under their own order/ sub-paths.
 */
package com.jalrovia.app.api;

import com.base.bean.BaseListResponse;
import com.base.bean.BaseResponse;
import com.base.bean.TikTokBean;
import com.base.bean.upload.BaseUploadListBean;
import com.jalrovia.app.base.bean.OrderAddExpensesUploadBean;
import com.jalrovia.app.base.upload.UpdateMerchantOrderUploadBean;
import com.jalrovia.app.base.upload.UpdateOrderPriceUploadBean;
import com.jalrovia.app.base.upload.UpdateOrderUploadBean;
import com.jalrovia.app.ui.main.upload.OrderReportUploadBean;
import com.jalrovia.app.ui.main.upload.OrderVideoCollectUploadBean;
import com.jalrovia.app.ui.main.upload.OrderVideoListUploadBean;
import com.jalrovia.app.ui.main.upload.SearchResultUploadBean;
import com.jalrovia.app.ui.mine.activity.invoice.bean.MineInvoiceListBean;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceOrderUploadBean;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceRecordUploadBean;
import com.jalrovia.app.ui.mine.activity.invoice.upload.MineInvoiceUploadBean;
import com.jalrovia.app.ui.mine.bean.MineCouponBean;
import com.jalrovia.app.ui.mine.bean.MineInfoEvaluateBean;
import com.jalrovia.app.ui.mine.upload.MerchantAddUploadBean;
import com.jalrovia.app.ui.mine.upload.MerchantOrderListUploadBean;
import com.jalrovia.app.ui.mine.upload.MerchantOrderPriceUploadBean;
import com.jalrovia.app.ui.mine.upload.MerchantStateChangeUploadBean;
import com.jalrovia.app.ui.mine.upload.MineCouponUploadBean;
import com.jalrovia.app.ui.mine.upload.MineInfoEvaluateUploadBean;
import com.jalrovia.app.ui.mine.upload.MineInfoVideoUploadBean;
import com.jalrovia.app.ui.mine.upload.MineOrderEvaluateUploadBean;
import com.jalrovia.app.ui.mine.upload.MineOrderUploadBean;
import com.jalrovia.app.ui.publish.upload.PublishUploadBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface AppApiService {

    /**
     * 4.2.1首页/查询列表-文章列表
     */
    @POST("order/order/getOrderById")
    Observable<BaseListResponse<TikTokBean>> orderVideoList(@Body OrderVideoListUploadBean uploadBean);

    /**
     * 保存投单
     */
    @POST("order/order/saveOrderById")
    Observable<BaseResponse<String>> saveOrderById(@Body PublishUploadBean uploadBean);

    /**
     * 4.2.3首页/查询列表-商家推广列表
     */
    @POST("order/OrderBusiness/getOrderBusiness")
    Observable<BaseListResponse<TikTokBean>> orderMerchantVideoList(@Body OrderVideoListUploadBean uploadBean);

    /**
     * 4.3.1首页/操作订单-举报订单
     */
    @POST("order/report/saveReport")
    Observable<BaseResponse<String>> orderReport(@Body OrderReportUploadBean uploadBean);

    /**
     * 4.4.1我的/投单管理-分页列表
     */
    @POST("order/order/getOrderByUserId")
    Observable<BaseListResponse<TikTokBean>> getMineOrder(@Body MineOrderUploadBean uploadBean);

    /**
     * 4.4.1.1 我的/投单管理-自己(他人)的投单列表
     */
    @POST("order/order/getOrderByUserNum")
    Observable<BaseListResponse<TikTokBean>> getOtherOrder(@Body MineInfoVideoUploadBean uploadBean);

    /**
     * 4.4.2我的/投单管理-删除订单
     */
    @HTTP(method = "DELETE",path = "order/order/delOrderById/{id}", hasBody = true)
    Observable<BaseResponse<Object>> delOrder(@Path("id") String id);

    /**
     * 4.4.3我的/投单管理-编辑订单
     */
    @POST("order/order/updateOrderById")
    Observable<BaseResponse<Object>> updateOrder(@Body UpdateOrderUploadBean uploadBean);

    /**
     * 我的订单 商家 获取订单列表
     * 4.5.10我的/商家管理-查询指定用户的投单列表
     */
    @POST("order/OrderBusiness/getOrderByUserId")
    Observable<BaseListResponse<TikTokBean>> getMerchantOrderList(@Body MerchantOrderListUploadBean uploadBean);


    /**
     * 4.4.4我的/投单管理-获取指定订单
     */
    @GET("order/order/getDataByOrderId/{orderId}")
    Observable<BaseResponse<TikTokBean>> getOrderDetail(@Path("orderId") String id);

    /**
     * This is the merchant counterpart of getOrderDetail. It has the same path tail, but under
     * order/OrderBusiness/, and it also answers with a single TikTokBean. The orderId fills the
     * {orderId} segment, so an id of 42 becomes GET order/OrderBusiness/getDataByOrderId/42. A
     * value containing a slash or space is percent-encoded into that one segment rather than
     * adding a path level.
     */
    @GET("order/OrderBusiness/getDataByOrderId/{orderId}")
    Observable<BaseResponse<TikTokBean>> getMerchantDetail(@Path("orderId") String orderId);

    /**
     * 4.4.5我的/投单管理-通过关键字搜索投单信息
     */
    @POST("order/order/searchKeyWords")
    Observable<BaseListResponse<TikTokBean>> searchKeyWords(@Body SearchResultUploadBean uploadBean);

    /**
     * 4.4.5 我的/投单管理-修改投单金额
     */
    @POST("order/order/uplOrderAmount")
    Observable<BaseResponse<String>> uplOrderAmount(@Body UpdateOrderPriceUploadBean uploadBean);

    /**
     * 4.4.7 我的/投单管理-追加投单费用
     */
    @POST("order/order/addOrderExpenses")
    Observable<BaseResponse<Object>> addOrderExpenses(@Body OrderAddExpensesUploadBean uploadBean);

    /**
     * 4.5.1我的/商家管理-保存商务合作信息
     */
    @POST("order/OrderBusiness/addOrderBusiness")
    Observable<BaseResponse<String>> addOrderBusiness(@Body PublishUploadBean uploadBean);

    /**
     * 4.5.2我的/商家管理-修改指定商务合作信息
     */
    @POST("order/OrderBusiness/updateOrderById")
    Observable<BaseResponse<Object>> updateMerchantOrder(@Body UpdateMerchantOrderUploadBean uploadBean);

    /**
     * 4.5.4我的/商家管理-保存商家管理信息
     */
    @POST("order/OrderBusiness/addBusinessPurchase")
    Observable<BaseResponse<TikTokBean>> addMerchant(@Body MerchantAddUploadBean uploadBean);

    /**
     * 4.5.5我的/商家管理-商务合作状态
     */
    @POST("order/OrderBusiness/orderUpDown")
    Observable<BaseResponse<String>> changeMerchantState(@Body MerchantStateChangeUploadBean uploadBean);

    /**
     * 4.5.6我的/商家管理-修改商务合作价格
     */
    @POST("order/OrderBusiness/uplOrderAmount")
    Observable<BaseResponse<String>> changeMerchantOrderPrice(@Body MerchantOrderPriceUploadBean uploadBean);

    /**
     * 4.6.1我的/收藏-保存收藏
     */
    @POST("order/userFavoritesEntity/addUserFavorites")
    Observable<BaseResponse<String>> collectAdd(@Body OrderVideoCollectUploadBean uploadBean);

    /**
     * 4.6.2我的/收藏-收藏列表
     */
    @POST("order/userFavoritesEntity/userFavoritesList")
    Observable<BaseListResponse<TikTokBean>> collectList(@Body BaseUploadListBean uploadBean);

    /**
     * 4.6.3我的/收藏-删除收藏
     */
    @POST("order/userFavoritesEntity/delUserFavoritesById")
    Observable<BaseResponse<String>> collectDel(@Body OrderVideoCollectUploadBean uploadBean);

    /**
     * 4.7.1我的/评价-保存评价：有关商户的评价直接调用该接口
     */
    @POST("order/orderEvaluate/addOrderEvaluate")
    Observable<BaseResponse<String>> addOrderEvaluate(@Body MineOrderEvaluateUploadBean uploadBean);

    /**
     * 我的评价列表
     * 4.7.2我的/评价-评价列表
     */
    @POST("order/orderEvaluate/getOrderEvaluateList")
    Observable<BaseListResponse<MineInfoEvaluateBean>> getEvaluateList(@Body MineInfoEvaluateUploadBean uploadBean);

    /**
     * 我的关注
     */
    @POST("order/order/getFollowOrder")
    Observable<BaseListResponse<TikTokBean>> getFollowOrder(@Body BaseUploadListBean uploadBean);
    /**
     * 列表查商家
     */
    @POST("order/OrderBusiness/getOrderByuserNumber")
    Observable<BaseListResponse<TikTokBean>> getMerchantByNumber(@Body MineInfoVideoUploadBean uploadBean);

    /**
     * 获取发票列表
     */
    @POST("order/invoice/getInvoiceListByUserId")
    Observable<BaseListResponse<MineInvoiceListBean>> getInvoiceListByUserId(@Body MineInvoiceUploadBean uploadBean);

    /**
     * 获取发票订单
     */
    @POST
    Observable<BaseListResponse<TikTokBean>> getOrderByInvoice(@Url String url, @Body MineInvoiceOrderUploadBean uploadBean);

    // 个人订单
    String URL_INVOICE_PERSONAL_ORDER = "order/order/getOrderByInvoice";

    // 商家订单
    String URL_INVOICE_BUSINESS_ORDER = "order/OrderBusiness/getOrderByInvoice";

    /**
     * 新增发票
     */
    @POST("order/invoice/addInvoice")
    Observable<BaseResponse<MineInvoiceListBean>> addInvoice(@Body MineInvoiceUploadBean uploadBean);

    /**
     * 编辑发票
     */
    @POST("order/invoice/uplInvoiceById")
    Observable<BaseResponse<Object>> editInvoice(@Body MineInvoiceUploadBean uploadBean);

    /**
     * 删除发票
     */
    @HTTP(method = "DELETE",path = "order/invoice/delInvoiceById/{id}", hasBody = true)
    Observable<BaseResponse<Object>> delInvoice(@Path("id") String invoiceId);

    /**
     * 新增发票记录
     */
    @POST("order/invoice/addInvoiceRecord")
    Observable<BaseResponse<Object>> addInvoiceRecord(@Body MineInvoiceRecordUploadBean uploadBean);

    /**
     * 优惠券列表
     */
    @POST("order/userCouponAction/getUserCoUponList")
    Observable<BaseListResponse<MineCouponBean>> getCouponList(@Body MineCouponUploadBean uploadBean);

}
