/*
 * Declares the HTTP calls the app makes to its backends as a Retrofit service interface, so that
 * Retrofit can generate the implementation at runtime. Every method takes the full route or
 * platform address as its first @Url argument, so one base URL can serve several hosts and route
 * tables. Most calls send a caller-built RequestBody and get back an RxJava Observable. Typed
 * calls wrap their payload in ResultBean, AllStarResultBean or PsResultBean envelopes, while
 * others hand back a raw Gson JsonObject for the caller to read. No request is sent until the
 * returned Observable is subscribed.
 */
package com.calvirio.boundtick.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean;
import com.calvirio.boundtick.bean.AllStarGoodsBean;
import com.calvirio.boundtick.bean.AllStarI18nBean;
import com.calvirio.boundtick.bean.AllStarResultBean;
import com.calvirio.boundtick.bean.AppVersionBean;
import com.calvirio.boundtick.bean.DeviceGoodsData;
import com.calvirio.boundtick.bean.DeviceGoodsListVO;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.NoticeBean;
import com.calvirio.boundtick.bean.PsResultBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.bean.ResultListBean;
import com.calvirio.boundtick.bean.SchedulerBean;
import com.calvirio.boundtick.bean.SchedulerInfo;
import com.calvirio.boundtick.bean.SchedulerPageVO;
import com.calvirio.boundtick.bean.TerminalInfo;
import com.calvirio.boundtick.bean.TranslateGoodsBean;
import com.calvirio.boundtick.bean.UserAndDeviceInfo;
import com.calvirio.boundtick.bean.UserDetailInfo;
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean;
import com.calvirio.boundtick.focusmart.bindGood.ScreenGoodsBean;
import com.calvirio.boundtick.focusmart.bindGood.ScreenInfoBean;
import com.calvirio.boundtick.focusmart.bindTemplate.ResultTemplateBean;
import com.calvirio.boundtick.focusmart.device.DeviceListBean;
import com.calvirio.boundtick.focusmart.deviceGroup.CheckDeviceGroupBean;
import com.calvirio.boundtick.focusmart.deviceGroup.GroupInfoBean;
import com.calvirio.boundtick.focusmart.deviceGroup.GroupListBean;
import com.calvirio.boundtick.focusmart.deviceGroup.GroupTagBean;
import com.calvirio.boundtick.focusmart.deviceTag.ResultDeviceTagBean;
import com.calvirio.boundtick.focusmart.deviceTag.ResultDeviceTagChooseBean;
import com.calvirio.boundtick.focusmart.goodsDetail.GoodsImgResultBean;
import com.calvirio.boundtick.focusmart.goodsDetail.ShowBean;
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialBean;
import com.calvirio.boundtick.focusmart_new.bean.MaerketingLocationBean;
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean;
import com.calvirio.boundtick.focusmart_new.bean.MaterialDetailBean;
import com.calvirio.boundtick.focusmart_new.bean.MonitorData;
import com.calvirio.boundtick.focusmart_new.bean.SkinBean;
import com.calvirio.boundtick.focusmart_new.bean.SkinPreviewBean;
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean;
import com.calvirio.boundtick.focusmart_new.bean.TemplateEslBean;
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean;
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBean;
import com.calvirio.boundtick.home.shop_select.StoreBean;
import com.calvirio.boundtick.login.LoginBean;
import com.calvirio.boundtick.prismart.bean.DeviceResolutionBean;
import com.calvirio.boundtick.prismart.suguo.SuGuoGoodsListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * 用户登录
     * @param route 登录路由
     * @param body 登录信息
     * @return 登录用户信息
     */
    @POST
    Observable<ResultBean<LoginBean>> login(@Url String route, @Body RequestBody body);
    /**
     * 获取通知列表
     * ==================================
     * @param route 路由
     * @return 通知列表
     */
    @POST
    Observable<ResultBean<List<NoticeBean>>> getBannerInfo(@Url String route, @Body RequestBody body);

    /**
     * 获取通知详情
     * ==================================
     * @param route 路由
     * @param body body
     */
    @POST
    Observable<ResultBean<NoticeBean>> getBannerDetails(@Url String route, @Body RequestBody body);

    /**
     * 获取部门列表
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<StoreBean>> getStoreInfo(@Url String route, @Body RequestBody body);

    /**
     * 获取部门的电子面签信息列表
     * ===========================
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<List<TemplateEslBean>>> getStoreTemplateInfoList(@Url String route, @Body RequestBody body);

    /**
     * 获取屏幕分辨率
     * ===========================
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<List<String>>> getResolutionData(@Url String route, @Body RequestBody body);

    /**
     * 保存新增部分素材
     * ================================
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<String>> saveSkinMaterial(@Url String route, @Body RequestBody body);

    /**
     * 获取公共的素材列表
     * @param route 路由
     * @param body  请求body
     * @return 素材列表超类
     */
    @POST
    Observable<ResultBean<ResultListBean<MaterialBean>>> getPublicMaterialData(@Url String route, @Body RequestBody body);

    /**
     * 预览貌皮详情
     * ================================
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<SkinPreviewBean>> previewSkin(@Url String route, @Body RequestBody body);

    /**
     * 根据电签屏信息获取貌皮列表
     * ====================================
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<SkinBean>> skinListByEslTemplate(@Url String route, @Body RequestBody body);

    /**
     * 根据关键字查询标签信息列表
     * ==================================
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<ResultListBean<ContentTagBean>>> getTagData(@Url String route, @Body RequestBody body);

    /**
     * 根据条件查询标签素材信息列表
     * ==================================
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<ResultListBean<MaterialBean>>> getGoodsMaterialInfo(@Url String route, @Body RequestBody body);

    /**
     * 下载素材
     * ==================================
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<String>> downloadMaterial(@Url String route, @Body RequestBody body);

    /**
     * 查询商品信息
     * ===================================
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<GoodsInfoBean>> getGoodsInfo(@Url String route, @Body RequestBody body);

    /**
     * 监控数据接口
     * ===================================
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<MonitorData>> getMonitorData(@Url String route, @Body RequestBody body);

//******************************************焦点微店接口*******************

    /**
     * 查询屏幕信息
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<ScreenInfoBean>> getScreenInfo(@Url String route, @Body RequestBody body);

    /**
     * Takes the same route-plus-body shape as getScreenInfo but parses into ScreenGoodsBean.
     * getDeviceRelation below shares that result type, so the server must return a matching
     * structure on both routes.
     */
    @POST
    Observable<ResultBean<ScreenGoodsBean>> getScreenGoods(@Url String route, @Body RequestBody body);
    /**
     * 查询部门部门设备的关系
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<ScreenGoodsBean>> getDeviceRelation(@Url String route, @Body RequestBody body);

    /**
     * 查询设备信息
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(@Url String route, @Body RequestBody body);

    /**
     * 设置设备信息
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<Object>> setDeviceInfo(@Url String route, @Body RequestBody body);

    /**
     * 获取当前模板及商品
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<ResultTemplateBean>> getCurrentTemplateAndGoods(@Url String route, @Body RequestBody body);

    /**
     * The payload is a Boolean, so the success flag sits inside the envelope. A false value still
     * comes through onNext rather than onError, and callers must check it themselves.
     */
    @POST
    Observable<ResultBean<Boolean>> templateRelease(@Url String route, @Body RequestBody body);

    /**
     * Unlike its neighbours, this call is not wrapped in ResultBean. DeviceListBean must therefore
     * describe the whole response envelope itself, including any status or message fields.
     */
    @POST
    Observable<DeviceListBean> getDeviceList(@Url String route, @Body RequestBody body);

    /**
     * Returns the tag detail for one device. The criteria, such as which device, travel in the
     * JSON body the caller builds.
     */
    @POST
    Observable<ResultBean<ResultDeviceTagBean>> getDeviceTagDetail(@Url String route, @Body RequestBody body);

    /**
     * Lists the tags that can be chosen for a group. The result type pairs with getDeviceTagDetail
     * in the device tag feature.
     */
    @POST
    Observable<ResultBean<ResultDeviceTagChooseBean>> searchGroupTagList(@Url String route, @Body RequestBody body);

    /**
     * The result type is Object, so the content of the payload is not read here. Callers judge
     * success only from the ResultBean envelope.
     */
    @POST
    Observable<ResultBean<Object>> createDeviceGroup(@Url String route, @Body RequestBody body);

    /**
     * Links tags to a device or group. As with createDeviceGroup, only the envelope matters to the
     * caller.
     */
    @POST
    Observable<ResultBean<Object>> bindTag(@Url String route, @Body RequestBody body);

    /**
     * Parses a single nested GroupListBean.DeviceGroup, whereas getGroupList below returns the
     * full GroupListBean wrapper.
     */
    @POST
    Observable<ResultBean<GroupListBean.DeviceGroup>> searchGroup(@Url String route, @Body RequestBody body);

    /**
     * Returns the paged or full group listing. The filter and paging fields are whatever the
     * caller puts in the body.
     */
    @POST
    Observable<ResultBean<GroupListBean>> getGroupList(@Url String route, @Body RequestBody body);

    /**
     * Fetches the tags of a group, while getGroupInfo below fetches the group's general details.
     * The two are separate requests.
     */
    @POST
    Observable<ResultBean<GroupTagBean>> getGroupTagInfo(@Url String route, @Body RequestBody body);

    @POST
    Observable<ResultBean<GroupInfoBean>> getGroupInfo(@Url String route, @Body RequestBody body);

    /**
     * Both unbindDeviceGroup and updateDeviceGroup discard the payload and rely on the envelope's
     * status.
     */
    @POST
    Observable<ResultBean<Object>> unbindDeviceGroup(@Url String route, @Body RequestBody body);

    @POST
    Observable<ResultBean<Object>> updateDeviceGroup(@Url String route, @Body RequestBody body);

    /**
     * Like getDeviceList, this call returns CheckDeviceGroupBean with no ResultBean wrapper, so
     * that bean must hold the whole server envelope.
     */
    @POST
    Observable<CheckDeviceGroupBean> checkAddDeviceGroup(@Url String route, @Body RequestBody body);

    /**
     * A name clash or a rejected name shows up only in the envelope fields. The Object payload
     * carries nothing the caller uses.
     */
    @POST
    Observable<ResultBean<Object>> checkDeviceGroupName(@Url String route, @Body RequestBody body);

    /**
     * bindTemplate, bindGoods, saveGoodsInfo and relationDeviceGoods all post a caller-built body
     * and check only the envelope.
     */
    @POST
    Observable<ResultBean<Object>> bindTemplate(@Url String route, @Body RequestBody body);

    @POST
    Observable<ResultBean<Object>> bindGoods(@Url String route, @Body RequestBody body);

    @POST
    Observable<ResultBean<Object>> saveGoodsInfo(@Url String route, @Body RequestBody body);

    /**
     * Reads back goods data as ShowBean for display. It pairs with saveGoodsInfo, which writes
     * that data.
     */
    @POST
    Observable<ResultBean<ShowBean>> showGoodsInfo(@Url String route, @Body RequestBody body);

    @POST
    Observable<ResultBean<Object>> relationDeviceGoods(@Url String route, @Body RequestBody body);

    /**
     * MaerketingLocationBean is used exactly as spelled. The list comes inside ResultListBean, the
     * same paging wrapper used for materials and templates.
     */
    @POST
    Observable<ResultBean<ResultListBean<MaerketingLocationBean>>> getMarketingLocation(@Url String route, @Body RequestBody body);

    /**
     * Fetches the detail of one template. getTemplateInfoList below returns the paged list of
     * templates instead.
     */
    @POST
    Observable<ResultBean<TemplateDetailBean>> getTemplateDetailInfo(@Url String route, @Body RequestBody body);

    @POST
    Observable<ResultBean<ResultListBean<TemplateBean>>> getTemplateInfoList(@Url String route, @Body RequestBody body);

    @POST
    Observable<ResultBean<DeviceGoodsData>> getBusinessList(@Url String route, @Body @NonNull RequestBody body);

    /**
     * The payload stays a raw JsonObject inside ResultBean, so callers pick the fields they need
     * by name.
     */
    @POST
    Observable<ResultBean<JsonObject>> editScheduler(@Url String route, @Body RequestBody body);

    @POST
    Observable<ResultBean<MaterialDetailBean>> getMaterialDetail(@Url String route, @Body RequestBody body);

    /**
     * The whole response is returned as an unparsed JsonObject with no envelope type. The caller
     * has to read any status field by hand.
     */
    @POST
    Observable<JsonObject> cancelTemplateReleaseAndBindGoods(@Url String route, @Body RequestBody body);

    /**
     * Returns the image data for a goods item as GoodsImgResultBean inside ResultBean.
     */
    @POST
    Observable<ResultBean<GoodsImgResultBean>> getGoodsImgInfo(@Url String route, @Body RequestBody body);

    /**
     * Saves a goods material. The result is a raw JsonObject payload inside the standard envelope.
     */
    @POST
    Observable<ResultBean<JsonObject>> saveGoodsMaterial(@Url String route, @Body RequestBody body);

    /**
     * 查询素材商品详情
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<GoodsMaterialBean>> getGoodsMaterial(@Url String route, @Body RequestBody body);

    /**
     * 查看设备分辨率
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<DeviceResolutionBean>> getDeviceResolution(@Url String route, @Body @NonNull RequestBody body);

    // ******************************** All Star *****************************************

    @POST
    Observable<ResultBean<JsonObject>> marketingPut(@Url String route, @Body RequestBody body);

    @GET
    Observable<AllStarResultBean<UserAndDeviceInfo>> info(@Url String allStarPlatform, @Query("config") @Nullable String userOrDevice);

    /**
     * This overloads the POST login above by parameter count. It sends a bodiless GET, so any
     * credentials or parameters must already be encoded in the URL string.
     */
    @GET
    Observable<JsonObject> login(@Url String allStarPlatform);

    /**
     * A bodiless GET whose input lives entirely in the URL. The answer comes back as raw JSON.
     */
    @GET
    Observable<JsonObject> passwordStrength(@Url String allStarPlatform);

    /**
     * Sent as HTTP PUT rather than POST. The password data must be in the caller-built body.
     */
    @PUT
    Observable<JsonObject> modifyPassword(@Url String allStarPlatform, @Body RequestBody body);

    /**
     * getUserDetailInfo, getI18n and getJavaScript are all plain GETs parsed into
     * AllStarResultBean with different payload types.
     */
    @GET
    Observable<AllStarResultBean<UserDetailInfo>> getUserDetailInfo(@Url String allStarPlatform);

    @GET
    Observable<AllStarResultBean<AllStarI18nBean>> getI18n(@Url String allStarPlatform);

    @GET
    Observable<AllStarResultBean<JsonObject>> getJavaScript(@Url String allStarPlatform);

    /**
     * The All Star write calls from here on return raw JsonObject. Status checks are left to the
     * caller.
     */
    @POST
    Observable<JsonObject> registerDevice(@Url String allStarPlatform, @Body RequestBody body);

    @POST
    Observable<JsonObject> templateBindGoods(@Url String allStarPlatform, @Body RequestBody body);

    @POST
    Observable<JsonObject> templateBind(@Url String allStarPlatform, @Body RequestBody body);

    @POST
    Observable<JsonObject> templateClear(@Url String allStarPlatform, @Body RequestBody body);

    @POST
    Observable<JsonObject> msgCallback(@Url String allStarPlatform, @Body RequestBody body);

    /**
     * Goes to an address passed as allStarPlatform, but parses with the ResultBean envelope rather
     * than AllStarResultBean.
     */
    @POST
    Observable<ResultBean<AppVersionBean>> pullApp(@Url String allStarPlatform, @Body @NonNull RequestBody body);

    /**
     * A second login variant. It POSTs a JSON body and gets back raw JSON, unlike the GET overload
     * that sends no body.
     */
    @POST
    Observable<JsonObject> login2(@Url String allStarPlatform, @Body @NonNull RequestBody body);

    /**
     * The only call parsed with the PsResultBean envelope. It holds a list of TerminalInfo.
     */
    @POST
    Observable<PsResultBean<List<TerminalInfo>>> saasSubscribeDetail(@Url String allStarPlatform, @Body RequestBody body);

    /**
     * Posts the caller-built location body and returns the raw JSON response.
     */
    @POST
    Observable<JsonObject> uploadLocation(@Url String allStarPlatform, @Body @NonNull RequestBody body);

    @Multipart
    @POST
    Observable<JsonObject> upLoadLog(@Url String allStarPlatform, @Query("customer") String token,
                            @Query("storeCode") String storeCode, @Query("userId") String userId, @Part MultipartBody.Part file);

    /**
     * createArticle and createArticleList are identical apart from the parameter name. What
     * differs is the URL and body the caller passes.
     */
    @POST
    Observable<JsonObject> createArticle(@Url String allStarPlatform, @Body @NonNull RequestBody body);
    @POST
    Observable<JsonObject> createArticleList(@Url String platform, @Body @NonNull RequestBody body);

    /**
     * Updates an article with HTTP PUT, mirroring the POST create calls above.
     */
    @PUT
    Observable<JsonObject> modifyArticle(@Url String allStarPlatform, @Body @NonNull RequestBody body);

    /**
     * Looks up an article from a name already embedded in the URL and parses it into
     * AllStarGoodsBean.
     */
    @GET
    Observable<AllStarResultBean<AllStarGoodsBean>> getArticleByName(@Url String allStarPlatform);

    /**
     * The same request as getArticleByName, but it hands back the unparsed JSON tree instead of
     * the typed bean.
     */
    @GET
    Observable<JsonObject> getArticleByName1(@Url String allStarPlatform);

    /**
     * getArticleBySku and getArticleBySku1 form the same typed and raw pair as the name lookups.
     */
    @GET
    Observable<AllStarResultBean<AllStarGoodsBean>> getArticleBySku(@Url String allStarPlatform);
    @GET
    Observable<JsonObject> getArticleBySku1(@Url String platform);

    /**
     * getGoodsI18n and getDeviceType return lists inside AllStarResultBean. The body is a JSON
     * array, not an object.
     */
    @GET
    Observable<AllStarResultBean<List<TranslateGoodsBean>>> getGoodsI18n(@Url String allStarPlatform);

    @GET
    Observable<AllStarResultBean<List<AllStarDeviceTypeBean>>> getDeviceType(@Url String allStarPlatform);

    /**
     * Posts a caller-built body to force a push. The response comes back as raw JSON.
     */
    @POST
    Observable<JsonObject> forcePush(@Url String allStarPlatform, @Body @NonNull RequestBody body);

    /**
     * Sends the map entries as URL-encoded form fields. Retrofit throws IllegalArgumentException
     * if any key or value in the map is null.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST
    Observable<JsonObject> prisMartPostForm(@Url String allStarPlatform, @FieldMap() HashMap<String, String> fields);

    /**
     * A generic POST with a JSON body and raw JSON out. prisMartGet below is its bodiless GET
     * counterpart.
     */
    @POST
    Observable<JsonObject> prisMartPost(@Url String platform, @Body RequestBody body);

    @GET
    Observable<JsonObject> prisMartGet(@Url String platform);

    /**
     * 查询定时信息
     * @param allStarPlatform
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<SchedulerBean>> getSchedulerPage(@Url String allStarPlatform, @Body @NonNull RequestBody body);

    /**
     * 根据门店及设备id查询定时列表
     * @param route
     * @param body
     * @return
     */
    @POST
    Observable<ResultBean<List<SchedulerPageVO>>> getSchedulerPageByDeviceId(@Url String route, @Body @NonNull RequestBody body);

    /**
     * operatorScheduler and getSchedulerInfo both parse SchedulerInfo. The action to take or the
     * scheduler to read is carried in the body.
     */
    @POST
    Observable<ResultBean<SchedulerInfo>> operatorScheduler(@Url String route, @Body @NonNull RequestBody body);

    @POST
    Observable<ResultBean<SchedulerInfo>> getSchedulerInfo(@Url String route, @Body @NonNull RequestBody body);

    /**
     * Returns a single DeviceGoodsListVO, whereas getBusinessList above returns DeviceGoodsData.
     */
    @POST
    Observable<ResultBean<DeviceGoodsListVO>> getBusinessDetail(@Url String route, @Body @NonNull RequestBody body);

    /**
     * Looks up devices by SKU. The payload is left as a raw JsonObject inside ResultBean.
     */
    @POST
    Observable<ResultBean<JsonObject>> getdeviceBySku(@Url String route, @Body RequestBody body);

    /**
     * The reverse lookup of getdeviceBySku. It parses the SKUs bound to a device into
     * SuGuoGoodsListBean.
     */
    @POST
    Observable<ResultBean<SuGuoGoodsListBean>> getBindSkuByDeviceId(@Url String route, @Body @NonNull RequestBody body);

    /**
     * cancelScheduler and batchRotate return raw JSON with no envelope type. Callers must read the
     * status fields themselves.
     */
    @POST
    Observable<JsonObject> cancelScheduler(@Url String route, @Body @NonNull RequestBody body);

    @POST
    Observable<JsonObject> batchRotate(@Url String route, @Body @NonNull RequestBody body);

    /**
     * Returns the verification result as a raw JsonObject inside ResultBean. Failure is signalled
     * through the envelope, not through onError.
     */
    @POST
    Observable<ResultBean<JsonObject>> deviceVerify(@Url String route, @Body RequestBody body);
}
