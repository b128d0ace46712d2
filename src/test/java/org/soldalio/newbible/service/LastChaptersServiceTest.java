/*
 * Feeds chapter ids to the last chapters service and checks that it keeps the three newest, newest
 * first, and that putting an id again moves it to the front.
 */
package org.soldalio.newbible.service;

import java.util.stream.Collectors;
import org.junit.Test;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.dao.model.Chapter;

public class LastChaptersServiceTest extends AppTest {

    private final LastChaptersService service = LastChaptersService.getInstance();

    @Test
    public void keepsTheThreeNewestAndReopeningRefreshes() throws Exception {
        launch();
        open(2, 3, 4, 5);
        // Id 2 is dropped once a fourth id arrives.
        assertEquals("[5, 4, 3]", ids());
        open(3);
        assertEquals("[3, 5, 4]", ids());
    }

    private void open(long... chapterIds) throws Exception {
        for (long chapterId : chapterIds) {
            service.putChapterID(chapterId);
            // Pauses 5 ms between puts, so they are spaced apart in time.
            Thread.sleep(5);
        }
    }

    private String ids() {
        return service.getLastChaptersModels().stream().map(Chapter::getId).collect(Collectors.toList()).toString();
    }
}
