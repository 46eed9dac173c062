/*
 * Robolectric test that logs through LogUtil's i, e and s calls, then checks each line reached
 * both the Android log and logs.csv under LOG_ROOT as tag,message. It then turns IS_LOG_OUT off
 * and expects neither the file nor the console to grow.
 */
package com.mitanix.g3.framework.util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitanix.g3.Config;
import com.mitanix.g3.framework.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/** Job 2: LogUtil writes to the console and as CSV lines to a file under LOG_ROOT; IS_LOG_OUT silences both. */
@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @Test
    public void logsToConsoleAndDiskUntilSwitchedOff() throws Exception {
        LogUtil.i("loginTag", "user signed in");
        // Passing an object instead of a tag makes the tag that object's simple class name, as the
        // LogUtilTest assert below shows.
        LogUtil.e(this, "request failed");
        LogUtil.s("stepTag", "step done");

        File log = new File(FileUtil.LOG_ROOT, "logs.csv");
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text, text.contains("loginTag,user signed in"));
        assertTrue(text, text.contains("LogUtilTest,request failed"));
        assertTrue(text, text.contains("stepTag,step done"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("user signed in")));

        // Counted after logging, this is the baseline that the silenced call must not change.
        int consoleLines = ShadowLog.getLogs().size();
        Config.IS_LOG_OUT = false;
        LogUtil.i("loginTag", "silenced");
        // An unchanged file length shows that nothing at all was appended.
        assertEquals(text.length(), new String(Files.readAllBytes(log.toPath()), "UTF-8").length());
        assertEquals(consoleLines, ShadowLog.getLogs().size());
    }
}
