/*
 * Exercises a channel's guide screen: guide() logs in, picks a channel on the channel tab and
 * returns the TvDetailActivity started. From there the tests open programmes and tap favourite,
 * lock, play, share and date controls, checking what lands in SharedPreferenceUtil, the reminder
 * database, toasts, logs and started activities. first() finds rows by kind, pin() answers the
 * newest PIN dialog and started() names the next started screen. channelRow() rebuilds News 24's
 * row on the channel tab to show its markers. Taps are spaced by 850 ms sleeps.
 */
package com.huawei.phone.tm.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.GridView;
import android.widget.ListView;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.facade.entity.content.RemindInfo;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.buy.activity.BuyProductActivity;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.social.ShareContent;
import com.huawei.phone.tm.vod.activity.BuyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TvDetailActivityTest {

    /** Position of the first programme of a kind: 11 catch-up, 10 on now, 1 coming. */
    static int first(ListView programmes, int kind) {
        // Rows are scanned from the top, so the first match wins; -1 means none, which callers
        // test with >= 0 or < 0.
        for (int i = 0; i < programmes.getCount(); i++) {
            if (((PlayBill) programmes.getItemAtPosition(i)).getIntIsTvod() == kind) {
                return i;
            }
        }
        return -1;
    }

    /** The guide of a channel (0: News 24), opened from the channel tab after the user's login. */
    static TvDetailActivity guide(String user, int channel) throws Exception {
        // App.tab switches the main screen to the channel tab and returns that tab's activity.
        final TvMainActivity tv = (TvMainActivity) App.tab(App.login(user), MainActivity.SWITCH_ACTIVITY_CHANNEL);
        final ListView channels = (ListView) tv.findViewById(R.id.lv);
        App.until(() -> channels.getCount() == 4);
        // The list position is the channel index: 0 is News 24 and 2 is Movie Max.
        channels.performItemClick(null, channel, channel);
        return App.next(tv, TvDetailActivity.class);
    }

    /** News 24's row in the channel list, as the user finds it on coming back to the channel tab. */
    static View channelRow() throws Exception {
        // The channel tab is left for home and reopened, as a user coming back would, before its
        // row is read.
        App.tab(MainActivity.getIns(), MainActivity.SWITCH_ACTIVITY_HOME);
        ListView channels = (ListView) App.tab(MainActivity.getIns(), MainActivity.SWITCH_ACTIVITY_CHANNEL).findViewById(R.id.lv);
        App.until(() -> channels.getCount() == 4);
        // Row 0 is built anew so it shows News 24's current favourite and lock markers.
        return channels.getAdapter().getView(0, null, channels);
    }

    @Test
    public void guideShowsFifteenDaysKeepsAFavouriteAndAReminderThatFallsDue() throws Exception {
        final TvDetailActivity guide = guide("unifi01", 0);
        GridView dates = (GridView) guide.findViewById(R.id.category_gridview);
        final ListView programmes = (ListView) guide.findViewById(R.id.lv_detail);
        // The list is ready once it holds both a catch-up (11) and a coming (1) programme.
        assertTrue(App.until(() -> first(programmes, 11) >= 0 && first(programmes, 1) >= 0)); // catch-up and coming
        assertEquals(15, dates.getCount());
        // Fifteen dates with "Today" at index 7 means seven days back and seven ahead.
        assertEquals("Today|", App.texts(dates.getAdapter().getView(7, null, dates)));

        Thread.sleep(850);
        guide.findViewById(R.id.tv_add_favor).performClick();
        // String.valueOf turns a null favourites value into "null", so the check needs no null
        // test; "101" is News 24's channel id.
        assertTrue(App.until(() -> String.valueOf(SharedPreferenceUtil.getFavoriteChannel()).contains("101")));
        assertEquals(View.VISIBLE, channelRow().findViewById(R.id.show_favor).getVisibility());
        Thread.sleep(850); // and off again
        guide.findViewById(R.id.tv_add_favor).performClick();
        assertTrue(App.until(() -> !String.valueOf(SharedPreferenceUtil.getFavoriteChannel()).contains("101")));

        int future = first(programmes, 1) + 1; // starts well after the reminder lead time
        Thread.sleep(850);
        programmes.performItemClick(null, future, future);
        final TvProgramDetailActivity detail = App.next(guide, TvProgramDetailActivity.class);
        final String id = ((PlayBill) programmes.getItemAtPosition(future)).getStrID();
        String name = ((PlayBill) programmes.getItemAtPosition(future)).getStrName();
        assertEquals(name, ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
        Thread.sleep(850);
        detail.findViewById(R.id.btn_remind).performClick();
        // App.until returns the stored RemindInfo once it exists.
        RemindInfo set = App.until(() -> SQLiteUtils.getInstance().queryInfoByTvProgramID(detail, id));
        assertEquals("News 24", set.getChannelName());
        Thread.sleep(850); // off again, and on
        detail.findViewById(R.id.btn_remind).performClick();
        assertTrue(App.until(() -> SQLiteUtils.getInstance().queryInfoByTvProgramID(detail, id) == null));
        Thread.sleep(850);
        detail.findViewById(R.id.btn_remind).performClick();
        App.until(() -> SQLiteUtils.getInstance().queryInfoByTvProgramID(detail, id));

        RemindInfo other = new RemindInfo(); // another channel's programme at the same time
        other.setRemindTime(set.getRemindTime());
        other.setProgramId("1" + id);
        SQLiteUtils.getInstance().insertTvRemindInfo(detail, other);
        // the reminder falls due: the alarm screen shows it, and Cancel drops it, not the other
        Intent due = new Intent(detail, R5AlarmActivity.class).putExtra("currTime", Long.parseLong(set.getRemindTime()));
        R5AlarmActivity alarm = Robolectric.buildActivity(R5AlarmActivity.class, due).setup().get();
        assertEquals("News 24", ((TextView) alarm.findViewById(R.id.tvremindchannelname)).getText().toString());
        assertEquals(name, ((TextView) alarm.findViewById(R.id.tvremindprogramname)).getText().toString());
        alarm.findViewById(R.id.alarmdialog_cancelbtn).performClick();
        assertTrue(alarm.isFinishing());
        // Cancel removes only the reminder shown; the other one due at the same time stays.
        assertNull(SQLiteUtils.getInstance().queryInfoByTvProgramID(detail, id));
        assertNotNull(SQLiteUtils.getInstance().queryInfoByTvProgramID(detail, "1" + id));
    }

    /** Types a PIN into the last PIN dialog that is up and confirms it. */
    static void pin(String pin) {
        // reduce keeps the last showing PIN dialog; get throws if none is up.
        Dialog d = ShadowDialog.getShownDialogs().stream()
                .filter(x -> x.isShowing() && x.findViewById(R.id.password_edittext) != null).reduce((a, b) -> b).get();
        ((EditText) d.findViewById(R.id.password_edittext)).setText(pin);
        d.findViewById(R.id.btn_OK).performClick();
    }

    /** The screen an activity started, by class name, without starting it. */
    public static String started(Activity from) throws Exception {
        // peek first leaves the intent in place until one exists; a null keeps App.until polling,
        // and the short name starts at the package, for example
        // ".player.activity.TvodPlayerActivity".
        return App.until(() -> shadowOf(from).peekNextStartedActivity() == null ? null
                : shadowOf(from).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void catchUpAndLiveFromTheGuideTheLockBehindThePinAndShare() throws Exception {
        com.huawei.phone.tm.Screens.holds("unifi01", "P100"); // News 24 plays
        TvDetailActivity guide = guide("unifi01", 0);
        ListView programmes = (ListView) guide.findViewById(R.id.lv_detail);
        assertTrue(App.until(() -> first(programmes, 11) >= 0 && guide.findViewById(R.id.playbutton).isEnabled()));
        // The catch-up row's own play icon starts the catch-up player.
        programmes.getAdapter().getView(first(programmes, 11), null, programmes).findViewById(R.id.livedetaillvtvplay).performClick();
        assertEquals(".player.activity.TvodPlayerActivity", started(guide));
        Thread.sleep(850); // the programme on now, from its detail: live TV
        programmes.performItemClick(null, first(programmes, 10), 0);
        TvProgramDetailActivity now = App.next(guide, TvProgramDetailActivity.class);
        // On a programme that is on now, btn_remind starts live TV.
        now.findViewById(R.id.btn_remind).performClick();
        assertEquals(".player.activity.TstvPlayerActivity", started(now));

        Thread.sleep(850);
        guide.findViewById(R.id.tv_add_lock).performClick();
        pin("000000");
        // A wrong PIN, "000000", gives a toast with code 308603; "123456" then sets the lock,
        // stored with channel 101.
        assertTrue(App.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("308603")));
        pin("123456");
        assertTrue(App.until(() -> String.valueOf(SharedPreferenceUtil.getLockSharePreference()).contains("101")));
        assertEquals(View.VISIBLE, channelRow().findViewById(R.id.show_lock).getVisibility());

        Thread.sleep(850); // the channel is locked now: live TV asks the PIN first
        guide.findViewById(R.id.playbutton).performClick();
        // With the channel locked, live TV starts only after the PIN.
        pin("123456");
        assertEquals(".player.activity.TstvPlayerActivity", started(guide));

        Thread.sleep(850);
        guide.findViewById(R.id.tv_add_lock).performClick(); // off: a wrong PIN leaves it on
        // Clearing toasts first makes the 308603 wait see a new toast and not the one from the
        // lock above.
        ShadowToast.reset();
        pin("000000");
        assertTrue(App.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("308603")));
        // The wrong PIN left the lock in place.
        assertTrue(String.valueOf(SharedPreferenceUtil.getLockSharePreference()).contains("101"));
        pin("123456");
        assertTrue(App.until(() -> !String.valueOf(SharedPreferenceUtil.getLockSharePreference()).contains("101")));

        Thread.sleep(850); // with no Facebook session the share ends in the app's failure log
        guide.findViewById(R.id.tv_share_btn).performClick();
        assertTrue(App.until(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Facebook, shared failed"))));
        // The share fails without a session, yet ShareContent already holds the name of the
        // programme on now.
        assertTrue(ShareContent.getNameAndIntro().startsWith(((PlayBill) programmes.getItemAtPosition(first(programmes, 10))).getStrName()));
    }

    @Test
    public void aChannelOfAProductNotHeldOffersTheProduct() throws Exception {
        TvDetailActivity guide = guide("unifi01", 2); // Movie Max
        // Movie Max is not in the user's products, so play offers the product that has it.
        assertTrue(App.until(() -> guide.findViewById(R.id.playbutton).isEnabled()));
        Thread.sleep(850);
        guide.findViewById(R.id.playbutton).performClick();
        assertTrue(App.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "Subscribe to this product?".equals(com.huawei.phone.tm.Screens.dialogMessage())));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Accepting the offer opens the product list, with Premium Channels at RM25.00 a month
        // first.
        ListView products = (ListView) App.next(guide, BuyListActivity.class).findViewById(R.id.buy_listview);
        assertTrue(App.texts(products.getAdapter().getView(0, null, products)).startsWith("Premium Channels|RM25.00/Month|"));
    }

    /** The day the guide's programmes are on, as the day days from today. */
    static boolean on(ListView programmes, int days) {
        // The date "days" days from now in yyyyMMdd, e.g. -7 for a week ago; the long multiplier
        // keeps the product from overflowing.
        String day = new java.text.SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis() + days * 86400000L);
        // Only the middle row's start date is checked.
        return programmes.getCount() > 0 && ((PlayBill) programmes.getItemAtPosition(programmes.getCount() / 2)).getStrStartTime().startsWith(day);
    }

    @Test
    public void theDateStripAndASwipePickTheDay() throws Exception {
        TvDetailActivity guide = guide("unifi01", 0);
        ListView programmes = (ListView) guide.findViewById(R.id.lv_detail);
        assertTrue(App.until(() -> on(programmes, 0)));
        Thread.sleep(850);
        ((GridView) guide.findViewById(R.id.category_gridview)).performItemClick(null, 0, 0);
        // Date 0 is seven days back; no coming programme means every row is catch-up.
        assertTrue(App.until(() -> on(programmes, -7) && first(programmes, 1) < 0)); // all past: catch-up
        programmes.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 500, 50, 0));
        // A touch down at x 500 and up at x 100 is a leftward swipe, which moves the guide one day
        // on, to six days back.
        programmes.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 100, 50, 0));
        assertTrue(App.until(() -> on(programmes, -6))); // a swipe to the left: the next day
    }

    @Test
    public void aPickTwoPackOfAChannelOpensItsChooseScreenThenThePayTypes() throws Exception {
        TvDetailActivity guide = guide("hesa01", 2); // Movie Max, sold in Premium Channels: two channels of three
        App.until(() -> guide.findViewById(R.id.playbutton).isEnabled());
        Thread.sleep(850);
        guide.findViewById(R.id.playbutton).performClick();
        // App.until returns the dialog once it has a positive button.
        Dialog subscribe = App.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton) != null ? ShadowDialog.getLatestDialog() : null);
        subscribe.findViewById(R.id.positiveButton).performClick(); // "Subscribe to this product?"
        BuyListActivity buy = App.next(guide, BuyListActivity.class);
        ((ListView) buy.findViewById(R.id.buy_listview)).performItemClick(null, 0, 0);
        // The first product is chosen and bought, which opens the screen to pick its channels.
        buy.findViewById(R.id.buy_btn).performClick();
        BuyProductActivity pack = App.next(buy, BuyProductActivity.class);
        // The channel list view may not exist at once, so App.until waits for it.
        ListView choose = App.until(() -> (ListView) pack.findViewById(R.id.content_listview));
        assertTrue(App.until(() -> App.texts(choose).equals("Movie Max|Sports One|News 24|")));
        assertEquals("You can choose 2 channels in this package.", ((TextView) pack.findViewById(R.id.trips)).getText().toString());
        choose.performItemClick(null, 0, 0);
        // Positions 0 and 2 pick Movie Max and News 24, the two the pack allows.
        choose.performItemClick(null, 2, 2);
        pack.findViewById(R.id.proceed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Proceeding and confirming leads on to the list of pay types.
        assertTrue(App.until(() -> pack.findViewById(R.id.paytypeList) != null));
    }
}
