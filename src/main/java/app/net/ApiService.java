/*
 * Declares, as a Retrofit interface, the HTTP endpoints the app calls: login and account changes,
 * publishing and managing several kinds of listings, paged queries, payments, file upload,
 * configuration and statistics. Retrofit generates the implementation at runtime and turns each
 * annotated method into a request built from its path and its parameter annotations. Each call
 * returns an RxJava Observable, and the request is sent when that Observable is subscribed. Most
 * responses arrive inside a PlzResp or PlzListResp envelope, and paged results are nested one
 * level further in PlzPageResp. The interface itself holds no state and enforces no call order.
 */
package app.net;

import com.gardavia.module_base.bean.ClueCntInfo;
import com.gardavia.module_base.bean.LoginInfo;
import com.gardavia.module_base.bean.OpenedCity;
import com.gardavia.module_base.bean.PrivacyNumberInfo;
import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.TimUserSign;
import com.gardavia.module_base.bean.TokenInfo;
import com.gardavia.module_base.bean.config.AppVersion;
import com.gardavia.module_base.bean.config.CfgData;
import com.gardavia.module_base.bean.home.MPlzInfo;
import com.gardavia.module_base.bean.home.MPlzListInfo;
import com.gardavia.module_base.bean.home.ModuleListResp;
import com.gardavia.module_base.bean.home.Subway;
import com.gardavia.module_base.bean.mall.BrokeUser;
import com.gardavia.module_base.bean.release.UserUnPubInfo;
import com.gardavia.module_base.bean.release.VideoAuthBean;
import com.gardavia.module_base.bean.user.NewPromoStatus;
import com.gardavia.module_base.bean.user.ReleaseCount;
import com.gardavia.module_base.bean.v2.AdviserInfo;
import com.gardavia.module_base.bean.v2.Banner;
import com.gardavia.module_base.bean.v2.ChartCount;
import com.gardavia.module_base.bean.v2.ChartStatistics;
import com.gardavia.module_base.bean.v2.CityPublishNum;
import com.gardavia.module_base.bean.v2.CommentResp;
import com.gardavia.module_base.bean.v2.ConsumeRecord;
import com.gardavia.module_base.bean.v2.CoopInfoV2;
import com.gardavia.module_base.bean.v2.HandingResult;
import com.gardavia.module_base.bean.v2.JoinInfoV2;
import com.gardavia.module_base.bean.v2.JoinListResp;
import com.gardavia.module_base.bean.v2.MallAdviserState;
import com.gardavia.module_base.bean.v2.MallNews;
import com.gardavia.module_base.bean.v2.MallReport;
import com.gardavia.module_base.bean.v2.MapRoomResp;
import com.gardavia.module_base.bean.v2.News;
import com.gardavia.module_base.bean.v2.NotifyMsg;
import com.gardavia.module_base.bean.v2.PaySignV2;
import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PlzPageResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.bean.v2.PromoGoods;
import com.gardavia.module_base.bean.v2.PubComment;
import com.gardavia.module_base.bean.v2.PublishResult;
import com.gardavia.module_base.bean.v2.RechargeRecord;
import com.gardavia.module_base.bean.v2.RecommendTagResp;
import com.gardavia.module_base.bean.v2.RentSeekInfo;
import com.gardavia.module_base.bean.v2.SOMInfo;
import com.gardavia.module_base.bean.v2.ShopListResp;
import com.gardavia.module_base.bean.v2.UploadUrl;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.wxapi.RefreshToken;
import com.gardavia.module_base.wxapi.WXAccessTokenEntity;
import com.gardavia.module_base.wxapi.WXUserInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * No fixed path here has a leading slash, so Retrofit appends each one to the base URL's path
 * instead of replacing that path, and Retrofit rejects a base URL that does not end in "/". The
 * methods return io.reactivex Observables, so the Retrofit instance needs an RxJava 2 call
 * adapter; without one, creating a method fails with an IllegalArgumentException.
 */
public interface ApiService {

    /**
     * The other login calls send a body map, but this one is form-encoded. Each map entry becomes
     * a name=value field, and non-String values are turned into text by Retrofit's string
     * conversion. A null key or value makes Retrofit throw IllegalArgumentException while it
     * builds the request.
     */
    @POST("v2/user/login")
    @FormUrlEncoded
    Observable<PlzResp<LoginInfo>> login(@FieldMap Map<String, Object> param);

    /**
     * The converter registered with Retrofit serializes the whole map and sends it as the request
     * body. A null map makes Retrofit throw instead of sending an empty body.
     */
    @POST("v2/usercenter/user/mobileLogin")
    Observable<PlzResp<LoginInfo>> loginWithMobile(@Body Map<String, Object> params);

    /**
     * Like the other login methods, this one uses LoginInfo as its result type, so a single model
     * parses all of their results; only the path and the caller's map differ.
     */
    @POST("v2/usercenter/third/weiXinLogin")
    Observable<PlzResp<LoginInfo>> loginWithWeiXin(@Body Map<String, Object> params);

    @POST("v2/usercenter/third/qqLogin")
    Observable<PlzResp<LoginInfo>> loginWithQq(@Body Map<String, Object> params);

    /**
     * Declaring Map<String, String> lets the compiler keep non-text values out of the body. The
     * payload inside the envelope is read as a plain String.
     */
    @POST("v2/usercenter/user/getVerifyCode")
    Observable<PlzResp<String>> getVerifyCode(@Body Map<String, String> params);

    /**
     * This GET has no parameters, so the request carries only the path and whatever headers the
     * HTTP client adds.
     */
    @GET("v2/user/info")
    Observable<PlzResp<UserInfo>> getUserInfo();

    @GET("v2/storeoffice/app/clue/getClientClueCnt")
    Observable<PlzResp<ClueCntInfo>> getClueCount();

    @POST("v2/storeoffice/app/clue/saveClientClueInfo")
    Observable<PlzResp<String>> saveClueInfo(@Body HashMap<String, Object> pMap);

    /**
     * Saving and updating a join-brand entry both answer with PublishResult, so one handler for
     * the publish outcome can serve both calls.
     */
    @POST("v2/brandchain/app/joinBrand/saveJoinBrand")
    Observable<PlzResp<PublishResult>> saveJoinBrand(@Body HashMap<String, Object> pMap);

    @POST("v2/brandchain/app/joinBrand/updateJoinBrand")
    Observable<PlzResp<PublishResult>> updateJoinBrand(@Body HashMap<String, Object> pMap);

    /**
     * This method combines both parameter kinds. QueryMap entries are appended to the URL, and the
     * Body map is serialized separately into the request body. The two maps are never merged, so
     * each key must go in the map the server reads it from.
     */
    @POST("v2/brandchain/app/joinBrand/brandDetial")
    Observable<PlzResp<JoinInfoV2>> getJoinBrandDetail(@QueryMap HashMap<String, Object> params, @Body Map<String, Object> pMap);

    /**
     * The POST has only a QueryMap, so Retrofit sends an empty request body. The raw PlzResp
     * leaves the payload type unparameterized, so only the envelope is typed.
     */
    @POST("v2/brandchain/app/joinBrand/delJoinBrand")
    Observable<PlzResp> deleteJoinBrand(@QueryMap HashMap<String, Object> params);

    @POST("v2/brandchain/app/joinBrand/batchReductionJoin")
    Observable<PlzResp> batchRestoreJoinBrand(@Body HashMap<String, Object> pMap);

    @POST("v2/brandchain/app/joinBrand/delStatus")
    Observable<PlzResp> recycleJoinBrand(@Body HashMap<String, Object> pMap);

    @POST("v2/storeoffice/app/store/saveStore")
    Observable<PlzResp<PublishResult>> saveStore(@Body HashMap<String, Object> pMap);

    @POST("v2/storeoffice/app/store/updateStore")
    Observable<PlzResp<PublishResult>> updateStore(@Body HashMap<String, Object> pMap);

    /**
     * If storeId is null, Retrofit leaves the parameter out of the URL instead of sending it
     * empty. A non-null value is URL-encoded before it is appended.
     */
    @POST("v2/storeoffice/app/store/storeDetail")
    Observable<PlzResp<SOMInfo>> getStoreDetail(@Query("storeId") String storeId);

    /**
     * This delete passes its entries in the URL query, but deleteSeekRent sends its map as the
     * body. A caller that switches between the two must move its entries to the matching
     * mechanism.
     */
    @POST("v2/storeoffice/app/store/storeDel")
    Observable<PlzResp> deleteStore(@QueryMap HashMap<String, Object> pMap);

    @POST("v2/storeoffice/app/store/batchReductionStore")
    Observable<PlzResp> batchRestoreStore(@Body HashMap<String, Object> pMap);

    @POST("v2/storeoffice/app/store/statusDels")
    Observable<PlzResp> recycleStore(@Body HashMap<String, Object> pMap);

    @POST("v2/seekrent/app/seekRent/insertSeekRnet")
    Observable<PlzResp<PublishResult>> insertSeekRent(@Body HashMap<String, Object> pMap);

    @POST("v2/seekrent/app/seekRent/updateSeekRnet")
    Observable<PlzResp<PublishResult>> updateSeekRent(@Body HashMap<String, Object> pMap);

    /**
     * The split is the same as in getJoinBrandDetail: query entries go in the URL and the body map
     * is serialized separately. Neither map may be null, because Retrofit rejects a null QueryMap
     * as well as a null Body.
     */
    @POST("v2/seekrent/app/seekRent/seekDetial")
    Observable<PlzResp<RentSeekInfo>> getRentSeekDetail(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    @POST("v2/seekrent/app/seekRent/delSeekRent")
    Observable<PlzResp> deleteSeekRent(@Body HashMap<String, Object> pMap);

    @POST("v2/seekrent/app/seekRent/batchReductionSeek")
    Observable<PlzResp> batchRestoreSeekRent(@Body HashMap<String, Object> pMap);

    @POST("v2/seekrent/app/seekRent/delStatus")
    Observable<PlzResp> recycleSeekRent(@Body HashMap<String, Object> pMap);

    @GET("v2/usercenter/user/hasModifyPassword")
    Observable<PlzResp<String>> hasModifyPassword();

    @POST("v2/usercenter/user/hasRegistered")
    Observable<PlzResp<String>> hasRegistered(@Body Map<String, String> params);

    @POST("v2/usercenter/user/changeMobile")
    Observable<PlzResp<String>> changeMobile(@Body Map<String, Object> params);

    @POST("v2/usercenter/user/modifyPassword")
    Observable<PlzResp<String>> modifyPassword(@Body Map<String, Object> params);

    @POST("v2/usercenter/user/forgotPassword")
    Observable<PlzResp<String>> forgotPassword(@Body Map<String, Object> params);

    /**
     * The method takes no arguments, but Retrofit still sends the POST, with an empty request
     * body.
     */
    @POST("v2/usercenter/user/logOff")
    Observable<PlzResp<String>> logOff();

    /**
     * The HashMap<String, String> parameter type means callers must pass a HashMap rather than any
     * Map, and can put only text values in it.
     */
    @POST("v2/usercenter/user/modifyAvatar")
    Observable<PlzResp<String>> modifyAvatar(@Body HashMap<String, String> params);

    @POST("v2/usercenter/user/modifyNickName")
    Observable<PlzResp<String>> modifyNickName(@Body HashMap<String, String> params);

    @POST("v2/usercenter/user/scanLoginQrCode")
    Observable<PlzResp<String>> scanLoginQrCode(@Body Map<String, Object> params);

    @POST("v2/usercenter/app/login/updateUserWeiXinInfo")
    Observable<PlzResp<String>> updateWeiXinInfo(@Body Map<String, Object> params);

    @POST("v2/usercenter/app/login/updateUserQQInfo")
    Observable<PlzResp<String>> updateQqInfo(@Body Map<String, Object> params);

    @POST("v2/usercenter/app/cnt/getUserUnPubInfoCnt")
    Observable<PlzResp<UserUnPubInfo>> getUserUnPubInfoCount(@Body HashMap<String, Object> params);

    /**
     * Paged results are nested two levels deep: PlzResp wraps a PlzPageResp of RechargeRecord.
     * Retrofit hands the converter the method's full parameterized return type, so both generic
     * levels are resolved.
     */
    @POST("v2/usercenter/app/deposit/queryUserDepositByPage")
    Observable<PlzResp<PlzPageResp<RechargeRecord>>> queryUserDepositPage(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/consume/queryUserConsumeDetailByPage")
    Observable<PlzResp<PlzPageResp<ConsumeRecord>>> queryUserConsumePage(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * The query side is declared as Map and the body as HashMap. Any Map works for the URL
     * parameters, but the body needs a HashMap.
     */
    @POST("v2/usercenter/app/follow/queryUserFollowByPage")
    Observable<PlzResp<PlzPageResp<MPlzInfo>>> queryUserFollowPage(@QueryMap Map<String, Object> params, @Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/follow/isFollow")
    Observable<PlzResp<String>> isFollowing(@Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/follow/saveOrCancel")
    Observable<PlzResp<String>> saveOrCancelFollow(@Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/footprint/queryUserFootPrintForPage")
    Observable<PlzResp<PlzPageResp<MPlzInfo>>> queryUserFootprintPage(@QueryMap Map<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * This removal still takes both a query map and a body map. Both are sent even when one
     * carries nothing, and neither may be null.
     */
    @POST("v2/usercenter/app/footprint/removeAllFootPrintInfo")
    Observable<PlzResp<String>> removeAllFootprints(@QueryMap Map<String, Object> params, @Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/address/saveUserAddress")
    Observable<PlzResp<String>> saveUserAddress(@Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/company/applyCompanyAck")
    Observable<PlzResp<String>> applyCompanyAck(@Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/idcard/applyRealNameAck")
    Observable<PlzResp<String>> applyRealNameAck(@Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/feedback/save")
    Observable<PlzResp<String>> saveFeedback(@Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/complaint/save")
    Observable<PlzResp<String>> saveComplaint(@Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/complaint/queryUserComplaintInfoByPage")
    Observable<PlzResp<PlzPageResp<MPlzInfo>>> queryUserComplaintPage(@QueryMap Map<String, Object> params, @Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/app/usermessage/queryUserMessageByPage")
    Observable<PlzResp<PlzPageResp<HandingResult>>> queryUserMessagePage(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    @POST("v2/usercenter/user/queryUserShopInfo")
    Observable<PlzResp<BrokeUser>> getUserShopInfo(@Body HashMap<String, Object> params);

    @POST("v2/im/app/im/saveImChatInfo")
    Observable<PlzResp<String>> saveImChatInfo(@Body HashMap<String, Object> pMap);

    @POST("v2/im/app/notice/queryImNoticeForPage")
    Observable<PlzResp<PlzPageResp<NotifyMsg>>> queryNoticePage(@QueryMap Map<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * Retrofit URL-encodes the QueryMap values because encoded is not set. Object values are
     * turned into text before encoding.
     */
    @GET("v2/im/app/im/getUserSig")
    Observable<PlzResp<TimUserSign>> getUserSig(@QueryMap Map<String, Object> params);

    @GET("v2/adms/admsdomain/callPhone/getPrivacyNumber")
    Observable<PlzResp<PrivacyNumberInfo>> getPrivacyNumber(@QueryMap HashMap<String, Object> params);

    @GET("v2/paybuy/app/ad/queryInfoAdStatus")
    Observable<PlzResp<NewPromoStatus>> queryPromoStatus(@QueryMap HashMap<String, Object> pMap);

    /**
     * This posts to the same path as requestPaySign. The two differ only in how the envelope's
     * payload is parsed: String here, PaySignV2 there. The caller must pick the method whose type
     * matches the payload the request produces.
     */
    @POST("v2/paybuy/app/pay/requestPrepayNo")
    Observable<PlzResp<String>> requestPrepayNo(@Body HashMap<String, Object> pMap);

    /**
     * The request mapping is the same as requestPrepayNo's, but the payload is deserialized into
     * PaySignV2 instead of being read as a String.
     */
    @POST("v2/paybuy/app/pay/requestPrepayNo")
    Observable<PlzResp<PaySignV2>> requestPaySign(@Body HashMap<String, Object> pMap);

    @POST("v2/business/app/business/insertBusiness")
    Observable<PlzResp<PublishResult>> insertBusiness(@Body HashMap<String, Object> pMap);

    @POST("v2/business/app/business/updateBusiness")
    Observable<PlzResp<PublishResult>> updateBusiness(@Body HashMap<String, Object> pMap);

    @POST("v2/business/app/business/businessDetial")
    Observable<PlzResp<CoopInfoV2>> getBusinessDetail(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * Like deleteStore, this sends its entries only as URL query parameters, and the POST goes out
     * with an empty body.
     */
    @POST("v2/business/app/business/businessdel")
    Observable<PlzResp> deleteBusiness(@QueryMap HashMap<String, Object> params);

    @POST("v2/business/app/business/batchReductionBussiness")
    Observable<PlzResp> batchRestoreBusiness(@Body HashMap<String, Object> pMap);

    @POST("v2/business/app/business/delStatus")
    Observable<PlzResp> recycleBusiness(@Body HashMap<String, Object> pMap);

    /**
     * The result is a PlzListResp rather than a PlzResp, so there is no PlzPageResp layer. The
     * POST carries only a QueryMap, so its body is empty.
     */
    @POST("v2/business/app/businessComment/selectBusinessCommentList")
    Observable<PlzListResp<PubComment>> queryBusinessComments(@QueryMap HashMap<String, Object> params);

    @POST("v2/business/app/businessComment/insertBusinessComment")
    Observable<PlzResp<CommentResp>> insertBusinessComment(@Body HashMap<String, Object> pMap);

    @POST("v2/business/app/business/agent/businessList")
    Observable<PlzResp<PlzPageResp<CoopInfoV2>>> queryBusinessList(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * 获取地图店铺坐标
     *
     * @param pMap
     * @return
     */
    @POST("v2/es/app/map/findStoreByParam")
    Observable<PlzResp<MapRoomResp>> findStoreOnMap(@Body HashMap<String, Object> pMap);

    @Deprecated
    @POST("v2/es/app/es/searchArticlesByParam")
    Observable<PlzResp<PlzPageResp<MPlzListInfo>>> searchArticles(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * One item comes back as an MPlzInfo, not a page, even though the request takes the same two
     * maps as the paged searches.
     */
    @POST("v2/es/app/es/searchArticlesById")
    Observable<PlzResp<MPlzInfo>> searchArticleById(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * The result has three generic levels: PlzResp holds a RecommendTagResp, which holds a
     * PlzPageResp of MPlzListInfo. Changing any level needs a matching change in the model classes
     * the converter fills.
     */
    @POST("v2/es/app/es/homePageSearchArticlesByParam2")
    Observable<PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>>> searchHomePageArticles(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * Unlike the neighbouring searches, this one returns a single ModuleListResp as its payload
     * rather than a page.
     */
    @POST("v2/es/app/ad/adSearchArticlesByParam")
    Observable<PlzResp<ModuleListResp>> searchAdArticles(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * 上传文件
     *
     * @return
     */

    @Multipart
    @POST("v2/third/app/file/save")
    Observable<PlzResp<String>> uploadFile(@PartMap Map<String, RequestBody> bodyMap, @Part MultipartBody.Part part);

    /**
     * 批量获取文件保存的url 路径
     *
     * @return
     */
    @POST("v2/third/app/file/requestSaveUrlBatch")
    Observable<PlzListResp<UploadUrl>> requestSaveUrlBatch(@Body HashMap<String, Object> params);

    /**
     * 刷新用户token
     *
     * @return
     */
    @POST("v2/user/refreshToken")
    @FormUrlEncoded
    Observable<PlzResp<TokenInfo>> refreshUserToken(@FieldMap HashMap<String, String> param);

    @GET
    Observable<WXUserInfo> fetchWeChatUserInfo(@Url String url);

    @GET
    Observable<WXAccessTokenEntity> fetchWeChatAccessToken(@Url String url);

    /**
     * This also takes a caller-built URL and parses the response directly into RefreshToken, not
     * into an envelope.
     */
    @GET
    Observable<RefreshToken> fetchRefreshToken(@Url String url);

    /**
     * The payload is typed only as a String, so any structure inside it is not described by this
     * signature.
     */
    @POST("v2/third/app/mini/getQRCodeByParam")
    Observable<PlzResp<String>> getMiniQrCode(@Body HashMap<String, Object> pMap);

    /**
     * 商家入驻 分页查询
     *
     * @param pMap
     * @return
     */
    @POST("v2/takelook/app/consult/queryBizAdviserForPage")
    Observable<PlzResp<PlzPageResp<AdviserInfo>>> queryBizAdviserPage(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * 发布 商家 动态
     *
     * @param pMap
     * @return
     */
    @POST("v2/takelook/app/adviser/publishAdviserNews")
    Observable<PlzResp<String>> publishAdviserNews(@Body HashMap<String, Object> pMap);

    /**
     * 项目 商家
     * 分页查询
     *
     * @param pMap
     * @return
     */
    @POST("v2/takelook/app/adviser/queryAdviserNewsByPage")
    Observable<PlzResp<PlzPageResp<MallNews>>> queryAdviserNewsPage(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * 入驻 商家
     *
     * @param pMap
     * @return
     */
    @POST("v2/takelook/app/adviser/openBizAdviser")
    Observable<PlzResp<String>> openBizAdviser(@Body HashMap<String, Object> pMap);

    /**
     * 品帖城市选择
     *
     * @return
     */
    @GET("v2/dataconfig/app/city/getOpenCityList")
    Observable<PlzListResp<OpenedCity>> getOpenCityList();

    /**
     * 查询商家 入驻 状态
     *
     * @param pMap
     * @return
     */
    @POST("v2/takelook/app/adviser/queryAdviserStoreInfoByPage")
    Observable<PlzResp<PlzPageResp<MallAdviserState>>> queryAdviserStorePage(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * 上传视频 认证
     *
     * @param pMap
     * @return
     */
    @POST("v2/business/app/userVideoAuthentication/insertVideo")
    Observable<PlzResp<VideoAuthBean>> insertUserVideoAuth(@Body HashMap<String, Object> pMap);

    /**
     * 报名看房
     *
     * @param pMap
     * @return
     */
    @POST("v2/takelook/app/consult/enroll")
    Observable<PlzResp<String>> enrollConsult(@Body HashMap<String, Object> pMap);

    /**
     * 商家 查看看房报名
     * 的分页查询
     *
     * @param pMap
     * @return
     */
    @POST("v2/takelook/app/consult/queryEnrollListForAdviserByPage")
    Observable<PlzResp<PlzPageResp<MallReport>>> queryEnrollPage(@QueryMap Map<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * 获取配置列表
     *
     * @return
     */
    @POST("v2/dataconfig/app/cfg/cfgList")
    Observable<PlzListResp<CfgData>> getConfigList();

    /**
     * 单个城市配置信息
     *
     * @return
     */
    @GET("v2/dataconfig/app/city/getOpenCityDetailByCityId")
    Observable<PlzListResp<RegionInfo>> getOpenCityDetail(@QueryMap HashMap<String, String> params);

    /**
     * 查询版本
     *
     * @return
     */
    @POST("v2/dataconfig/app/version/queryCurrentAppVersion")
    Observable<PlzResp<AppVersion>> queryCurrentAppVersion(@Body HashMap<String, Object> pMap);

    /**
     * 分页查询店铺列表
     *
     * @param pMap
     * @return
     */
    @POST("v2/storeoffice/app/store/agent/storePage")
    Observable<PlzResp<ShopListResp>> queryStorePage(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * 分页查询 新闻
     *
     * @param pMap
     * @return
     */
    @POST("v2/dataconfig/app/news/queryNewsInfoByPage")
    Observable<PlzResp<PlzPageResp<News>>> queryNewsPage(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * 更新新闻  点赞及浏览次数
     *
     * @param pMap
     * @return
     */
    @POST("v2/dataconfig/app/news/updateNewsLikeAndViewTimes")
    Observable<PlzResp<String>> updateNewsStats(@Body HashMap<String, Object> pMap);

    /**
     * 商品推广
     *
     * @return
     */
    @POST("v2/dataconfig/app/goods/queryGoodsInfoByPage")
    Observable<PlzResp<PlzPageResp<PromoGoods>>> queryGoodsPage(@QueryMap Map<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * This GET sends all of its filters as query parameters. Each Object value is turned into
     * text, and a null value or a null map makes Retrofit throw before any request is sent.
     */
    @GET("v2/statistics/app/info/getInfoCntByCity")
    Observable<PlzResp<CityPublishNum>> getCityPublishCount(@QueryMap HashMap<String, Object> pMap);

    /**
     * 查询 用户类型统计数据
     *
     * @param pMap
     * @return
     */
    @POST("v2/statistics/app/user/queryUserTypeDataByParam")
    Observable<PlzResp<ChartStatistics>> queryUserTypeStatistics(@Body HashMap<String, Object> pMap);

    /**
     * 获取轮播 广告
     *
     * @return
     */
    @POST("v2/dataconfig/app/banner/queryBannerInfoByPage")
    Observable<PlzResp<PlzPageResp<Banner>>> queryBannerPage(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * 统计 数据
     *
     * @return
     */
    @POST("v2/statistics/app/user/cntUserAllDataByParam")
    Observable<PlzResp<ChartCount>> countUserAllData(@Body HashMap<String, Object> pMap);

    /**
     * 查询  车站信息
     *
     * @param pMap
     * @return
     */
    @POST("v2/dataconfig/app/metro/queryMetroInfoByCityId")
    Observable<PlzListResp<Subway>> queryMetroByCity(@Body HashMap<String, Object> pMap);

    /**
     * 看统计数字信息
     *
     * @param pMap
     * @return
     */
    @POST("v2/statistics/app/statistics/countAll")
    Observable<PlzResp<ReleaseCount>> countAllStatistics(@QueryMap HashMap<String, Object> pMap);

    /**
     * 用户寻租 列表
     *
     * @return
     */
    @POST("v2/seekrent/app/seekRent/agent/selectSeekRent")
    Observable<PlzResp<PlzPageResp<RentSeekInfo>>> querySeekRentPage(@QueryMap HashMap<String, Object> params, @Body HashMap<String, Object> pMap);

    /**
     * 品牌加盟 列表
     *
     * @return
     */
    @POST("v2/brandchain/app/brand/agent/selectJoinBrand")
    Observable<PlzResp<JoinListResp>> queryAgentJoinBrands(@QueryMap HashMap<String, Object> params, @Body Map<String, Object> pMap);

}
