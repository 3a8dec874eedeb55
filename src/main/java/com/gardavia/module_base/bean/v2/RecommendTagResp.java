/*
 * Generic holder for three values, data, recommendTag and visitTag, read and written through plain
 * final accessors.
 */
package com.gardavia.module_base.bean.v2;

/**
 * All three fields share the one type parameter T, so an instance can carry values of a single
 * type only; any field never set reads back as null.
 */
public final class RecommendTagResp<T> {
    private T data;
    private T recommendTag;
    private T visitTag;

    public final T getData() {
        return this.data;
    }

    public final T getRecommendTag() {
        return this.recommendTag;
    }

    public final T getVisitTag() {
        return this.visitTag;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setRecommendTag(T recommendTag) {
        this.recommendTag = recommendTag;
    }

    public final void setVisitTag(T visitTag) {
        this.visitTag = visitTag;
    }
}
