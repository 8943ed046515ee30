package com.by.yuquan.base.liftful;

/**
 * Result of a request: success with the reply, fail with the error.
 */
public interface OnLoadListener<T> {

    void success(T t);

    void fail(T t);
}
