package com.alvatix.tangsw.common;

/**
 * Outcome of a runtime permission request: true when every asked permission was granted.
 */
public interface RequestPer {
    void isPermission(Boolean granted);
}
