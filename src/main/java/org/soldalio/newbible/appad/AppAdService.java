/*
 * Fetches app promotion ads in the background when online, and shows a stored ad as a dialog when
 * a context and a connection are available.
 */
package org.soldalio.newbible.appad;

import android.content.Context;
import android.widget.Toast;

import org.soldalio.newbible.BaseApplication;
import org.soldalio.newbible.service.net.NetworkService;
import org.soldalio.newbible.util.RxUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class AppAdService {

    /**
     * Offline, nothing is requested. The success callback does nothing with the result, and an
     * error shows only a short error toast.
     */
    public static void loadDialogs(Context context) {
        if (NetworkService.isConnect()) {
            GetAppAdTask
                    .loadAds()
                    .compose(RxUtil.applyBgSchedulers())
                    .subscribe(
                            appAds -> {
                            },
                            throwable -> {
                                Toast.makeText(BaseApplication.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                            }
                    );
        }
    }

    /**
     * Shows nothing when the context is null, the device is offline or storage holds no ad model.
     */
    public static void showDialog(Context context) {
        if (context != null && NetworkService.isConnect()) {
            AppAd appAdModel = AppAdStorage.getInstance().getAppAdModel();
            if (appAdModel != null) {
                AppDialog.show(context, appAdModel);
            }
        }
    }

}
