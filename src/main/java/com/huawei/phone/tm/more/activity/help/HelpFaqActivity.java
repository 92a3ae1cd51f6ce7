/*
 * Shows one help topic passed in as the "help_info" extra, with its name as the title and its
 * content items as groups of an expandable list. Clicking a group whose item is a list also opens
 * HelpFaqThirdActivity with that item. Expanding any group collapses all the others, so at most
 * one stays open.
 */
package com.huawei.phone.tm.more.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.huawei.ott.tm.utils.helputil.HelpInfo;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.more.adapter.HelpContentsAdapter;
import com.huawei.phone.tm.more.adapter.HelpFaqAdapter;

import java.io.Serializable;

public class HelpFaqActivity extends BaseActivity implements View.OnClickListener{

    
	private ExpandableListView faqListView;
	private HelpFaqAdapter mHelpFaqAdapter;
	private HelpContentsAdapter mHelpContentAdapter;
	private Button backBtn;
	private TextView title;
	private HelpInfo helpInfo;
	private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_faq);
        intent=getIntent();
        // The caller must supply this extra, since its name and content are used right away.
        helpInfo = (HelpInfo) intent.getSerializableExtra("help_info");
        title = (TextView)findViewById(R.id.title_text);
		title.setText(helpInfo.getHelpName());
		faqListView = (ExpandableListView)findViewById(R.id.expandablelistview);
		backBtn = (Button)findViewById(R.id.help_back_btn);
		backBtn.setOnClickListener(this);
		mHelpFaqAdapter = new HelpFaqAdapter(this);
		mHelpContentAdapter = new HelpContentsAdapter(this,helpInfo.getHelpContent());
		// The list is driven by the content adapter, and the group listeners below index
		// helpInfo's content with the same group position.
		faqListView.setAdapter(mHelpContentAdapter);
		faqListView.setOnGroupExpandListener(mOnGroupExpandListener);
		
		faqListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
		    @Override
		    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,long id) {
		        // 列表类内容跳转到下一级页面
		        	if(helpInfo.getHelpContent().get(groupPosition).isList()){
		        		// The chosen content item is passed whole as a Serializable extra under
		        		// "help_content", the key HelpFaqThirdActivity reads.
		        		Intent intent = new Intent(HelpFaqActivity.this,HelpFaqThirdActivity.class);
		        		intent.putExtra("help_content", (Serializable)helpInfo.getHelpContent().get(groupPosition));
		        		startActivity(intent);
		        	}
		        return false; // 返回false表示使用默认的展开或伸缩效果
		    }
			
				});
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
			// Accordion behaviour: with four groups, expanding group 2 collapses groups 0, 1 and
			// 3.
			for(int i = 0;i < mHelpContentAdapter.getGroupCount();i++){
				if(groupPosition != i){
					faqListView.collapseGroup(i);
				}
			}
		}
	};
	
	

	
}
