package com.huawei.phone.tm.vod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.StartupActivity;
import com.huawei.phone.tm.buy.activity.BuyProductActivity;
import com.huawei.phone.tm.buy.activity.MobilePaymentActivityWebe;
import com.huawei.phone.tm.home.activity.App;
import com.huawei.phone.tm.home.activity.MainActivity;
import com.huawei.phone.tm.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class VodJobsTest {

    /** From the app's start to the main screen, logged in as a user of the stand-in's data file. */
    static MainActivity login(String user) throws Exception {
        StandIn.start();
        LoginActivity login = App.next(Robolectric.buildActivity(StartupActivity.class).setup().get(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name_edt)).setText(user);
        ((EditText) login.findViewById(R.id.login_psd_edt)).setText("Passw0rd");
        login.findViewById(R.id.login_login_btn).performClick();
        return App.next(login, MainActivity.class);
    }

    /** Taps the main screen's tab for {@code id} and returns the screen it shows. */
    static Activity tab(MainActivity main, int id) throws Exception {
        GridView tabs = (GridView) main.findViewById(R.id.gvTopBar);
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            if (tabs.getAdapter().getItemId(i) == id) {
                tabs.performItemClick(tabs.getChildAt(i), i, id);
            }
        }
        return main.getLocalActivityManager().getCurrentActivity();
    }

    static String rows(ListView list, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemViewType(i) >= 0) {
                s.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText()).append('|');
            }
        }
        return s.toString();
    }

    @Test
    public void vodTabCategoryListAndGenreFilter() throws Exception {
        MainActivity main = login("unifi01");
        VodMainActivity vod = (VodMainActivity) tab(main, MainActivity.SWITCH_ACTIVITY_CATEGORY);
        ListView categories = (ListView) vod.findViewById(R.id.channellist);
        App.until(() -> categories.getAdapter().getCount() == 3);
        assertEquals("Movies|Series|Kids|", rows(categories, R.id.channel_item_name));
        categories.performItemClick(null, 0, 0);
        VodCategoryListActivity list = App.next(vod, VodCategoryListActivity.class);
        assertEquals("Movies", ((TextView) list.findViewById(R.id.channeltitle)).getText().toString());
        ListView titles = (ListView) list.findViewById(R.id.vodchannellist);
        App.until(() -> titles.getAdapter().getCount() > 1);
        assertEquals("The Long Road|City Lights|", rows(titles, R.id.vodname));
        RadioGroup genres = (RadioGroup) list.findViewById(R.id.rg_type);
        App.until(() -> genres.getChildCount() == 3);
        assertEquals("Drama", ((TextView) genres.getChildAt(1)).getText().toString());
        genres.getChildAt(1).performClick();
        App.until(() -> rows(titles, R.id.vodname).equals("The Long Road|"));
        assertEquals("The Long Road|", rows(titles, R.id.vodname));
    }

    /** Opens the Movies category from the VOD tab and returns its screen once its titles show. */
    static VodCategoryListActivity movies(String user) throws Exception {
        VodMainActivity vod = (VodMainActivity) tab(login(user), MainActivity.SWITCH_ACTIVITY_CATEGORY);
        ListView categories = (ListView) vod.findViewById(R.id.channellist);
        App.until(() -> categories.getAdapter().getCount() == 3);
        categories.performItemClick(null, 0, 0);
        VodCategoryListActivity list = App.next(vod, VodCategoryListActivity.class);
        ListView titles = (ListView) list.findViewById(R.id.vodchannellist);
        App.until(() -> titles.getAdapter().getCount() > 1);
        return list;
    }

    /** The texts of the latest dialog. */
    static String dialog() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static String texts(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    @Test
    public void detailPlayGateProductsAndPurchasePin() throws Exception {
        VodCategoryListActivity list = movies("unifi01");
        ((ListView) list.findViewById(R.id.vodchannellist)).performItemClick(null, 0, 0);
        VodDetailActivity detail = App.next(list, VodDetailActivity.class);
        TextView name = (TextView) detail.findViewById(R.id.vod_rel);
        App.until(() -> "The Long Road".equals(name.getText().toString()));
        assertEquals("L. Tan", ((TextView) detail.findViewById(R.id.vod_detail_director)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.preview_text).getVisibility());
        // not subscribed: buy, then Authorization offers the title's rental in the product list
        detail.findViewById(R.id.buy_button_imageView).performClick();
        BuyListActivity buy = App.next(detail, BuyListActivity.class);
        ListView products = (ListView) buy.findViewById(R.id.buy_listview);
        assertEquals("The Long Road|", rows(products, R.id.product_item_name));
        assertEquals("RM5.00|", rows(products, R.id.item_price));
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
    public void otherUserTypeBuysThroughPayTypes() throws Exception {
        VodCategoryListActivity list = movies("hesa01");
        ((ListView) list.findViewById(R.id.vodchannellist)).performItemClick(null, 0, 0);
        VodDetailActivity detail = App.next(list, VodDetailActivity.class);
        App.until(() -> detail.findViewById(R.id.buy_button_imageView).isEnabled());
        detail.findViewById(R.id.buy_button_imageView).performClick();
        BuyListActivity buy = App.next(detail, BuyListActivity.class);
        ((ListView) buy.findViewById(R.id.buy_listview)).performItemClick(null, 0, 0);
        buy.findViewById(R.id.buy_btn).performClick();
        BuyProductActivity product = App.next(buy, BuyProductActivity.class);
        App.until(() -> product.findViewById(R.id.paytypeList) != null);
        ExpandableListView pays = (ExpandableListView) product.findViewById(R.id.paytypeList);
        assertEquals("Visa/Mastercard|unifi mobile Bill|U Mobile Bill|", texts(pays));
        // unifi mobile bill: proceed (GetTranId), confirm, and its SOAP gateway's screen opens
        pays.performItemClick(pays.getChildAt(1), 1, 1);
        product.findViewById(R.id.proceed).performClick();
        App.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        App.next(product, MobilePaymentActivityWebe.class);
    }
}
