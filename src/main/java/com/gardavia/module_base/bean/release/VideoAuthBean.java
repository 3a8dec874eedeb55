package com.gardavia.module_base.bean.release;

import java.io.Serializable;

/**
 * The result of the video certification (insertUserVideoAuth); the screen reads only the wrapper's status.
 */
public class VideoAuthBean implements Serializable {
}
