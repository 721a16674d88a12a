package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the TitleBar library (not served here): a row of the left word, the title and the
 * right word that the layout sets (app:leftTitle, app:title, app:rightTitle).
 */
public class TitleBar extends LinearLayout {
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        addText(array.getString(R.styleable.TitleBar_leftTitle), 0)
                .setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        addText(array.getString(R.styleable.TitleBar_title), 1).setGravity(Gravity.CENTER);
        rightView = addText(array.getString(R.styleable.TitleBar_rightTitle), 0);
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });
        array.recycle();
    }

    /**
     * Builds only plain texts with a fixed 32 px padding; the library's icons, styles and bottom
     * line are not drawn here.
     */
    private TextView addText(CharSequence text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(32, 32, 32, 32);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setRightTitle(CharSequence text) {
        rightView.setText(text);
    }

    public void setRightTitleColor(int color) {
        rightView.setTextColor(color);
    }
}
