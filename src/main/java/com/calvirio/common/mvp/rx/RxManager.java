package com.calvirio.common.mvp.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps a presenter's running requests so that they can all be disposed at once.
 */
public class RxManager {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void register(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clear() {
        disposables.clear();
    }
}
