/*
 * Keeps up to three recently opened chapters as a map from chapter id to the time last opened, in
 * milliseconds, stored as JSON in private shared preferences. init starts a background restore.
 * putChapterID then updates the map and evicts the oldest entry when a fourth chapter arrives.
 * Each save rebuilds a newest-first list of Chapter models through the chapter cache. A
 * first-chapter flag keeps early opens of the cache's first chapter out of the list until it has
 * been opened enough times or cleared.
 */
package org.soldalio.newbible.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soldalio.newbible.dao.model.Chapter;
import org.soldalio.newbible.service.db.cache.ChapterCache;

public class LastChaptersService {
    /**
     * Read without a null check by putChapterID and updateLastChaptersListModels, so the restore
     * started by init must have finished first.
     */
    private Map<Long, Long> lastChaptersMap;
    private List<Chapter> mChapterList;
    /**
     * Opens of the first chapter still to ignore while the map is empty; once it drops below one,
     * the next put clears the flag.
     */
    private int firstChapterReadCount = 4;
    private boolean firstChapter;
    private long firstChapterId;

    private Context mContext;

    private LastChaptersService() {
    }

    public static LastChaptersService getInstance() {
        return SingletonHelper.INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        // Restore runs off the calling thread; its results show in getLastChaptersModels only
        // after it finishes.
        new Thread(() -> restore()).start();
    }

    private synchronized void restore() {
        SharedPreferences preference = mContext.getSharedPreferences("NewBibleLastChaptersService_preference", Context.MODE_PRIVATE);
        if (preference == null) return;

        firstChapter = preference.getBoolean("firstChapter", true);

        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<Map<Long, Long>>() {
        }.getType();
        String json = "";
        try {
            json = preference.getString("LastChapters", "");
        } catch (Exception ignore) {
        }
        // A stored string of five characters or fewer is treated as no saved data.
        if (!json.isEmpty() && json.length() > 5) {
            try {
                lastChaptersMap = gson.fromJson(json, type);
            } catch (Exception ignore) {
            }
        }

        if (lastChaptersMap == null) lastChaptersMap = new HashMap<>();
        // A stored map with more than three entries is not trimmed; clear ends by replacing it
        // with an empty map.
        if (lastChaptersMap.size() > 3) {
            clear();
            save();
        }
        updateLastChaptersListModels();
    }

    private void clear() {
        if (lastChaptersMap.size() > 3) clearOne();
        if (lastChaptersMap.size() > 3) clearOne();
        lastChaptersMap = new HashMap<>();
        save();
    }

    /**
     * Starts from the current time so any earlier stamp wins, then removes the key with the
     * smallest time; e.g. {7:100, 9:200} loses key 7.
     */
    private void clearOne() {
        if (lastChaptersMap == null) return;
        long currentTimeMillis = System.currentTimeMillis();
        long id = 0;
        for (Map.Entry<Long, Long> entry : lastChaptersMap.entrySet()) {
            if (entry.getValue() < currentTimeMillis) {
                currentTimeMillis = entry.getValue();
                id = entry.getKey();
            }
        }
        lastChaptersMap.remove(id);
    }

    private synchronized void save() {
        SharedPreferences preference = mContext.getSharedPreferences("NewBibleLastChaptersService_preference", Context.MODE_PRIVATE);
        if (preference == null) return;
        SharedPreferences.Editor editor = preference.edit();
        if (editor == null) return;
        editor.putString("LastChapters", new GsonBuilder().create().toJson(lastChaptersMap));
        editor.putBoolean("firstChapter", firstChapter);
        editor.apply();
        // Every save rebuilds the cached model list so it matches the map just written.
        updateLastChaptersListModels();
    }

    public void putChapterID(long chapterId) {
        if (firstChapterReadCount < 1) clearFirstChapter();
        if (firstChapter && firstChapterId < 1) {
            // Looks up the first chapter id in the cache the first time it is needed; this needs
            // the cache's chapter list to be non-empty.
            firstChapterId = ChapterCache.getInstance().getChapterList().get(0).getId();
        }
        // An open of the first chapter is skipped only while nothing has been recorded; it counts
        // down instead.
        if (firstChapter && lastChaptersMap.isEmpty() && chapterId == firstChapterId) {
            firstChapterReadCount--;
            return;
        }
        // Opening a stored chapter again only refreshes its time; a new chapter at three entries
        // evicts the oldest first, so the map stays at three.
        if (lastChaptersMap.containsKey(chapterId))
            putChaptersMap(chapterId);
        else if (lastChaptersMap.size() >= 3)
            rewrite(chapterId);
        else
            putChaptersMap(chapterId);
    }

    private synchronized void putChaptersMap(long chapterId) {
        lastChaptersMap.put(chapterId, System.currentTimeMillis());
        save();
    }

    private synchronized void rewrite(long chapterId) {
        clearOne();
        lastChaptersMap.put(chapterId, System.currentTimeMillis());
        save();
    }

    public List<Chapter> getLastChaptersModels() {
        // Rebuilds when the list is missing or empty, e.g. when asked before restore has built it.
        if (mChapterList == null || mChapterList.isEmpty()) updateLastChaptersListModels();
        return mChapterList;
    }

    private void updateLastChaptersListModels() {
        List<LastChapter> list = new ArrayList<>();
        for (Map.Entry<Long, Long> entry : lastChaptersMap.entrySet()) {
            list.add(new LastChapter(entry.getKey(), entry.getValue()));
        }
        Collections.sort(list, new LastChapterComparator());
        mChapterList = Stream.of(list)
                .map(lastChapter -> ChapterCache.getInstance().getChapterById(lastChapter.id))
                .filter(chapter -> chapter != null)
                .toList();
    }

    public void clearFirstChapter() {
        if (!firstChapter) return;
        firstChapter = false;
        // The flag changes at once, but the save runs on a new thread.
        new Thread(() -> save()).start();
    }

    private class LastChapter {
        long id;
        long time;

        public LastChapter(long id, long time) {
            this.id = id;
            this.time = time;
        }
    }

    private class LastChapterComparator implements Comparator<LastChapter> {

        @Override
        public int compare(LastChapter o1, LastChapter o2) {
            // Arguments are swapped so that later times sort first; times 100 and 200 come out as
            // 200, 100.
            return Long.compare(o2.time, o1.time);
        }
    }

    private static class SingletonHelper {
        private final static LastChaptersService INSTANCE = new LastChaptersService();
    }
}
