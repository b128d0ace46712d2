package org.soldalio.newbible.appad;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.soldalio.newbible.BaseApplication;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class GetAppAdTask {

    /**
     * Nothing runs until subscribed, and the request runs on the subscribing thread, so subscribe
     * off the main thread.
     */
    public static Observable<List<AppAd>> loadAds() {
        return Observable.fromCallable(() -> {
            URL url = new URL(BaseApplication.getContext().getString(R.string.app_ad_url));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Ten seconds each to connect and to read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                List<AppAd> appAds = Arrays.asList(new Gson().fromJson(reader, AppAd[].class));
                // Stored before being emitted, so AppAdStorage has the new list even if the
                // subscriber drops it.
                AppAdStorage.getInstance().setAppAds(appAds);
                return appAds;
            } finally {
                connection.disconnect();
            }
        });
    }
}
