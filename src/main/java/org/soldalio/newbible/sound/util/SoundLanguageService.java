/*
 * Holds the fixed list of read-aloud languages in one shared instance.
 */
package org.soldalio.newbible.sound.util;

import java.util.Arrays;
import java.util.List;

import org.soldalio.newbible.sound.model.LanguageModel;

/** Read-aloud languages, the Bible's own first. */
public class SoundLanguageService {

    private static final SoundLanguageService instance = new SoundLanguageService();

    /**
     * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
     */
    private final List<LanguageModel> languageModelList =
            Arrays.asList(new LanguageModel("fil-PH"), new LanguageModel("en-US"));

    public static SoundLanguageService getInstance() {
        return instance;
    }

    public List<LanguageModel> getLanguageModelList() {
        return languageModelList;
    }
}
