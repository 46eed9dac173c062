/*
 * Robolectric test checking that app start installs G3Application, loads res/raw/config into
 * Config and creates every FileUtil folder.
 */
package com.mitanix.g3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitanix.g3.framework.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Job 1: the host starts G3Application from the manifest; it reads res/raw/config and makes its folders. */
@RunWith(RobolectricTestRunner.class)
public class G3ApplicationTest {

    @Test
    public void startReadsConfigAndMakesFolders() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof G3Application);
        // Only the URL differs from Config's default. The timeout and log-switch asserts would
        // still pass if those keys were absent from the config.
        assertEquals("http://127.0.0.1:8080/", Config.URL);
        assertEquals(30000, Config.HTTP_TIMEOUT);
        assertTrue(Config.IS_LOG_OUT);
        for (String dir : new String[]{FileUtil.DOWN_PATH, FileUtil.NEWFUN_DOWN_PATH,
                FileUtil.LOG_ROOT, FileUtil.CLIENT_ROOT, FileUtil.ICON_CACHE_ROOT}) {
            // The folder path is the failure message, so a failure names the missing folder.
            assertTrue(dir, new File(dir).isDirectory());
        }
    }
}
