/*
 * Drives the More tab's billing screens under Robolectric and checks what they show and where
 * their buttons lead. Each test sets the user's holdings with Screens.holds, opens the More tab
 * for that user with moreTab, and taps a row to start the next screen. It then reads rows out of
 * that screen's ListView adapters. Lists fill asynchronously, so row counts are polled with
 * waitFor before any row is read. Started screens are checked through the Intent that next
 * returns, and failures through dialogText.
 */
package com.huawei.phone.tm.more.activity;

import static com.huawei.phone.tm.more.MoreLogin.dialogText;
import static com.huawei.phone.tm.more.MoreLogin.moreTab;
import static com.huawei.phone.tm.more.MoreLogin.next;
import static com.huawei.phone.tm.more.MoreLogin.open;
import static com.huawei.phone.tm.more.MoreLogin.tap;
import static com.huawei.phone.tm.more.MoreLogin.text;
import static com.huawei.phone.tm.more.MoreLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.Screens;
import com.huawei.phone.tm.buy.activity.BuyProductActivity;
import com.huawei.phone.tm.player.activity.VodPlayerActivity;
import com.huawei.uicommon.tm.view.WaitView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Billing: the current bill and payment history; the other user type's orders, subscriptions and rented titles. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Test
    public void currentBillPaymentHistoryAndHowToPay() throws Exception {
        Screens.holds("unifi01", "P100");
        // tap returns the activity that the billing row starts, which is typed here as
        // BillingActivity.
        BillingActivity billing = tap(moreTab("unifi01"), R.id.billing_layout);
        // The total-due view may not exist until the bill has loaded, so the test waits for it
        // before reading its text.
        assertTrue(waitFor(() -> billing.findViewById(R.id.total_due_info) != null));
        // endsWith checks only the amount, whatever currency prefix comes before it.
        assertTrue(text(billing.getWindow().getDecorView(), R.id.total_due_info).endsWith("30.00"));
        billing.findViewById(R.id.billing_history).performClick();
        ListView payments = (ListView) billing.findViewById(R.id.billing_history_list);
        // One payment is expected in the history, and its price below matches the 30.00 total.
        assertEquals(1, payments.getAdapter().getCount());
        // getView with a null convertView builds a fresh row from the adapter, so its text can be
        // read without the list having been laid out.
        assertTrue(text(payments.getAdapter().getView(0, null, payments), R.id.price_info).endsWith("30.00"));
        billing.findViewById(R.id.billing_howtopay).performClick();
        assertTrue(text(billing.getWindow().getDecorView(), R.id.how_to_pay_txt_1).startsWith("Pay your bill online"));
    }

    @Test
    public void hesaOrdersThenSubscriptionsRenewOrUnsubscribeAgainstTheUnpaidBilling() throws Exception {
        // hesa04 sets up the holdings read below; both the orders list and the packages list are
        // expected to reach four rows.
        hesa04();
        MoreActivity more = moreTab("hesa04");
        HesaBillingActivity orders = tap(more, R.id.billing_layout);
        ListView orderList = (ListView) orders.findViewById(R.id.mList);
        // Orders arrive asynchronously; waitFor polls until exactly four rows are present.
        assertTrue(waitFor(() -> orderList.getAdapter().getCount() == 4));
        assertEquals("RM5.00", text(orderList.getAdapter().getView(0, null, orderList), R.id.amount)); // the film's price
        assertEquals("01/01/2024", text(orderList.getAdapter().getView(1, null, orderList), R.id.payment_date));
        orders.finish();

        SubscriptionActivity subscriptions = tap(more, R.id.subcription_layout);
        // The package list in mList is shown only after the subscription_package tab is clicked.
        subscriptions.findViewById(R.id.subscription_package).performClick();
        ListView packages = (ListView) subscriptions.findViewById(R.id.mList);
        assertTrue(waitFor(() -> packages.getAdapter().getCount() == 4));
        // Rows are looked up by displayed name rather than by position. Sports Pass is renewed by
        // hand (P411 in the hesa04 note), so its unsubscribe button must be hidden.
        View byHand = row(packages, "Sports Pass");
        assertEquals(View.GONE, byHand.findViewById(R.id.unsubscribe).getVisibility());
        // HESA Monthly renews by itself, so its renew button is hidden.
        assertEquals(View.GONE, row(packages, "HESA Monthly").findViewById(R.id.renew).getVisibility());

        byHand.findViewById(R.id.renew).performClick();
        // Renewing starts BuyProductActivity, and the product travels as the serializable
        // select_product extra, here with id P411.
        Intent buy = next(subscriptions);
        assertEquals(BuyProductActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("P411", ((Product) buy.getSerializableExtra("select_product")).getStrId());
        // the middleware refuses ...
        row(packages, "Kids Monthly").findViewById(R.id.unsubscribe).performClick();
        // Kids Monthly is cancelled through the middleware, and its refusal shows the numeric
        // error code in the dialog.
        assertTrue(dialogText().startsWith("Failed to cancel subscription(309231)"));
        // ... and so does the operator's https payment gateway
        row(packages, "HESA Monthly").findViewById(R.id.unsubscribe).performClick();
        // The gateway failure shows only the generic normal_error string, with no code.
        assertEquals(subscriptions.getString(R.string.normal_error), dialogText());
    }

    @Test
    public void renewingAPickNPackageWithTheMiddlewareOutOfReachSaysSo() throws Exception {
        // No holdings are set, because this test needs only a signed-in More activity to act as
        // the parent of the buy screen.
        MoreActivity more = moreTab("hesa04");
        Product pickTwo = new Product();
        pickTwo.setStrId("P300");
        // A total choose number of 2 makes P300 a pick-two package.
        pickTwo.setTotalChooseNum("2");
        MyApplication.getContext().setEpgUrl("http://127.0.0.1:1"); // nothing listens there
        // open starts BuyProductActivity with this Intent; the failed request must end in the
        // generic normal_error dialog.
        BuyProductActivity buy = open(new Intent(more, BuyProductActivity.class).putExtra("select_product", pickTwo)
                .putExtra("isLive", true).putExtra("isFromMore", true));
        assertEquals(buy.getString(R.string.normal_error), dialogText());
        // The wait view must be dismissed after the failure; mWaitView is private, so it is read
        // through reflection.
        assertFalse(((WaitView) ReflectionHelpers.getField(buy, "mWaitView")).isShowing());
    }

    /**
     * hesa04's packages, two renewing by themselves (P410 unsubscribed through the payment gateway, P412 through the
     * middleware) and one by hand (P411), and its rented film (P200).
     */
    private static void hesa04() throws Exception {
        // The products are passed to Screens.holds as one comma-separated string.
        Screens.holds("hesa04", "P410,P411,P412,P200");
    }

    /**
     * Rebuilds each row in turn and returns the first one whose name text equals name exactly. If
     * no row matches, the test fails with an AssertionError carrying that name, so a missing
     * package is reported by name.
     */
    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.name).equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void aRentedTitlePlays() throws Exception {
        hesa04();
        // The same subscription screen also lists rented titles in ppv_mList, where the one rented
        // film is expected.
        SubscriptionActivity rented = tap(moreTab("hesa04"), R.id.subcription_layout);
        ListView titles = (ListView) rented.findViewById(R.id.ppv_mList);
        assertTrue(waitFor(() -> titles.getAdapter().getCount() == 1));
        View row = titles.getAdapter().getView(0, null, titles);
        assertEquals("The Long Road", text(row, R.id.vodname));
        // The arrow starts playback, so the next started activity must be VodPlayerActivity.
        row.findViewById(R.id.arrowImage).performClick();
        assertEquals(VodPlayerActivity.class.getName(), next(rented).getComponent().getClassName());
    }
}
