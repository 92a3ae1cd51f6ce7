/*
 * Carries one orderable product and its subscription details between layers, mostly as strings
 * kept exactly as received. An instance is filled field by field through setters after the
 * no-argument constructor, or in one step from a string map by the map constructor. The map
 * constructor copies a fixed set of keys and leaves every other field at its default. Several
 * accessor pairs read and write the same field, so a value set under one name is seen under the
 * other. Java serialization carries every field except the package and the promotion list, which
 * are transient.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Product implements Serializable {

    /**
     * Fixed version stamp for serialization; changing it makes streams written with the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = -1224563033780509826L;
    private String id;

    private String ordermode;

    private String subPaymentType;

    private String paymentMobilePhone;// 订购产品对应的支付手机号码

    /**
     * Neither constructor sets this, so it stays false until setAutoSubscription is called.
     */
    private boolean isAutoSubscription = false;

    public boolean isAutoSubscription()
    {
        return isAutoSubscription;
    }

    public void setAutoSubscription(boolean isAutoSubscription)
    {
        this.isAutoSubscription = isAutoSubscription;
    }

    /**
     * The map constructor never touches this flag, so setDeleate is the only way to change it.
     */
    private boolean isDeleate = false;

    /**
     * 是否选为退订产品默认是false
     * 
     * @return
     */
    public boolean isDeleate()
    {
        return isDeleate;
    }

    /**
     * 设置是否选为退订产品
     * 
     * @param isDeleate
     */
    public void setDeleate(boolean isDeleate)
    {
        this.isDeleate = isDeleate;
    }

    // 判断是否是免费产品
    private boolean isFree = false;

    public boolean isFree()
    {
        return isFree;
    }

    public void setFree(boolean isFree)
    {
        this.isFree = isFree;
    }

    // 用户选择是否连续订购，默认"0"
    private String heasUserChooseContine = "0";

    public String getHeasUserChooseContine()
    {
        return heasUserChooseContine;
    }

    public void setHeasUserChooseContine(String heasUserChooseContine)
    {
        this.heasUserChooseContine = heasUserChooseContine;
    }

    public String getOrdermode()
    {
        return ordermode;
    }

    public void setOrdermode(String ordermode)
    {
        this.ordermode = ordermode;
    }

    public String getSubPaymentType()
    {
        return subPaymentType;
    }

    public void setSubPaymentType(String subPaymentType)
    {
        this.subPaymentType = subPaymentType;
    }

    public String getPaymentMobilePhone()
    {
        return paymentMobilePhone;
    }

    public void setPaymentMobilePhone(String paymentMobilePhone)
    {
        this.paymentMobilePhone = paymentMobilePhone;
    }

    /**
     * Reached only through getStrContentid and setStrContentid, and never filled from the map.
     */
    private String contentid;

    // 内容类型
    private String contenttype;

    public String getContenttype()
    {
        return contenttype;
    }

    public void setContenttype(String contenttype)
    {
        this.contenttype = contenttype;
    }

    // 内容价格
    private String contentprice;

    // 对应内容所包括的积分
    private int points;

    /**
     * Transient, so it is not written when the product is serialized and is null after
     * deserialization; code that passes products through serialization must set it again.
     */
    private transient Package package_;

    public int getPoints()
    {
        return points;
    }

    public void setPoints(int points)
    {
        this.points = points;
    }

    public String getContentprice()
    {
        return contentprice;
    }

    public void setContentprice(String contentprice)
    {
        this.contentprice = contentprice;
    }

    public Package getPackage_()
    {
        return package_;
    }

    public void setPackage_(Package package_)
    {
        this.package_ = package_;
    }

    // 内容id数组
    private int[] mArrContentid;

    // 内容类型数组
    private int[] mArrContenttype;

    // 对应内容所包括的积分数组
    private int[] mArrPoints;

    // 对应内容所包括的内容名称数组
    private String[] mArrContentname;

    // 对应内容所包括的内容价格数组
    private String[] mArrContentprice;

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes show up in this
     * product; getArrContentid returns the same array.
     */
    public int[] getmArrContentid()
    {
        return mArrContentid;
    }

    /**
     * Stores the caller's array reference without copying it and without checking its length
     * against the other content arrays; setArrContentid writes the same field. Code that indexes
     * these arrays together must ensure their lengths match.
     */
    public void setmArrContentid(int[] mArrContentid)
    {
        this.mArrContentid = mArrContentid;
    }

    public int[] getmArrContenttype()
    {
        return mArrContenttype;
    }

    public void setmArrContenttype(int[] mArrContenttype)
    {
        this.mArrContenttype = mArrContenttype;
    }

    public int[] getmArrPoints()
    {
        return mArrPoints;
    }

    public void setmArrPoints(int[] mArrPoints)
    {
        this.mArrPoints = mArrPoints;
    }

    public String[] getmArrContentname()
    {
        return mArrContentname;
    }

    public void setmArrContentname(String[] mArrContentname)
    {
        this.mArrContentname = mArrContentname;
    }

    public String[] getmArrContentprice()
    {
        return mArrContentprice;
    }

    public void setmArrContentprice(String[] mArrContentprice)
    {
        this.mArrContentprice = mArrContentprice;
    }

    /**
     * From here through userIdentityId, each field is filled by the map constructor and exposed
     * through the getStr and setStr accessors.
     */
    private String name;

    private String introduce;

    private String price;

    private String starttime;

    private String endtime;

    /**
     * Kept as a string and separate from the int points field; nothing here converts between the
     * two.
     */
    private String point;

    private String telecompoint;

    private String servicecode;

    private String type;

    private String ordertime;

    private String continueable;

    private String priceobjectid;

    private String priceobjecttype;

    private String spacesize;

    private String deviceId;

    private String userIdentityId;

    // 是否主产品
    private String isMain;

    // 接入认证码
    private String restriction;

    // 订购模式
    private String inCondition;

    // 订购状态
    private String subscriptionState;

    // 是否可以在线选购的标识
    private String isEnableOnlinePurchase;

    // 是否是订阅产品
    private String issubscribed;

    /**
     * Single name, separate from the content name array; the map constructor does not fill it.
     */
    private String contentname;

    /**
     * Set only through setPid, because the map constructor reads no key for it.
     */
    private String pid;

    // 调整订购方式需要的字段
    private String totalChooseNum; // 总点播次数

    /**
     * Like the other subscription-adjustment fields below, this is copied from the map as raw text
     * and never interpreted here.
     */
    private String contentRefreshMode; // 内容刷新方式

    private String residualChooseNum;// 剩余可点播次数

    private String cycleEndTime;// 计费周期结束时间

    /**
     * Kept as text even though it holds a day count, so callers must parse it themselves.
     */
    private String contentRentPeriod;// 内容期限 以天为单位

    private String chargeMode;// 产品计费方式

    private String periodLength;// 计费周期 以天为单位

    /**
     * The only numeric field the map constructor fills. It is parsed there, so a missing or
     * non-numeric entry stops construction.
     */
    private int rentPeriod;// 总订购时长(天)

    /**
     * Transient like package_, so it is null after deserialization; it is reached only through
     * getArrPromotionList and setArrPromotionList.
     */
    private transient ArrayList<Promotion> promotionList;

    private String isAutoBind;

    /**
     * Filled from the map key "GSTCode", and the case must match exactly because HashMap lookups
     * are case-sensitive.
     */
    private String GSTCode;

    /**
     * Ratio kept as text; nothing here converts or checks it.
     */
    private String GSTRatio;

    public String getGSTCode()
    {
        return GSTCode;
    }

    public void setGSTCode(String gSTCode)
    {
        GSTCode = gSTCode;
    }

    public String getGSTRatio()
    {
        return GSTRatio;
    }

    public void setGSTRatio(String gSTRatio)
    {
        GSTRatio = gSTRatio;
    }

    public String getInCondition()
    {
        return inCondition;
    }

    public void setInCondition(String inCondition)
    {
        this.inCondition = inCondition;
    }

    public String getSubscriptionState()
    {
        return subscriptionState;
    }

    public void setSubscriptionState(String subscriptionState)
    {
        this.subscriptionState = subscriptionState;
    }

    public String getIsMain()
    {
        return isMain;
    }

    public void setIsMain(String isMain)
    {
        this.isMain = isMain;
    }

    public String getRestriction()
    {
        return restriction;
    }

    public void setRestriction(String restriction)
    {
        this.restriction = restriction;
    }

    public String getIssubscribed()
    {
        return issubscribed;
    }

    public void setIssubscribed(String issubscribed)
    {
        this.issubscribed = issubscribed;
    }

    public String getIsEnableOnlinePurchase()
    {
        return isEnableOnlinePurchase;
    }

    public void setIsEnableOnlinePurchase(String isEnableOnlinePurchase)
    {
        this.isEnableOnlinePurchase = isEnableOnlinePurchase;
    }

    public String getTotalChooseNum()
    {
        return totalChooseNum;
    }

    public void setTotalChooseNum(String totalChooseNum)
    {
        this.totalChooseNum = totalChooseNum;
    }

    public String getContentRefreshMode()
    {
        return contentRefreshMode;
    }

    public void setContentRefreshMode(String contentRefreshMode)
    {
        this.contentRefreshMode = contentRefreshMode;
    }

    public String getResidualChooseNum()
    {
        return residualChooseNum;
    }

    public void setResidualChooseNum(String residualChooseNum)
    {
        this.residualChooseNum = residualChooseNum;
    }

    public String getCycleEndTime()
    {
        return cycleEndTime;
    }

    public void setCycleEndTime(String cycleEndTime)
    {
        this.cycleEndTime = cycleEndTime;
    }

    public String getContentRentPeriod()
    {
        return contentRentPeriod;
    }

    public void setContentRentPeriod(String contentRentPeriod)
    {
        this.contentRentPeriod = contentRentPeriod;
    }

    public String getChargeMode()
    {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode)
    {
        this.chargeMode = chargeMode;
    }

    public String getPeriodLength()
    {
        return periodLength;
    }

    public void setPeriodLength(String periodLength)
    {
        this.periodLength = periodLength;
    }

    public String getIsAutoBind()
    {
        return isAutoBind;
    }

    public void setIsAutoBind(String isAutoBind)
    {
        this.isAutoBind = isAutoBind;
    }

    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * Leaves every field at its initializer or Java default: strings and arrays null, int fields
     * 0, the booleans false and heasUserChooseContine "0".
     */
    public Product()
    {

    }

    /**
     * Copies values by exact, case-sensitive key, and an absent key gives null for a string field.
     * The keys "priceobjectId", "deviceid" and "useridentityid" differ in case from their fields.
     * Fields not read here, such as contentid, isMain or the content arrays, keep their defaults.
     */
    public Product(HashMap<String, String> paraValueMap)
    {
        id = paraValueMap.get("id");
        name = paraValueMap.get("name");
        introduce = paraValueMap.get("introduce");
        price = paraValueMap.get("price");
        starttime = paraValueMap.get("starttime");
        endtime = paraValueMap.get("endtime");
        point = paraValueMap.get("point");
        telecompoint = paraValueMap.get("telecompoint");
        servicecode = paraValueMap.get("servicecode");
        type = paraValueMap.get("type");
        ordertime = paraValueMap.get("ordertime");
        continueable = paraValueMap.get("continueable");
        priceobjectid = paraValueMap.get("priceobjectId");
        priceobjecttype = paraValueMap.get("priceobjecttype");
        spacesize = paraValueMap.get("spacesize");
        deviceId = paraValueMap.get("deviceid");
        userIdentityId = paraValueMap.get("useridentityid");
        inCondition = paraValueMap.get("inCondition");
        // The rentPeriod key must exist and hold a decimal integer, for example "30", which gives
        // 30. A missing key makes get return null, and the toString call then throws
        // NullPointerException. Text such as "30d" throws NumberFormatException. Either way no
        // product is built.
        rentPeriod = Integer.parseInt(paraValueMap.get("rentPeriod").toString());
        totalChooseNum = paraValueMap.get("totalChooseNum");
        contentRefreshMode = paraValueMap.get("contentRefreshMode");
        residualChooseNum = paraValueMap.get("residualChooseNum");
        cycleEndTime = paraValueMap.get("cycleEndTime");
        contentRentPeriod = paraValueMap.get("contentRentPeriod");
        chargeMode = paraValueMap.get("chargeMode");
        periodLength = paraValueMap.get("periodLength");
        isAutoBind = paraValueMap.get("isAutoBind");
        GSTCode = paraValueMap.get("GSTCode");
        GSTRatio = paraValueMap.get("GSTRatio");
    }

    public String getStrContentid()
    {
        return contentid;
    }

    public void setStrContentid(String contentid)
    {
        this.contentid = contentid;
    }

    public String getContentname()
    {
        return contentname;
    }

    public void setContentname(String contentname)
    {
        this.contentname = contentname;
    }

    public String getStrContentprice()
    {
        return contentprice;
    }

    public void setStrContentprice(String contentprice)
    {
        this.contentprice = contentprice;
    }

    /**
     * The map constructor fills this field from the key "id".
     */
    public String getStrId()
    {
        return id;
    }

    public void setStrId(String mStrId)
    {
        this.id = mStrId;
    }

    public String getStrName()
    {
        return name;
    }

    public void setStrName(String mStrName)
    {
        this.name = mStrName;
    }

    public String getStrIntroduce()
    {
        return introduce;
    }

    public void setStrIntroduce(String mStrIntroduce)
    {
        this.introduce = mStrIntroduce;
    }

    public String getStrPrice()
    {
        return price;
    }

    public void setStrPrice(String mStrPrice)
    {
        this.price = mStrPrice;
    }

    public String getStrStarttime()
    {
        return starttime;
    }

    public void setStrStarttime(String mStrStarttime)
    {
        this.starttime = mStrStarttime;
    }

    public String getStrEndtime()
    {
        return endtime;
    }

    public void setStrEndtime(String mStrEndtime)
    {
        this.endtime = mStrEndtime;
    }

    public String getStrPoint()
    {
        return point;
    }

    public void setStrPoint(String mStrPoint)
    {
        this.point = mStrPoint;
    }

    public String getStrTelecompoint()
    {
        return telecompoint;
    }

    public void setStrTelecompoint(String mStrTelecompoint)
    {
        this.telecompoint = mStrTelecompoint;
    }

    public String getStrServicecode()
    {
        return servicecode;
    }

    public void setStrServicecode(String mStrServicecode)
    {
        this.servicecode = mStrServicecode;
    }

    public String getStrType()
    {
        return type;
    }

    public void setStrType(String mStrType)
    {
        this.type = mStrType;
    }

    public String getStrOrdertime()
    {
        return ordertime;
    }

    public void setStrOrdertime(String mStrOrdertime)
    {
        this.ordertime = mStrOrdertime;
    }

    public String getStrContinueable()
    {
        return continueable;
    }

    public void setStrContinueable(String mStrContinueable)
    {
        this.continueable = mStrContinueable;
    }

    /**
     * Same array reference as getmArrContentid; the Arr and mArr accessor pairs below are
     * interchangeable.
     */
    public int[] getArrContentid()
    {
        return mArrContentid;
    }

    public void setArrContentid(int[] mArrContentid)
    {
        this.mArrContentid = mArrContentid;
    }

    public int[] getArrContenttype()
    {
        return mArrContenttype;
    }

    public void setArrContenttype(int[] mArrContenttype)
    {
        this.mArrContenttype = mArrContenttype;
    }

    public int[] getArrPoints()
    {
        return mArrPoints;
    }

    public void setArrPoints(int[] mArrPoints)
    {
        this.mArrPoints = mArrPoints;
    }

    public String[] getArrContentname()
    {
        return mArrContentname;
    }

    public void setArrContentname(String[] mArrContentname)
    {
        this.mArrContentname = mArrContentname;
    }

    public String[] getArrContentprice()
    {
        return mArrContentprice;
    }

    public void setArrContentprice(String[] mArrContentprice)
    {
        this.mArrContentprice = mArrContentprice;
    }

    public String getStrPriceObjectId()
    {
        return priceobjectid;
    }

    public void setStrPriceObjectId(String mStrPriceObjectId)
    {
        this.priceobjectid = mStrPriceObjectId;
    }

    public String getStrPriceObjectType()
    {
        return priceobjecttype;
    }

    public void setStrPriceObjectType(String mStrPriceObjectType)
    {
        this.priceobjecttype = mStrPriceObjectType;
    }

    public String getStrSpaceSize()
    {
        return spacesize;
    }

    public void setStrSpaceSize(String mStrSpaceSize)
    {
        this.spacesize = mStrSpaceSize;
    }

    public String getStrDeviceId()
    {
        return deviceId;
    }

    public void setStrDeviceId(String mStrDeviceId)
    {
        this.deviceId = mStrDeviceId;
    }

    public String getStrUserIdentityId()
    {
        return userIdentityId;
    }

    public void setStrUserIdentityId(String mStrUserIdentityId)
    {
        this.userIdentityId = mStrUserIdentityId;
    }

    /**
     * Returns the list itself, so adding to it changes this product's promotions. It is null
     * unless set, including after deserialization.
     */
    public ArrayList<Promotion> getArrPromotionList()
    {
        return promotionList;
    }

    public void setArrPromotionList(ArrayList<Promotion> mArrPromotionList)
    {
        this.promotionList = mArrPromotionList;
    }

    /**
     * 方法名称：getRentPeriod <br>
     * 功能描述: 取得总订购时长 <br>
     * 参数: 无<br>
     * 返回值: rentPeriod <br>
     */
    public int getRentPeriod()
    {
        return rentPeriod;
    }

    /**
     * 方法名称：setRentPeriod <br>
     * 功能描述: 设置订购时长 <br>
     * 参数: rentPeriod <br>
     * 返回值:void<br>
     */
    public void setRentPeriod(int rentPeriod)
    {
        // No range check; zero or negative values are stored as given.
        this.rentPeriod = rentPeriod;
    }
}
