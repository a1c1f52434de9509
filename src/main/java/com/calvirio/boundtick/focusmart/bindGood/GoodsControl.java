/*
 * Drives an on-screen panel for nudging one item's x and y values: tapping an arrow image steps a
 * coordinate by an offset, and holding an arrow repeats the step every 100 ms through the handler
 * until the finger lifts. Every value ends up in the two EditTexts, whose TextWatchers clamp it to
 * 0..max and report it to the ChangeListener with an index taken from the item number in
 * numberText. The listening flag is shared state: setGoodsPosition and clear turn it off while
 * they write the fields, so their own writes are not reported back. initControl must run first,
 * since it inflates the view and finds every widget the other methods use.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvirio.boundtick.R;

public class GoodsControl {

    /**
     * All four widgets are looked up in initControl and stay null until it runs.
     */
    private EditText xEditText, yEditText;
    private TextView nameText, numberText;
    //最大值
    private int xMax = 100, yMax = 100;
    //移动间距设置
    private int xOffset = 10, yOffset = 10;

    //判断监听状态，防止初次赋值触发数字修改事件
    private boolean listening = false;

    /**
     * Message what codes for the handler; each direction code steps once and reposts itself.
     */
    private static final int LONG_CLICK = 10001;
    private static final int LEFT = 10002;
    private static final int UP = 10003;
    private static final int RIGHT = 10004;
    private static final int DOWN = 10005;

    private ChangeListener changeListener;
    private View rootView;

    /**
     * A single long-click post keeps stepping because each message re-sends itself after 100 ms,
     * until onStepTouch clears the queue; the no-argument Handler binds to the Looper of the
     * thread that creates this object.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LONG_CLICK: {
                    break;
                }
                case LEFT: {
                    // Holding left from 40 with xOffset 10 writes 30, 20, 10, 0, then stays at 0
                    // because clampValue floors it, while messages keep coming until release.
                    stepX(xEditText, -1);
                    handler.sendEmptyMessageDelayed(LEFT, 100);
                }
                break;
                case UP: {
                    stepY(yEditText, -1);
                    handler.sendEmptyMessageDelayed(UP, 100);
                }
                break;
                case RIGHT: {
                    stepX(xEditText, 1);
                    handler.sendEmptyMessageDelayed(RIGHT, 100);
                }
                break;
                case DOWN: {
                    stepY(yEditText, 1);
                    handler.sendEmptyMessageDelayed(DOWN, 100);
                }
                break;
            }
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return onStepTouch(v, event);
        }
    };

    /**
     * 判断字符串是否全为数字
     */
    public static boolean isNumeric(String str){
        // An empty string passes this loop as numeric and null would throw, so isInvalidNumber
        // screens both first; a minus sign is a non-digit, so "-5" is rejected.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for null, empty, any text with a non-digit character, or a value too large for an int.
     */
    private boolean isInvalidNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        } else {
            if (!isNumeric(value)) {
                return true;
            }
        }
        // Digits alone can still overflow an int, as "3000000000" does, and parseInt rejects that
        // with NumberFormatException.
        try {
            Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return true;
        }
        return false;
    }

    /**
     * Starts the repeat loop; returning false leaves the long click unconsumed.
     */
    private boolean onRightLongClick(View view) {
        handler.sendEmptyMessage(RIGHT);
        return false;
    }

    private boolean onUpLongClick(View view) {
        handler.sendEmptyMessage(UP);
        return false;
    }

    private boolean onDownLongClick(View view) {
        handler.sendEmptyMessage(DOWN);
        return false;
    }

    /**
     * Stops any running repeat when the finger lifts or the gesture is cancelled.
     * removeCallbacksAndMessages(null) drops every
     * pending message on this handler, whatever the direction. Returning false leaves the event to
     * the view, so click and long click still fire.
     */
    private boolean onStepTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacksAndMessages(null);
        }
        return false;
    }

    private void stepX(EditText editText, final int step) {
        // Set even when the step is dropped below, so the TextWatcher reports this write and later
        // typed edits as well.
        listening = true;
        final String xStr = editText.getText().toString().trim();
        String number = numberText.getText().toString().trim();
        if (isInvalidNumber(xStr)) return;
        // With an empty or non-numeric item number the step is dropped, so arrows do nothing until
        // setGoodsPosition fills numberText.
        if (isInvalidNumber(number)) return;
        int x = Integer.parseInt(xStr);
        x += (step * xOffset);
        // Example: x 95, step +1 and xOffset 10 give 105, clamped to xMax 100, so "100" is written
        // and the watcher reports 100.
        x = clampValue(x, xMax);
        editText.setText(String.valueOf(x));
    }

    /**
     * Same steps as stepX, using yOffset and yMax; the up arrow passes -1.
     */
    private void stepY(EditText editText, final int step) {
        listening = true;
        final String yStr = editText.getText().toString().trim();
        String number = numberText.getText().toString().trim();
        if (isInvalidNumber(yStr)) return;
        if (isInvalidNumber(number)) return;
        int y = Integer.parseInt(yStr);
        y += (step * yOffset);
        y = clampValue(y, yMax);
        editText.setText(String.valueOf(y));
    }

    public void clear() {
        // Reporting is off while the fields reset, so the listener gets no 0 callbacks; numberText
        // ends empty, so later steps are ignored until a new position is set.
        listening = false;
        xEditText.setText("0");
        yEditText.setText("0");
        nameText.setText("");
        numberText.setText("");
        listening = true;
    }

    public View initControl(final Context context) {
        // Inflated without a parent, so the caller must attach the returned view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_control, null, false);
        final RelativeLayout controlLayout = rootView.findViewById(R.id.rl_goods_control);
        RelativeLayout rlLayout = rootView.findViewById(R.id.rl_layout);
        // Even an empty OnClickListener makes the layout clickable, so touches on its background
        // are consumed instead of reaching views behind it.
        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ImageView frameGone = rootView.findViewById(R.id.iv_goods_control_gone);
        ImageView ivLeft = rootView.findViewById(R.id.iv_goods_x_left);
        ImageView ivRight = rootView.findViewById(R.id.iv_goods_x_right);
        ImageView ivUp = rootView.findViewById(R.id.iv_goods_y_up);
        ImageView ivDown = rootView.findViewById(R.id.iv_goods_y_down);

        nameText = rootView.findViewById(R.id.tv_goods_control_name);
        numberText = rootView.findViewById(R.id.tv_goods_control_number);
        xEditText = rootView.findViewById(R.id.et_goods_x);
        yEditText = rootView.findViewById(R.id.et_goods_y);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepX(xEditText, -1);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepX(xEditText, 1);
            }
        });
        ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepY(yEditText, -1);
            }
        });
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepY(yEditText, 1);
            }
        });
        // Hides only the inner control layout, not rootView, then notifies the listener.
        frameGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlLayout.setVisibility(View.GONE);
                if (changeListener != null) {
                    changeListener.gone();
                }
            }
        });
        ivLeft.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                handler.sendEmptyMessage(LEFT);
                return false;
            }
        });
        ivRight.setOnLongClickListener(this::onRightLongClick);
        ivUp.setOnLongClickListener(this::onUpLongClick);
        ivDown.setOnLongClickListener(this::onDownLongClick);

        ivLeft.setOnTouchListener(touchListener);
        ivRight.setOnTouchListener(touchListener);
        ivUp.setOnTouchListener(touchListener);
        ivDown.setOnTouchListener(touchListener);

        xEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skips writes made by setGoodsPosition and clear, and any typing before reporting
                // is first turned on.
                if (!listening) return;
                String xStr = editable.toString().trim();
                String number = numberText.getText().toString().trim();
                if (isInvalidNumber(xStr)) return;
                if (isInvalidNumber(number)) return;
                int x = Integer.parseInt(xStr);
                // The clamped value is reported while the text is left as typed: number "3" and
                // text "150" with xMax 100 give xChange(2, 100), the index being the number minus
                // one.
                x = clampValue(x, xMax);
                if (changeListener != null) {
                    changeListener.xChange(Integer.parseInt(number) - 1, x);
                }
            }
        });
        yEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the x watcher, reporting yChange with the same index and the yMax clamp.
                if (!listening) return;
                String yStr = editable.toString().trim();
                String number = numberText.getText().toString().trim();
                if (isInvalidNumber(yStr)) return;
                if (isInvalidNumber(number)) return;
                int y = Integer.parseInt(yStr);
                y = clampValue(y, yMax);
                if (changeListener != null) {
                    changeListener.yChange(Integer.parseInt(number) - 1, y);
                }
            }
        });
        return rootView;
    }


    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setGoodsPosition(String number, String name, int x, int y) {
        // Negative coordinates leave every field unchanged; values above the max are shown as
        // given, and only a later step or edit clamps them.
        if (x < 0 || y < 0) return;
        listening = false;
        xEditText.setText(String.valueOf(x));
        yEditText.setText(String.valueOf(y));
        numberText.setText(number);
        nameText.setText(name);
        // Shows rootView again if it is hidden; the inner layout hidden by the close image is not
        // touched.
        if (rootView != null && rootView.getVisibility() == View.GONE) {
            rootView.setVisibility(View.VISIBLE);
        }
        listening = true;
    }

    public void setMax(int x, int y) {
        this.xMax = x;
        this.yMax = y;
    }

    /**
     * 设置移动间距
     *
     * @param x x轴移动间距
     * @param y y轴移动间距
     */
    public void setOffset(int x, int y) {
        this.xOffset = x;
        this.yOffset = y;
    }

    /**
     * Caps at max before flooring at 0, so a negative max always yields 0: with max -1, 50 becomes
     * -1, then 0; with max 100, 120 gives 100 and -5 gives 0.
     */
    private int clampValue(int value, int max) {
        value = value > max ? max : value;
        value = value < 0 ? 0 : value;
        return value;
    }

    /**
     * index is the shown item number minus one; gone fires when the close image is tapped.
     */
    interface ChangeListener {
        void xChange(int index, int x);

        void yChange(int index, int y);

        void gone();
    }

}
