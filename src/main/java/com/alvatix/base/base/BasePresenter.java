package com.alvatix.base.base;

/**
 * Presenter of an MVP screen; it reaches the screen through mvpView.
 */
public class BasePresenter<V> {

    protected V mvpView;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }
}
