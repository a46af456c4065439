/*
 * Checks that EmptyActivity, once built and set up through Robolectric, puts nothing into its
 * window: android.R.id.content has zero child views.
 */
package alo.com.sirio;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyActivityTest {

    @Test
    public void siApreSenzaContenuto() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
