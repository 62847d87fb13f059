/*
 * Checks under Robolectric that the app's resources load, by expecting the app_name string to read
 * POS.
 */
package com.elnevia.pos;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import com.elnevia.cjbem.pos.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appResourcesLoad() {
        assertEquals("POS", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
