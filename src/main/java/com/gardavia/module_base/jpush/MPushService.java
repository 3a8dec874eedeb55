package com.gardavia.module_base.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * Push消息与自定义消息通知服务类
 */
public class MPushService extends JCommonService {
}
