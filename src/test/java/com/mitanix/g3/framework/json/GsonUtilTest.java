/*
 * Pins down GsonUtil's named and plain outputs and the reversed mode of SimpleExclusionStrategies,
 * using a small User bean.
 */
package com.mitanix.g3.framework.json;

import static org.junit.Assert.assertEquals;

import com.google.gson.GsonBuilder;
import com.mitanix.g3.framework.net.BaseRequestYY;

import org.junit.Test;

/** Job 3: bean to JSON and back, renaming body and imsienum, skipping the excluded fields. */
public class GsonUtilTest {

    public static class User {
        public String body = "tom";
        public String imsienum = "460";
        /**
         * attributes is expected to be dropped by both GsonUtil outputs, so it never appears in
         * the asserted JSON.
         */
        public String attributes = "hidden";
    }

    @Test
    public void namedOutputRenamesAndSkipsFields() {
        // Given a name, the output renames body to that name ("user") and imsienum to "enum".
        assertEquals("{\"user\":\"tom\",\"enum\":\"460\"}", GsonUtil.toJson(new User(), "user"));
    }

    @Test
    public void plainOutputKeepsJavaNamesAndReadsBack() {
        BaseRequestYY<User> req = new BaseRequestYY<>();
        req.request = new User();
        String json = GsonUtil.toJson(req);
        // Without a name the Java field names are kept. The empty access_token, count and page
        // come from BaseRequestYY's own fields, and the expected string fixes their order.
        assertEquals("{\"access_token\":\"\",\"count\":\"\",\"page\":\"\",\"request\":{\"body\":\"tom\",\"imsienum\":\"460\"}}", json);

        User back = (User) GsonUtil.fromJson("{\"body\":\"ann\",\"imsienum\":\"7\"}", User.class);
        assertEquals("ann", back.body);
        assertEquals("7", back.imsienum);
    }

    @Test
    public void reversedStrategyKeepsOnlyListedFields() {
        SimpleExclusionStrategies strategy = new SimpleExclusionStrategies();
        strategy.setExclusionFields(new String[]{"body"});
        // Reversed, the listed fields become the only ones kept, so body survives while imsienum
        // and attributes are dropped.
        strategy.setReverse(true);
        assertEquals("{\"body\":\"tom\"}",
                new GsonBuilder().setExclusionStrategies(strategy).create().toJson(new User()));
    }
}
