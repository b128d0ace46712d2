package org.soldalio.newbible.adapter.holder;

/**
 * Told of the changes made on the settings screen.
 */
public interface SettingsHolderListener {

    void onSettingsChange();

    void onSettingsChange(boolean isDay);

    void onTtsDeviceSettingsViewClick();
}
