// Stand-in for arouter-api's Postcard: a route's path plus the extras that go into the Intent.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;

public final class Postcard extends RouteMeta {
    private final Bundle mBundle = new Bundle();

    public Postcard(String path, String group) {
        setPath(path);
        setGroup(group);
    }

    public Bundle getExtras() {
        return mBundle;
    }

    public Postcard withString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    public Postcard withDouble(String key, double value) {
        mBundle.putDouble(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        mBundle.putParcelable(key, value);
        return this;
    }

    public Postcard withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        mBundle.putParcelableArrayList(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }

    /** Parcelable and Serializable values go in as they are; others as JSON through a SerializationService, if one is registered. */
    public Postcard withObject(String key, Object value) {
        // The real Postcard turns every value, Parcelable and Serializable too, into a JSON string
        // through the SerializationService.
        if (value instanceof Parcelable) {
            return withParcelable(key, (Parcelable) value);
        }
        if (value instanceof Serializable) {
            return withSerializable(key, (Serializable) value);
        }
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        if (json != null && value != null) {
            mBundle.putString(key, json.object2Json(value));
        }
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this, -1);
    }

    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }
}
