// Stand-in for the Tencent IM SDK's TIMFriendshipManager: keeps the own profile fields in memory.
package com.tencent.imsdk;

import java.util.HashMap;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final HashMap<String, Object> profile = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> values, TIMCallBack callBack) {
        profile.putAll(values);
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
