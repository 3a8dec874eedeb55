/*
 * Fills ChatActivity's chatInfo and customMessageData from the extras of the activity's current
 * Intent when ARouter injects into it. A key that is absent leaves the matching field null.
 */
package com.gardavia.plz.client.timsdk;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.gardavia.module_base.timsdk.CustomMessageData;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a ChatActivity, and each extra cast
    // fails the same way if the stored value has another type.
    ChatActivity substitute = (ChatActivity)target;
    substitute.chatInfo = (ChatInfo) substitute.getIntent().getSerializableExtra("chatInfo");
    substitute.customMessageData = (CustomMessageData) substitute.getIntent().getParcelableExtra("customMessageData");
  }
}
