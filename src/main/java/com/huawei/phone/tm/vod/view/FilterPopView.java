/*
 * Shows a row of radio buttons, one per genre string, with left and right arrow images, inside an
 * inflated popup layout, and reports choices to a VodCategoryFilterListener. setListData builds
 * the buttons and wires the handlers, so setDefault has nothing to check before it runs. Each
 * button's id is its list index, so onGenerChecked receives the position of the chosen genre,
 * while the arrows report only a direction.
 */
package com.huawei.phone.tm.vod.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.huawei.phone.tm.R;
import com.huawei.phone.tm.vod.service.VodCategoryFilterListener;
import com.huawei.uicommon.tm.util.CommonDateUtil;

import java.util.List;

/**
 * 点播的推荐筛选布局填充，分电影/电视剧两种方式
 */
public class FilterPopView extends LinearLayout
{

    /**
     * 分类列表
     */
    private List<String> mFilterStringGenreList = null;

    /**
     * 上下文
     */
    private Context mContext = null;

    private View view = null;
    
    /**
     * radioButton组视图
     */
    private RadioGroup mTypeGroup;
    
    /**
     * radioButton标签
     */
    private RadioButton[] mTypeBts;
    
    /**
     * 向右滑动箭头
     */
    private ImageView mScrollRightImg;
    
    /**
     * 向左滑动箭头
     */
    private ImageView mScrollLeftImg;
    
    /**
     * 内容过滤动作监听
     */
    private VodCategoryFilterListener vodCategoryFilterListener = null;

    /**
     * 类型过滤布局构造
     * 
     * @param context
     *            上下文
     */
    public FilterPopView(Context context)
    {
        super(context);
        mContext = context;
        // Inflating with a null root means the layout's root parameters are not applied before the
        // view is added here.
        view = LayoutInflater.from(mContext).inflate(
                        R.layout.popupwindow_shaixuan, null);// 初始化自身布局文件
        addView(view);// 添加布局
    }


    /**
     * 填充标签数据源
     * 
     * @param generList 数据源
     */
    public void setListData(List<String> generList)
    {
        this.mFilterStringGenreList = generList;
        // initView must come first: setListener uses the group and arrows it looks up. Buttons are
        // also added before any listener exists, so checking the first one while building them
        // fires no onGenerChecked.
        initView();
        setListener();
    }
    
    /**
     * 初始化控件
     */
    private void initView()
    {
        mTypeGroup = (RadioGroup) view.findViewById(R.id.rg_type);
        mScrollRightImg = (ImageView) view.findViewById(R.id.type_right_arrow);
        mScrollLeftImg = (ImageView) view.findViewById(R.id.type_left_arrow);
        // An empty list gives a zero-length array, leaving the group empty and making setDefault
        // do nothing.
        this.mTypeBts = new RadioButton[mFilterStringGenreList.size()];
        this.addRadioButtons(mTypeGroup, mFilterStringGenreList, mTypeBts);
    }
    
    /**
     * 设置监听
     */
    private void setListener()
    {
        // The listener field is read at event time, so setVodCategoryFilterListener must be called
        // before the user taps; while it is null, each handler throws a NullPointerException.
        mTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                vodCategoryFilterListener.onGenerChecked(checkedId);
            }
        });

        mScrollRightImg.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                vodCategoryFilterListener.onRightClicked();
            }
        });

        mScrollLeftImg.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                vodCategoryFilterListener.onLeftClicked();
            }
        });
    }

    /**
     * 设置默认选中标签的样式
     */
    public void setDefault()
    {
        // 选中第一个RadioButton
        if(null != mTypeBts && mTypeBts.length != 0) {
        	mTypeBts[0].setChecked(true);  
        }
    }

    /**
     * 填充标签方法
     * @param mGroup RadioGroup布局
     * @param mNames 标题
     * @param mButtons RadioButton布局
     */
    public void addRadioButtons(RadioGroup mGroup, List<String> mNames,
                    RadioButton[] mButtons)
    {
        int size = mNames.size();
        RadioButton mButton;

        for (int i = 0; i < size; i++)
        {
            // 创建
            mButton = new RadioButton(mContext);
            mButton.setText(mNames.get(i));
            // The id is the genre index later reported to onGenerChecked; three names give ids 0,
            // 1 and 2.
            mButton.setId(i);
            // Width is the value CommonDateUtil.getControlWidth returns for the button, less 6
            // pixels; height fills the group.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                            (CommonDateUtil.getControlWidth((mButton)) - 6),
                            LinearLayout.LayoutParams.MATCH_PARENT);
            mButton.setLayoutParams(layout);//设定参数
            mButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tv_bg_selector));//设定样式
            mButton.setGravity(Gravity.CENTER);//字体居中
            mButton.setPadding(2, 2, 2, 2); 
            // An empty Drawable replaces the radio circle, so only the tv_bg_selector background
            // shows which button is checked; getOpacity returns 0, the value of
            // PixelFormat.UNKNOWN.
            mButton.setButtonDrawable(new Drawable()
            {
                @Override
                public void setColorFilter(ColorFilter cf)
                {
                }

                @Override
                public void setAlpha(int alpha)
                {
                }

                @Override
                public int getOpacity()
                {
                    return 0;
                }

                @Override
                public void draw(Canvas canvas)
                {
                }
            });
            // mButtons must hold at least as many slots as there are names; initView sizes it to
            // the list.
            mButtons[i] = mButton;
            mGroup.addView(mButton);//添加RadioButton到RadioGroup布局
            // Only index 0 starts checked, the same state setDefault restores.
            if(i == 0)//设定第一个默认为选中模式
            {
                mButton.setChecked(true); 
            }
            else
            {
                mButton.setChecked(false); 
            }
        }
    }
    
    /**
     * 内容选择动作监听实例化
     * @param listener instance listener
     */
    public void setVodCategoryFilterListener(
                    VodCategoryFilterListener listener)
    {
        vodCategoryFilterListener = listener;
    }

}
