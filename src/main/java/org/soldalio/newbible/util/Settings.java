/*
 * Persists app preferences in the private "settings" SharedPreferences file: display mode, font,
 * sound language, reading position, ad and favourites flags, and a share-dialog counter. Each
 * getter reads its key with a fallback default, and each setter writes through apply, which
 * updates memory at once and the disk later. The instance exists only after init(Context) has run;
 * getInstance returns null before that, so init must come first.
 */
package org.soldalio.newbible.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import org.soldalio.newbible.model.FontTypeface;
import org.soldalio.newbible.sound.model.LanguageModel;
import org.soldalio.newbible.sound.util.SoundLanguageService;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class Settings {

    /**
     * These are preference keys; renaming one orphans the values stored under the old name.
     */
    private static final String PREFERENCES = "settings";
    private static final String DAY_MODE = "dayMode";
    private static final String CHAPTER_ID = "chapterId";
    private static final String PAGE = "page";
    private static final String VERSE = "verse";
    private static final String NO_ADVERTISING = "noAdvertising";
    private static final String START_APP_SHARE_COUNT = "startAppShareCount";
    private static final String FONT_TYPEFACE = "fontTypeface";
    private static final String SOUND_LANGUAGE = "soundLanguage";
    private static final String FAVORITES_BOOK_LIST = "favoritesBookList";
    private static final String LAST_FOLDER_SERVER_ID = "lastFolderServerId";
    private static final String ALL_FAVORITES = "allFavorites";
    public static final int SHARE_DIALOG_START_COUNT = 5;

    private static Settings instance;

    private final Context context;
    private final SharedPreferences preferences;

    private Settings(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized; a second call replaces the instance.
     */
    public static void init(Context context) {
        instance = new Settings(context);
    }

    public static Settings getInstance() {
        return instance;
    }

    public boolean isDayMode() {
        // Defaults to day mode when nothing is stored.
        return preferences.getBoolean(DAY_MODE, true);
    }

    public void setDayMode(boolean dayMode) {
        preferences.edit().putBoolean(DAY_MODE, dayMode).apply();
    }

    public FontTypeface getFontTypeface() {
        // The font is stored as the enum name and SANS is used when nothing is stored; valueOf
        // throws IllegalArgumentException if the stored text matches no FontTypeface constant.
        return FontTypeface.valueOf(preferences.getString(FONT_TYPEFACE, FontTypeface.SANS.name()));
    }

    public void setFontTypeface(FontTypeface fontTypeface) {
        preferences.edit().putString(FONT_TYPEFACE, fontTypeface.name()).apply();
    }

    public LanguageModel getSoundLanguage() {
        // The default argument is computed on every call, even when a language is stored, and it
        // needs SoundLanguageService to list at least one language.
        return new LanguageModel(preferences.getString(SOUND_LANGUAGE,
                SoundLanguageService.getInstance().getLanguageModelList().get(0).getId()));
    }

    public void setSoundLanguage(LanguageModel language) {
        preferences.edit().putString(SOUND_LANGUAGE, language.getId()).apply();
    }

    public boolean isNoAdvertising() {
        return preferences.getBoolean(NO_ADVERTISING, false);
    }

    public void setNoAdvertising(boolean noAdvertising) {
        preferences.edit().putBoolean(NO_ADVERTISING, noAdvertising).apply();
    }

    public String getNonPersonalizedAdsStr() {
        return "1";
    }

    /**
     * SharedPreferences keeps only a weak reference to the listener, so the caller must hold on to
     * it for as long as it should fire.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void restoreStartAppCountRateUs() {
    }

    public int getPageBgColor() {
        return ContextCompat.getColor(context, isDayMode() ? R.color.page_bg : R.color.page_bg_n);
    }

    public long getChapterId() {
        return preferences.getLong(CHAPTER_ID, 0);
    }

    public int getPage() {
        return preferences.getInt(PAGE, 0);
    }

    public int getVerse() {
        return preferences.getInt(VERSE, 0);
    }

    public void setReadingPosition(long chapterId, int page, int verse) {
        // One editor writes all three keys in a single apply, so a reader never sees a chapter
        // paired with another chapter's page or verse.
        preferences.edit().putLong(CHAPTER_ID, chapterId).putInt(PAGE, page).putInt(VERSE, verse).apply();
    }

    public boolean countStartAppShare() {
        // Counter states: -1 disables the dialog for good, and 0 upward counts calls.
        int count = preferences.getInt(START_APP_SHARE_COUNT, 0);
        if (count < 0) {
            return false;
        }
        // The pre-increment stores the new value and then compares it. Stored 3 writes 4 and
        // returns false; stored 4 writes 5 and returns true; later calls stay true until the
        // counter is restored or cleared.
        preferences.edit().putInt(START_APP_SHARE_COUNT, ++count).apply();
        return count >= SHARE_DIALOG_START_COUNT;
    }

    public void restoreStartAppShareCount() {
        // Counting starts again from zero, so five more calls are needed before countStartAppShare
        // returns true.
        preferences.edit().putInt(START_APP_SHARE_COUNT, 0).apply();
    }

    public void clearStartAppShareCount() {
        // A negative value makes countStartAppShare return false without incrementing.
        preferences.edit().putInt(START_APP_SHARE_COUNT, -1).apply();
    }

    public boolean isFavoritesBookList() {
        return preferences.getBoolean(FAVORITES_BOOK_LIST, false);
    }

    public void setFavoritesBookList(boolean favoritesBookList) {
        preferences.edit().putBoolean(FAVORITES_BOOK_LIST, favoritesBookList).apply();
    }

    public long getLastFolderServerId() {
        return preferences.getLong(LAST_FOLDER_SERVER_ID, 0);
    }

    public void setLastFolderServerId(long serverId) {
        preferences.edit().putLong(LAST_FOLDER_SERVER_ID, serverId).apply();
    }

    public boolean isAllFavorites() {
        return preferences.getBoolean(ALL_FAVORITES, false);
    }

    public void setAllFavorites(boolean allFavorites) {
        preferences.edit().putBoolean(ALL_FAVORITES, allFavorites).apply();
    }

    public void setKillProcess(boolean killProcess) {
    }
}
