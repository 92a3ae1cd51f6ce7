/*
 * Drives a search screen made of three parts: a text field whose edits are throttled into
 * keyword-suggestion requests, a grid of hot keywords loaded at creation, and a search action that
 * opens a result screen. The service providers built in initSDK and initMangerProvider are given
 * mHandler, so each asynchronous reply comes back as a Handler message, and its what code selects
 * the callback that updates lists and views on the main thread. A search first queries with the
 * content types chosen in startSearchLiveTV. The first no-data reply triggers one VOD retry, and a
 * second no-data reply shows the no-result layout. Suggestion replies are remembered in
 * keywordMap, so a word whose reply was empty suppresses requests for longer words that start with
 * it.
 */
package com.huawei.phone.tm.search.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.facade.entity.custom.SearchModel;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.SearchServiceProviderR5;
import com.huawei.ott.tm.facade.provider.r5.VodServiceProviderR5;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.NetUtil;
import com.huawei.ott.tm.utils.StringUtil;
import com.huawei.ott.tm.utils.UiMacroUtil;
import com.huawei.phone.tm.R;
import com.huawei.phone.tm.common.activity.BaseActivity;
import com.huawei.phone.tm.common.util.DialogUtil;
import com.huawei.phone.tm.search.adapter.AutoCompleteAdapter;
import com.huawei.uicommon.tm.util.DensityUtil;
import com.huawei.uicommon.tm.view.CustomDialog;
import com.huawei.uicommon.tm.view.WaitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements its own click, item-click, text-watch, focus and key listeners, so every view wired
 * in setListener and setInputmethodOnKeyDownListener reports back to this one instance.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
    TextWatcher , View.OnFocusChangeListener , View.OnKeyListener{
       
    /**
     * Number of hot keywords requested in getHotKeyWord.
     */
    protected static final int SEARCH_KEY_WORD_SHOW_NUM = 8; 
 
    protected static final String TAG = SearchActivity.class.getName();  
    
    /**
     * 自动关联个数
     */
    private static final int SEARCH_AUTO_COMPLETE_NUM = 5;
    
    /**
     * Throttle window in milliseconds; afterTextChanged delays a suggestion request by this much
     * when the previous edit came sooner than this.
     */
    protected static final int DURING_TIME = 500;
    
  
   //创建SearchActivity的单例，当其他地方需要的时候调用
    private static SearchActivity instance;
    
    /* 自动联想列表 */
    protected ArrayList<String> autoAssociateList = new ArrayList<String>();
    /* 热搜列表 */
    protected ArrayList<String> hotSearchList = new ArrayList<String>();
    /*在删除的时候是否执行文本变化Listener */
    protected boolean isAutoAssociate = true;
    /*记录上次关联的搜索词和关联个数 */
    protected HashMap<String,String> keywordMap = new HashMap<String,String>();
    /*自动关联词汇的时间记录，为了能够模拟实时关联*/
    protected long lastTime = 0;
    
    /*最近一次请求关联词时的搜索词*/
    private String mRequestedText = "";
    
    /**
     * Set in onPause and onDestroy; the delayed task in showKeyboard checks it together with
     * isFinishing before opening the soft keyboard.
     */
    protected boolean needCloseActivity = false;
    
    /*从结果页面返回*/
    private boolean mIsBackFromResult = false;
    
    protected AutoCompleteTextView searchTextView;
    protected LinearLayout clearTextImageView;
    protected Button searchButton;
    protected ImageView searchIcon;
    private RelativeLayout mNoResultLayout;
    protected RelativeLayout inputLayout;
    protected WaitView  waitView;
    protected InputMethodManager inputMethodManager;
    /**
     * Trimmed query shared by the text watcher, the click and key handlers and the search calls;
     * afterTextChanged rewrites it on every edit.
     */
    protected String searchText;
    
    protected TextView titleTextView;
    protected ImageView titleImageView;
    protected List<String> searchHistoryList;
    protected SearchServiceProviderR5 searchServiceProvider;
    protected VodServiceProviderR5 vodServiceProvider;
    private SearchModel mSearchModel;
    
    /**
     * True after the first search got no data; handlerSearchNodata uses it to choose between the
     * VOD retry and the no-result layout, and gotoSearchResult sends it to the result screen.
     */
    private boolean mbIsLiveTVSearchNoRlt = false;
    
    protected GridView hotkeyGridView;
    
    /**
     * Request code that onActivityResult matches to read the return flag from
     * SearchResultActivity.
     */
    protected static final int START_RESULT_ACTIVITY_REQUEST_CODE = 0x0;
    
    /** fast operation time 800ms */
    private static final int FAST_OPATATION_TIME_SPACE = 800;

    /**pre time stamp*/
    private long preTimeStamp = 0;
    
    /** 处理各种handler消息 */
    private final Handler mHandler = new Handler() {
        // Dispatches provider replies by message code; msg.obj carries the lists and, for search
        // results, arg1 carries the total count.
        public void handleMessage(android.os.Message msg) {  
            switch (msg.what) { 
                // 热词返回
                case 21: 
                    getHotKeywordsRunback(msg);
                    break;  
                // 关联词返回
                case 20: 
                    getAssociatedKeywordsRunback(msg);
                    break;    
                // 搜索无结果
                case 12: 
                    handlerSearchNodata();
                    break;
                // 网络错误弹框
                case -101:
                    
                    // The wait popup is dismissed first so the error dialog is not stacked over
                    // it, and the dialog is skipped once the activity is finishing.
                    removemWait();
                    if(!isFinishing()){
                        boolean isHesa = false;
                        
                        // The user type may be null, in which case isHesa stays false.
                        String usertype = MyApplication.getContext().getUserType();
                        if(null != usertype){
                            isHesa = usertype.equals("Non unifi TV Customer");
                        }
                        DialogUtil.createUserTypeDialog(SearchActivity.this, isHesa, "300299").show();
                    }
                    break; 
                // 搜索结果返回
                case 11: 
                    
                    removemWait();
                    @SuppressWarnings("unchecked")
                    ArrayList<Content> contentList = (ArrayList<Content>) msg.obj;
                    // The total from arg1 and the list are passed unchanged to the result screen.
                    int searchTotalNum = msg.arg1;
                    gotoSearchResult(searchText, contentList, searchTotalNum);
                    break;    
                // 延时显示自动关联词
                case UiMacroUtil.SEARCH_ASSOCIATED_WORD_DELAY:
                    // Posted by afterTextChanged, either at once or after DURING_TIME.
                    searchAssociatedWordDelay();
                    break;
                default:
                    break;  
            }  
        } 
        
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "SearchActivityonCreate");
        // Published for getInstance and cleared again in onDestroy.
        instance = this;
        setContentView(R.layout.main_search);
        // initView must run before setInputmethodOnKeyDownListener and setListener, which use the
        // views it looks up.
        initView();
        // Providers must exist before getHotKeyWord, which only logs when the search provider is
        // null.
        initSDK();
        // inputMethodManager is still null here, so this call has no effect; it is only set once
        // the showKeyboard timer task runs.
        hideKeyboard();
        setInputmethodOnKeyDownListener();
        setListener();
        getHotKeyWord();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once set, it stays true, so showKeyboard later skips opening only when the activity is
        // also finishing.
        needCloseActivity = true;
    }

    @Override
    protected void onStart() {
        Logger.d(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.d(TAG, "onRestart");
    }
    
    @Override
    protected void onResume() {
        // Re-enables suggestions and recreates any provider that releasRunableResoure set to null
        // before the screen becomes visible.
        isAutoAssociate = true;
        initMangerProvider();
        
        /**由结果页面返回的时候，清空搜索框*/
        if (mIsBackFromResult) {
            
            // onActivityResult runs before onResume, so the flag it read is seen here; setting
            // empty text goes through afterTextChanged, which hides the clear button and any
            // drop-down.
            mIsBackFromResult = false;
            searchTextView.setText("");
        }
        
        super.onResume();
        Logger.d(TAG, "onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d(TAG, "onStop");
        // Only effective once showKeyboard has stored the input method manager.
        hideKeyboard(); 
    }
   
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
        if (inputMethodManager != null) {
            inputMethodManager = null;
        }
        // Releases both providers through their own release calls and drops the references.
        releasRunableResoure();
        needCloseActivity = true;
        instance = null;
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        
        // Caches the views used throughout the class and creates the shared search model and the
        // wait popup.
        searchTextView = (AutoCompleteTextView) findViewById(R.id.et_search_input);
        inputLayout = (RelativeLayout) findViewById(R.id.layout_search_input);
        searchIcon = (ImageView) findViewById(R.id.search_input_pic);
        searchButton = (Button) findViewById(R.id.search_button);
        hotkeyGridView = (GridView) findViewById(R.id.hot_search);
        clearTextImageView = (LinearLayout) findViewById(R.id.clear);
        titleTextView = (TextView) findViewById(R.id.title_text);
        titleImageView = (ImageView) findViewById(R.id.title_image);
        mNoResultLayout = (RelativeLayout)findViewById(R.id.layout_search_no_result);
        mSearchModel = new SearchModel();
        waitView = new WaitView(this, true, R.layout.wait_pop,
            R.style.login_style, R.string.login_checkyournet);
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Clears the hint when the field gains focus; nothing here restores it on focus loss.
        if(hasFocus){
            searchTextView.setHint("");  
       }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {
        
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
       
    }
    
    /**移除自动匹配弹框*/
    protected void  removePopWindow(){
        
        // The null check covers calls made before initView has run.
        if(searchTextView != null) {
            
            searchTextView.dismissDropDown();
        }
    }
    
    /**
     * Registers this activity as the listener; the key listener is attached separately in
     * setInputmethodOnKeyDownListener.
     */
    protected void setListener() {
        
        searchTextView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearTextImageView.setOnClickListener(this);
        titleImageView.setOnClickListener(this);
        hotkeyGridView.setOnItemClickListener(this);
        searchTextView.addTextChangedListener(this);
    }
    
    protected  void showPopWindow(){
        
        // The drop-down is shown only when no wait popup is up, the trimmed text is non-empty,
        // there is at least one suggestion and the field has focus, so a reply that arrives during
        // a search or after the user left the field stays hidden.
        if (!(waitView != null && waitView.isShowing()) 
                && searchTextView.getText() != null  
                && !"".equals(searchTextView.getText().toString().trim())) {
           
            if(autoAssociateList != null && autoAssociateList.size() > 0){
                
                
                if(searchTextView.isFocused()){
                    // A fresh adapter is built for each reply, so the drop-down reflects the
                    // latest autoAssociateList.
                    AutoCompleteAdapter adapter = new AutoCompleteAdapter(this, autoAssociateList,searchTextView);
                    searchTextView.setAdapter(adapter);
                    searchTextView.setDropDownBackgroundResource(R.drawable.search_pop_bg);
                    searchTextView.setDropDownWidth(getWindowManager().getDefaultDisplay().getWidth());//设置下拉框宽度为屏幕宽度
                    searchTextView.setDropDownVerticalOffset(3);
                    // Height is 40dp per row plus 10dp padding, capped at SEARCH_AUTO_COMPLETE_NUM
                    // rows: 3 suggestions give 3*40+10 = 130dp, while 8 give 5*40+10 = 210dp.
                    int hightofItem = DensityUtil.dip2px(this,40);
                    if (autoAssociateList.size() > SEARCH_AUTO_COMPLETE_NUM) {
                        searchTextView.setDropDownHeight(hightofItem * SEARCH_AUTO_COMPLETE_NUM+DensityUtil.dip2px(this,10));
                    } else {
                        searchTextView.setDropDownHeight(autoAssociateList.size() * hightofItem+DensityUtil.dip2px(this,10));
                    }
                    searchTextView.showDropDown();
                    // Choosing a suggestion runs the search with searchText as last set by
                    // afterTextChanged, then closes the drop-down.
                    searchTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                              int arg2, long arg3) {
                            
                            startSearchLiveTV();
                            removePopWindow();
                        }
                    });
                }
            }
        } 
    }
    
    /**
     * Null-safe dismissal used by each path that ends a search wait: results, errors, no network
     * and the final no-data reply.
     */
    protected void removemWait(){
        if(waitView != null){
            waitView.dismiss();
        }
    }
    
    /**
     * Does nothing until showKeyboard has stored inputMethodManager.
     */
    protected void hideKeyboard() {
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(searchTextView.getWindowToken(), 0);
        }
    }
 
    /**
     * Creates only the providers that are missing, so repeated onResume calls reuse existing ones;
     * both post to mHandler.
     */
    protected void initMangerProvider() {
        if (searchServiceProvider == null) {
            searchServiceProvider = R5C03ServiceFactory.createSearchServiceProvider(getHandler());
        }
        
        if (vodServiceProvider == null) {
            vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(getHandler());
        }
    }
    
    /**
     * Each provider is released and then nulled, so a later initMangerProvider creates a new one.
     */
    protected void releasRunableResoure() {
        if (searchServiceProvider != null) {
            
            searchServiceProvider.releasRunableResoure();
            searchServiceProvider = null;
        }
        if (vodServiceProvider != null) {
            vodServiceProvider.releasRunableResoure();
            vodServiceProvider = null;
        }
    }  
   
   
    
    /**
     * Skipped while finishing. The result screen is started for a result so onActivityResult can
     * learn whether to clear the field; the no-result flag is copied into the intent before being
     * reset, which marks results that came from the VOD retry.
     */
    private void gotoSearchResult(String searchKey, ArrayList<Content> contentList, int searchTotalNum){
        if (!isFinishing()) {
            Intent intent = new Intent();
            intent.putExtra("search_key_word", searchKey);
            intent.putExtra("search_result_list", contentList);
            intent.putExtra("is_vod_search_no_result", mbIsLiveTVSearchNoRlt);
            intent.putExtra("search_total_num", searchTotalNum);
            intent.setClass(this, SearchResultActivity.class);
            startActivityForResult(intent, START_RESULT_ACTIVITY_REQUEST_CODE);
            mbIsLiveTVSearchNoRlt = false;
        }
    }
    
    /**
     * Calls the superclass back handling directly, so unlike the back key it skips the exit dialog
     * that this class's onBackPressed shows.
     */
    public void back(View view) {
        super.onBackPressed();
    }

    
    /**
     * 返回功能：搜索框隐藏时恢复搜索界面，否则弹出退出确认框
     */
    public void back() {
        // If the input was hidden, restores the input row, the title and the hot grid instead of
        // leaving; otherwise goes on to the exit dialog.
        searchTextView.clearFocus();
        if (searchTextView.getVisibility() == View.GONE) {
            inputLayout.setVisibility(View.VISIBLE);
            searchTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(R.string.search_name);
            titleImageView.setImageResource(R.drawable.default_homecarriericon);
            hotkeyGridView.setVisibility(View.VISIBLE);
        } else {
            onBackPressed();
        }

    }
    
    /**
     * The key listener is attached only if the field is visible at this point in onCreate.
     */
    private  void setInputmethodOnKeyDownListener() {
        if (searchTextView.getVisibility() == View.VISIBLE) {
            // 软输入法键盘回车键搜索事件处理
            searchTextView.setOnKeyListener(this);
        }
    }
    /**
     * Enter falls through to the search-key case, so both start a search on key down; returning
     * false lets the view still handle the key itself.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    //软键盘的回车键
                case KeyEvent.KEYCODE_SEARCH:
                    searchText = searchTextView.getText().toString().trim();
                    startSearchLiveTV();
                    break;
                default:
                    break;
            }
        }
        return false;
    }
    
    /**
     * 动态加载键盘
     */
    private void showKeyboard() {
      
        // The task runs on the Timer's own thread after 1 ms and cancels the timer so that thread
        // ends; it stores inputMethodManager, which hideKeyboard relies on.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            
            @Override
            public void run() {
                timer.cancel();
                // Both conditions must hold to skip opening, since needCloseActivity stays true
                // after the first onPause.
                if (needCloseActivity && isFinishing()) {
                    Logger.d(TAG, " needCloseActivity ==true can not auto loading softkey ");
                } else {
                    inputMethodManager = (InputMethodManager) searchTextView.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 1);
    }
    
    /**显示自动关联词*/
    private void searchAssociatedWordDelay(){
         
        //以上次无关联结果的搜索词开头时直接返回，不用请求关联词接口
        if(keywordMap.containsKey("searchText") &&
                 keywordMap.containsKey("count") && 
                 searchText.startsWith(keywordMap.get("searchText")) && 
                 Integer.parseInt(keywordMap.get("count")) == 0){
            
            // Skips the request when the current text extends a word whose last reply was empty:
            // after "abc" returned nothing, count is "0", so typing "abcd" sends nothing; the
            // containsKey checks cover the time before any reply has filled the map.
            return;
        }
        
        // mRequestedText records which text this request was for, because the reply handler stores
        // it in keywordMap rather than the possibly newer searchText; the text goes through
        // StringUtil.translation before sending.
        if (searchServiceProvider != null) {
            mRequestedText = searchText;
            String searchTextTran = StringUtil.translation(searchText);
            searchServiceProvider.getAssociatedKeywords(searchTextTran);
        }
       
    }
    
    /**显示自动关联*/
    private void getAssociatedKeywordsRunback(Message msg){
        /* 获取关联词列表 */  
        @SuppressWarnings("unchecked")
       ArrayList<String> searchList = (ArrayList<String>)msg.obj;
        // Replies are ignored while the input field is hidden. The requested word is stored first,
        // so an empty reply records count 0 for it and leaves autoAssociateList and the drop-down
        // as they were.
        if(searchTextView.getVisibility() == View.VISIBLE){
             
            keywordMap.put("searchText", mRequestedText);
            if (searchList == null || searchList.isEmpty()) {
                keywordMap.put("count", String.valueOf("0"));
                return;
            }
            // Null and empty entries are skipped, and the rest are converted back with
            // StringUtil.untranslation.
            autoAssociateList.clear(); 
            for(int i = 0; i < searchList.size(); i++){
                
                if(searchList.get(i) != null && !searchList.get(i).isEmpty()){
                    
                    autoAssociateList.add(StringUtil.untranslation(searchList.get(i)));
                }
            }
            
            // count is the raw reply size, including skipped entries, so a reply made only of
            // empty strings is recorded as non-zero while showPopWindow's empty-list check keeps
            // the drop-down hidden.
            keywordMap.put("count", String.valueOf(searchList.size()));
            showPopWindow();
        }
        
    }
    
    /**无直播电视，则搜索点播电视*/
    private void handlerSearchNodata(){
        
        // First no-data reply: mark it and repeat the same keyword as a VOD search, keeping the
        // wait popup up. Second: the VOD search also found nothing, so dismiss the wait, show the
        // no-result layout and reset the flag for the next search.
        if (!mbIsLiveTVSearchNoRlt) {
            Logger.d("SearchActivity---handleMessage()---HANDLER_SEARCH_NODATA---mbIsVodSearchNoRlt = false");
            mbIsLiveTVSearchNoRlt = true;
            searchByKeyAndContent(searchText, "VOD", true);
        } else {
            Logger.d("SearchActivity---handleMessage()---HANDLER_SEARCH_NODATA---mbIsVodSearchNoRlt = true");
            removemWait();
            mNoResultLayout.setVisibility(View.VISIBLE);
            mbIsLiveTVSearchNoRlt = false;
        }
    }
    
    /**
     * Trims each hot word, drops null or blank ones, converts the rest with
     * StringUtil.untranslation, and reveals the grid only when at least one remains.
     */
    private void getHotKeywordsRunback(Message msg){
       
        @SuppressWarnings("unchecked")
        ArrayList<String> arrayList = (ArrayList<String>)msg.obj;
         
         int size = arrayList.size();
         hotSearchList.clear();
         for (int i = 0; i < size; i++) {
             if (arrayList.get(i) != null && !arrayList.get(i).trim().isEmpty()) {
                 hotSearchList.add(StringUtil.untranslation(arrayList.get(i).trim()));
             }
             
         } 
         if (!hotSearchList.isEmpty()) {
             showSearchHotWords();
         }
         
    }
    
    /**
     * The search button reads and trims the field before searching, and tapping the field opens
     * the keyboard. The clear control empties the text, which through afterTextChanged also hides
     * the drop-down and the no-result layout.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.search_button:
                searchText = searchTextView.getText().toString().trim();
                startSearchLiveTV();
                removePopWindow();
                break;
            case  R.id.et_search_input:
                showKeyboard();
                break;
            case R.id.clear:
                
                searchTextView.setText("");
                clearTextImageView.setVisibility(View.GONE);
                break;
            default:
                break;
        } 
    }
    
    /**
     * Only dialog id 1, shown by onBackPressed, is built here: confirming stops the application
     * service and finishes, and the negative button just closes the dialog. Other ids go to the
     * superclass, and showDialog reuses a built dialog on later calls.
     */
    @Override
    protected CustomDialog onCreateDialog(int id, Bundle args) {

        return id == 1 ? new CustomDialog.Builder(this)
                .setTitle(R.string.login_dlogexittips)
                .setMessage(R.string.login_dlogexittipstext)
                .setPositiveButton(getResources().getText(R.string.login_dlogbntextconfirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Logger.d(TAG, "mainBack finish");
                                MyApplication.getContext().stopAppService();
                                finish();
                            }
                        })
                .setNegativeButton(R.string.login_dlogstbbackbutton,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create() : (CustomDialog) super.onCreateDialog(id);
    }
    
    /** 搜索热点词被点击    */
    @Override
    public void onItemClick(AdapterView<?> viewAdapter, View view, int itemPosition, long arg3) {
        // Only taps on the hot grid are handled, and positions outside hotSearchList are ignored.
        // Setting the text fires afterTextChanged; searchText is then set explicitly before the
        // search starts.
        switch (viewAdapter.getId()) {
            case R.id.hot_search:
                
                if (itemPosition != hotSearchList.size()) {
                    if(itemPosition < hotSearchList.size()){
                        String insearchStr = hotSearchList.get(itemPosition);
                        
                        searchTextView.setText(insearchStr);
                        searchText = insearchStr.trim();
                        startSearchLiveTV();
                    }  
                }
                break;
            default:
                break;
        }
    }
    
    /** 搜索框中内容变化 */
    @Override
    public void afterTextChanged(Editable s) {
        
        // Strips a CJK ideograph first, then takes the trimmed field text as searchText.
        noChina(s);
        searchText = searchTextView.getText().toString().trim();
        if (searchText.length() >= 1 && isAutoAssociate) {
            // 10224: 延时显示自动关联词消息
            if (mHandler.hasMessages(UiMacroUtil.SEARCH_ASSOCIATED_WORD_DELAY)) {
                mHandler.removeMessages(UiMacroUtil.SEARCH_ASSOCIATED_WORD_DELAY);
            }
            
            // Throttling applies only once a suggestion reply has been stored. With edits at 1000
            // ms and 1300 ms, the 300 ms gap is within DURING_TIME, so the request is posted 500
            // ms later; each further quick edit removes the pending message and restarts the
            // delay, so steady typing sends one request after a pause.
            if (keywordMap.containsKey("searchText")) {
                // 两次时间相隔如果太快，取消发送消息，可以取消以好几次发送请求
                if (System.currentTimeMillis() - lastTime > DURING_TIME) {
                    mHandler.sendEmptyMessage(UiMacroUtil.SEARCH_ASSOCIATED_WORD_DELAY);
                } else {
                    mHandler.sendEmptyMessageDelayed(UiMacroUtil.SEARCH_ASSOCIATED_WORD_DELAY, DURING_TIME);
                }
            } else {
                mHandler.sendEmptyMessage(UiMacroUtil.SEARCH_ASSOCIATED_WORD_DELAY);
            }
            
            // The timestamp is taken after scheduling, so the next edit compares against this one.
            lastTime = System.currentTimeMillis();
            isAutoAssociate = true;
            clearTextImageView.setVisibility(View.VISIBLE);
        } else if ("".equals(searchText)) {
            // Empty text also cancels any pending suggestion message, so no request is sent for
            // the old text after clearing.
            clearTextImageView.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
            if (mNoResultLayout.isShown()) {
                mNoResultLayout.setVisibility(View.GONE);
            }
            searchTextView.dismissDropDown();
            mHandler.removeMessages(UiMacroUtil.SEARCH_ASSOCIATED_WORD_DELAY);
        }
    }
    
    /**
     * Deletes the first matching character and returns. Deleting from the Editable fires the text
     * watchers again, so afterTextChanged runs again, and each pass removes one more character
     * until none remain.
     */
    private void noChina(Editable s){
        
        if (s.length() > 0) {
            
            int size = s.length();
            for(int i = 0; i < size; i++){
                
                char c = s.charAt(i);
                if(check_CNChar(c)){
                    
                    s.delete(i,i+1);
                    return;
                }
            }
        }
    }
    
    /**
     * True for chars in the CJK Unified Ideographs range U+4E00 to U+9FA5 or the CJK Compatibility
     * Ideographs range U+F900 to U+FA2D.
     */
    private boolean check_CNChar(char oneChar) {
        
        return (oneChar >= 0x4E00 && oneChar <= 0x9FA5)
                || (oneChar >= 0xF900 && oneChar <= 0xFA2D);
    }

    /**
     * Each back key press on this screen asks for exit confirmation through dialog 1 instead of
     * closing.
     */
    @Override
    public void onBackPressed() {
        showDialog(1);
    }
    
    /** 单例模式 **/ 
    public static SearchActivity getInstance() {
        
        // Returns the live activity set in onCreate, or null before creation and after onDestroy.
        return instance;
    }  
    
    /**
     * Unlike initMangerProvider, this always creates new providers; onCreate calls it once.
     */
    protected void initSDK() {
        searchServiceProvider = R5C03ServiceFactory.createSearchServiceProvider(getHandler());
        vodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(getHandler());
    }
    
    /**
     * Providers are given this handler so their replies arrive in handleMessage.
     */
    protected Handler getHandler() {
        return mHandler;
    }
    
    /**
     * Fills the shared search model and sends the request only while the search provider exists.
     * The type is 1023 for the VOD retry and 1 for the first search; the other paging and filter
     * values are the same for both.
     */
    private void searchByKeyAndContent(String searchKey, String contentType, boolean isSearchVod) {
        if (null == mSearchModel) {
            mSearchModel = new SearchModel();
        }
        Logger.d("SearchActivity.searchByKeyAndContent--------searchText = "
            + searchText + "contentType =" + contentType);
        if (searchServiceProvider != null) {
            String s = StringUtil.translation(searchKey);
            mSearchModel.setKey(s);
            mSearchModel.setType(1023);
            if (!isSearchVod) {
                mSearchModel.setType(1);
            }
            mSearchModel.setDetailedVODType("2,3");
            mSearchModel.setCount(12);
            mSearchModel.setOffset(0);
            mSearchModel.setOrder("1");
            mSearchModel.setCategoryid("-1");
            mSearchModel.setContenttype(contentType);
            searchServiceProvider.search(mSearchModel);
        }
    }

    /**
     * The double-click guard comes first, so repeated taps within 800 ms do nothing. Then state
     * from the previous search is reset (the flag, the no-result layout and the drop-down) before
     * the network and empty-text checks.
     */
    private void startSearchLiveTV() {
        if(isFastDoubleClick()) { return; }
        searchTextView.clearFocus();
        mbIsLiveTVSearchNoRlt = false;
        mNoResultLayout.setVisibility(View.GONE);
        removePopWindow();
        if (checkNetwork()) {
            // An empty keyword shows an error dialog and clears the field instead of searching.
            if (TextUtils.isEmpty(searchText)) {
                CustomDialog customDialog =
                    DialogUtil.createLocalCheckNODisplarErrDialog(SearchActivity.this, "500701");
                if (null != customDialog && !customDialog.isShowing()) {
                    customDialog.show();
                    searchTextView.setText("");
                }
                return;
            }
            // The wait popup stays up until a result, an error or the second no-data reply
            // dismisses it.
            if (waitView != null) {
                waitView.showWaitPop();
            }
            // 点击搜索后直接搜索直播电视
            Logger.d("SearchActivity.startSearchVod--------searchText = "
                + searchText);
            searchByKeyAndContent(searchText, "PROGRAM,TVOD", false);
        }
    }
    
    /**
     * 获取热词汇
     */
    private void getHotKeyWord() {
        // The reply arrives as message 21 and is handled by getHotKeywordsRunback.
        if (null != searchServiceProvider) {
            searchServiceProvider.getHotKeywords(SEARCH_KEY_WORD_SHOW_NUM);
            Logger.d("----SearchActivity-----getHotKeyWord-------------null != mSearchServiceProvider");
        } else {

            Logger.d("----SearchActivity-----getHotKeyWord-------------null == mSearchServiceProvider");
        }
    }

    // 显示热词汇
    private void showSearchHotWords() {
        // Rebuilds the grid adapter from hotSearchList in list order each time hot words arrive.
        hotkeyGridView.setVisibility(View.VISIBLE);
        ArrayAdapter<String> gridAdapter = new ArrayAdapter<String>(
                getApplicationContext(), R.layout.search_hot_item,
                android.R.id.text1);

        int size = hotSearchList.size();
        for (int i = 0; i < size; i++) {
            gridAdapter.add(hotSearchList.get(i));
        }
        hotkeyGridView.setAdapter(gridAdapter);
    }
    
    @Override
    public boolean isInitImageCache() {
        return false;
    }
    
    /**
     * 检测网络是否可用
     */
    private boolean checkNetwork() {
        // With no network, shows a toast, dismisses any wait popup and returns false, so
        // startSearchLiveTV stops there.
        boolean result = true;
        // 获取网络状态信息
        if (!NetUtil.getNetWorkStatus()) {
            showMessageToast(R.string.login_checkyournet);
            removemWait();
            result = false;
        } 
        
        return result;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the result screen is read; its boolean decides whether onResume
        // clears the field.
        if (requestCode == START_RESULT_ACTIVITY_REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            mIsBackFromResult = bundle.getBoolean("search_result_to_search_main");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Checking fast double click
     */
    private boolean isFastDoubleClick() {
        // The stamp is updated on every call, including rejected ones: calls at t, t+300 and t+900
        // ms are accepted, rejected and rejected, because each gap is measured from the previous
        // call.
        boolean isFastClick = false;
        if (System.currentTimeMillis() - preTimeStamp < FAST_OPATATION_TIME_SPACE) {
            isFastClick = true;
        }
        preTimeStamp = System.currentTimeMillis();
        return isFastClick;
    }
}
