/*
 * Fills a list of payment records, one row per Product, showing the order date, the payment method
 * and the price. getView reuses rows through a ViewHolder kept in the view tag, then hands each
 * product to setPrice, getDateFomater and getPaytype. setPrice writes a placeholder first and then
 * either formats a one-off price or defers to setAutoPrice, which adds a billing-cycle suffix
 * chosen by charge mode. Payment method titles come from a code-to-title map that the constructor
 * builds once from the configured payment titles.
 */
package com.huawei.phone.tm.more.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.GetPaymentTools;
import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.CommonDateUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description:支付记录列表的适配器
 */
public class BillHesaAdapter extends BaseAdapter
{
    /**
     * Backing list that getCount, getItem and getView index directly, so it must not be null.
     */
    private ArrayList<Product> products;

    private Context mContext;

    /**
     * Maps a payment code string to its display title and is read by getPaytype. A code missing
     * from it shows as the generic others text.
     */
    private HashMap<String, String> hashMap;

    /**
     * Scratch buffer that getDateFomater replaces on every call; no other method reads it.
     */
    private StringBuffer sb;

    /**
     * Caches the three text views of a row so that binding a recycled row skips findViewById.
     */
    private static class ViewHolder
    {
        private TextView ordertimeTextView; // 支付时间

        private TextView ordermodeTextView; // 支付方式

        private TextView priceTextView; // 价格
    }

    public BillHesaAdapter(ArrayList<Product> products, Context context)
    {
        super();
        this.products = products;
        this.mContext = context;
        // The map is built only here, so a later change to the configured payment titles does not
        // reach an adapter that already exists.
        hashMap = GetPaymentTools.getPaymentTitle(ConfigDataUtil.getInstance().getConfig()
                .getPayment_title());
    }

    @Override
    public int getCount()
    {
        return products.size();
    }

    @Override
    public Object getItem(int position)
    {
        return products.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        // Views are inflated and looked up only for a new row; a recycled row brings its holder
        // back through getTag.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bill_hesa_item, null);
            viewHolder = new ViewHolder();
            viewHolder.ordertimeTextView = (TextView)convertView.findViewById(R.id.payment_date);
            viewHolder.priceTextView = (TextView)convertView.findViewById(R.id.amount);
            viewHolder.ordermodeTextView = (TextView)convertView.findViewById(R.id.payment_method);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        Product mProduct = products.get(position);
        // Price, date and method are all rewritten on every bind, so no text from the product a
        // recycled row showed before survives.
        setPrice(viewHolder, mProduct);
        viewHolder.ordertimeTextView.setText(getDateFomater(mProduct.getStrOrdertime()));
        viewHolder.ordermodeTextView.setText(getPaytype(mProduct.getOrdermode(),
                mProduct.getSubPaymentType(), mProduct.isFree()));
        return convertView;
    }

    /**
     * Product的价格（原始价格除以10000后显示）
     * 
     * @param viewHolder
     * @param mProduct
     */
    private void setPrice(ViewHolder viewHolder, Product mProduct)
    {
        // The placeholder is written first. It stays when the price string is empty, or when
        // setAutoPrice meets a charge mode that matches none of its known codes.
        viewHolder.priceTextView.setText(R.string.unknown_string);

        if (!TextUtils.isEmpty(mProduct.getStrPrice()))
        {
            if (!mProduct.isAutoSubscription())
            {
                // Stored prices are scaled by 10000. A price string of 125000 becomes 12.5, is
                // passed to getConverPrice as the text 12.5, and gets the configured currency in
                // front.
                viewHolder.priceTextView.setText(ConfigDataUtil.getInstance().getConfig().getMoney()
                        + CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(mProduct
                                .getStrPrice()) / 10000.0)));
            }
            else
            {
                setAutoPrice(viewHolder, mProduct);
            }
        }
    }

    /**
     * 如果是auto数据，那么则需要进行大量的处理
     * 
     * @param mProduct
     *            数据
     * @param viewHolder
     *            ViewHoler
     */
    private void setAutoPrice(ViewHolder viewHolder, Product mProduct)
    {
        // 如果是auto数据，那么按照每个不同的循环方式显示
        if (TextUtils.isEmpty(mProduct.getChargeMode()))
        {
            // An empty charge mode is treated like mode 0: the same price followed by the
            // per-month text.
            viewHolder.priceTextView
                    .setText(ConfigDataUtil.getInstance().getConfig().getMoney()
                            + CommonDateUtil.getConverPrice(String.valueOf(Double
                                    .valueOf(mProduct.getStrPrice()) / 10000.0))
                            + ConfigDataUtil.getInstance().getConfig().getPerMonth());
        }
        else if (mProduct.getChargeMode().equals("0"))
        { // 需要转化
            viewHolder.priceTextView
                    .setText(ConfigDataUtil.getInstance().getConfig().getMoney()
                            + CommonDateUtil.getConverPrice(String.valueOf(Double
                                    .valueOf(mProduct.getStrPrice()) / 10000.0))
                            + ConfigDataUtil.getInstance().getConfig().getPerMonth());
        }
        else if (mProduct.getChargeMode().equals("18"))
        { // 需要转化
            // Mode 18 appends the per-day text and mode 19 appends the per-week text; the price
            // part is built the same way as in setPrice.
            viewHolder.priceTextView
                    .setText(ConfigDataUtil.getInstance().getConfig().getMoney()
                            + CommonDateUtil.getConverPrice(String.valueOf(Double
                                    .valueOf(mProduct.getStrPrice()) / 10000.0))
                            + ConfigDataUtil.getInstance().getConfig().getPerDay());
        }
        else if (mProduct.getChargeMode().equals("19"))
        { // 转化
            viewHolder.priceTextView.setText(ConfigDataUtil.getInstance().getConfig().getMoney()
                    + CommonDateUtil.getConverPrice(String.valueOf(Double.valueOf(mProduct
                            .getStrPrice()) / 10000.0))
                    + ConfigDataUtil.getInstance().getConfig().getPerWeek());
        }
        else if (mProduct.getChargeMode().equals("10"))
        { // 按天，指定多少天进行一次订购
            // Modes 10, 13 and 20 put the period length in the suffix. With mode 10 and a length
            // of 3, the text reads currency, price, /3 and then the per-days text.
            viewHolder.priceTextView
                    .setText(ConfigDataUtil.getInstance().getConfig().getMoney()
                            + CommonDateUtil.getConverPrice(String.valueOf(Double
                                    .valueOf(mProduct.getStrPrice()) / 10000.0))
                            + "/"
                            + mProduct.getPeriodLength()
                            + ConfigDataUtil.getInstance().getConfig().getPerDays());
        }
        else if (mProduct.getChargeMode().equals("13")) // 按月，指定多少月进行一次订购
        {
            viewHolder.priceTextView
                    .setText(ConfigDataUtil.getInstance().getConfig().getMoney()
                            + CommonDateUtil.getConverPrice(String.valueOf(Double
                                    .valueOf(mProduct.getStrPrice()) / 10000.0))
                            + "/"
                            + mProduct.getPeriodLength()
                            + ConfigDataUtil.getInstance().getConfig().getPerMonths());
        }
        else if (mProduct.getChargeMode().equals("20"))
        { // 按周需要转化
            viewHolder.priceTextView
                    .setText(ConfigDataUtil.getInstance().getConfig().getMoney()
                            + CommonDateUtil.getConverPrice(String.valueOf(Double
                                    .valueOf(mProduct.getStrPrice()) / 10000.0))
                            + "/"
                            + mProduct.getPeriodLength()
                            + ConfigDataUtil.getInstance().getConfig().getPerWeeks());
        }
    }

    /**
     * Falls back to the localized others string when a map lookup gives null or an empty string.
     */
    private String getTitle(String str)
    {
        return TextUtils.isEmpty(str) ? mContext.getString(R.string.others) : str;
    }

    /**
     * 支付方式
     * 
     * @param str
     * @param subpayment
     * @param isFree
     * @return
     */
    private String getPaytype(String str, String subpayment, boolean isFree)
    {
    	String payMethod = "";
    	// Free products show the free label whatever their payment code.
    	if(isFree)
    	{
    		payMethod = mContext.getString(R.string.free_t);
    	}
    	else if(str.equals("38")) 
        {
    		// For code 38, a sub-payment that is present replaces the code as the lookup key.
    		// Nothing falls back to the title of 38 if that key is missing.
    		if(TextUtils.isEmpty(subpayment))
    		{
    			str = hashMap.get(str);
                payMethod = getTitle(str);
    		}
    		else
    		{
    			str = hashMap.get(subpayment);
                payMethod = getTitle(str);
    		}
        }
        else if(str.equals("39")) 
        {
        	// Code 39 tries the sub-payment first and falls back to the title of 39 when that
        	// lookup is missing or empty. A null sub-payment is an allowed HashMap key and just
        	// gives null.
        	String newStr = hashMap.get(subpayment);
        	if(TextUtils.isEmpty(newStr))
    		{
        		newStr = hashMap.get(str);
    		}
        	payMethod = getTitle(newStr);
        }
        else if(str.equals("40")||str.equals("46"))
        { 
        	// Codes 40 and 46 are looked up by the code itself.
        	str = hashMap.get(str);
            payMethod = getTitle(str);
        }
        else
        {
        	// Every other code shows the others text without consulting the map.
        	payMethod = mContext.getString(R.string.others);
        }
    	
    	return payMethod;
    }

    /**
     * 日期格式处理
     * 
     * @param str
     *            传入的：YYYYMMDD 的字符串
     * @return 转化后的日期字符串'DD/MM/YYYY'
     */
    private String getDateFomater(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return "";
        }
        // Reorders a YYYYMMDD string into DD/MM/YYYY by fixed offsets, so ABCDEFGH becomes
        // GH/EF/ABCD. The input needs at least eight characters.
        sb = new StringBuffer();
        sb.append(str.subSequence(6, 8)).append("/").append(str.subSequence(4, 6)).append("/")
                .append(str.subSequence(0, 4));
        return sb.toString();
    }
}
