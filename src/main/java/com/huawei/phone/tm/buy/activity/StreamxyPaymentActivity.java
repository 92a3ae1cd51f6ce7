/*
 * Collects a Streamyx ID and an identity number of a user-chosen type, checks both locally, and
 * submits them with the passed product and prices through the provider's subscribe call. Two
 * flags, streamxyEnable and idNumEnable, hold the check results; typing clears them, and leaving a
 * field or hiding the soft keyboard sets them again. The reply comes back on mHandler, which
 * dismisses the wait popup and shows an error, a timeout toast, or a success dialog that leads to
 * startplay. startplay marks content as subscribed, notifies the parent handler and a broadcast
 * receiver, then clears dialogs and the native cache.
 */
package com.huawei.phone.tm.buy.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.querycontent.OsesSubscribeResp;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;
import com.huawei.ott.tm.facade.entity.content.PriceObject;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.TvServiceProviderR5;
import com.huawei.ott.tm.utils.AddmindUtils;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DialogOnClick;
import com.huawei.ott.tm.utils.DigiErrorcode;
import com.huawei.ott.tm.utils.ErrorCodeUtil;
import com.huawei.ott.tm.utils.HeartBitServiceUtils;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.component.AbstractSpinerAdapter;
import com.huawei.phone.tm.component.SpinerPopWindow;
import com.huawei.so.OTTCache;
import com.huawei.uicommon.tm.util.HandlerUtil;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class StreamxyPaymentActivity extends BaseActivity implements
		View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener {

	private TvServiceProviderR5 mTvServiceProvider;
	private Product mProduct;
	/**
	 * Read from the field by checkStreamXyID and sent as the Streamyx ID in subscribe, so it holds
	 * the text as of the last check.
	 */
	private String streamxyId;
	private String contentId;
	private boolean isLive;
	private Config mConfig;
	private BuySuccessDialog dialog;
	private Button payButton,cancleButton;
	private ImageView checkStreamImg,checkIdNumImg,arrowImageView;
	private EditText streamxyEditText;
	private RelativeLayout idTypeRelativeLayout;
	private TextView idTypeTextView,canTextView;
	private EditText idEditText;
	private SpinerPopWindow mSpinerPopWindow;
	private List<String> idTypeList;
	/**
	 * Captured only when the ID field is checked, not on each keystroke; pay sends this value, and
	 * onItemClick resets it to empty.
	 */
	private String idTypeNumber;
	private String paymentTypeId;
	private ArrayList<PriceObject> pricebjects;
	private boolean isFromMore;
	private AddmindUtils addmindUtils;
	private Handler mFatherHandler;
	/**
	 * Index of the chosen ID type in idTypeList; it picks the validator in checkIdNum and is 0
	 * after initData.
	 */
	private int type;
	
	private LinearLayout activityRootView;
	
	
	/**
	 * Both flags must be true for the pay button to look active and for pay to submit; each
	 * TextWatcher sets its own flag to false on every edit.
	 */
	private boolean streamxyEnable = false;
	private boolean idNumEnable = false;
	/**
	 * Single-character patterns that isIntorAbc tests one character at a time.
	 */
	private String number = "[0-9]";
	private String abc = "[A-Za-z]";
	private WaitView mwaitView;
	
	/**
	 * Set while the layout height difference suggests the soft keyboard is up, so its hiding can
	 * be detected once.
	 */
	private boolean isShow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.streamxy);
		addActivity(this);
		// initView must run before initData, which writes into idTypeTextView and idEditText;
		// initPopup needs the idTypeList that initData builds.
		initView();
		initData();
		initPopup();
		initListener();
	}
	
	private void initView() {
		mwaitView = new WaitView(this, true,
				R.layout.wait_pop, R.style.login_style,
				R.string.net_not_connected);
		checkStreamImg = (ImageView) findViewById(R.id.reg_mobilenum_checkout_img);
		checkIdNumImg = (ImageView) findViewById(R.id.reg_vercode_checkout_img);
		streamxyEditText = (EditText) findViewById(R.id.streamxy);
		idEditText = (EditText) findViewById(R.id.id_type_num);
		payButton = (Button) findViewById(R.id.pay_button);
		cancleButton = (Button) findViewById(R.id.cancle);
		canTextView = (TextView) findViewById(R.id.back_btn);
		arrowImageView = (ImageView)findViewById(R.id.login_type_img);
		idTypeRelativeLayout = (RelativeLayout) findViewById(R.id.id_type_layout);
		idTypeTextView = (TextView) findViewById(R.id.id_type);
		activityRootView = (LinearLayout) findViewById(R.id.main);
		// Hiding the soft keyboard need not move focus, so focus listeners alone would miss the
		// check; this listener validates the focused field when the keyboard goes away.
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// 比较Activity根布局与当前布局的大小
						int heightDiff = activityRootView.getRootView()
								.getHeight() - activityRootView.getHeight();
						// A gap of more than 100 pixels between the root view and this layout is
						// taken as the keyboard being shown; the first smaller gap after that runs
						// the check and clears isShow.
						if (heightDiff > 100) {
							// 大小超过100时，一般为显示虚拟键盘事件
							isShow = true;
						} else if (isShow) {
							checkFocesText();
							isShow = false;
						}
					}
				});
	}
	
	/**
	 * Only the focused field is checked, so the other field keeps its last result.
	 */
	private void checkFocesText() {
		if (streamxyEditText.hasFocus()) {
			checkStreamXyID();
		}
		if (idEditText.hasFocus()) {
			checkIdNumber();
		}
	}

	/**
	 * Any non-empty text is accepted; an empty field shows the wrong mark and disables payment.
	 */
	private void checkStreamXyID() {
		streamxyId = streamxyEditText.getText().toString();
		if (streamxyId.length() < 1 ) {
			streamxyEnable = false;
			checkStreamImg.setImageResource(R.drawable.register_wrong);
			payButtonEnable(streamxyEnable, idNumEnable);
		} else {
			streamxyEnable = true;
			payButtonEnable(streamxyEnable, idNumEnable);
			checkStreamImg.setImageResource(R.drawable.register_right);
		}
	}

	/**
	 * Reads the text before dispatching, since every validator works on idTypeNumber and not on
	 * the field directly.
	 */
	private void checkIdNumber() {
		idTypeNumber = idEditText.getText().toString();
		checkIdNum();
	}

	/**
	 * Used by one error dialog so that confirming it still runs startplay, as a successful
	 * purchase does.
	 */
	private DialogInterface.OnClickListener onClickOkListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			startplay();
		}
	};

	private void initListener() {
		payButton.setOnClickListener(this);
		idTypeRelativeLayout.setOnClickListener(this);
		cancleButton.setOnClickListener(this);
		canTextView.setOnClickListener(this);
		streamxyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					checkStreamXyID();
				}
			}
		});
		streamxyEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An edit clears the result and the mark until the field is checked again, so
				// stale approval never survives a change.
				streamxyEnable = false;
				checkStreamImg.setImageResource(R.drawable.transparent);
				payButton.setBackgroundResource(R.drawable.login_btn_disable_62);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only the first CJK character is removed before breaking; deleting from the
				// Editable here runs the watcher again, so each later match is removed on a
				// following pass.
				if (s.length() > 0) {
					int size = s.length();
					for (int i = 0; i < size; i++) {
						char temp = s.charAt(i);
						if (checkCnChar(temp)) {
							s.delete(i, i + 1);
							break;
						}
					}
				}
			}
		});
		idEditListener();
	}

	private void idEditListener() {
		idEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					checkIdNumber();
				}
			}
		});
		idEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				idNumEnable = false;
				checkIdNumImg.setImageResource(R.drawable.transparent);
				payButton.setBackgroundResource(R.drawable.login_btn_disable_62);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					int size = s.length();
					for (int i = 0; i < size; i++) {
						char temp = s.charAt(i);
						if (checkCnChar(temp)) {
							s.delete(i, i + 1);
							break;
						}
					}
				}
			}
		});
	}

	/**
	 * Tests the CJK Unified Ideographs block up to 0x9FA5 and the CJK Compatibility Ideographs up
	 * to 0xFA2D; other characters pass.
	 */
	private boolean checkCnChar(char oneChar) {
		return (oneChar >= 0x4e00 && oneChar <= 0x9fa5)
				|| (oneChar >= 0xf900 && oneChar <= 0xfa2d);
	}
	
	/**
	 * Types 0, 1 and 2 have validators; any other index leaves idNumEnable and the mark as they
	 * were.
	 */
	private void checkIdNum() {
		switch (type) {
		case 0:
			newNric();
			break;
		case 1:
			oldNric();
			break;
		case 2:
			passport();
			break;

		default:
			break;
		}
	}

	/**
	 * Empty input clears the mark without marking it wrong; any character that is not an ASCII
	 * letter or digit, such as the space in "A12 345", marks it wrong; otherwise it is valid with
	 * no length rule.
	 */
	private void passport() {
		if (idTypeNumber.length() == 0 ) {
			idNumEnable = false;
			checkIdNumImg.setImageResource(R.drawable.transparent);
			payButtonEnable(streamxyEnable, idNumEnable);
		} else if (idTypeNumber.length() > 0 
				&& isIntorAbc(idTypeNumber)==false) {
			idNumEnable = false;
			checkIdNumImg.setImageResource(R.drawable.register_wrong);
			payButtonEnable(streamxyEnable, idNumEnable);
		} else {
			idNumEnable = true;
			checkIdNumImg.setImageResource(R.drawable.register_right);
			payButtonEnable(streamxyEnable, idNumEnable);
		}
	}

	/**
	 * Same rules as passport: empty shows no mark, only ASCII letters and digits are valid, and
	 * length is not checked.
	 */
	private void oldNric() {
		if (idTypeNumber.length() == 0 ) {
			idNumEnable = false;
			checkIdNumImg.setImageResource(R.drawable.transparent);
			payButtonEnable(streamxyEnable, idNumEnable);
		} else if (idTypeNumber.length() > 0
				&& isIntorAbc(idTypeNumber)==false) {
			idNumEnable = false;
			checkIdNumImg.setImageResource(R.drawable.register_wrong);
			payButtonEnable(streamxyEnable, idNumEnable);
		} else {
			idNumEnable = true;
			checkIdNumImg.setImageResource(R.drawable.register_right);
			payButtonEnable(streamxyEnable, idNumEnable);
		}
	}

	/**
	 * Lengths 1 to 11 are wrong; at length 12, characters 2–3 must be a month 1–12 and characters
	 * 4–5 a day 1–31. The field is capped at 12 characters for this type, so longer input cannot
	 * reach here.
	 */
	private void newNric() {
		if (idTypeNumber.length() == 0 ) {
			idNumEnable = false;
			checkIdNumImg.setImageResource(R.drawable.transparent);
			payButtonEnable(streamxyEnable, idNumEnable);
		} else if ((12 > idTypeNumber.length() && idTypeNumber
				.length() > 0 )) {
			idNumEnable = false;
			checkIdNumImg.setImageResource(R.drawable.register_wrong);
			payButtonEnable(streamxyEnable, idNumEnable);
		} else {
			if (12 == idTypeNumber.length()) {
				// For "901345123456", mm is 13, so the number is rejected; "900101123456" gives mm
				// 1 and dd 1 and is accepted.
				int mm = Integer.parseInt(idTypeNumber.substring(2, 4));
				int dd = Integer.parseInt(idTypeNumber.substring(4, 6));
				Log.e(TAG, "Dev streamyx mm = " + mm);
				Log.e(TAG, "Dev streamyx dd = " + dd);
				if (mm<1 || mm>12 || dd<1 || dd>31) {
					idNumEnable = false;
					checkIdNumImg.setImageResource(R.drawable.register_wrong);
					payButtonEnable(streamxyEnable, idNumEnable);
					return;
				}
			}
			Log.e(TAG, "Dev streamyx id number valid");
			idNumEnable = true;
			checkIdNumImg.setImageResource(R.drawable.register_right);
			payButtonEnable(streamxyEnable, idNumEnable);
		}
	}
	
	/**
	 * Returns true for an empty string, because the loop never runs; callers handle length zero
	 * before calling it.
	 */
	private boolean isIntorAbc(String message) { 
		boolean isNumAandAbc = true; 
		int count = message.length(); 
		for (int i = 0; i < count; i++) { 
			String temp = message.substring(i, i + 1); 
			if (!temp.matches(number) 
					&& !temp.matches(abc)) { 
				isNumAandAbc = false; 
				return isNumAandAbc; 
			} 
		} 
		return isNumAandAbc; 
	} 

	/**
	 * Only the background changes; the button stays clickable, and pay repeats the flag checks to
	 * explain what is missing.
	 */
	private void payButtonEnable(boolean streamxyEnable, boolean idNumEnable) {
		if (streamxyEnable && idNumEnable) {
			payButton.setBackgroundResource(R.drawable.login_btn_62);
		} else {
			payButton
					.setBackgroundResource(R.drawable.login_btn_disable_62);
		}
	}
	/**
	 * Reads the purchase context from the launching Intent; missing extras give false for the
	 * booleans and null for the others.
	 */
	private void initData() {
		mFatherHandler = HandlerUtil.getHandlerInstance().getHandler();
		mTvServiceProvider = R5C03ServiceFactory
				.createTvServiceProvider(mHandler);
		isFromMore = getIntent().getBooleanExtra("isFromMore", false);
		mProduct = (Product) getIntent().getSerializableExtra("mProduct");
		paymentTypeId = getIntent().getStringExtra("select_paymentId");
		contentId = getIntent().getStringExtra("content_id");
		pricebjects = (ArrayList<PriceObject>) getIntent().getSerializableExtra("PriceObject");
		isLive = getIntent().getBooleanExtra("isLive", false);
		mConfig = ConfigDataUtil.getInstance().getConfig();
		// The config value is a comma-separated list of ID type labels, shown in config order; the
		// first label becomes the default type.
		String ids = mConfig.getIdType4StreamyxBill();
		String[] ss = ids.split(",");
		idTypeList = Arrays.asList(ss);
		if (idTypeList != null && !idTypeList.isEmpty()) {
			idTypeTextView.setText((idTypeList.get(0)));
			type = 0;
			// The first type takes digits only and at most 12 characters, matching what newNric
			// checks.
			idEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			idEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter( 12) });
		}
	}

	/**
	 * Not cancelable, so the user has to press the dialog button, which closes it and runs
	 * startplay.
	 */
	private void showDialog() {
		dialog = new BuySuccessDialog(this, R.style.login_style);
		dialog.setCancelable(false);
		dialog.setClick(new DialogOnClick() {
			@Override
			public void DialogCilick() {
				dialog.dismiss();
				startplay();
			}
		});
		dialog.show();
	}
	

	/**
	 * Reads msg.obj as the subscribe reply and returns the value of the first "originCode"
	 * parameter, or null if the message, reply, list or key is absent.
	 */
	private String getOriginInfo(Message msg) {
		String RS = null;
		if (msg != null) {
			OsesSubscribeResp mSubscribeResp = (OsesSubscribeResp) msg.obj;
			if (mSubscribeResp != null) {
				List<NamedParameter> obj = mSubscribeResp.getOriginInfo();
				if (obj != null) {
					for (NamedParameter nameParam : obj) {
						if ("originCode"
								.equals(nameParam.getKey())) {
							RS = (String) nameParam.getValue();
							break;
						}
					}
				}
			}
		}
		return RS;

	}

	/**
	 * 返回错误码对应的提示信息
	 */
	private String getErrorString(String stringCode){
		// Codes missing from the DigiErrorcode table, or mapped to empty text, fall back to the
		// generic digierror string.
		String str = DigiErrorcode.map.get(stringCode);
		if(TextUtils.isEmpty(str)){
			str = getResources().getString(R.string.digierror);
		} 
		return str;
	}

	/**
	 * Created as a field initializer, so it exists before initData hands it to the service
	 * provider.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			
			Map<String, String> errorMap = ErrorCodeUtil.getInstance()
					.getErrorMapFromFile().getSubscribeMap();
			int msgCode = msg.what;

			String errorcode = errorMap.get(String.valueOf(msgCode));
			// Every reply, success or not, closes the wait popup opened in pay.
			mwaitView.dismiss();
			// For any result other than success or timeout, an origin code in the reply wins over
			// the switch below and its message is shown instead.
			if (msgCode != 0
					&& msgCode != -101) {
				String  stringCode = getOriginInfo(msg);
				if(null != stringCode){
					String errorCodeStr = getErrorString(stringCode);
					
					DialogUtil.createPromptDialog(
							StreamxyPaymentActivity.this, errorCodeStr).show();
					return;
				}
			}
			switch (msgCode) {
			case -101:
				Toast.makeText(StreamxyPaymentActivity.this,
						getResources().getString(R.string.time_out_hesa),
						Toast.LENGTH_LONG).show();
				break;
			// Success opens the purchase dialog, whose button leads to startplay.
			case 0:
				showDialog();
				break;
			// These result codes get dedicated dialogs; the one below passes onClickOkListener, so
			// confirming it continues into startplay.
			case 117637888: // 301206
				DialogUtil.createNoDisplayErrorCodeDialog(
						StreamxyPaymentActivity.this, "301206",
						onClickOkListener).show();
				break;
			case 85983451:// 301218
				DialogUtil.createUserTypeDialog(StreamxyPaymentActivity.this,
						true, "301218", R.string.errorcode_oldtm_301216,
						R.string.errorcode_hesa_301216).show();
				break;
			case 85983299:// 301216
				DialogUtil.createUserTypeDialog(StreamxyPaymentActivity.this,
						true, "301216", R.string.errorcode_oldtm_301216,
						R.string.errorcode_hesa_301216).show();
				break;
			case 67242120:// 301209
				DialogUtil.createLocalCheckNODisplarErrDialog(
						StreamxyPaymentActivity.this, "301209").show();
				break;
			case 117637892:// 301219
				DialogUtil.createLocalCheckNODisplarErrDialog(
						StreamxyPaymentActivity.this, "301219").show();
				break;
			case 85983633:// 301223
				DialogUtil.createLocalCheckNODisplarErrDialog(
						StreamxyPaymentActivity.this, "301223").show();
				break;
			// Other codes show the text mapped from the decimal form of msg.what in the subscribe
			// error map; errorcode is null when no entry exists.
			default:
				DialogUtil.createUserTypeDialog(StreamxyPaymentActivity.this,
						true, errorcode).show();
				break;
			}

		}

	};
	
	/**
	 * The list starts with item 0 selected, matching the default type set in initData; dismissing
	 * the popup restores the down arrow.
	 */
	private void initPopup() {
		mSpinerPopWindow = new SpinerPopWindow(StreamxyPaymentActivity.this);
		mSpinerPopWindow.refreshData(idTypeList, 0);
		mSpinerPopWindow.setItemListener(this);
		mSpinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				arrowImageView.setImageResource(R.drawable.login_arrow);
			}
		});
	}

	@Override
	public boolean isInitImageCache() {
		return false;
	}

	@Override
	public void onClick(View v) {
		// Both the cancel button and the back text close the screen without subscribing.
		if (v == cancleButton || v == canTextView) {
			finish();
		} else if (v == payButton) {
			pay();
		} else if (v == idTypeRelativeLayout) {
			showSpinner();
		}

	}

	/**
	 * Checks the Streamyx ID first, then the ID number, so a toast names only the first missing
	 * item; the error for the ID number starts with the selected type's label.
	 */
	private void pay() {
		if (!streamxyEnable) {
			Toast.makeText(this, R.string.streamyx_id_error,
					Toast.LENGTH_LONG).show();
		} else if (!idNumEnable) {
			Toast.makeText(
					this,
					new StringBuilder().append(idTypeTextView.getText()
							.toString()).append(" ")
							.append(getResources().getString(R.string.id_no_error)).toString(),
					Toast.LENGTH_LONG).show();
		} else {
			mwaitView.showWaitPop();
			String idType = idTypeTextView.getText().toString();
			String idNumber = idTypeNumber;
			// Only the first ID type is sent in dashed form; the others are sent as typed.
			if (idTypeList != null && !idTypeList.isEmpty() && idType.equals((idTypeList.get(0)))) {
				idNumber = getString(idTypeNumber);
				Log.e(TAG, "Dev streamyx id number formatted");
			}
			// The call only starts the request; its result arrives later in mHandler.
			mTvServiceProvider.subscribe(mProduct.getStrId(), paymentTypeId, 
										"0", null, mProduct, 
										pricebjects, null,
										null, streamxyId,
										idTypeTextView.getText().toString(), 
										idNumber, null);
		}
	}

	/**
	 * Splits 12 characters as 6-2-4 with dashes, so "900101145678" becomes "900101-14-5678"; any
	 * other length or null yields an empty string.
	 */
	private String getString(String idNumber) {
		final StringBuilder result = new StringBuilder();
		if (idNumber != null) {
			if (idNumber.length() == 12) {
				result.append(idNumber.substring(0, 6)).append("-")
						.append(idNumber.substring(6, 8)).append("-")
						.append(idNumber.substring(8));
			}
		}
		return result.toString();
	}

	@Override
	public void onItemClick(int pos) {
		type = pos;
		// Clearing the text runs the TextWatcher, which clears idNumEnable and the mark for the
		// new type.
		idEditText.setText("");
		idTypeNumber = "";
		if (pos >= 0 && pos <= idTypeList.size()) {
			if (pos == 0) {
				idEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
				idEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						12) });
			} else if (pos==1) {
				idEditText.setInputType(InputType.TYPE_CLASS_TEXT);
				// The custom filter replaces the 12-character limit, so the other types have no
				// length cap and free text input.
				idEditText.setFilters(new InputFilter[] { new MyFilter() });
			} else {
				idEditText.setInputType(InputType.TYPE_CLASS_TEXT);
				idEditText.setFilters(new InputFilter[] { new MyFilter() });
			}
			String value = idTypeList.get(pos);
			idTypeTextView.setText(value);
		}
	}

	private class MyFilter implements InputFilter {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			// Returning null keeps the typed text unchanged.
			return null;
		}
	}

	private void showSpinner() {
		arrowImageView.setImageResource(R.drawable.login_arrow_up);
		// The dropdown is as wide as the row it opens under.
		mSpinerPopWindow.setWidth(idTypeRelativeLayout.getWidth());
		mSpinerPopWindow.showAsDropDown(idTypeRelativeLayout);
	}

	/**
	 * isPlay stays false when opened from the "more" path, and for live products not of type "0".
	 */
	private void startplay() {
		boolean isPlay = false;
		if (!isFromMore) {
			if (!isLive) {
				isPlay = true;
				// Product type "1" bought for non-live content also schedules a reminder through
				// AddmindUtils.
				if ("1".equals(mProduct.getStrType())) {
					addmindUtils = new AddmindUtils(mProduct,this,getResources().getString(R.string.min_hour),contentId);
					addmindUtils.addmind();
				}
			} 
			if (isLive && "0".equals(mProduct.getStrType())) {
				// With no price list, only the current channel is marked subscribed in the local
				// database.
				if (pricebjects == null) {
					isPlay = true;
					SQLiteUtils.getInstance().updateSubscribedByChannelID(this,1,contentId);	
				} else {
					// Every priced channel is marked subscribed, but playback is requested only if
					// the current content is among them.
					for (PriceObject obj : pricebjects) {
						if (contentId.equals(obj.getContentid())) {
							isPlay = true;
						}
						SQLiteUtils.getInstance().updateSubscribedByChannelID(this,1,obj.getContentid());
					}
				}
				HeartBitServiceUtils.startHeart();
			} 
		}
		// Asks the parent handler to play the content with message 1997 only when a playable
		// purchase was found above.
		if(!isFromMore && isPlay){
			Message runbackmsg = mFatherHandler.obtainMessage();
			runbackmsg.what = 1997;
			mFatherHandler.sendMessage(runbackmsg);
		}
		// Sent on every path so receivers can refresh subscription state for the purchased prices
		// and parent content.
		Intent intent = new Intent("com.huawei.ott.tm.changesubscribe");
		intent.putExtra("PriceObject", pricebjects);
		intent.putExtra("fatherId", mProduct.getStrContentid());
		this.sendBroadcast(intent);
		gotohome();
	}
	
	/**
	 * Closes all dialogs and clears the native cache after a purchase.
	 */
	private void gotohome(){
		removeAllDialog();
		OTTCache.native_do_clean_cache();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate so the activity is removed from the shared list when
		// destroyed.
		removeActivity(this);
	}
	
}
