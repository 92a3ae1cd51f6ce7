/*
 * Loads VOD recommendations related to a given VOD and shows them in a MovieLayout. The caller
 * first passes the parent VOD id to requestRelated, which creates the service provider and, for a
 * non-null id, sends a ready event with the recommends media type. It then supplies the adapter,
 * recommend layout and no-data view, and calls setRelatedLayout last, because that sends the
 * request. Replies arrive on the handle Handler: the list reply builds Vod items without the
 * parent, fills the adapter and starts poster downloads, and each poster reply redraws the layout.
 */
package com.huawei.phone.tm.player.proxy;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;
import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.player.adapter.RelatedVodAdapter;
import com.huawei.phone.tm.player.constants.EnumMediaType;
import com.huawei.phone.tm.vod.activity.MovieLayout;

import java.util.ArrayList;

public class RelatedMemProxy extends VodMemProxy
{
    private static final String TAG = RelatedMemProxy.class.getName();
	/**
	 * Used only by getRandomRecomVodList; the dynamic-list call takes the id alone.
	 */
	private static final int REQUEST_COUNT = 10;
	private static final int OFFSET = 1;
	private ArrayList<Vod> relatedVodlist = new ArrayList<Vod>();

    private MovieLayout movieLayout = null;
    
    private RelatedVodAdapter adapterInstance = null;
    
    private MovieLayout relatedLayout = null;
    
    private TextView nodataTextView = null;

    public void requestRelated(String vodID)
    {
        mVodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(handle);
        // The id is stored before the null check because later replies compare against it; a null
        // id ends with MEM_INVALID_RUNBACK_EVENT and no ready event.
        this.vodFatherId = vodID;
        
    	if(this.vodFatherId == null)
    	{
    		sendInvalidRunback();
    	}
    	else
    	{
    	    mediatype = EnumMediaType.SHOW_RECOMMENDS_EVENT;
            sendReadyEvent();
    	}
    }
    
    public void setAdapterInstance(RelatedVodAdapter instance){
        adapterInstance = instance;
    }
    
    /**
     * Needs requestRelated to have run first, since mVodServiceProvider is used here without the
     * null check that initVodService gives.
     */
    public void setRelatedLayout(MovieLayout layout){
        movieLayout = layout;
        // Config version 0 selects the dynamic list call; any other version asks for REQUEST_COUNT
        // random recommendations starting at OFFSET.
        if (ConfigDataUtil.getInstance().getVersion()==0)
        {
            mVodServiceProvider.getDymaticVodlist(vodFatherId);
        }
        else{
            mVodServiceProvider.getRandomRecomVodList(vodFatherId, REQUEST_COUNT, OFFSET);
        }
    }
    
    public void setRecommendrelateLayout(MovieLayout relatedLayout){
        this.relatedLayout = relatedLayout;
    }
    
    public void setNodataTextView(TextView nodataTextView){
        this.nodataTextView = nodataTextView;
    }
    
    public ArrayList<Vod> getRelatedVodList(){
        return relatedVodlist;
    }
    
    private Handler handle = new Handler(){

        @Override
        public void handleMessage(Message msg)
        {
            // Message codes without a case are dropped.
            switch (msg.what)
            {
                case 144:
                    handleRecommendCallback(msg);
                    break;
                case -1004:
                    handlePosterCallback(msg);
                    break;
            }
        }
        
        
    };
    
    @SuppressWarnings("unchecked")
    private void handleRecommendCallback(Message msg)
    {
        // A reply whose obj is null or empty skips the rebuild and goes straight to the display
        // step with the list already held.
        ArrayList<MediaInterface> mediaInterfaceList= (ArrayList<MediaInterface>)msg.obj;
        
        if (mediaInterfaceList != null && !mediaInterfaceList.isEmpty()) {
        	Logger.d(TAG, "Recommend1 :" + mediaInterfaceList.size());
        	ArrayList<Vod> contentList = new ArrayList<Vod>();
        	for (int i = 0; i < mediaInterfaceList.size(); i++) {
        		MediaInterface mmediaInterface = mediaInterfaceList.get(i);
        		// Skips null entries and the parent VOD itself, so a title is never listed as
        		// related to itself; vodFatherId must be non-null by now.
        		if (mmediaInterface != null && !vodFatherId.equals(mmediaInterface.getmStrId())) {
        			Vod mVod = new Vod();
        			mVod.setmStrId(mmediaInterface.getmStrId());
        			mVod.setmStrName(mmediaInterface.getmStrName());
        			mVod.setmStrType(mmediaInterface.getmStrType());
        			mVod.setmPicture(mmediaInterface.getmPicture());
        			contentList.add(mVod);
        		}
        	}
        	// The old list is replaced, not merged, so repeated replies do not pile up duplicates.
        	if (!relatedVodlist.isEmpty()) {
        		relatedVodlist.clear();
        	}
        	relatedVodlist.addAll(contentList);
        	// Only a missing provider is recreated, so the download below always has one to call.
        	initVodService();
        	mVodServiceProvider.downloadPicture(contentList);
        }
        
        Logger.d(TAG, "Recommend2 :" + relatedVodlist.size());
        // An empty list after filtering, for example a reply holding only the parent VOD, switches
        // the screen to the no-data text.
        if(!relatedVodlist.isEmpty()){
            showRecommendType(true);
            
            // adapterInstance and movieLayout must be set before a non-empty reply arrives.
            adapterInstance.resetVodList(relatedVodlist);
            adapterInstance.notifyDataSetChanged();
            movieLayout.setAdapter(adapterInstance);
        } else {
            showRecommendType(false);
        }
    }
    
    private void handlePosterCallback(Message msg)
    {
        Bitmap bitmap = (Bitmap)(msg.obj);
        // Registering each poster lets releaseImg recycle it later; arg1 is passed to reflashUI
        // together with the current list.
        addBitmap(bitmap);
        movieLayout.reflashUI(msg.arg1,bitmap,relatedVodlist);
    }
    
    /**
     * After each call exactly one of the recommend layout and the no-data text is visible; both
     * views must have been supplied beforehand.
     */
    private void showRecommendType(boolean recommend){
        if(recommend){
            relatedLayout.setVisibility(View.VISIBLE);
            nodataTextView.setVisibility(View.GONE);
        }else{
            relatedLayout.setVisibility(View.GONE);
            nodataTextView.setVisibility(View.VISIBLE);
        }
    }

    /******************************************************************************
     * 　函数名称 : initVodService
     * 　　功能 : 初始化VOD推荐的接口服务
     * 　　参数 : 无
     * 　返回值 : void
     *******************************************************************************/
    private void initVodService(){
        // An existing provider is kept; only a null one is replaced by a new provider bound to
        // handle.
        if (mVodServiceProvider == null)
        {
            mVodServiceProvider = R5C03ServiceFactory.createVodServiceProvider(handle);
        }
    }
}
