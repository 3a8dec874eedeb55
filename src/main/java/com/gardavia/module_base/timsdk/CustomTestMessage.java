package com.gardavia.module_base.timsdk;

/**
 * 测试用的自定义消息
 */
public class CustomTestMessage {
}
