/*
 * Checks the app name string and that app_name has the same id in the app's R and the base
 * module's R.
 */
package com.jalrovia.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appResourcesAreLinked() {
        assertEquals("示例APP", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertEquals(R.string.app_name, com.base.R.string.app_name);
    }
}
