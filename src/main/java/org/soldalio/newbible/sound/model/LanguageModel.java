package org.soldalio.newbible.sound.model;

import java.util.Locale;

/** A read-aloud language; its id is the locale's language tag. */
public class LanguageModel {

    private final String id;

    public LanguageModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Locale getLocale() {
        return Locale.forLanguageTag(id);
    }

    /**
     * Gives the name in the language itself; for example, en-US gives "English (United States)".
     */
    public String getName() {
        return getLocale().getDisplayName(getLocale());
    }
}
