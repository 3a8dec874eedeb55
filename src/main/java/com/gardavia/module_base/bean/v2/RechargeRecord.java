/*
 * Holds one deposit record as plain mutable data: thirteen private fields, each read and replaced
 * through a final getter and a final setter, with no validation, conversion or derived values.
 * Amounts, times, account and user values are kept as strings, while depositId, depositMethod,
 * depositType and status are ints.
 */
package com.gardavia.module_base.bean.v2;

public final class RechargeRecord {
    /**
     * Held as text, not a number, so any sum or comparison needs the caller to parse it and to
     * cope with null or non-numeric values; for example "10.50" must be converted before it can be
     * added to another amount.
     */
    private String depositAmt;
    private String depositBalance;
    /**
     * An int field reads 0 when it was never set, so 0 here cannot be told apart from an explicit
     * 0 in the data; the same holds for depositMethod, depositType and status.
     */
    private int depositId;
    private int depositMethod;
    private String depositNo;
    /**
     * Kept as an unparsed string with no format enforced, so sorting records by time requires the
     * caller to parse it first.
     */
    private String depositTime;
    private int depositType;
    private String payAttach;
    private String payUserAcct;
    private String payUserName;
    private String remark;
    private int status;
    private String userId;

    /**
     * Returns the stored reference as is, which is null when the setter was never called or was
     * given null.
     */
    public final String getDepositAmt() {
        return depositAmt;
    }

    public final String getDepositBalance() {
        return depositBalance;
    }

    public final int getDepositId() {
        return depositId;
    }

    public final int getDepositMethod() {
        return depositMethod;
    }

    public final String getDepositNo() {
        return depositNo;
    }

    public final String getDepositTime() {
        return depositTime;
    }

    public final int getDepositType() {
        return depositType;
    }

    public final String getPayAttach() {
        return payAttach;
    }

    public final String getPayUserAcct() {
        return payUserAcct;
    }

    public final String getPayUserName() {
        return payUserName;
    }

    public final String getRemark() {
        return remark;
    }

    public final int getStatus() {
        return status;
    }

    public final String getUserId() {
        return userId;
    }

    /**
     * Stores the argument unchanged, with no trimming or format check; passing null clears the
     * field.
     */
    public final void setDepositAmt(String depositAmt) {
        this.depositAmt = depositAmt;
    }

    public final void setDepositBalance(String depositBalance) {
        this.depositBalance = depositBalance;
    }

    public final void setDepositId(int depositId) {
        this.depositId = depositId;
    }

    public final void setDepositMethod(int depositMethod) {
        this.depositMethod = depositMethod;
    }

    public final void setDepositNo(String depositNo) {
        this.depositNo = depositNo;
    }

    public final void setDepositTime(String depositTime) {
        this.depositTime = depositTime;
    }

    public final void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public final void setPayAttach(String payAttach) {
        this.payAttach = payAttach;
    }

    public final void setPayUserAcct(String payUserAcct) {
        this.payUserAcct = payUserAcct;
    }

    public final void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
