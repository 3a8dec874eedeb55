/*
 * Holds an Alipay user's identity and verification details as eleven String fields, each with a
 * plain getter and setter and no other logic. No constructor is declared, so instances come from
 * the implicit no-argument constructor and every field stays null until its setter is called.
 */
package com.gardavia.module_base.bean.alipay;

/**
 * The underscore field names carry over into the accessor names, such as getIs_certified. Renaming
 * a field therefore also means renaming its getter, its setter and every caller.
 */
public class AlipayUser {
    private String user_id;
    /**
     * user_id and alipay_user_id are separate fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    private String alipay_user_id;
    /**
     * Each is_ field is a String, not a boolean, so callers must compare its text to read the
     * flag, and null means the flag was never set.
     */
    private String is_certified;
    private String user_type_value;
    private String user_status;
    private String is_certify_grade_a;
    private String is_student_certified;
    private String is_bank_auth;
    private String is_mobile_auth;
    private String is_id_auth;
    private String is_licence_auth;

    public String getAlipay_user_id() {
        return alipay_user_id;
    }

    public void setAlipay_user_id(String alipay_user_id) {
        this.alipay_user_id = alipay_user_id;
    }

    public String getIs_certified() {
        return is_certified;
    }

    public void setIs_certified(String is_certified) {
        this.is_certified = is_certified;
    }

    public String getUser_type_value() {
        return user_type_value;
    }

    public void setUser_type_value(String user_type_value) {
        this.user_type_value = user_type_value;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getIs_certify_grade_a() {
        return is_certify_grade_a;
    }

    public void setIs_certify_grade_a(String is_certify_grade_a) {
        this.is_certify_grade_a = is_certify_grade_a;
    }

    public String getIs_student_certified() {
        return is_student_certified;
    }

    public void setIs_student_certified(String is_student_certified) {
        this.is_student_certified = is_student_certified;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_bank_auth() {
        return is_bank_auth;
    }

    public void setIs_bank_auth(String is_bank_auth) {
        this.is_bank_auth = is_bank_auth;
    }

    public String getIs_mobile_auth() {
        return is_mobile_auth;
    }

    public void setIs_mobile_auth(String is_mobile_auth) {
        this.is_mobile_auth = is_mobile_auth;
    }

    public String getIs_id_auth() {
        return is_id_auth;
    }

    public void setIs_id_auth(String is_id_auth) {
        this.is_id_auth = is_id_auth;
    }

    public String getIs_licence_auth() {
        return is_licence_auth;
    }

    public void setIs_licence_auth(String is_licence_auth) {
        this.is_licence_auth = is_licence_auth;
    }
}
