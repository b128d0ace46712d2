package org.soldalio.newbible.adapter.holder;

public interface SettingsHolderListener {

    void onSettingsChange();

    void onSettingsChange(boolean isDay);

    void onTtsDeviceSettingsViewClick();
}
