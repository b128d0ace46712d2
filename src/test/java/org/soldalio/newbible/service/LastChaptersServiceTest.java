package org.soldalio.newbible.service;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.dao.model.Chapter;

@RunWith(RobolectricTestRunner.class)
public class LastChaptersServiceTest {

    private final LastChaptersService service = LastChaptersService.getInstance();

    @Test
    public void keepsTheThreeNewestAndReopeningRefreshes() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        open(2);
        open(3);
        open(4);
        assertEquals("[4, 3, 2]", ids());

        open(5);
        assertEquals("[5, 4, 3]", ids());

        open(3);
        assertEquals("[3, 5, 4]", ids());
    }

    private void open(long chapterId) throws InterruptedException {
        service.putChapterID(chapterId);
        Thread.sleep(5);
    }

    private String ids() {
        List<Long> ids = new ArrayList<>();
        for (Chapter chapter : service.getLastChaptersModels()) {
            ids.add(chapter.getId());
        }
        return ids.toString();
    }
}
