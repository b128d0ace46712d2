/*
 * Provides reusable transformers for compose(): the upstream is subscribed on a background
 * scheduler and its results are observed on the Android main thread.
 */
package org.soldalio.newbible.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * The computation pool is sized to the CPU cores and suits CPU-bound work; blocking network or
     * disk work belongs on applyNetSchedulers.
     */
    public static <T> ObservableTransformer<T, T> applyBgSchedulers() {
        return observable -> observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applyNetSchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> applyNetSchedulersSingle() {
        return single -> single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
