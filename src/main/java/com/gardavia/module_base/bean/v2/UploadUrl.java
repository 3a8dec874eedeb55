/*
 * Holds a file name, an int file type and an upload URL as mutable fields, with a toString for
 * readable output.
 */
package com.gardavia.module_base.bean.v2;

public final class UploadUrl {
    private String fileName;
    private int fileType;
    private String uploadUrl;

    public final String getFileName() {
        return this.fileName;
    }

    public final int getFileType() {
        return this.fileType;
    }

    public final String getUploadUrl() {
        return this.uploadUrl;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public final void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     * Labels the output UploadPath rather than the class name, and null fields print as null, e.g.
     * UploadPath(fileName=a.jpg, fileType=0, uploadUrl=null).
     */
    public String toString() {
        return "UploadPath(fileName=" + this.fileName + ", fileType=" + this.fileType + ", uploadUrl=" + this.uploadUrl + ')';
    }
}
