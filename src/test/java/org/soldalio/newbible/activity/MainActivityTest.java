package org.soldalio.newbible.activity;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.newbible.fragment.PagesFragment;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheReaderBelowTheSharedToolbar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PagesFragment);
        assertTrue(activity.findViewById(R.id.container).getTop() >= toolbar.getBottom());
    }
}
