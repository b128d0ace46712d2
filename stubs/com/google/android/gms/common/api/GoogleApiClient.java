// Stand-in for Play services' GoogleApiClient (play-services-base): connecting never fails.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    private final Context context;
    private final Api<?> api;
    private final Object options;
    private final LifecycleEventObserver autoManage = (owner, event) -> {
        if (event == Lifecycle.Event.ON_START) connect();
        else if (event == Lifecycle.Event.ON_STOP) disconnect();
    };
    private boolean connected;

    private GoogleApiClient(Context context, Api<?> api, Object options) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <O> O getOptions(Api<O> api) {
        return api == this.api ? (O) options : null;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public void clearDefaultAccountAndReconnect() {
        disconnect();
        connect();
    }

    public void stopAutoManage(FragmentActivity activity) {
        activity.getLifecycle().removeObserver(autoManage);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private FragmentActivity managingActivity;
        private Api<?> api;
        private Object options;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            managingActivity = activity;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            this.api = api;
            this.options = options;
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context, api, options);
            if (managingActivity != null) managingActivity.getLifecycle().addObserver(client.autoManage);
            return client;
        }
    }
}
