/*
 * Opens screens that live in other modules through ARouter, so callers need no compile-time
 * reference to the target activity. Routes sit under path prefixes per module (/module_main,
 * /module_user, /module_home, /module_release, /module_base, plus /module/publish and
 * /module/reply). Arguments travel as Bundle extras typed by the with* call: strings, ints,
 * doubles, booleans, Parcelable objects, a Parcelable list or Serializable objects. Every method
 * is void and ignores what navigation() returns, so a caller cannot tell from here whether a route
 * was found. The three chat routes build a ChatInfo first and send it under one key.
 */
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
 * and then calls navigation(). Paths and keys are plain literals with no shared constants, so every
 * spelling, including case, has to stay exactly as it is written here.
 */
public class RouteNavigator {

    /**
     * Only the path is set; no extras are attached.
     */
    public static void openMain() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/MainActiity").navigation();
    }

    /**
     * Like openMain, attaches no extras; the path shares the /module_main prefix with the chat
     * routes below.
     */
    public static void openConversationList() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/conversationList").navigation();
    }

    /**
     * from goes in as a String under FROM, a key name many routes below reuse;
     * openAddressAreaSearch puts an int under that same name.
     */
    public static void openLogin(String from) {
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_user/Login");
        routerBuilder.withString("FROM", from);
        routerBuilder.navigation();
    }

    /**
     * agreement_type is put with withInt, so the receiver must read it with an int getter;
     * Bundle.getString on an int entry returns null.
     */
    public static void openUserAgreement(int agreement_type) {
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_user/userAgreement");
        routerBuilder.withInt("AGREEMENT_TYPE", agreement_type);
        routerBuilder.navigation();
    }

    /**
     * Both shop values are Strings; SHOP_ID is also the key openPublisherShopRent uses, there on a
     * /module_release path.
     */
    public static void openPublishDynamic(String shopId, String shopTitle) {
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_user/publishDynamic");
        routerBuilder.withString("SHOP_ID", shopId);
        routerBuilder.withString("SHOP_TITLE", shopTitle);
        routerBuilder.navigation();
    }

    /**
     * chartCategory travels under DATA_SUM_CATEGORY; parameter and key names differ, so a search
     * for one will not find the other.
     */
    public static void openShopDataSum(int chartCategory){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_user/shopDataSum");
        routerBuilder.withInt("DATA_SUM_CATEGORY", chartCategory);
        routerBuilder.navigation();
    }

    /**
     * One of five /module_home search list routes that send only a SEARCH_KEYWORD string; the
     * others are openOfficeBuildingSearch, openShopRental, openShopMall and openMerchantsJoin.
     */
    public static void openRentInformation(String keyWord){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/rentInformatica");
        routerBuilder.withString("SEARCH_KEYWORD",keyWord);
        routerBuilder.navigation();
    }

    /**
     * Always opens a one-to-one chat: type 1 is the value openChatFromConversation picks for a
     * conversation that is not a group. to becomes the chat id and name the chat name.
     */
    public static void openChat(String to, String name) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(to);
        chatInfo.setChatName(name);
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/chatActivity");
        // The whole ChatInfo goes as one Serializable extra under chatInfo, so type, id and name
        // reach the chat screen together rather than as separate keys.
        routerBuilder.withSerializable("chatInfo", chatInfo);
        routerBuilder.navigation();
    }

    /**
     * Builds the same ChatInfo as openChat and adds customMessageData as a second Serializable
     * extra, so CustomMessageData must implement Serializable for this call to compile.
     */
    public static void openChatWithCustomMessage(String to, String name, CustomMessageData customMessageData) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(to);
        chatInfo.setChatName(name);
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/chatActivity");
        routerBuilder.withSerializable("chatInfo", chatInfo);
        routerBuilder.withSerializable("customMessageData",customMessageData);
        routerBuilder.navigation();
    }

    /**
     * Copies id and title from the conversation and chooses the type from isGroup, so this one
     * route serves both single and group conversations.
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
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/chatActivity");
        routerBuilder.withSerializable("chatInfo", chatInfo);
        routerBuilder.navigation();
    }

    /**
     * Attaches no extras, so the map screen gets no position or filter from this call.
     */
    public static void openMapRoom(){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/mapRoom");
        routerBuilder.navigation();
    }

    /**
     * Detail routes send an id plus a boolean under BUNDLE_CNT_TYPE; the same flag key appears in
     * openShopNewDetails, openInvestmentDetails, openBusinessFunds, openBusinessShop,
     * openMerchantsJoinDetails, openBusinessTechnology and openRentingDetails.
     */
    public static void openOfficeDetails(String paramId,boolean cntType){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/OfficeDetails");
        routerBuilder.withString("PARAM_ID", paramId);
        routerBuilder.withBoolean("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.navigation();
    }

    /**
     * Search list route: keyWord under SEARCH_KEYWORD is its only extra.
     */
    public static void openOfficeBuildingSearch(String keyWord){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/Officebuilding");
        routerBuilder.withString("SEARCH_KEYWORD", keyWord);
        routerBuilder.navigation();
    }

    public static void openShopNewDetails(String shopId , boolean cntType){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/shopNewDetails");
        // The id key here is the lower-case shopId, unlike the upper-case PARAM_ID used by most
        // other detail routes.
        routerBuilder.withString("shopId", shopId);
        routerBuilder.withBoolean("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.navigation();
    }

    /**
     * Sends SEARCH_KEYWORD alone, exactly as the other search list routes do; only the path
     * differs.
     */
    public static void openShopRental(String keyWord){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/Shoprental");
        routerBuilder.withString("SEARCH_KEYWORD", keyWord);
        routerBuilder.navigation();
    }

    public static void openInvestmentDetails(String paramId,boolean cntType){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/InvestmentDetails");
        // paramId is stored under MALL_ID rather than PARAM_ID, so the key does not follow the
        // parameter name; a receiver reading PARAM_ID here would get null.
        routerBuilder.withString("MALL_ID", paramId);
        routerBuilder.withBoolean("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.navigation();
    }

    /**
     * Search list route with SEARCH_KEYWORD as its single extra.
     */
    public static void openShopMall(String keyWord){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/Shopmall");
        routerBuilder.withString("SEARCH_KEYWORD", keyWord);
        routerBuilder.navigation();
    }

    public static void openBusinessFunds(String paramId , boolean cntType){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/BusinessFundsinfo");
        // Same PARAM_ID and BUNDLE_CNT_TYPE pair as openOfficeDetails; only the path differs.
        routerBuilder.withString("PARAM_ID", paramId);
        routerBuilder.withBoolean("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.navigation();
    }

    /**
     * Search list route; keyWord is the only value passed.
     */
    public static void openMerchantsJoin(String keyWord){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/Merchantsjoin");
        routerBuilder.withString("SEARCH_KEYWORD", keyWord);
        routerBuilder.navigation();
    }

    /**
     * Sends three Strings plus userInfo as a Parcelable under MALL_USER_INFO, so UserInfo must
     * implement Parcelable for withParcelable to accept it.
     */
    public static void openShopMallNews(String shopMallId , String mallTitle , String from , UserInfo userInfo){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/ShopMallNews");
        routerBuilder.withString("SHOP_MALL_ID", shopMallId);
        routerBuilder.withString("MALL_TITTLE", mallTitle);
        // from uses the shared FROM key, written as a String.
        routerBuilder.withString("FROM", from);
        routerBuilder.withParcelable("MALL_USER_INFO", userInfo);
        routerBuilder.navigation();
    }

    /**
     * Shares the id and flag keys with openBusinessFunds and openBusinessTechnology; the three
     * differ only in path.
     */
    public static void openBusinessShop(String paramId , boolean cntType){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/BusinessShopinfo");
        routerBuilder.withString("PARAM_ID", paramId);
        routerBuilder.withBoolean("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.navigation();
    }

    /**
     * The only detail route that also passes a title, under PARAM_TITLE, next to the usual id and
     * flag.
     */
    public static void openMerchantsJoinDetails(String paramId , String paramTitle , boolean cntType){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/Merchantsjoindetails");
        routerBuilder.withString("PARAM_ID", paramId);
        routerBuilder.withString("PARAM_TITLE", paramTitle);
        routerBuilder.withBoolean("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.navigation();
    }

    /**
     * Same two extras as openBusinessShop, under a different path.
     */
    public static void openBusinessTechnology(String paramId , boolean cntType){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/BusinessTechnologyinfo");
        routerBuilder.withString("PARAM_ID", paramId);
        routerBuilder.withBoolean("BUNDLE_CNT_TYPE", cntType);
        routerBuilder.navigation();
    }

    /**
     * currentIndex goes as an int under INDEX beside the keyword, so this is the one route sending
     * SEARCH_KEYWORD together with another value.
     */
    public static void openBusinessCooperation(int currentIndex , String keyword){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/BusinessCooperation");
        routerBuilder.withInt("INDEX",currentIndex);
        routerBuilder.withString("SEARCH_KEYWORD",keyword);
        routerBuilder.navigation();
    }

    /**
     * Coordinates go as doubles under LATLNG_LAT and LATLNG_LNG; region, street and address are
     * Strings.
     */
    public static void openAroundMall( double lglLatLat,  double lglLatLng, String mTitle, String region, String street, String address){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/Aroundmall");
        routerBuilder.withDouble("LATLNG_LAT" , lglLatLat);
        routerBuilder.withDouble("LATLNG_LNG" , lglLatLng);
        routerBuilder.withString("INFO_TITLE" , mTitle);
        // address is put before region and street although it is the last parameter; the order of
        // puts has no effect because every value has its own key.
        routerBuilder.withString("LOCATION_ADDRESS" , address);
        routerBuilder.withString("INFO_REGION" , region);
        routerBuilder.withString("INFO_STREET" , street);
        routerBuilder.navigation();
    }

    /**
     * photoList has to be an ArrayList, not any List, because withParcelableArrayList takes an
     * ArrayList of Parcelable; MediaUrlModel must therefore be Parcelable.
     */
    public static void openTechnologyPhotos(ArrayList<MediaUrlModel> photoList, String from ,String currentUrl, String info_title , String info_content){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/technologyinfoPhotos");
        routerBuilder.withParcelableArrayList("COOPERATION_PHOTOS_LIST" , photoList);
        routerBuilder.withString("FROM" , from);
        // currentUrl is sent under VIDEO_URL, so the key name and parameter name differ.
        routerBuilder.withString("VIDEO_URL" , currentUrl);
        routerBuilder.withString("INFO_TITLE" , info_title);
        routerBuilder.withString("INFO_CONTENT" , info_content);
        routerBuilder.navigation();
    }

    /**
     * Both values are Strings under the BROKE_USER_ID and BROKE_USER_FROM keys, not the shared
     * FROM key.
     */
    public static void openBrokeUser(String mUserId , String mFrom){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/brokeUser");
        routerBuilder.withString("BROKE_USER_ID", mUserId);
        routerBuilder.withString("BROKE_USER_FROM", mFrom);
        routerBuilder.navigation();
    }

    /**
     * The only detail route with an int beside the id; paramType goes under PARAM_TYPE through
     * withInt.
     */
    public static void openRentingDetails(String paramId,int paramType,boolean cntType){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/Rentingdetails");
        routerBuilder.withString("PARAM_ID",paramId);
        routerBuilder.withInt("PARAM_TYPE",paramType);
        routerBuilder.withBoolean("BUNDLE_CNT_TYPE",cntType);
        routerBuilder.navigation();
    }

    /**
     * openSearchHistory and openSearchNew take the same single FROM string and differ only in
     * path.
     */
    public static void openSearchHistory(String from){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/searchHistory");
        routerBuilder.withString("FROM",from);
        routerBuilder.navigation();
    }

    /**
     * Same extra as openSearchHistory; callers pick between the two by path alone.
     */
    public static void openSearchNew(String from){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/searchNew");
        routerBuilder.withString("FROM",from);
        routerBuilder.navigation();
    }

    /**
     * promotionType is stored as an int under the lower-case key promotion_index, while
     * openPaymentConfirm sends its promotion type as a String under PROMOTION_TYPE, so the two
     * need different getters.
     */
    public static void openPromoRecommendRenew(String mFrom , int promotionType , PromotionInfo promotionInfo){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/promoRecommendRenew");
        routerBuilder.withString("PUBLISHER_FROM",mFrom);
        routerBuilder.withInt("promotion_index",promotionType);
        // PromotionInfo must be Parcelable for withParcelable to take it.
        routerBuilder.withParcelable("PROMOTION_INFO",promotionInfo);
        routerBuilder.navigation();

    }

    /**
     * The five promotion routes from here through openCapitalPromotion send the same
     * PUBLISHER_FROM and PUBLISHER_RELEASE_ID pair, with mOldPublishId as the release id, and
     * differ only by path.
     */
    public static void openShopRentPromotion(String mFrom , String mOldPublishId){

        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/shopRentPromotion");
        routerBuilder.withString("PUBLISHER_FROM",mFrom);
        routerBuilder.withString("PUBLISHER_RELEASE_ID",mOldPublishId);
        routerBuilder.navigation();
    }

    public static void openRentShopPromotion(String mFrom , String mOldPublishId){
        // The path rentShopPromotion uses the same words as shopRentPromotion above in another
        // order; swapping the two opens the other screen.
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/rentShopPromotion");
        routerBuilder.withString("PUBLISHER_FROM",mFrom);
        routerBuilder.withString("PUBLISHER_RELEASE_ID",mOldPublishId);
        routerBuilder.navigation();
    }

    public static void openSkillPromotion(String mFrom , String mOldPublishId){

        // Same two extras as the other promotion routes, on the skillPromotion path.
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/skillPromotion");
        routerBuilder.withString("PUBLISHER_FROM",mFrom);
        routerBuilder.withString("PUBLISHER_RELEASE_ID",mOldPublishId);
        routerBuilder.navigation();
    }

    public static void openJoinPromotion(String mFrom , String mOldPublishId){

        // Same two extras, on the joinPromotion path.
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/joinPromotion");
        routerBuilder.withString("PUBLISHER_FROM",mFrom);
        routerBuilder.withString("PUBLISHER_RELEASE_ID",mOldPublishId);
        routerBuilder.navigation();
    }

    public static void openCapitalPromotion(String mFrom , String mOldPublishId){

        // Same two extras, on the capitalPromotion path.
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/capitalPromotion");
        routerBuilder.withString("PUBLISHER_FROM",mFrom);
        routerBuilder.withString("PUBLISHER_RELEASE_ID",mOldPublishId);
        routerBuilder.navigation();
    }

    /**
     * publisher goes under PUBLISHER_FROM like the promotion routes, status as a String under
     * POST_PUBLISHER_STATUS, and publishId under POST_PUBLISHER_SHOPID.
     */
    public static void openReleaseStatus(String publisher, String status , String publishId) {
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/ReleaseStatus");
        routerBuilder.withString("PUBLISHER_FROM",publisher);
        routerBuilder.withString("POST_PUBLISHER_STATUS",status);
        routerBuilder.withString("POST_PUBLISHER_SHOPID",publishId);
        routerBuilder.navigation();
    }


    /**
     * Publish routes pair FROM with an id key named after the item: OFFICE_ID here, MALL_ID and
     * JOIN_ID in the next two.
     */
    public static void openPublishOffice(String from,String officeId){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/PublishOffice");
        routerBuilder.withString("FROM", from);
        routerBuilder.withString("OFFICE_ID", officeId);
        routerBuilder.navigation();
    }

    public static void openPublishMall(String from,String mallId){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/PublishMall");
        routerBuilder.withString("FROM", from);
        // MALL_ID is also the key openInvestmentDetails uses for its id, there on a /module_home
        // path.
        routerBuilder.withString("MALL_ID", mallId);
        routerBuilder.navigation();
    }

    public static void openPublishJoin(String from,String joinId){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/PublishJoin");
        routerBuilder.withString("FROM", from);
        // joinId is the only value under JOIN_ID in this class.
        routerBuilder.withString("JOIN_ID", joinId);
        routerBuilder.navigation();
    }

    public static void openPublishCoopSkill(String from,String skillId){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/PublishCoopSkill");
        // Each of the three coop publish routes puts its own fixed label under select, and all
        // three send the item id under COOP_ID.
        routerBuilder.withString("select", "我有技术");
        routerBuilder.withString("FROM", from);
        routerBuilder.withString("COOP_ID", skillId);
        routerBuilder.navigation();
    }

    public static void openPublishCoopCapital(String from,String capitalId){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/PublishCoopCaptial");
        routerBuilder.withString("select", "我要投资");
        routerBuilder.withString("FROM", from);
        // capitalId uses the same COOP_ID key as the skill and shop ids, so the receiver tells
        // them apart by path and the select label.
        routerBuilder.withString("COOP_ID", capitalId);
        routerBuilder.navigation();
    }

    public static void openPublishCoopShop(String from,String shopId){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/PublishCoopShop");
        // The shop variant of the select label; the other two coop routes send different text
        // under the same key.
        routerBuilder.withString("select", "我有商铺");
        routerBuilder.withString("FROM", from);
        routerBuilder.withString("COOP_ID", shopId);
        routerBuilder.navigation();
    }

    /**
     * The three mall promotion routes send the same PUBLISHER_FROM and PROMOTION_INFO pair and
     * differ only by path.
     */
    public static void openMallPromoHots(String from , PromotionInfo promotionInfo) {
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/mallPromoHotsShow");
        routerBuilder.withString("PUBLISHER_FROM", from);
        routerBuilder.withParcelable("PROMOTION_INFO", promotionInfo);
        routerBuilder.navigation();
    }

    public static void openMallPromoTop(String from, PromotionInfo promotionInfo) {
        // Same extras as openMallPromoHots, on the mallPromoTopShow path.
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/mallPromoTopShow");
        routerBuilder.withString("PUBLISHER_FROM", from);
        routerBuilder.withParcelable("PROMOTION_INFO", promotionInfo);
        routerBuilder.navigation();
    }

    public static void openMallPromoRecommend(String from, PromotionInfo promotionInfo) {
        // Same extras again, on the mallPromoRecommend path.
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/mallPromoRecommend");
        routerBuilder.withString("PUBLISHER_FROM", from);
        routerBuilder.withParcelable("PROMOTION_INFO", promotionInfo);
        routerBuilder.navigation();
    }

    public static void openPublishComment(String from, String mEvaType, String coverUrl, String costTitle) {
        // The path begins with /module rather than a /module_ name; ARouter takes the first
        // segment as the default group, so this route and openReplyComment share the group module.
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module/publish/Comment");
        routerBuilder.withString("FROM", from);
        // mEvaType is sent under DETAILS_ID, so parameter and key names differ.
        routerBuilder.withString("DETAILS_ID", mEvaType);
        routerBuilder.withString("PUBLISH_COMMENT_COVER", coverUrl);
        routerBuilder.withString("PUBLISH_COMMENT_TITLE", costTitle);
        routerBuilder.navigation();
    }

    /**
     * mRcdId goes under PUBLISH_ID, title under PUBLISH_COMMENT_TITLE like openPublishComment, and
     * plzComment as a Parcelable under PLZ_COMMENT.
     */
    public static void openReplyComment(String from, String mRcdId, String title, PubComment plzComment) {
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module/reply/Comment");
        routerBuilder.withString("FROM", from);
        routerBuilder.withString("PUBLISH_ID", mRcdId);
        routerBuilder.withString("PUBLISH_COMMENT_TITLE", title);
        routerBuilder.withParcelable("PLZ_COMMENT", plzComment);
        routerBuilder.navigation();
    }

    /**
     * All three values are Strings under REPORT_ keys; from does not use the shared FROM key.
     */
    public static void openReport(String reportId, String from, String createBy){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_home/Report");
        routerBuilder.withString("REPORT_ID",reportId);
        routerBuilder.withString("REPORT_FROM",from);
        routerBuilder.withString("REPORT_CREATE_BY", createBy);
        routerBuilder.navigation();
    }

    /**
     * from under FROM and shopId under SHOP_ID, the key openPublishDynamic also uses.
     */
    public static void openPublisherShopRent(String from, String shopId) {
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/PublisherShopRent");
        routerBuilder.withString("FROM", from);
        routerBuilder.withString("SHOP_ID", shopId);
        routerBuilder.navigation();
    }

    /**
     * Like openRentOffice, this sends publishId under PUBLISH_ID plus a fixed select label; the
     * two differ in path and label text.
     */
    public static void openRentShop(String from, String publishId) {
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/rentShopV2");
        routerBuilder.withString("FROM", from);
        routerBuilder.withString("PUBLISH_ID", publishId);
        routerBuilder.withString("select","求租商铺");
        routerBuilder.navigation();
    }

    public static void openRentOffice(String from, String publishId){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/rentOfficeV2");
        routerBuilder.withString("FROM", from);
        routerBuilder.withString("PUBLISH_ID", publishId);
        // A different fixed label from openRentShop under the same select key.
        routerBuilder.withString("select","求租写字楼");
        routerBuilder.navigation();
    }

    /**
     * The only route under /module_base; url under VIDEO_PLAYER_URL is its only extra.
     */
    public static void openVideoPlayer(String url) {
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_base/videoPlayer");
        routerBuilder.withString("VIDEO_PLAYER_URL", url);
        routerBuilder.navigation();
    }

    public static void openAddressAreaSearch(int from, RegionInfo regionInfo) {
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/Address_Area_Search");
        routerBuilder.withParcelable("REGION_INFO" ,regionInfo);
        // FROM is an int here, whereas every other route that sets FROM puts a String; the
        // receiver must use getInt, because getString on an int entry returns null.
        routerBuilder.withInt("FROM",from);
        routerBuilder.navigation();
    }

    /**
     * Sends four extras: from, money and promotionType as Strings, and promoPayInfo as a
     * Parcelable, so PromoPayInfo must implement Parcelable.
     */
    public static void openPaymentConfirm(String from, String money, PromoPayInfo promoPayInfo,String promotionType){
        com.alibaba.android.arouter.facade.Postcard routerBuilder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/paymentConfirm");
        routerBuilder.withString("PUBLISHER_FROM",from);
        // money is a String, so the amount keeps the decimal text the caller built and no float
        // rounding happens in this call.
        routerBuilder.withString("PROMOTION_ORDER_MONEY" , money);
        routerBuilder.withParcelable("PROMOTION_PAY_INFO", promoPayInfo);
        routerBuilder.withString("PROMOTION_TYPE",promotionType);
        routerBuilder.navigation();
    }
}
