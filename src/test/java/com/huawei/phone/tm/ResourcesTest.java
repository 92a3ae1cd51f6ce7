/*
 * Checks that resource ids, strings, drawables, a string array and view ids resolve under
 * Robolectric as the app's code expects.
 */
package com.huawei.phone.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest
{
    @Test
    public void resourcesResolveUnderTheFirstCommitsIds()
    {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Exact numeric ids are asserted, so adding or reordering resources can change them and
        // fail this test.
        assertEquals(0x7f07011b, R.string.Live_TV);
        assertEquals(0x7f06002e, com.huawei.uicommon.tm.R.style.login_style);
        assertEquals("Live TV", res.getString(R.string.Live_TV));
        assertNotNull(res.getDrawable(R.drawable.program_play_selector, null));
        assertNotNull(res.getDrawable(R.drawable.default_login, null));
    }

    @Test
    public void userTypesAndPlayerRowIdsAreWhereTheCodeLooks()
    {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] types = res.getStringArray(R.array.login_id_type_array);
        assertEquals("unifi TV Customer", types[0]);
        assertEquals("Non unifi TV Customer", types[1]);
        // These view ids are looked up by name at run time, so a zero here means the lookup in the
        // app would find nothing.
        assertNotEquals(0, res.getIdentifier("tickSubtitles6", "id", "com.huawei.phone.tm"));
        assertNotEquals(0, res.getIdentifier("ImageFlipper4", "id", "com.huawei.phone.tm"));
    }
}
