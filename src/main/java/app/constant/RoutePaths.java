/*
 * Path strings for mini-program pages, in two forms. The IdUrl fields begin with a slash and end
 * in "?id=", so appending an id such as 42 gives "/pages/details/index?id=42". The PagePath fields
 * name the same pages with no leading slash and no query.
 */
package app.constant;

public class RoutePaths {

    public static String detailsIdUrl = "/pages/details/index?id=";

    public static String shopsRentIdUrl = "/pages/shops_rent/index?id=";

    public static String buildingsDetailsIdUrl = "/pages/buildingsDetails/index?id=";

    public static String merchantsDetailIdUrl = "/pages/merchants_detail/index?id=";

    public static String solicitingIdUrl = "/pages/soliciting/index?id=";

    public static String technologyIdUrl = "/pages/technology/index?id=";

    public static String investmentIdUrl = "/pages/investment/index?id=";

    public static String cooperationIdUrl = "/pages/chuangYeHezuo/index?id=";

    public static String detailsPagePath = "pages/details/index";

    public static String shopsRentPagePath = "pages/shops_rent/index";

    public static String buildingsDetailsPagePath = "pages/buildingsDetails/index";

    public static String merchantsDetailPagePath = "pages/merchants_detail/index";

    public static String solicitingPagePath = "pages/soliciting/index";

    public static String technologyPagePath = "pages/technology/index";

    public static String investmentPagePath = "pages/investment/index";

    public static String cooperationPagePath = "pages/chuangYeHezuo/index";

    /**
     * The mall detail page of the mini program: with the mall id appended, and the bare page.
     */
    public static String SHARE_MINI_MALL_DETAIL = detailsIdUrl;

    /**
     * Both share fields copy their source values once, during class initialization, so a later
     * assignment to detailsIdUrl or detailsPagePath does not reach them.
     */
    public static String SHARE_MINI_MALL_DETAIL_NO_ID = detailsPagePath;

}
