package com.gardavia.module_base.bean.release

/**
 * One step of a publishing form: its icon, title, description, and status (1 once it is filled in).
 */
class PublishMallBean(var image: Int, var message: String, var details: String, var status: Int)
