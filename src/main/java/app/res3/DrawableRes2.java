/*
 * Declares named int constants grouped by prefix (camera_, img_, publish_, qrcode_, radio_). The
 * class has no state or behaviour, and callers read the constants statically by name.
 */
package app.res3;

/**
 * Final plus the private constructor keep the class from being subclassed or instantiated.
 */
public final class DrawableRes2 {
         
 	/**
 	 * Each field is a compile-time constant, so javac inlines its value into referencing classes;
 	 * a changed number reaches callers only when they are recompiled.
 	 */
 	public static final int camera_close = 2131623936;      //拍摄页面关闭按钮
 	public static final int camera_company = 2131623937;
 	public static final int camera_company_landscape = 2131623938;
 	public static final int camera_flash_off = 2131623939;      //关闪灯按钮
 	public static final int camera_flash_on = 2131623940;      //开闪灯按钮
 	public static final int camera_idcard_back = 2131623941;      //身份证反面拍摄
 	public static final int camera_idcard_front = 2131623942;      //身份证正面拍摄
 	public static final int camera_result_cancel = 2131623943;      //拍摄结果取消按钮
 	public static final int camera_result_ok = 2131623944;      //拍摄结果确定按钮
 	public static final int camera_take = 2131623945;      //拍摄按钮
 	/**
 	 * Values are not consecutive: 2131623946 is skipped before this entry and 2131623948 to
 	 * 2131623953 after it, so no ID can be derived from a neighbour.
 	 */
 	public static final int ic_key_board_delete = 2131623947;
 	public static final int img_back_dark = 2131623954;      //返回深色按钮
 	public static final int img_right_gray = 2131623955;
 	public static final int publish_offcie_info_top = 2131623960;      //办公室发布信息头部
 	public static final int publish_shop_pluses = 2131623961;
 	public static final int publish_shop_tip = 2131623962;
 	public static final int publishsmall_licence = 2131623963;      //营业执照
 	public static final int qrcode_default_grid_scan_line = 2131623964;
 	public static final int qrcode_default_scan_line = 2131623965;
 	public static final int radio_small = 2131623966;      //小单选
 	public static final int radio_small_un = 2131623967;      //小单选未选中

         // default private constructor
    private DrawableRes2() {}

}
