/*
 * Holds app-wide constants and category ids read from configuration. Loading the class runs
 * getVodId, which walks the menu items of the config held by ConfigDataUtil and copies the
 * category id of each menu with an id from 23 to 37 into the matching static field. The fields
 * therefore reflect the configuration at the moment of class initialisation until getVodId is
 * called again. The other fields are fixed values such as page sizes, recommendation slot indexes
 * and the request code for the Bluetooth enable dialog.
 */
package com.huawei.uicommon.tm.util;

import java.util.List;

import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.config.Menuitem;
import com.huawei.ott.tm.utils.ConfigDataUtil;

/**
 * 缓存于内存Util
 */
public final class CacheDataUtil
{
    private static CacheDataUtil inst;

    public static final int BITAREID = 12345678;
    /** 
     * 底部Gallery栏每页的推荐数。 
     */
    public static final int BOTTOM_GALLERY_RECOMMEND_COUNT = 20;
    /** 
    * 顶部Gallery栏每页的推荐数。 
    */
    public static final int TOP_GALLERY_RECOMMEND_COUNT = 10;//每个TAB推荐的条目数
    /**
     * 首次加载时取列表的偏移量
     */
    public static final int OFFSET = 0;
    
    /**
     * C5X 首次加载时取列表的偏移量
     */
    public static final int C5X_OFFSET = 1;
    
    /**
     * 首次加载时取列表的长度
     */
    public static final int MAX_COUNT = 15;



    /**
     * 视频分类 电影
     */
    public static String CATEGORY_TYPE_MOVIE = null;
    /**
     * 视频分类 系列剧
     */
    public static String CATEGORY_TYPE_SERISE = null;
    /**
     * 视频分类 少儿
     */
    public static String CATEGORY_TYPE_KID = null;
    /**
     * 视频分类 电影最新
     */
    public static String MOVIE_LATEST_REQUEST = null;
    /**
     * 视频分类 电影好评
     */
    public static String MOVIE_TOPRATED_REQUEST = null;
    /**
     * 视频分类 电影最热
     */
    public static String MOVIE_HOT_REQUEST = null;
    /**
     * 视频分类 电影全部
     */
    public static String MOVIE_ALL_REQUEST = null;
    /**
     * 视频分类 系列剧最新
     */
    public static String SERISE_LATEST_REQUEST = null;
    /**
     * 视频分类 系列剧好评
     */
    public static String SERISE_TOPRATED_REQUEST = null;
    /**
     * 视频分类 系列剧最热
     */
    public static String SERISE_HOT_REQUEST = null;
    /**
     * 视频分类 系列剧全部
     */
    public static String SERISE_ALL_REQUEST = null;
    /**
     * 视频分类 少儿最新
     */
    public static String KID_LATEST_REQUEST = null;
    /**
     * 视频分类 少儿好评
     */
    public static String KID_TOPRATED_REQUEST = null;
    /**
     * 视频分类 少儿最热
     */
    public static String KID_HOT_REQUEST = null;
    /**
     * 视频分类 少儿全部
     */
    public static String KID_ALL_REQUEST = null;
    /**
     * Slot indexes for recommendation lists. The pad values are 7 and 8 and the phone values are 0
     * to 6 and 9 to 15, so no two are equal.
     */
    public static final int PAD_TOP_RECOMMEND = 7;
    public static final int PAD_BOTTOM_RECOMMEND = 8;
    public static final int PHONE_TOP_RECOMMEND = 0;
    public static final int PHONE_FEATURE_LIVE_RECOMMEND = 1; // 视频推荐 直播
    public static final int PHONE_FEATURE_VOD_RECOMMEND = 2; // 视频推荐点播，在前面添加其他元素时，要对应修改
    public static final int PHONE_SPORTS_RECOMMEND = 3; // 视频推荐体育
    public static final int PHONE_KIDS_RECOMMEND = 4; // 视频推荐少儿
    public static final int PHONE_NEWS_RECOMMEND = 5; // 视频推荐新闻
    public static final int PHONE_MUSIC_RECOMMEND = 6; // 视频推荐音乐
    public static final int PHONE_DAILYFLASH_RECOMMEND = 9;//视频推荐每日精选
    public static final int PHONE_SUPERDEALS_RECOMMEND = 10;//视频推荐购物超值
    public static final int PHONE_LOCAL_ENTERTAINMENT_RECOMMEND = 11;//视频推荐本地娱乐
    public static final int PHONE_GENERAL_ENTERTAINMENT_RECOMMEND = 12;//视频推荐普通娱乐
    public static final int PHONE_MOVIES_RECOMMEND = 13;//视频推荐电影
    public static final int PHONE_LIFESTYLE_RECOMMEND = 14;//视频推荐生活
    public static final int PHONE_YEARENDMOVIE_RECOMMEND = 15;//视频推荐年终盛宴

    /**
     * 鉴权成功的返回码
     */
    public static final String AUTH_VOD_SUCCESS ="0";
    /**
     * 回放的类型
     */
    public static final String PLAY_TYPE ="1";
    public static final String VOD_CONTENT_TYPE ="0";
    public static final String BUESSTYPE_VOD = "1";
    
    
    /**
     * Request code that BluetoothChatService.isBluetoothEnable passes to startActivityForResult.
     */
    public static final int REQUEST_ENABLE_BT = 1;

    /**
     * 私有构造方法，仅内部初始化
     */
    private CacheDataUtil()
    {

    }

    /**
     * 获得单例实例
     * @return 返回单例
     */
    public static CacheDataUtil getInstance()
    {
        if (inst == null)
        {
            inst = new CacheDataUtil();
        }
        return inst;
    }

    public final String[] vodTypeId = { "VODSeriesRecm", "VODMovieRecm", "VODSportsRecm", "VODKidsRecm",
        "VODNewsRecm", "VODMusicRecm" };

	/**
	 *获得categoties 的id
	 *
	 */
	private static void getCateId(int id, Menuitem item) {
		// Handles menu ids 30 to 37 for the series and kids categories; getVodId calls it for
		// every item after its own checks for 23 to 29. For example, an item with id 34 and
		// category "c1" sets KID_LATEST_REQUEST to "c1". Any other id changes nothing here.
		if (id == 30) {
			SERISE_LATEST_REQUEST = item.getCategoryid();
		}
		if (id == 31) {
			SERISE_TOPRATED_REQUEST = item.getCategoryid();
		}
		if (id == 32) {
			SERISE_HOT_REQUEST = item.getCategoryid();
		}
		if (id == 33) {
			SERISE_ALL_REQUEST = item.getCategoryid();
		}
		if (id == 34) {
			KID_LATEST_REQUEST = item.getCategoryid();
		}
		if (id == 35) {
			KID_TOPRATED_REQUEST = item.getCategoryid();
		}
		if (id == 36) {
			KID_HOT_REQUEST = item.getCategoryid();
		}
		if (id == 37) {
			KID_ALL_REQUEST = item.getCategoryid();
		}
	}

	/**
	 * 获得映射的视频categoryId
	 *
	 */
	public static void getVodId() {
		// Reads the config at call time, so calling this again refreshes the fields from the
		// current configuration.
		Config config = ConfigDataUtil.getInstance().getConfig();
		List<Menuitem> menuItemList = config.getMenus().getMenuitem();
		for (Menuitem item : menuItemList) {

			// menuid must be an integer string; otherwise Integer.valueOf throws
			// NumberFormatException, which during the static initializer surfaces as
			// ExceptionInInitializerError.
			int id = Integer.valueOf(item.getMenuid());
			// The checks are independent ifs over the whole list, so when several items share a
			// menu id, the last one in list order sets the field.
			if (id == 23) {
				CATEGORY_TYPE_MOVIE = item.getCategoryid();
			}
			if (id == 24) {
				CATEGORY_TYPE_SERISE = item.getCategoryid();
			}
			if (id == 25) {
				CATEGORY_TYPE_KID = item.getCategoryid();
			}
			if (id == 26) {
				MOVIE_LATEST_REQUEST = item.getCategoryid();
			}
			if (id == 27) {
				MOVIE_TOPRATED_REQUEST = item.getCategoryid();
			}
			if (id == 28) {
				MOVIE_HOT_REQUEST = item.getCategoryid();
			}
			if (id == 29) {
				MOVIE_ALL_REQUEST = item.getCategoryid();
			}
			getCateId(id, item);
		}
	}

	static {
		// Runs once when the class is first initialised, such as on the first getInstance call or
		// the first read of a non-final static field. Reading a compile-time constant such as
		// REQUEST_ENABLE_BT does not trigger it.
		getVodId();
	};
}
