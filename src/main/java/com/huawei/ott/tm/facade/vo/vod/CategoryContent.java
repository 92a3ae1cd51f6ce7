/*
 * Holds the display fields of one VOD entry in a category or ranking list. Most string fields
 * start as "", but several getters swap an empty or null value for fixed fallback text. All of
 * them except getPrice write that fallback back into the field, so later reads and the stored
 * state both hold it. The class does no parsing and keeps no state beyond its own fields.
 */
package com.huawei.ott.tm.facade.vo.vod;

import android.text.TextUtils;

public class CategoryContent {
	  /**
	   * The three ranking-period codes are 1, 2 and 3; no code in this class reads them.
	   */
	  public static final int MONTH_TYPE = 1; //月排行榜
	  public static final int WEEK_TYPE=2; //周排行榜
	  public static final int DAY_TYPE=3; //日排行榜
	 private String vodName = "";//符合条件的Vod的名字
	 private String nodeName = "";//节名称
	 private String userCount = "";//当前已有节目中的集数 
	 private String commentTimes = "";//推荐多少次
	 private String cid = "";//节目CID
	 private String description = "";//描述
	 private String director = "";
	 private String actor = "";//演员
	 private String price = "";//资费
	 private String playUrl = "";//播放地址
	 private String downloadUrl = "";//下载地址
	 /**
	  * poster, ad, still and background have no initializer, so they start as null, unlike the
	  * other strings, which start as "".
	  */
	 private String poster;//海报
	 private String ad;//广告图片
	 private String still;//剧照
	 private String background;//背景图 
	 /**
	  * Starts false; the accessors are isCollected and setCollected.
	  */
	 private boolean isCollected= false;
	 private String currency  = ""; //货币单位
	 private String id = "";
	 /**
	  * itvDerectory is declared further down, but all field initializers run before any method can
	  * be called, so it is already "" here. An empty or null value is replaced by the fallback and
	  * stored: after setItvDerectory(null), the first get returns the fallback and the field keeps
	  * it.
	  */
	 public String getItvDerectory() {
		if (TextUtils.isEmpty(itvDerectory)) {
			itvDerectory = "信息不详";
		}
		return itvDerectory;
	}
	public  void setItvDerectory(String itvDerectory) {
		this.itvDerectory = itvDerectory;
	}
	
	private String pid = "";
	 public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	/**
	 * A new instance reports true from isExpirtion() until setExpirtion(false) is called.
	 */
	private boolean isExpirtion = true;
	 private String   itvDerectory  = "";
	 private String fromUser = "";
	public String getVodName() {
		// TextUtils.isEmpty is true only for null or length zero, so a value of " " is returned
		// unchanged.
		if (TextUtils.isEmpty(vodName)) {
			vodName = "名称不详";
		}
		return vodName;
	}
	public void setVodName(String vodName) {
		this.vodName = vodName;
	}
	public String getNodeName() {
		return nodeName;
	}
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
	public String getUserCount() {
		return userCount;
	}
	public void setUserCount(String userCount) {
		this.userCount = userCount;
	}
	public String getCommentTimes() {
		return commentTimes;
	}
	public void setCommentTimes(String commentTimes) {
		this.commentTimes = commentTimes;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getDescription() {
		if (TextUtils.isEmpty(description)) {
			description = "信息不详";
		}
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDirector() {
		if (TextUtils.isEmpty(director)) {
			director = "信息不详";
		}
		return director;
	}
	public void setDirector(String director) {
		this.director = director;
	}
	public String getActor() {
		if (TextUtils.isEmpty(actor)) {
			actor = "信息不详";
		}
		return actor;
	}
	public void setActor(String actor) {
		this.actor = actor;
	}
	public String getPrice() {
		if (TextUtils.isEmpty(price)) {
			// Unlike the other fallback getters, the field is not overwritten: after setPrice(""),
			// getPrice returns the fallback while price still holds "".
			return "信息不详";
		}else {
			return price;
		}
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPlayUrl() {
		return playUrl;
	}
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public String getPoster() {
		return poster;
	}
	public void setPoster(String poster) {
		this.poster = poster;
	}
	public String getAd() {
		return ad;
	}
	public void setAd(String ad) {
		this.ad = ad;
	}
	public String getStill() {
		return still;
	}
	public void setStill(String still) {
		this.still = still;
	}
	public String getBackground() {
		return background;
	}
	public void setBackground(String background) {
		this.background = background;
	}
	public boolean isCollected() {
		return isCollected;
	}
	public void setCollected(boolean isCollected) {
		this.isCollected = isCollected;
	}
	public String getFromUser() {
		if (TextUtils.isEmpty(fromUser)) {
			// The fallback is stored here too, so a later setFromUser is the only way to clear it.
			fromUser = "匿名用户";
		}
		return fromUser;
	}
	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}
	public void setExpirtion(boolean isExpirtion)
	{
		this.isExpirtion = isExpirtion;
	}
	public boolean isExpirtion(){
		return this.isExpirtion;
	}
	public void setCurrency(String currency)
	{
		this.currency = currency;
	}
	public String getCurrency(){
		return this.currency;
	}
	/** 
	 * Returns the value of Id.
	 * @return the id
	 */
	public String getId()
	{
	    return id;
	}
	
	/** 
	 * Sets the Id.
	 * @param id the id to set
	 */
	public void setId(String id)
	{
	    this.id = id;
	}
	/**
	 * Starts at 0 and is never derived from userCount or any other field.
	 */
	private int episodeNum =0;
	public void setEpisodeNum(int episodeNum){
		this.episodeNum = episodeNum;
	}
	public int getEpisodeNum(){
		return this.episodeNum;
	}
}
