/*
 * Lists help topics read from one of two bundled script files, chosen by the user type, and opens
 * a FAQ screen for the tapped topic. For one specific user-type string, the row with id 1 opens a
 * feedback web view instead. The back button closes the screen.
 */
package com.huawei.phone.tm.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.utils.helputil.HelpInfo;
import com.huawei.ott.tm.utils.helputil.HelpInfoUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.more.activity.help.HelpFaqActivity;
import com.huawei.phone.tm.more.activity.help.HelpWebViewFeedback;
import com.huawei.phone.tm.more.adapter.HelpInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
	private ListView helpList;
	public List<HelpInfo> helpInfoList = new ArrayList<HelpInfo>();
	private Button backBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_help_widget);
		initView();
	}

	void initView() {
		helpList = (ListView) findViewById(R.id.help_list);
		boolean isHesa = false;
		// Only an exact match of one user-type string selects the alternative help file; a null
		// user type counts as no match.
		String usertype = MyApplication.getContext().getUserType();
		if (usertype != null) {
			isHesa = usertype.equals("Non unifi TV Customer");
		}
		if (isHesa) {
			helpInfoList = HelpInfoUtil.getInstance().getHelp_info_list(
					"Help_hesa.en.js");
		} else {
			helpInfoList = HelpInfoUtil.getInstance().getHelp_info_list(
					"Help.en.js");
		}
		helpList.setAdapter(new HelpInfoAdapter(this, helpInfoList));
		helpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The user type is read again on each tap rather than reusing the value chosen
				// when the list was built.
				boolean isHesa = false;
				String usertype = MyApplication.getContext().getUserType();
				// Only the row whose id is 1 can go to the feedback web view, and only for the
				// matching user type. Every other row passes its HelpInfo to the FAQ screen under
				// "help_info".
				if (id == 1) {
					if (usertype != null) {
						isHesa = usertype
								.equals("Non unifi TV Customer");
					}
					if (isHesa) {
						Intent intent = new Intent(HelpActivity.this,
								HelpWebViewFeedback.class);
						startActivity(intent);
					} else {
						HelpInfo helpInfo = helpInfoList.get(position);
						Intent intent = new Intent(HelpActivity.this,
								HelpFaqActivity.class);
						intent.putExtra("help_info", helpInfo);
						startActivity(intent);
					}
				} else {
					HelpInfo helpInfo = helpInfoList.get(position);
					Intent intent = new Intent(HelpActivity.this,
							HelpFaqActivity.class);
					intent.putExtra("help_info", helpInfo);
					startActivity(intent);
				}

			}
		});
		backBtn = (Button) findViewById(R.id.help_back_btn);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean isInitImageCache() {
		return false;
	}

}
