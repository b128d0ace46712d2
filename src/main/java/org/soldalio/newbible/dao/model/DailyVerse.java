package org.soldalio.newbible.dao.model;

import java.util.Set;

/** Notify time is milliseconds after midnight. */
public class DailyVerse {

    private long id;
    private String title;
    /**
     * Text and chapter have no setters and change only through the constructor.
     */
    private String text;
    private String chapter;
    private Set<Long> chapters;
    private boolean notify;
    /**
     * E.g. 8:30 is 30,600,000.
     */
    private long notifyTime;
    private boolean userCreate;

    /**
     * Leaves every field at its default: null strings and set, false flags, zero ids and times.
     */
    public DailyVerse() {
    }

    public DailyVerse(long id, String title, String text, String chapter, Set<Long> chapters, boolean notify,
                      long notifyTime, boolean userCreate) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.chapter = chapter;
        // The set is kept as given, not copied, so later changes to it show here.
        this.chapters = chapters;
        this.notify = notify;
        this.notifyTime = notifyTime;
        this.userCreate = userCreate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public String getChapter() {
        return chapter;
    }

    public Set<Long> getChapters() {
        return chapters;
    }

    public void setChapters(Set<Long> chapters) {
        this.chapters = chapters;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public long getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(long notifyTime) {
        this.notifyTime = notifyTime;
    }

    public boolean isUserCreate() {
        return userCreate;
    }
}
