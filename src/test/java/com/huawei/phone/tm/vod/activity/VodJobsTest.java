/*
 * End-to-end Robolectric tests of the VOD tab and its purchase paths, run against the StandIn
 * server. Helpers chain screens, and each returns the next one: login goes from StartupActivity
 * through LoginActivity to MainActivity; vodTab, category and detail reach a title; payTypes and
 * pay go from the buy list to the pay-type screen and a payment screen. Lists are read as single
 * strings: items ends each item with "/", rows ends a chosen text with "|", and groups
 * concatenates group texts. Most steps wait on an App.until condition instead of fixed timing. The
 * @After method resets two statics because every test starts the app anew in one process.
 */
package com.huawei.phone.tm.vod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.StartupActivity;
import com.huawei.phone.tm.buy.activity.BuyProductActivity;
import com.huawei.phone.tm.buy.activity.MobilePaymentActivity;
import com.huawei.phone.tm.buy.activity.MobilePaymentActivityUMobile;
import com.huawei.phone.tm.buy.activity.MobilePaymentActivityWebe;
import com.huawei.phone.tm.buy.activity.StreamxyPaymentActivity;
import com.huawei.phone.tm.buy.activity.VoucherActivity;
import com.huawei.phone.tm.buy.activity.WebBuyActivity;
import com.huawei.phone.tm.common.util.ParentControlDialog;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;
import com.huawei.phone.tm.player.activity.ClipsPlayerActivity;
import com.huawei.phone.tm.player.activity.VodPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;


import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class VodJobsTest {
    /** The billing stand-in's unpaid answer as errorcode.xml's subscribe map and the app's error texts give it. */
    static final String UNPAID = "An error has occurred(301203)";

    @After
    public void newProcess() {
        // statics a PIN and a tab set; the next test is a new start of the app
        ParentControlDialog.isAuthBefore = false;
        com.huawei.ott.tm.MyApplication.toolbarId = -1;
    }

    /** From the app's start to the main screen, logged in as a user of the stand-in's data file. */
    static MainActivity login(String user) throws Exception {
        StandIn.start();
        // App.next returns the LoginActivity that the startup screen started, and 284 does the
        // same for the MainActivity started after the login click.
        LoginActivity login = App.next(Robolectric.buildActivity(StartupActivity.class).setup().get(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name_edt)).setText(user);
        ((EditText) login.findViewById(R.id.login_psd_edt)).setText("Passw0rd");
        login.findViewById(R.id.login_login_btn).performClick();
        return App.next(login, MainActivity.class);
    }

    /** The VOD tab's screen. */
    static VodMainActivity vodTab(MainActivity main) throws Exception {
        GridView tabs = (GridView) main.findViewById(R.id.gvTopBar);
        // The top bar is searched for the item whose id is SWITCH_ACTIVITY_CATEGORY, and that
        // position is clicked with its child view. If no item matches, nothing is clicked, and the
        // cast below applies to whatever screen is current.
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            if (tabs.getAdapter().getItemId(i) == MainActivity.SWITCH_ACTIVITY_CATEGORY) {
                tabs.performItemClick(tabs.getChildAt(i), i, MainActivity.SWITCH_ACTIVITY_CATEGORY);
            }
        }
        // The tab's screen is hosted in main's LocalActivityManager rather than started by an
        // intent, so it is read from there.
        return (VodMainActivity) main.getLocalActivityManager().getCurrentActivity();
    }

    /** The screen the main screen shows once it is of the given type. */
    static <A extends Activity> A shown(MainActivity main, Class<A> type) throws Exception {
        // The lambda yields the current hosted activity only once it has the wanted type and null
        // before that, so the value App.until hands back is that activity, which is then cast.
        return type.cast(App.until(() -> type.isInstance(main.getLocalActivityManager().getCurrentActivity())
                ? main.getLocalActivityManager().getCurrentActivity() : null));
    }

    /** The texts of each item of a list, each item's ended by "/". */
    static String items(AdapterView<?> list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Negative view types are what the framework gives headers and footers (-2) and
            // ignored items (-1), so only real items are read.
            if (list.getAdapter().getItemViewType(i) >= 0) {
                s.append(App.texts(list.getAdapter().getView(i, null, list))).append('/');
            }
        }
        return s.toString();
    }

    /**
     * Like items, but only the TextView with the given id is read from each row, and each text
     * ends with "|". Three categories give "Movies|Series|Kids|".
     */
    static String rows(ListView list, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemViewType(i) >= 0) {
                s.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText()).append('|');
            }
        }
        return s.toString();
    }

    /** Opens a category of the VOD tab and returns its screen once its titles show. */
    static VodCategoryListActivity category(VodMainActivity vod, int position) throws Exception {
        ListView categories = (ListView) vod.findViewById(R.id.channellist);
        // Asserting the three names in order fixes the positions tests pass: 0 is Movies, 1 is
        // Series and 2 is Kids.
        App.until(() -> categories.getAdapter().getCount() == 3);
        assertEquals("Movies|Series|Kids|", rows(categories, R.id.channel_item_name));
        categories.performItemClick(null, position, position);
        VodCategoryListActivity list = App.next(vod, VodCategoryListActivity.class);
        ListView titles = (ListView) list.findViewById(R.id.vodchannellist);
        // genres come beside the first page; their "All" check reloads the list when they come after it
        RadioGroup genres = (RadioGroup) list.findViewById(R.id.rg_type);
        // Waiting for both genres and titles avoids reading a list that the genres' "All" check is
        // about to reload.
        App.until(() -> genres.getChildCount() > 0 && titles.getAdapter().getCount() > 1);
        return list;
    }

    static VodCategoryListActivity movies(String user) throws Exception {
        return category(vodTab(login(user)), 0);
    }

    static VodDetailActivity detail(VodCategoryListActivity list, int position) throws Exception {
        ((ListView) list.findViewById(R.id.vodchannellist)).performItemClick(null, position, position);
        VodDetailActivity detail = App.next(list, VodDetailActivity.class);
        TextView name = (TextView) detail.findViewById(R.id.vod_rel);
        // Returns only once the title text is filled, so callers can read the detail fields at
        // once.
        App.until(() -> name.getText().length() > 0);
        return detail;
    }

    /** The texts of the latest dialog. */
    static String dialog() {
        return App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static void type(Activity screen, int id, String text) {
        EditText edit = (EditText) screen.findViewById(id);
        // The field has to gain focus first; otherwise clearFocus has nothing to leave, and the
        // check that runs on losing focus never fires.
        edit.requestFocus();
        edit.setText(text);
        edit.clearFocus(); // leaving the field checks it
    }

    /** Taps a view a second after the last tap (the payment screens ignore quicker taps). */
    static void tap(View v) throws Exception {
        Thread.sleep(900);
        v.performClick();
    }

    @Test
    public void vodTabCategoryListPagesAndFiltersByGenre() throws Exception {
        VodCategoryListActivity list = movies("unifi01");
        assertEquals("Movies", ((TextView) list.findViewById(R.id.channeltitle)).getText().toString());
        ListView titles = (ListView) list.findViewById(R.id.vodchannellist);
        // String.split drops trailing empty strings, so "a|b|...|" with 15 titles splits into 15
        // parts.
        assertEquals(15, rows(titles, R.id.vodname).split("\\|").length);
        assertTrue(rows(titles, R.id.vodname).startsWith("The Long Road|City Lights|Night Shift|Drama 02|"));
        // the user scrolls to the end of the first page: the next page (offset 15) is added
        titles.setSelection(14);
        App.until(() -> titles.getLastVisiblePosition() >= 0);
        list.onScroll(titles, 10, 5, 16);
        list.onScrollStateChanged(titles, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        App.until(() -> rows(titles, R.id.vodname).endsWith("Drama 15|"));
        assertEquals(17, rows(titles, R.id.vodname).split("\\|").length);
        RadioGroup genres = (RadioGroup) list.findViewById(R.id.rg_type);
        App.until(() -> genres.getChildCount() == 3);
        assertEquals("Comedy", ((TextView) genres.getChildAt(2)).getText().toString());
        // Genre index 2 is Comedy; after the click only City Lights is left.
        genres.getChildAt(2).performClick();
        App.until(() -> rows(titles, R.id.vodname).equals("City Lights|"));
        assertEquals("City Lights|", rows(titles, R.id.vodname));
    }

    @Test
    public void featuredPostersAndPurchasedRentalsAndPackages() throws Exception {
        // Registers this user's product before login, which the purchased and package lists below
        // reflect.
        Screens.holds("unifi01", "P100");
        MainActivity main = login("unifi01");
        vodTab(main).findViewById(R.id.vod_featured).performClick();
        VodFeaturedActivity featured = shown(main, VodFeaturedActivity.class);
        ListView posters = (ListView) featured.findViewById(R.id.featured_list);
        App.until(() -> posters.getAdapter().getCount() > 0);
        // Items end with "/", so "/City Lights|" means City Lights starts an item other than the
        // first, while The Long Road starts the first.
        assertTrue(items(posters), items(posters).startsWith("The Long Road|") && items(posters).contains("/City Lights|"));
        featured.findViewById(R.id.vod_featured_purchased).performClick();
        VodPurchasedActivity purchased = shown(main, VodPurchasedActivity.class);
        ListView rentals = (ListView) purchased.findViewById(R.id.purchase_list);
        App.until(() -> rentals.getAdapter().getCount() > 0);
        // The purchased list shows the rented City Lights but not the unrented The Long Road.
        assertTrue(items(rentals), items(rentals).contains("City Lights") && !items(rentals).contains("The Long Road"));
        purchased.findViewById(R.id.purchase_my_packages).performClick();
        ListView packages = (ListView) purchased.findViewById(R.id.mypackage_list);
        App.until(() -> packages.getAdapter().getCount() > 0 && items(packages).contains("Basic Pack titles"));
        packages.performItemClick(null, 0, 0);
        VodPurchasedMyPackageContentActivity pack = App.next(purchased, VodPurchasedMyPackageContentActivity.class);
        assertEquals("Basic Pack titles", ((TextView) pack.findViewById(R.id.channeltitle)).getText().toString());
        ListView titles = (ListView) pack.findViewById(R.id.vodchannellist);
        // Waits for more than three titles before checking for two that belong to the package.
        App.until(() -> titles.getAdapter().getCount() > 3);
        assertTrue(items(titles), items(titles).contains("Space Kids") && items(titles).contains("Harbour Days"));
    }

    @Test
    public void detailRelatedRatingShareTrailerAndSeriesEpisodes() throws Exception {
        VodMainActivity vod = vodTab(login("unifi01"));
        VodDetailActivity detail = detail(category(vod, 0), 0);
        assertEquals("The Long Road", ((TextView) detail.findViewById(R.id.vod_rel)).getText().toString());
        // related titles: the director's other titles
        ViewGroup related = (ViewGroup) detail.findViewById(R.id.gallerylayout);
        App.until(() -> related.getChildCount() > 0);
        // Related titles must include City Lights and nothing containing "Long", so the title
        // itself is not listed.
        assertTrue(App.texts(related), App.texts(related).contains("City Lights") && !App.texts(related).contains("Long"));
        // rating: the user lifts the finger on the fifth star
        android.widget.RatingBar stars = (android.widget.RatingBar) detail.findViewById(R.id.sys_ratingbar);
        // Setting five stars and then dispatching ACTION_UP shows "10": each star counts as two
        // points.
        stars.setRating(5);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("10", ((TextView) detail.findViewById(R.id.ratingtext)).getText().toString());
        // Waits until the rating has been sent before the title is opened again.
        App.until(() -> ((com.huawei.phone.tm.vod.view.VodDetailPlotBody) detail.findViewById(R.id.movie_plot_body)).isRating());
        // Reopening the title shows the new average: (7 + 9 + 10) / 3 = 8.67, displayed as "9".
        TextView average = (TextView) detail(category(vod, 0), 0).findViewById(R.id.ratingtext); // of 7, 9 and the user's 10
        assertTrue(average.getText().toString(), App.until(() -> "9".equals(average.getText().toString())));
        // share: the Facebook stand-in has no session, the share dialog's callback reports the error
        detail.findViewById(R.id.vod_share_btn).performClick();
        // The share attempt fails; the test passes only once a log line starting with that text
        // appears.
        App.until(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Facebook, shared failed")));
        // trailer: the clips player
        detail.findViewById(R.id.preview_text).performClick();
        App.next(detail, ClipsPlayerActivity.class);
        // a series lists its episodes
        VodCategoryListActivity series = category(vod, 1);
        VodDetailActivity harbour = detail(series, 0);
        GridView episodes = (GridView) harbour.findViewById(R.id.vod_plot_info_episode_gv);
        // The episode grid's adapter is set later, so null is checked before counting three
        // episodes.
        App.until(() -> episodes.getAdapter() != null && episodes.getAdapter().getCount() == 3);
        assertEquals(3, episodes.getAdapter().getCount());
    }

    @Test
    public void detailPlayGateProductsAndPurchasePin() throws Exception {
        VodDetailActivity detail = detail(movies("unifi01"), 0);
        assertEquals("L. Tan", ((TextView) detail.findViewById(R.id.vod_detail_director)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.preview_text).getVisibility());
        assertEquals("RM5.00", ((TextView) detail.findViewById(R.id.vod_price_value)).getText().toString());
        // not subscribed: buy, then Authorization offers the title's rental in the product list
        detail.findViewById(R.id.buy_button_imageView).performClick();
        BuyListActivity buy = App.next(detail, BuyListActivity.class);
        ListView products = (ListView) buy.findViewById(R.id.buy_listview);
        assertEquals("The Long Road|", rows(products, R.id.product_item_name));
        assertEquals("RM5.00|", rows(products, R.id.item_price));
        // Selects the only product, The Long Road at RM5.00, before a PIN is typed. A wrong PIN
        // empties the field and opens a dialog saying the PIN is incorrect.
        products.performItemClick(null, 0, 0);
        EditText pin = (EditText) buy.findViewById(R.id.buy_pwd);
        pin.setText("999999");
        buy.findViewById(R.id.buy_btn).performClick();
        App.until(() -> pin.getText().length() == 0);
        assertTrue(dialog(), dialog().contains("Incorrect purchased PIN"));
        // the right PIN passes CheckPassword, but the default PIN may not buy
        pin.setText("123456");
        buy.findViewById(R.id.buy_btn).performClick();
        App.until(() -> dialog().contains("default Purchase PIN"));
        assertTrue(dialog(), dialog().contains("default Purchase PIN"));
    }

    @Test
    public void parentalPinBeforeThePlayerThenSubscribeWithOwnPurchasePin() throws Exception {
        Screens.holds("unifi04", "P100");
        VodCategoryListActivity list = movies("unifi04");
        // Position 2 is Night Shift, a rated title, so Play opens ParentControlDialog first.
        VodDetailActivity rated = detail(list, 2);
        assertEquals("Night Shift", ((TextView) rated.findViewById(R.id.vod_rel)).getText().toString());
        rated.findViewById(R.id.play_button_imageView).performClick();
        App.until(() -> ShadowDialog.getLatestDialog() instanceof ParentControlDialog);
        ParentControlDialog gate = (ParentControlDialog) ShadowDialog.getLatestDialog();
        ((EditText) gate.findViewById(R.id.password_edittext)).setText("111111");
        gate.findViewById(R.id.btn_OK).performClick();
        App.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // A wrong parental PIN only shows a toast; the same dialog stays open and is used again
        // with the right PIN.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invalid parental control password"));
        ((EditText) gate.findViewById(R.id.password_edittext)).setText("123456");
        gate.findViewById(R.id.btn_OK).performClick();
        // CheckPassword, then Authorization for a title of the user's pack: the VOD player
        App.next(rated, VodPlayerActivity.class);
        // a rental with the user's own purchase PIN: Subscribe is sent, the billing stand-in answers unpaid
        VodDetailActivity rental = detail(list, 0);
        rental.findViewById(R.id.buy_button_imageView).performClick();
        BuyListActivity buy = App.next(rental, BuyListActivity.class);
        ((ListView) buy.findViewById(R.id.buy_listview)).performItemClick(null, 0, 0);
        ((EditText) buy.findViewById(R.id.buy_pwd)).setText("135790");
        buy.findViewById(R.id.buy_btn).performClick();
        App.until(() -> dialog().contains(UNPAID));
        assertTrue(dialog(), dialog().contains(UNPAID));
    }

    @Test
    public void productsAreFilteredByTimeLeftAndPricedPerMonth() throws Exception {
        VodMainActivity vod = vodTab(login("hesa01"));
        // a rental longer than what is left of its title is not offered
        VodDetailActivity gone = detail(category(vod, 0), 3);
        gone.findViewById(R.id.buy_button_imageView).performClick();
        App.until(() -> ShadowDialog.getLatestDialog() != null && dialog().contains("no longer available"));
        assertTrue(dialog(), dialog().contains("This movie is no longer available for purchase"));
        // an episode of a series: the monthly pack, priced per month
        VodDetailActivity harbour = detail(category(vod, 1), 0);
        GridView episodes = (GridView) harbour.findViewById(R.id.vod_plot_info_episode_gv);
        // The episodes must be loaded before Buy; the product list then shows the monthly pack
        // priced as RM30.00/Month.
        App.until(() -> episodes.getAdapter() != null && episodes.getAdapter().getCount() == 3);
        harbour.findViewById(R.id.buy_button_imageView).performClick();
        ListView products = (ListView) App.next(harbour, BuyListActivity.class).findViewById(R.id.buy_listview);
        assertEquals("Basic Pack|", rows(products, R.id.product_item_name));
        assertEquals("RM30.00/Month|", rows(products, R.id.item_price));
    }

    /** hesa01's rental of The Long Road up to its pay-type list. */
    static BuyProductActivity payTypes() throws Exception {
        // For this user, Buy leads to BuyProductActivity without a PIN being typed. The wait
        // covers the pay-type list being added after the screen opens.
        VodDetailActivity detail = detail(movies("hesa01"), 0);
        detail.findViewById(R.id.buy_button_imageView).performClick();
        BuyListActivity buy = App.next(detail, BuyListActivity.class);
        ((ListView) buy.findViewById(R.id.buy_listview)).performItemClick(null, 0, 0);
        buy.findViewById(R.id.buy_btn).performClick();
        BuyProductActivity product = App.next(buy, BuyProductActivity.class);
        App.until(() -> product.findViewById(R.id.paytypeList) != null);
        return product;
    }

    static String groups(ExpandableListView pays) {
        String s = "";
        for (int i = 0; i < pays.getExpandableListAdapter().getGroupCount(); i++) {
            // App.texts ends each text with "|", as the expected strings show, so the group texts
            // are joined with no extra separator.
            s += App.texts(pays.getExpandableListAdapter().getGroupView(i, false, null, pays));
        }
        return s;
    }

    /** Picks a pay type (a group, or a group's sub type), confirms it, and returns the screen it opens. */
    static <A extends Activity> A pay(BuyProductActivity product, int group, int child, Class<A> next) throws Exception {
        ExpandableListView pays = (ExpandableListView) product.findViewById(R.id.paytypeList);
        // Group positions follow the asserted order: 1 Online banking, 2 Mobile, 3 the bill, 4
        // Voucher, 5 and 6 the mobile bills. A child of -1 means the group alone, confirmed with
        // the proceed button. The confirm dialog's submit button then opens the screen of the
        // given class.
        pays.performItemClick(null, pays.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        if (child >= 0) {
            pays.performItemClick(null, pays.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
        } else {
            product.findViewById(R.id.proceed).performClick();
        }
        App.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        return App.next(product, next);
    }

    @Test
    public void otherUserTypePaysByBankPageStreamyxBillAndGateways() throws Exception {
        BuyProductActivity product = payTypes();
        ExpandableListView pays = (ExpandableListView) product.findViewById(R.id.paytypeList);
        assertEquals("Visa/Mastercard|Online banking|Mobile|Streamyx bill|Voucher|unifi mobile Bill|U Mobile Bill|",
                groups(pays));
        // online banking: GetTranId, GetOSESSignature, the order, then the bank's page in a web view
        WebBuyActivity bank = pay(product, 1, 0, WebBuyActivity.class);
        // The subKey extra the bank screen receives starts with "KT".
        assertTrue(bank.getIntent().getStringExtra("subKey").startsWith("KT"));
        // the bank's page, gone through as the web view goes: back to the app's return URL, not approved
        String at = ConfigDataUtil.getInstance().getConfig().getPayment_OSES_URL_Phone();
        byte[] form = ReflectionHelpers.<String>callInstanceMethod(bank, "getDataToWebView").getBytes("UTF-8");
        for (HttpURLConnection c = null; c == null || c.getResponseCode() == 302; form = null) {
            at = c == null ? at : new URL(new URL(at), c.getHeaderField("Location")).toString();
            c = (HttpURLConnection) new URL(at).openConnection();
            c.setInstanceFollowRedirects(false);
            if (form != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(form);
            }
        }
        WebView page = (WebView) bank.findViewById(R.id.web);
        // Calling onPageFinished with the final URL makes the app handle the return page, which
        // reports "Not approved."
        shadowOf(page).getWebViewClient().onPageFinished(page, at);
        assertTrue(dialog(), dialog().contains("Subscription failed: : Not approved."));
        // Streamyx bill: account and NRIC, then the billing stand-in answers unpaid
        StreamxyPaymentActivity streamyx = pay(product, 3, -1, StreamxyPaymentActivity.class);
        // Account and ID number are entered through type, so each field's check on losing focus
        // runs before Pay.
        type(streamyx, R.id.streamxy, "S1002");
        type(streamyx, R.id.id_type_num, "900131145678");
        tap(streamyx.findViewById(R.id.pay_button));
        App.until(() -> dialog().contains(UNPAID));
        assertTrue(dialog(), dialog().contains(UNPAID));
        // the two mobile gateways, https SOAP services reached through the https proxy: each refuses, the app says so
        pay(product, 5, -1, MobilePaymentActivityWebe.class);
        App.until(() -> dialog().contains("Payment not completed"));
        assertTrue(dialog(), dialog().contains("Payment not completed"));
        MobilePaymentActivityUMobile umobile = pay(product, 6, -1, MobilePaymentActivityUMobile.class);
        smsCode(umobile);
        tap(umobile.findViewById(R.id.pay_button));
        App.until(() -> dialog().contains("Payment not completed"));
        assertTrue(dialog(), dialog().contains("Payment not completed"));
    }

    /** Types the mobile number, asks for the SMS code and types the code the stand-in "sent" there. */
    static void smsCode(Activity screen) throws Exception {
        type(screen, R.id.registeration_mobile_number, "0198765432");
        tap(screen.findViewById(R.id.reg_send_code_btn));
        // The lambda returns null while the number's inbox is empty, so the value App.until hands
        // back is the received code, which is then typed in.
        type(screen, R.id.reg_vertication_code_edt, App.until(() -> {
            String sent = Screens.inbox("0198765432");
            return sent.isEmpty() ? null : sent;
        }));
    }

    @Test
    public void otherUserTypePaysByMobileBillCodeAndVoucher() throws Exception {
        BuyProductActivity product = payTypes();
        // Group 2's first sub type opens the mobile payment screen.
        MobilePaymentActivity mobile = pay(product, 2, 0, MobilePaymentActivity.class);
        smsCode(mobile);
        tap(mobile.findViewById(R.id.pay_button));
        App.until(() -> dialog().contains(UNPAID));
        assertTrue(dialog(), dialog().contains(UNPAID));
        // voucher: Pay with no code goes to the voucher service's check, which refuses it with its message
        VoucherActivity voucher = pay(product, 4, -1, VoucherActivity.class);
        // With no code typed, Pay shows the voucher check's own message.
        tap(voucher.findViewById(R.id.pay_button));
        assertTrue(dialog(), App.until(() -> dialog().contains("No voucher code was entered.")));
        // The number of dialogs shown so far is recorded, so the next wait accepts only a dialog
        // opened after it.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // a full voucher code: Subscribe with it, refused unpaid
        type(voucher, R.id.voucher_code, "12345678901234");
        tap(voucher.findViewById(R.id.pay_button));
        App.until(() -> ShadowDialog.getShownDialogs().size() > dialogs && dialog().contains(UNPAID));
        assertTrue(dialog(), dialog().contains(UNPAID));
    }

    @Test
    public void thePayTypesComeBackAfterATurnOfThePhone() throws Exception {
        // A new BuyProductActivity is built from the same intent. recreate re-creates it as a
        // rotation would, and exactly one fragment must remain. That means the pay types are not
        // added twice, and they still lead to a payment screen.
        ActivityController<BuyProductActivity> screen = Robolectric.buildActivity(BuyProductActivity.class, payTypes().getIntent()).setup();
        App.until(() -> screen.get().findViewById(R.id.paytypeList) != null);
        BuyProductActivity product = screen.recreate().get(); // as a turn of the phone re-creates it
        App.until(() -> product.findViewById(R.id.paytypeList) != null);
        assertEquals(1, product.getSupportFragmentManager().getFragments().size());
        assertEquals("Visa/Mastercard|Online banking|Mobile|Streamyx bill|Voucher|unifi mobile Bill|U Mobile Bill|",
                groups((ExpandableListView) product.findViewById(R.id.paytypeList)));
        pay(product, 3, -1, StreamxyPaymentActivity.class);
    }

    @Test
    public void thePayTypesThatComeWhileTheUserIsAwayShowOnReturn() throws Exception {
        // created, then left (home pressed) before the pay-type reply is handled: the looper runs it only after
        ActivityController<BuyProductActivity> screen = Robolectric.buildActivity(BuyProductActivity.class, payTypes().getIntent())
                .create().start().postCreate(null).resume().pause().saveInstanceState(new Bundle()).stop();
        App.until(() -> !screen.get().getSupportFragmentManager().getFragments().isEmpty());
        BuyProductActivity product = screen.restart().resume().visible().get();
        App.until(() -> product.findViewById(R.id.paytypeList) != null);
        assertEquals("Visa/Mastercard|Online banking|Mobile|Streamyx bill|Voucher|unifi mobile Bill|U Mobile Bill|",
                groups((ExpandableListView) product.findViewById(R.id.paytypeList)));
    }
}
