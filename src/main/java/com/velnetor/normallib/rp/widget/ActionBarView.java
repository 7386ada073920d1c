/*
 * A title bar that inflates its layout into this LinearLayout, then applies the title text,
 * background color, back flag and left icon from XML attributes. All three constructors funnel
 * into the three-argument one, which stores the context before initView reads it. After
 * construction, callers can change the title or set a hex color, and can reach the back image
 * through its getter.
 */
package com.velnetor.normallib.rp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;

public class ActionBarView extends LinearLayout {

    private ImageView iv_back;
    private FrameLayout layoutBar;
    private TextView tv_content;
    private Context context;
    /**
     * Stays false unless the XML sets the isBackFinish attribute.
     */
    private boolean isBackFinish;

    public ActionBarView(Context context) {
        this(context,null);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context must be assigned before initView, which inflates the layout and reads the
        // theme through it.
        this.context=context;
        initView(attrs,defStyleAttr);
    }

    private void initView(final AttributeSet attrs, final int defStyleAttr) {
        // Inflating with this as root attaches the layout as children of this view, so the lookups
        // below search that inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.jrmf_rp_layout_actionbar, this);

        layoutBar = (FrameLayout) view.findViewById(R.id.layout);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Jrmf_Rp_ActionBarView, defStyleAttr, 0);

        // getIndexCount and getIndex cover only attributes that have values, so any attribute left
        // unset keeps whatever the inflated layout defined.
        int count = typedArray.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if(attr== R.styleable.Jrmf_Rp_ActionBarView_content){
                tv_content.setText(typedArray.getString(attr));
            }else if(attr== R.styleable.Jrmf_Rp_ActionBarView_bankground){
                int color=typedArray.getColor(attr,getResources().getColor(R.color.jrmf_rp_title_bar));
                layoutBar.setBackgroundColor(color);
            }else if(attr== R.styleable.Jrmf_Rp_ActionBarView_isBackFinish){
                isBackFinish=typedArray.getBoolean(attr,true);
            }else if(attr== R.styleable.Jrmf_Rp_ActionBarView_leftIcon){
                Drawable drawable=typedArray.getDrawable(attr);
                iv_back.setBackgroundDrawable(drawable);
            }
        }
        // Recycling returns the TypedArray to the system, so it must come after every read.
        typedArray.recycle();
    }

    public void setBarColor(String zhutiColor) {
        // A null or empty string leaves the current color unchanged; "FF0000" gets a '#' prepended
        // and becomes "#FF0000" before parsing, and Color.parseColor throws
        // IllegalArgumentException for an unrecognised format.
        if (zhutiColor != null && zhutiColor.length() > 0) {
            if (!zhutiColor.startsWith("#")) {
                zhutiColor = "#" + zhutiColor;
            }

            layoutBar.setBackgroundColor(Color.parseColor(zhutiColor));
        }

    }

    /**
     * Exposes the back image so callers can attach their own click handling.
     */
    public ImageView getIvBack(){
        return iv_back;
    }

    public void setTitle(String title){
        tv_content.setText(title);
    }
}
