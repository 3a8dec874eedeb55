package com.gardavia.module_base.bean.release;

/**
 * The result of submitting a video authentication; the screen only reads whether it succeeded.
 */
public class VideoAuthBean {
}
