package app.util;

import com.gardavia.module_base.bean.RegionInfo;
import com.gardavia.module_base.bean.release.PromotionInfo;
import com.gardavia.module_base.bean.v2.MediaUrlModel;
import com.gardavia.module_base.bean.v2.PromoPayInfo;
import com.gardavia.module_base.bean.v2.PubComment;
import com.gardavia.module_base.bean.v2.UserInfo;
import com.gardavia.module_base.timsdk.CustomMessageData;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;

/**
 * Each method looks up one route by its path string, attaches its arguments under fixed key names,
 * and then calls A(). Paths and keys are plain literals with no shared constants, so every
 * spelling, including case, has to stay exactly as it is written here.
 */
public class RouteNavigator {

    public static void openMain() {
        b.a.a.a.c.a_2.c().a("/module_main/MainActiity").A();
    }

    public static void openConversationList() {
        b.a.a.a.c.a_2.c().a("/module_main/conversationList").A();
    }

    public static void openLogin(String from) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_user/Login");
        routerBuilder.Q("FROM", from);
        routerBuilder.A();
    }

    public static void openUserAgreement(int agreement_type) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_user/userAgreement");
        routerBuilder.K("AGREEMENT_TYPE", agreement_type);
        routerBuilder.A();
    }

    public static void openPublishDynamic(String shopId, String shopTitle) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_user/publishDynamic");
        routerBuilder.Q("SHOP_ID", shopId);
        routerBuilder.Q("SHOP_TITLE", shopTitle);
        routerBuilder.A();
    }

    public static void openShopDataSum(int chartCategory){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_user/shopDataSum");
        routerBuilder.K("DATA_SUM_CATEGORY", chartCategory);
        routerBuilder.A();
    }

    public static void openRentInformation(String keyWord){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/rentInformatica");
        routerBuilder.Q("SEARCH_KEYWORD",keyWord);
        routerBuilder.A();
    }

    /**
     * Always opens a one-to-one chat with type 1. In openChatFromConversation below, 2 marks a
     * group.
     */
    public static void openChat(String to, String name) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(to);
        chatInfo.setChatName(name);
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_main/chatActivity");
        routerBuilder.O("chatInfo", chatInfo);
        routerBuilder.A();
    }

    /**
     * Builds the same chat setup as openChat and adds the custom message under a second key on the
     * same route.
     */
    public static void openChatWithCustomMessage(String to, String name, CustomMessageData customMessageData) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(to);
        chatInfo.setChatName(name);
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_main/chatActivity");
        routerBuilder.O("chatInfo", chatInfo);
        routerBuilder.O("customMessageData",customMessageData);
        routerBuilder.A();
    }

    /**
     * Group and single chats go to the same route and differ only in type. The id and name are
     * taken straight from the conversation.
     */
    public static void openChatFromConversation(ConversationInfo info) {
        ChatInfo chatInfo = new ChatInfo();
        // 1为单聊，2为群聊
        if (info.isGroup()) {
            chatInfo.setType(2);
        } else {
            chatInfo.setType(1);
        }
        chatInfo.setId(info.getId());
        chatInfo.setChatName(info.getTitle());
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_main/chatActivity");
        routerBuilder.O("chatInfo", chatInfo);
        routerBuilder.A();
    }

    public static void openMapRoom(){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/mapRoom");
        routerBuilder.A();
    }

    /**
     * "BUNDLE_CNT_TYPE" is the shared key for the boolean across the detail routes. Only the id
     * key changes from route to route.
     */
    public static void openOfficeDetails(String paramId,boolean cntType){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/OfficeDetails");
        routerBuilder.Q("PARAM_ID", paramId);
        routerBuilder.G("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.A();
    }

    public static void openOfficeBuildingSearch(String keyWord){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/Officebuilding");
        routerBuilder.Q("SEARCH_KEYWORD", keyWord);
        routerBuilder.A();
    }

    public static void openShopNewDetails(String shopId , boolean cntType){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/shopNewDetails");
        // This route takes its id under the lowercase key "shopId", unlike the upper-case keys
        // used elsewhere.
        routerBuilder.Q("shopId", shopId);
        routerBuilder.G("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.A();
    }

    public static void openShopRental(String keyWord){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/Shoprental");
        routerBuilder.Q("SEARCH_KEYWORD", keyWord);
        routerBuilder.A();
    }

    public static void openInvestmentDetails(String paramId,boolean cntType){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/InvestmentDetails");
        // The id goes under "MALL_ID" here rather than "PARAM_ID".
        routerBuilder.Q("MALL_ID", paramId);
        routerBuilder.G("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.A();
    }

    public static void openShopMall(String keyWord){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/Shopmall");
        routerBuilder.Q("SEARCH_KEYWORD", keyWord);
        routerBuilder.A();
    }

    public static void openBusinessFunds(String paramId , boolean cntType){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/BusinessFundsinfo");
        routerBuilder.Q("PARAM_ID", paramId);
        routerBuilder.G("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.A();
    }

    public static void openMerchantsJoin(String keyWord){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/Merchantsjoin");
        routerBuilder.Q("SEARCH_KEYWORD", keyWord);
        routerBuilder.A();
    }

    public static void openShopMallNews(String shopMallId , String mallTitle , String from , UserInfo userInfo){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/ShopMallNews");
        routerBuilder.Q("SHOP_MALL_ID", shopMallId);
        // The key is "MALL_TITTLE" exactly, and any other spelling is a different key.
        routerBuilder.Q("MALL_TITTLE", mallTitle);
        routerBuilder.Q("FROM", from);
        routerBuilder.M("MALL_USER_INFO", userInfo);
        routerBuilder.A();
    }

    public static void openBusinessShop(String paramId , boolean cntType){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/BusinessShopinfo");
        routerBuilder.Q("PARAM_ID", paramId);
        routerBuilder.G("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.A();
    }

    public static void openMerchantsJoinDetails(String paramId , String paramTitle , boolean cntType){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/Merchantsjoindetails");
        routerBuilder.Q("PARAM_ID", paramId);
        routerBuilder.Q("PARAM_TITLE", paramTitle);
        routerBuilder.G("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.A();
    }

    public static void openBusinessTechnology(String paramId , boolean cntType){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/BusinessTechnologyinfo");
        routerBuilder.Q("PARAM_ID", paramId);
        routerBuilder.G("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.A();
    }

    public static void openBusinessCooperation(int currentIndex , String keyword){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/BusinessCooperation");
        routerBuilder.K("INDEX",currentIndex);
        routerBuilder.Q("SEARCH_KEYWORD",keyword);
        routerBuilder.A();
    }

    /**
     * Latitude and longitude go under separate keys. address, the last parameter, is stored under
     * "LOCATION_ADDRESS".
     */
    public static void openAroundMall( double lglLatLat,  double lglLatLng, String mTitle, String region, String street, String address){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/Aroundmall");
        routerBuilder.I("LATLNG_LAT" , lglLatLat);
        routerBuilder.I("LATLNG_LNG" , lglLatLng);
        routerBuilder.Q("INFO_TITLE" , mTitle);
        routerBuilder.Q("LOCATION_ADDRESS" , address);
        routerBuilder.Q("INFO_REGION" , region);
        routerBuilder.Q("INFO_STREET" , street);
        routerBuilder.A();
    }

    public static void openTechnologyPhotos(ArrayList<MediaUrlModel> photoList, String from ,String currentUrl, String info_title , String info_content){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/technologyinfoPhotos");
        routerBuilder.N("COOPERATION_PHOTOS_LIST" , photoList);
        routerBuilder.Q("FROM" , from);
        // currentUrl is stored under the "VIDEO_URL" key.
        routerBuilder.Q("VIDEO_URL" , currentUrl);
        routerBuilder.Q("INFO_TITLE" , info_title);
        routerBuilder.Q("INFO_CONTENT" , info_content);
        routerBuilder.A();
    }

    public static void openBrokeUser(String mUserId , String mFrom){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/brokeUser");
        routerBuilder.Q("BROKE_USER_ID", mUserId);
        routerBuilder.Q("BROKE_USER_FROM", mFrom);
        routerBuilder.A();
    }

    /**
     * The int argument goes through K and the boolean through G, as in the other routes.
     */
    public static void openRentingDetails(String paramId,int paramType,boolean cntType){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/Rentingdetails");
        routerBuilder.Q("PARAM_ID",paramId);
        routerBuilder.K("PARAM_TYPE",paramType);
        routerBuilder.G("BUNDLE_CNT_TYPE",cntType);
        routerBuilder.A();
    }

    public static void openSearchHistory(String from){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/searchHistory");
        routerBuilder.Q("FROM",from);
        routerBuilder.A();
    }

    public static void openSearchNew(String from){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/searchNew");
        routerBuilder.Q("FROM",from);
        routerBuilder.A();
    }

    /**
     * promotionType is stored under the lowercase key "promotion_index".
     */
    public static void openPromoRecommendRenew(String mFrom , int promotionType , PromotionInfo promotionInfo){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/promoRecommendRenew");
        routerBuilder.Q("PUBLISHER_FROM",mFrom);
        routerBuilder.K("promotion_index",promotionType);
        routerBuilder.M("PROMOTION_INFO",promotionInfo);
        routerBuilder.A();

    }

    /**
     * The promotion routes from here to openCapitalPromotion take the same two keys, with the old
     * publish id under "PUBLISHER_RELEASE_ID".
     */
    public static void openShopRentPromotion(String mFrom , String mOldPublishId){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/shopRentPromotion");
        routerBuilder.Q("PUBLISHER_FROM",mFrom);
        routerBuilder.Q("PUBLISHER_RELEASE_ID",mOldPublishId);
        routerBuilder.A();
    }

    public static void openRentShopPromotion(String mFrom , String mOldPublishId){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/rentShopPromotion");
        routerBuilder.Q("PUBLISHER_FROM",mFrom);
        routerBuilder.Q("PUBLISHER_RELEASE_ID",mOldPublishId);
        routerBuilder.A();
    }

    public static void openSkillPromotion(String mFrom , String mOldPublishId){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/skillPromotion");
        routerBuilder.Q("PUBLISHER_FROM",mFrom);
        routerBuilder.Q("PUBLISHER_RELEASE_ID",mOldPublishId);
        routerBuilder.A();
    }

    public static void openJoinPromotion(String mFrom , String mOldPublishId){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/joinPromotion");
        routerBuilder.Q("PUBLISHER_FROM",mFrom);
        routerBuilder.Q("PUBLISHER_RELEASE_ID",mOldPublishId);
        routerBuilder.A();
    }

    public static void openCapitalPromotion(String mFrom , String mOldPublishId){

        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/capitalPromotion");
        routerBuilder.Q("PUBLISHER_FROM",mFrom);
        routerBuilder.Q("PUBLISHER_RELEASE_ID",mOldPublishId);
        routerBuilder.A();
    }

    public static void openReleaseStatus(String publisher, String status , String publishId) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/ReleaseStatus");
        routerBuilder.Q("PUBLISHER_FROM",publisher);
        routerBuilder.Q("POST_PUBLISHER_STATUS",status);
        // publishId is stored under "POST_PUBLISHER_SHOPID".
        routerBuilder.Q("POST_PUBLISHER_SHOPID",publishId);
        routerBuilder.A();
    }


    public static void openPublishOffice(String from,String officeId){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/PublishOffice");
        routerBuilder.Q("FROM", from);
        routerBuilder.Q("OFFICE_ID", officeId);
        routerBuilder.A();
    }

    public static void openPublishMall(String from,String mallId){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/PublishMall");
        routerBuilder.Q("FROM", from);
        routerBuilder.Q("MALL_ID", mallId);
        routerBuilder.A();
    }

    public static void openPublishJoin(String from,String joinId){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/PublishJoin");
        routerBuilder.Q("FROM", from);
        routerBuilder.Q("JOIN_ID", joinId);
        routerBuilder.A();
    }

    public static void openPublishCoopSkill(String from,String skillId){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/PublishCoopSkill");
        // Each cooperation route gets its own fixed "select" label: "我有技术" here, and "我要投资" and
        // "我有商铺" in the next two.
        routerBuilder.Q("select", "我有技术");
        routerBuilder.Q("FROM", from);
        routerBuilder.Q("COOP_ID", skillId);
        routerBuilder.A();
    }

    public static void openPublishCoopCapital(String from,String capitalId){
        // The path segment is "PublishCoopCaptial" exactly, which does not match the method name.
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/PublishCoopCaptial");
        routerBuilder.Q("select", "我要投资");
        routerBuilder.Q("FROM", from);
        routerBuilder.Q("COOP_ID", capitalId);
        routerBuilder.A();
    }

    public static void openPublishCoopShop(String from,String shopId){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/PublishCoopShop");
        routerBuilder.Q("select", "我有商铺");
        routerBuilder.Q("FROM", from);
        routerBuilder.Q("COOP_ID", shopId);
        routerBuilder.A();
    }

    public static void openMallPromoHots(String from , PromotionInfo promotionInfo) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/mallPromoHotsShow");
        routerBuilder.Q("PUBLISHER_FROM", from);
        routerBuilder.M("PROMOTION_INFO", promotionInfo);
        routerBuilder.A();
    }

    public static void openMallPromoTop(String from, PromotionInfo promotionInfo) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/mallPromoTopShow");
        routerBuilder.Q("PUBLISHER_FROM", from);
        routerBuilder.M("PROMOTION_INFO", promotionInfo);
        routerBuilder.A();
    }

    public static void openMallPromoRecommend(String from, PromotionInfo promotionInfo) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/mallPromoRecommend");
        routerBuilder.Q("PUBLISHER_FROM", from);
        routerBuilder.M("PROMOTION_INFO", promotionInfo);
        routerBuilder.A();
    }

    public static void openPublishComment(String from, String mEvaType, String coverUrl, String costTitle) {
        // This route and the reply route below use "/module/..." paths rather than the
        // "/module_..." prefix used by the others.
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module/publish/Comment");
        routerBuilder.Q("FROM", from);
        // mEvaType is stored under "DETAILS_ID".
        routerBuilder.Q("DETAILS_ID", mEvaType);
        routerBuilder.Q("PUBLISH_COMMENT_COVER", coverUrl);
        routerBuilder.Q("PUBLISH_COMMENT_TITLE", costTitle);
        routerBuilder.A();
    }

    public static void openReplyComment(String from, String mRcdId, String title, PubComment plzComment) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module/reply/Comment");
        routerBuilder.Q("FROM", from);
        routerBuilder.Q("PUBLISH_ID", mRcdId);
        routerBuilder.Q("PUBLISH_COMMENT_TITLE", title);
        routerBuilder.M("PLZ_COMMENT", plzComment);
        routerBuilder.A();
    }

    public static void openReport(String reportId, String from, String createBy){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_home/Report");
        routerBuilder.Q("REPORT_ID",reportId);
        routerBuilder.Q("REPORT_FROM",from);
        routerBuilder.Q("REPORT_CREATE_BY", createBy);
        routerBuilder.A();
    }

    public static void openPublisherShopRent(String from, String shopId) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/PublisherShopRent");
        routerBuilder.Q("FROM", from);
        routerBuilder.Q("SHOP_ID", shopId);
        routerBuilder.A();
    }

    public static void openRentShop(String from, String publishId) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/rentShopV2");
        routerBuilder.Q("FROM", from);
        routerBuilder.Q("PUBLISH_ID", publishId);
        // The two rent routes differ only in path and in the fixed "select" label, "求租商铺" or
        // "求租写字楼".
        routerBuilder.Q("select","求租商铺");
        routerBuilder.A();
    }

    public static void openRentOffice(String from, String publishId){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/rentOfficeV2");
        routerBuilder.Q("FROM", from);
        routerBuilder.Q("PUBLISH_ID", publishId);
        routerBuilder.Q("select","求租写字楼");
        routerBuilder.A();
    }

    public static void openVideoPlayer(String url) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_base/videoPlayer");
        routerBuilder.Q("VIDEO_PLAYER_URL", url);
        routerBuilder.A();
    }

    public static void openAddressAreaSearch(int from, RegionInfo regionInfo) {
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/Address_Area_Search");
        routerBuilder.M("REGION_INFO" ,regionInfo);
        // Here "FROM" carries an int through K, while the other routes pass it as a String through
        // Q.
        routerBuilder.K("FROM",from);
        routerBuilder.A();
    }

    public static void openPaymentConfirm(String from, String money, PromoPayInfo promoPayInfo,String promotionType){
        b.a.a.a.b.a_2 routerBuilder = b.a.a.a.c.a_2.c().a("/module_release/paymentConfirm");
        routerBuilder.Q("PUBLISHER_FROM",from);
        // The order amount is passed as a String. promotionType is a String here, though
        // openPromoRecommendRenew takes an int.
        routerBuilder.Q("PROMOTION_ORDER_MONEY" , money);
        routerBuilder.M("PROMOTION_PAY_INFO", promoPayInfo);
        routerBuilder.Q("PROMOTION_TYPE",promotionType);
        routerBuilder.A();
    }
}
