/*
 * Reaches the share screen from a rented film: the MoreLogin helpers log in as hesa04 and open the
 * More tab's subscription screen. Its one title leads to the VOD detail screen, whose share button
 * fills ShareContent and, with no Facebook session, logs a failure. The share screen is then built
 * directly and checked against what that share left.
 */
package com.huawei.phone.tm.social;

import static android.os.Looper.getMainLooper;
import static com.huawei.phone.tm.more.MoreLogin.moreTab;
import static com.huawei.phone.tm.more.MoreLogin.next;
import static com.huawei.phone.tm.more.MoreLogin.open;
import static com.huawei.phone.tm.more.MoreLogin.tap;
import static com.huawei.phone.tm.more.MoreLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.more.activity.SubscriptionActivity;
import com.huawei.phone.tm.vod.activity.VodDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The share screen (nothing in the app starts it): it shows what a detail screen's share put in ShareContent and
 * counts the comment's characters; with no Facebook session nothing reports the post shared, so it stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class FbShareActivityTest {
    @Test
    public void showsTheSharedTitleCountsTheCommentAndStaysOpenWithoutASession() throws Exception {
        com.huawei.phone.tm.Screens.holds("hesa04", "P200"); // the rented film
        SubscriptionActivity rented = tap(moreTab("hesa04"), R.id.subcription_layout);
        ListView titles = (ListView) rented.findViewById(R.id.ppv_mList);
        assertTrue(waitFor(() -> titles.getAdapter().getCount() == 1));
        titles.performItemClick(null, 0, 0);
        VodDetailActivity detail = open(next(rented));
        // A filled vod_rel shows the detail has loaded, so the share below has a title to use.
        assertTrue(waitFor(() -> ((TextView) detail.findViewById(R.id.vod_rel)).getText().length() > 0));
        detail.findViewById(R.id.vod_share_btn).performClick();
        // The failure log line is the sign that the share ran and filled ShareContent.
        assertTrue(waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Facebook, shared failed"))));

        FbShareActivity share = Robolectric.buildActivity(FbShareActivity.class).setup().get();
        // The title and its intro, joined by a space.
        assertEquals("The Long Road A journey across the country.", ((TextView) share.findViewById(R.id.share_text))
                .getText().toString());
        assertEquals("Watch it on the TV app", ((TextView) share.findViewById(R.id.customer_text)).getText().toString());
        ((EditText) share.findViewById(R.id.comment_text)).setText("Great film");
        // 246 characters are left after the 10 of "Great film".
        assertEquals("246", ((TextView) share.findViewById(R.id.limit_num)).getText().toString());
        share.findViewById(R.id.post_btn).performClick();
        shadowOf(getMainLooper()).idle();
        // Posting without a session leaves the screen open even after the looper is idle.
        assertFalse(share.isFinishing());
    }
}
