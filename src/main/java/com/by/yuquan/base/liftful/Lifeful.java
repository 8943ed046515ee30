package com.by.yuquan.base.liftful;

/**
 * An owner of a request whose result is wanted only while it lives.
 */
public interface Lifeful {

    boolean isAlive();
}
