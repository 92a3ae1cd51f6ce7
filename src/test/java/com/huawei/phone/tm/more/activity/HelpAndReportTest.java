/*
 * Checks the More tab's help pages, About screen, mailed error report and crash log upload. Help
 * topics are built from Help.en.js, so the test waits until HelpInfoUtil holds its entries before
 * opening Help. The error report is checked against the mails that StandIn.mails() records. The
 * crash log is checked by the zip that appears under StandIn.sftpRoot().
 */
package com.huawei.phone.tm.more.activity;

import static com.huawei.phone.tm.more.MoreLogin.confirm;
import static com.huawei.phone.tm.more.MoreLogin.moreTab;
import static com.huawei.phone.tm.more.MoreLogin.next;
import static com.huawei.phone.tm.more.MoreLogin.open;
import static com.huawei.phone.tm.more.MoreLogin.tap;
import static com.huawei.phone.tm.more.MoreLogin.text;
import static com.huawei.phone.tm.more.MoreLogin.toast;
import static com.huawei.phone.tm.more.MoreLogin.type;
import static com.huawei.phone.tm.more.MoreLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.tm.utils.helputil.HelpInfoUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.more.activity.help.HelpFaqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandIn;

/** Help pages from the downloaded help file, About, the error report by mail and the log upload by SFTP. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndReportTest {

    @Test
    public void helpTopicsFromTheDownloadedFileShowTheirAnswersAndAboutOpens() throws Exception {
        MoreActivity more = moreTab("unifi01");
        // The help list is built from the entries parsed out of Help.en.js, so they must be
        // present before the screen opens.
        assertTrue(waitFor(() -> !HelpInfoUtil.getInstance().getHelp_info_list("Help.en.js").isEmpty()));
        HelpActivity help = tap(more, R.id.help_layout);
        ListView topics = (ListView) help.findViewById(R.id.help_list);
        assertEquals("FAQ", ((TextView) topics.getAdapter().getView(0, null, topics)).getText().toString());
        // Clicking the first topic, FAQ, starts HelpFaqActivity.
        topics.performItemClick(null, 0, 0);
        HelpFaqActivity faq = open(next(help));
        assertEquals("FAQ", text(faq.getWindow().getDecorView(), R.id.title_text));
        ExpandableListView sections = (ExpandableListView) faq.findViewById(R.id.expandablelistview);
        ExpandableListAdapter adapter = sections.getExpandableListAdapter();
        // Group and child views are built straight from the adapter; group 0 is the Account
        // section and child 0 is its answer.
        assertEquals("Account", text(adapter.getGroupView(0, false, null, sections), R.id.help_group_text));
        assertEquals("Use the user name and password of your account.",
                text(adapter.getChildView(0, 0, true, null, sections), R.id.help_content_detail_a));

        AboutActivity about = tap(more, R.id.about_layout);
        about.findViewById(R.id.back_btn).performClick();
        // back_btn finishes the About screen.
        assertTrue(about.isFinishing());
    }

    @Test
    public void errorReportIsMailedToTheTypedAddressesAndAnEmptyAddressFails() throws Exception {
        MoreActivity more = moreTab("unifi01");
        assertEquals(View.VISIBLE, more.findViewById(R.id.error_report_layout).getVisibility());
        ErrorReportActivity report = tap(more, R.id.error_report_layout);
        // An empty address must fail with a toast.
        type(report, R.id.more_adr, "");
        report.findViewById(R.id.more_send).performClick();
        assertEquals("Error report failed.", toast());
        // Several addresses are separated by a semicolon, and every one must appear in the sent
        // mail together with the play log.
        type(report, R.id.more_adr, "ops@127.0.0.1;desk@127.0.0.1");
        report.findViewById(R.id.more_send).performClick();
        assertEquals("Error report sent.", toast());
        // The last recorded mail is the one just sent.
        String mail = StandIn.mails()[StandIn.mails().length - 1];
        assertTrue(mail, mail.contains("ops@127.0.0.1") && mail.contains("desk@127.0.0.1") && mail.contains("play log"));
    }

    @Test
    public void aCrashIsLoggedAndUploadedBySftpWhenTheUserJoinsTheImprovementPlan() throws Exception {
        IPTVAccountActivity account = tap(moreTab("unifi01"), R.id.account_layout);
        // Calling the installed default handler directly records the crash in the log without
        // throwing in the test.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("crash for the log"));
        View join = account.findViewById(R.id.account_enhanceux_checkbox);
        // A down and then an up at point (5,5) make a tap on the improvement-plan checkbox.
        join.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        join.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // Joining asks for confirmation; after it, the log is zipped and uploaded by SFTP.
        confirm();
        Path upload = StandIn.sftpRoot().resolve("upload");
        // The upload is asynchronous, so the test polls until any .zip is in the upload directory.
        assertTrue(waitFor(() -> Files.list(upload).anyMatch(p -> p.toString().endsWith(".zip"))));
    }
}
