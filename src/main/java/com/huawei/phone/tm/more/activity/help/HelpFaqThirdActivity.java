/*
 * Shows the detail list of one help content item, received as the "help_content" extra, in an
 * expandable list titled with the item's title, reusing the help_faq layout. Expanding a group
 * collapses every other one, and the back button closes the screen.
 */
package com.huawei.phone.tm.more.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.huawei.ott.tm.utils.helputil.HelpContentsInfo;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.more.adapter.HelpContentAdapter;

public class HelpFaqThirdActivity extends BaseActivity implements View.OnClickListener {
	
	private Button backBtn;
	
	private TextView title;
	private ExpandableListView faqListView;
	private Intent intent;
	private HelpContentAdapter mHelpContentAdapter;
	private HelpContentsInfo helpContents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_faq);
        intent=getIntent();
        // The extra must be present, since its title and detail list are used right away.
        helpContents = (HelpContentsInfo) intent.getSerializableExtra("help_content");
        title = (TextView)findViewById(R.id.title_text);
		title.setText(helpContents.getTitle());
		faqListView = (ExpandableListView)findViewById(R.id.expandablelistview);
		backBtn = (Button)findViewById(R.id.help_back_btn);
		backBtn.setOnClickListener(this);
		
		// Groups come from the item's detail list; no group click listener is set, so clicks only
		// expand and collapse.
		mHelpContentAdapter = new HelpContentAdapter(this,helpContents.getDetailList());
		faqListView.setAdapter(mHelpContentAdapter);
		faqListView.setOnGroupExpandListener(mOnGroupExpandListener);

	}
    
    @Override
	public boolean isInitImageCache() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.help_back_btn:
			finish();
			break;
		}
	}

    private ExpandableListView.OnGroupExpandListener mOnGroupExpandListener = new ExpandableListView.OnGroupExpandListener() {
    	@Override
    	public void onGroupExpand(int groupPosition) {
    		// With groups 0 to 2, expanding group 1 collapses groups 0 and 2, leaving only one
    		// open.
    		for(int i = 0;i < mHelpContentAdapter.getGroupCount();i++){
    			if(groupPosition != i){
    				faqListView.collapseGroup(i);
    			}
    		}
    	}
    };
}
