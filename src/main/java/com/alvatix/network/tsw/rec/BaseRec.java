package com.alvatix.network.tsw.rec;

/**
 * Reply envelope of the second/ requests: {"status":0,"result":T,"totalcount":N}.
 * On a failure status, result is usually the message String.
 */
public class BaseRec<T> {

    private int status;
    private T result;
    private int totalcount;

    public int getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
