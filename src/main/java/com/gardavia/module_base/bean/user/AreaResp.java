/*
 * Wraps a list of OptionArea entries with an errmsg string and an errno int. The fields are public
 * and also have getters and setters, so both routes read and write the same values.
 */
package com.gardavia.module_base.bean.user;

import java.util.List;

public class AreaResp {

    public List<OptionArea> data;
    public String errmsg;
    public int errno;

    public List<OptionArea> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(List<OptionArea> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
}
