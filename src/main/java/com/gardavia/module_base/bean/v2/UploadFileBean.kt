package com.gardavia.module_base.bean.v2

//上传文件
class UploadFileBean(
    var fileName: String,//文件名称 含后缀
    var fileType: Int//文件类型
) {

}
