/*
 * Confirmation dialog for buying a product. The caller passes the product, the renew flag and a
 * callback through show, which also picks the price divisor and start date. onCreateDialog then
 * builds the views and fills the date, name and price. The auto-renew checkbox changes the period
 * text and price, and confirming reports "1" or "0" to the callback depending on that checkbox.
 */
package com.huawei.phone.tm.buy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DateUtil;
import com.huawei.ott.tm.utils.IConfirmDo;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.CommonDateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认购买界面
 */

public class BuyConfirmFragment extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = null;
    private View bview;
    private Activity bContext;
    private boolean canRenew;
    private Product bProduct;
    private Dialog bmDialog;
    private RelativeLayout brelativeLayout;
    private CheckBox bCheckBox;
    private TextView timeTextView;
    private TextView dataTextView;
    private String bstartTime;
    private StringBuilder bstringBuilder;
    private TextView utilTextView;
    private TextView productTextView;
    private TextView priceTextView;
    private TextView totlaTextView;
    private String productPrice;
    private TextView payableTextView;
    private Button cancleButton;
    private Button confirmButton;
    private TextView colseTextView;
    private IConfirmDo bconfirmDo;
    /**
     * For example, a stored price of 2500 shown with divisor 100 becomes 25.0 before it is
     * formatted.
     */
    private int money = 0;//divisor applied to the product price
    
    public void show(FragmentManager manager, String tag, Product product, boolean auto, IConfirmDo confirmDo, boolean fromMore) {
    	// bProduct must be set before getStartTime runs, because that method matches ordered
    	// products against its id.
    	bProduct = product;
    	canRenew = auto;
    	bconfirmDo = confirmDo;
    	if(fromMore){
    		money = 10000;
    		bstartTime = getStartTime();
    	}else {
        	money = 100;
        	bstartTime = DateUtil.getNowTime();
    	}
		// Failures from showing the dialog are logged and swallowed, so the caller gets no sign
		// that the dialog did not appear.
		try {
			super.show(manager, tag);
		} catch (Exception e) {
			Logger.e(e.toString());
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        // The order matters. initView must come before the other two because they write to its
        // views. setData must come before initData, because initData may check the box, which
        // fires onCheckedChanged and replaces the period text and price that setData wrote.
        bContext = this.getActivity();
		bmDialog = new Dialog(this.getActivity(), R.style.login_style);
		bview = LayoutInflater.from(bContext).inflate(R.layout.buy_confirm, null);
		initView();
		setData();
		initData();
		DisplayMetrics dm = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		bmDialog.setContentView(bview, new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels));
		return bmDialog;
	}
	
	// Latest end time among the already ordered instances of this product, or now.
	private String getStartTime(){
		List<Product> mProducts = MyApplication.getContext().getmProducts();
		String returnTime = DateUtil.getNowTime();
		// End times are compared as numbers. For example, "100" and "250" give "250". A list with
		// one match returns that value as it is, and no match keeps the current time.
		if(mProducts != null && !mProducts.isEmpty()){
			List<String> list = new ArrayList<String>();
			for (Product product : mProducts) {
				if (product.getStrId().equals(bProduct.getStrId())) {
					list.add(product.getStrEndtime());
					}
				}
			if(list.size() == 1){
				returnTime = list.get(0);
			}else if(list.size() > 1){
				long time = Long.parseLong(list.get(0));
				for (String string : list) {
					if (Long.parseLong(string) > time) {
						time = Long.parseLong(string);
					}
				}
				returnTime = time +"";
			}
		}
		return returnTime;
	}

	private void initView() {
		utilTextView = (TextView) bview.findViewById(R.id.util);
		dataTextView = (TextView) bview.findViewById(R.id.data_order);
		productTextView = (TextView) bview.findViewById(R.id.product_name);
		priceTextView = (TextView) bview.findViewById(R.id.price_id);
		totlaTextView = (TextView) bview.findViewById(R.id.total_id);
		payableTextView = (TextView) bview.findViewById(R.id.payable_id);
		timeTextView = (TextView) bview.findViewById(R.id.time_textview);
		bCheckBox = (CheckBox) bview.findViewById(R.id.auto_box);
		brelativeLayout = (RelativeLayout) bview.findViewById(R.id.autobuy_layout);
		colseTextView = (TextView) bview.findViewById(R.id.back_btn);
		cancleButton = (Button) bview.findViewById(R.id.cancle);
		confirmButton = (Button) bview.findViewById(R.id.submit);
		brelativeLayout.setOnClickListener(this);
		colseTextView.setOnClickListener(this);
		cancleButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	private void initData() {
		// The renew option is shown only for type "0" products when the caller allowed renewal and
		// the product is marked continuable. Checking the box there also triggers onCheckedChanged
		// at once.
		if ("0".equals(bProduct.getStrType()) && canRenew 
				&& "1".equals(bProduct.getStrContinueable())) {
			brelativeLayout.setVisibility(View.VISIBLE);
			bCheckBox.setOnCheckedChangeListener(this);
			bCheckBox.setChecked(true);
		}else if ("1".equals(bProduct.getStrType()) && bProduct.getRentPeriod() > 0) {
			timeTextView.setVisibility(View.VISIBLE);
			timeTextView.setText(bContext.getString(R.string.viewship_buy) + " " + bProduct.getRentPeriod() +" "+ bContext.getString(R.string.hour_buy));
		}
		Log.e(TAG, "dbg canRenew = "+canRenew);
		Log.e(TAG, "dbg bProduct.getStrType()= "+bProduct.getStrType());
		Log.e(TAG, "dbg bProduct.getStrContinueable()= "+bProduct.getStrContinueable());
	}

	private void setData() {
		dataTextView.setText(bContext.getString(R.string.date_order) + DateUtil.getDetailDate());
		if ("0".equals(bProduct.getStrType())) {
			utilTextView.setVisibility(View.VISIBLE);
			productTextView.setPadding(20, 0, 0, 0);
			utilTextView.setPadding(20, 0, 0, 0);
			utilTextView.setText(getName(false));
			productTextView.setText(bProduct.getStrName());
		}else if ("1".equals(bProduct.getStrType())) {

			utilTextView.setVisibility(View.GONE);
			productTextView.setPadding(20, 0, 0, 0);
			productTextView.setText(bProduct.getContentname());
		}
		// The currency text from config is put before the price, which is divided by money and
		// formatted. Any ".00" is dropped, so a formatted 25.00 shows as 25.
		productPrice = ConfigDataUtil.getInstance().getConfig().getMoney()+" "+CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(bProduct.getStrPrice()) / money)).replace(".00", "");
		priceTextView.setText(productPrice);

		totlaTextView.setText(productPrice);
		payableTextView.setText(productPrice);
	}

	// yyyyMMdd... -> dd/MM/yyyy
	private String getDateFomater(String stringDate) {
		StringBuilder str = new StringBuilder();
		// Expects at least 8 characters in year, month, day order. For example, "12345678" becomes
		// "78/56/1234", and a shorter string throws.
		str.append(stringDate.subSequence(6, 8)).append("/").append(stringDate.subSequence(4, 6)).append("/").append(stringDate.subSequence(0, 4));
		return str.toString();
	}

	private String getName(boolean isCheck) {
		bstringBuilder = new StringBuilder();
		if (isCheck) {
			// When checked, only the start date is shown. When not checked, the text covers the
			// start date up to the date computed by DateUtil.getChargeTime.
			bstringBuilder.append(bContext.getString(R.string.sub_data2)).append(" ").append(getDateFomater(bstartTime)).append(")");			
		} else {
			String chargeTime = DateUtil.getChargeTime(bstartTime, bProduct);
			bstringBuilder.append(bContext.getString(R.string.sub_data1)).append(" ").append(getDateFomater(bstartTime)).append(" ").append(bContext.getString(R.string.utils)).append(" ").append(getDateFomater(chargeTime)).append(")");
		}
		return bstringBuilder.toString();
	}

	@Override
	public void onClick(View view) {
		if (view == colseTextView || view == cancleButton) {
			dismiss();
		} else if(view == confirmButton) {
			// With no callback set, confirming does nothing and the dialog stays open. Otherwise
			// the dialog is closed before the callback runs.
			if (bconfirmDo != null) {
				dismiss();
				if (bCheckBox.isChecked()) {
					bconfirmDo.configDo("1");
				}else {
					bconfirmDo.configDo("0");
				}
			}
		} else if(view == brelativeLayout) {
			// Tapping anywhere on the renew row toggles the checkbox, and that toggle reaches
			// onCheckedChanged.
			bCheckBox.setChecked(!bCheckBox.isChecked());
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		utilTextView.setText(getName(isChecked));
		if(isChecked){
			// The renewing price is built by DateUtil.getchargeModeDays from the charge mode and
			// period length, without the currency text from config. The unchecked branch restores
			// the same text as setData. Only the price and total rows are updated here.
			productPrice = DateUtil.getchargeModeDays(bProduct.getChargeMode(), bProduct.getPeriodLength(),CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(bProduct.getStrPrice()) / money))).replace(".00", "");
		}else {
			productPrice = ConfigDataUtil.getInstance().getConfig().getMoney() + " "+CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(bProduct.getStrPrice()) / money)).replace(".00", "");
		}
		priceTextView.setText(productPrice);
		totlaTextView.setText(productPrice);
	}
}
