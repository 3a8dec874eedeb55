/*
 * Copies the activity's intent extras into its @JvmField fields as ARouter's injection step; a
 * missing extra leaves its field null.
 */
package com.gardavia.module_home.ui.activity.cooperation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.MediaUrlModel

class `CoopPhotosActivity$$ARouter$$Autowired` : ISyringe {

  /**
   * Reference of the serialization service.
   */
  private var serializationService: SerializationService? = null

  override fun inject(instance: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    // Throws ClassCastException if given any other instance.
    val target = instance as CoopPhotosActivity

    target.fromType = target.intent.getStringExtra("FROM")

    target.videoUrl = target.intent.getStringExtra("VIDEO_URL")

    // The list arrives as a Serializable extra and is cast unchecked; a missing extra yields null.
    target.photoList = target.intent.getSerializableExtra("COOPERATION_PHOTOS_LIST") as java.util.ArrayList<MediaUrlModel>?

    target.infoTitle = target.intent.getStringExtra("INFO_TITLE")

    target.infoContent = target.intent.getStringExtra("INFO_CONTENT")

  }

}
