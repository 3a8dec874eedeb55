/*
 * Holds twelve int constants that other code refers to by name. Each field is a blank final set
 * once in the static initializer, so the fields are not compile-time constants: callers read them
 * at run time, and the first read of any field runs the whole initializer.
 */
package app.ids;

public final class CameraIds {
  /**
   * Private constructor blocks instantiation from outside the class, which carries only static
   * fields.
   */
  private CameraIds(){}

  public static final int camera_close;

  public static final int camera_company;

  public static final int camera_company_landscape;

  public static final int camera_flash_off;

  public static final int camera_flash_on;

  public static final int camera_idcard_back;

  public static final int camera_idcard_front;

  public static final int camera_result_cancel;

  public static final int camera_result_ok;

  public static final int camera_take;

  public static final int qrcode_default_grid_scan_line;

  public static final int qrcode_default_scan_line;

  static {
    // Each field must be assigned exactly once in this block, or compilation fails. Values run
    // consecutively up to camera_take and then skip to the two qrcode entries, so one id cannot be
    // derived from another by offset.
    camera_close = 2131623936;

    camera_company = 2131623937;

    camera_company_landscape = 2131623938;

    camera_flash_off = 2131623939;

    camera_flash_on = 2131623940;

    camera_idcard_back = 2131623941;

    camera_idcard_front = 2131623942;

    camera_result_cancel = 2131623943;

    camera_result_ok = 2131623944;

    camera_take = 2131623945;

    qrcode_default_grid_scan_line = 2131623964;

    qrcode_default_scan_line = 2131623965;
  }
}
