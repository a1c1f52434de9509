package com.calvirio.common.mvp.base;

import com.calvirio.common.mvp.rx.RxManager;

/**
 * Joins a screen (V) to its model (M). The screen attaches itself when it is created; the model
 * comes from getModel(). Requests register their Disposable with the RxManager, and detaching
 * disposes them all, so no result reaches a screen that is gone.
 * <p>
 * The view, the model and the RxManager are each offered under the names the presenters use.
 */
public abstract class BasePresenter<M, V> {
    public V view;
    public V mView;
    public V mIView;

    public M model;
    public M mModel;
    public M mIModel;

    public final RxManager rxManager = new RxManager();
    public final RxManager mRxManager = rxManager;
    public final RxManager disposableRegistry = rxManager;
    public final RxManager mDisposableRegistry = rxManager;
    public final RxManager DisposableRegistry = rxManager;

    protected abstract M getModel();

    public abstract void onStart();

    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        this.view = this.mView = this.mIView = (V) view;
        this.model = this.mModel = this.mIModel = getModel();
        onStart();
    }

    public void detachView() {
        rxManager.clear();
    }
}
