/*
 * A vertical wheel picker that draws a list of strings around a selected item, scaling each item's
 * text size and alpha by its distance from the center. Dragging adds to moveOffset. Each time the
 * offset passes half an item spacing, the selection steps by one and the offset is rebased. In
 * loop mode the step rotates the list; otherwise it changes selectedIndex. On release, a
 * java.util.Timer runs a ScrollTask every 10 ms that posts a message to the ScrollHandler built on
 * this view, so each tick is handled on the handler's thread. Text sizes come from the measured
 * height, so nothing is drawn before onMeasure runs.
 */
package com.lanbenex.ssfw_commonlib.ui.customdatepicker.bottom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lib.base.common.CommonColors;

public class DatePickerView extends View {

    /**
     * Created in init and created again in onAttachedToWindow after onDetachedFromWindow cancels
     * it and sets it to null, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer timer;//定时器
    /**
     * The running scroll task, or null when none runs. Like moveOffset and notifySelected it is
     * package-visible, so classes in this package can reach it.
     */
    ScrollTask scrollTask;//定时任务

    /**
     * setData stores the caller's list without copying, and loop mode rotates it in place, so the
     * caller sees the new order.
     */
    private List<String> items;//文本数组列表
    private int selectedIndex;//选中的条目索引

    /**
     * In loop mode the selection keeps a fixed index and the list rotates under it; otherwise the
     * list stays put and selectedIndex moves.
     */
    private boolean isLoop = true;//是否可循环，默认可循环

    private OnSelectListener onSelectListener;//文字选中监听器
    private Context context;

    private Paint otherPaint, centerPaint;//非中心点画笔，中心点画笔
    private int viewWidth, viewHeight;//视图的宽度、高度
    private float maxTextSize = 80, minTextSize = 40;//最大、最小文字的尺寸
    private float maxAlpha = 255, minAlpha = 120;//最大、最小透明度
    private float lastTouchY;//记录上次的滑动坐标
    /**
     * Drag distance of the whole wheel from rest, in pixels, positive when dragged downward. It is
     * rebased by one spacing (minTextSize * 2.8) each time it passes half a spacing, unless the
     * selection is held at an end.
     */
    float moveOffset = 0;//距离中心点的偏移量

    /**
     * Set by onMeasure. onDraw skips drawing until then because the text sizes depend on the
     * measured height.
     */
    private boolean measured = false;
    private boolean canScroll = true;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        timer = new Timer();
        items = new ArrayList<>();

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(getResources().getColor(CommonColors.colorMain));

        otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        otherPaint.setStyle(Paint.Style.FILL);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(Color.parseColor("#333333"));
    }


    /**
     * 首项移到末尾
     */
    private void rotateForward() {
        // Does nothing when looping is off (rotateBackward likewise), so in that mode callers must
        // move selectedIndex themselves.
        if (isLoop) {
            String last = items.get(0);
            items.remove(0);
            items.add(last);
        }
    }

    /**
     * 末项移到开头
     */
    private void rotateBackward() {
        if (isLoop) {
            String last = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, last);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When scrolling is disabled the event is not dispatched and false is returned, so this
        // view does not consume the gesture.
        return canScroll && super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Example: a 700 px tall view gives maxTextSize 100 and minTextSize about 45.5, so items
        // sit about 127 px apart.
        maxTextSize = viewHeight / 7f;
        minTextSize = maxTextSize / 2.2f;
        measured = true;
        invalidate();//刷新页面
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            //绘制滚轮文字
            drawContent(canvas);
        }
    }

    private void startScroll() {
        //如果偏移量为0直接返回
        if (Math.abs(moveOffset) < 0.0001) {
            moveOffset = 0;
            return;
        }
        // Cancels any running task first, so only one task posts ticks at a time.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        // A TimerTask can be scheduled only once, which is why a new ScrollTask is built for each
        // settle.
        timer.schedule(scrollTask, 0, 10);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null only after detach. A task that was running then is restarted with a fresh
        // ScrollTask because cancelling the timer discarded the old one.
        if (timer == null) {
            timer = new Timer();
            if (scrollTask != null) {
                scrollTask = new ScrollTask(handler);
                timer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs on the Timer's background thread and only posts an empty message, so the per-tick work
     * happens on the handler's thread.
     */
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    private Handler handler = new ScrollHandler(this);

    /**
     * 绘制内容,滚轮文字
     */
    private void drawContent(Canvas canvas) {
        //滚轮中心点
        float centerX = viewWidth / 2f;
        float centerY = viewHeight / 2f + moveOffset;
        //条目字体根据偏移距离大小而变换大小
        float scale = calculateScale(viewHeight / 4f, moveOffset);
        //中心点添加颜色深浅渐变和字体大小渐变效果
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        centerPaint.setTextSize(size);
        centerPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        //绘制中心点文字
        Paint.FontMetricsInt fmi = centerPaint.getFontMetricsInt();
        // Font top is negative and bottom positive, so subtracting their midpoint centers the
        // glyphs on centerY instead of putting the baseline there.
        float baseline = centerY - (fmi.bottom / 2f + fmi.top / 2f);
        String content = items.get(selectedIndex);
        canvas.drawText(content, centerX, baseline, centerPaint);

        //绘制非中心点文字
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * 根据item滚轮顺序来绘制文字
     * @param i 间隔几个textSize
     * @param type -1在中心点的上方绘制，1在中心点的下方绘制
     */
    private void drawItem(Canvas canvas, int i, int type) {
        float centerY = viewHeight / 2f;
        //当前item距离中心的偏移距离
        float itemOffset = minTextSize * 2.8f * i + type * moveOffset;
        float scale = calculateScale(viewHeight / 4f, itemOffset);
        float realY = centerY + type * itemOffset;
        otherPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        otherPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        Paint.FontMetricsInt fmi = otherPaint.getFontMetricsInt();
        float baseline = realY - (fmi.bottom / 2f + fmi.top / 2f);
        String content = items.get(selectedIndex + type * i);
        canvas.drawText(content, viewWidth / 2f, baseline, otherPaint);
    }

    /**
     * 计算偏移量差别大小
     */
    private float calculateScale(float max, float actual) {
        // Squaring ignores the sign of actual and keeps the ratio at most 1. Beyond max the ratio
        // would go negative, so it is clamped to 0.
        float ratio = (float) (1 - Math.pow(actual / max, 2));
        return ratio < 0 ? 0 : ratio;
    }

    /**
     * 记录第一次点击时的坐标
     */
    private void onTouchDown(MotionEvent event) {
        //如果点击的时候还在惯性滑动，就停止它
        if (scrollTask != null) {
            // Stops an in-progress settle so the finger takes over from the current offset.
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveOffset += (event.getY() - lastTouchY);
                // Dragging down past half a spacing selects the item above. With minTextSize 40
                // the spacing is 112 and the threshold 56, so an offset of 60 becomes -52 after
                // the step.
                if (moveOffset > (1f / 2) * minTextSize * 2.8f) {//滑动超出顶部
                    // This top stop applies only without looping; in loop mode rotateBackward
                    // moves the last item to the front instead.
                    if (!isLoop && selectedIndex == 0) {//如果不能循环滚动，并且已经滚动到了顶部，就不可以再滚动了。
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    } else {//超出滚动轮顶部，逆时针反转控制标签
                        if (!isLoop) {//不可循环则少了一个选中的条目索引
                            selectedIndex--;
                        }
                        rotateBackward();
                        moveOffset -= minTextSize * 2.8f;
                    }
                } else if (moveOffset < (-1f / 2) * minTextSize * 2.8f) {//滑动超出底部
                    // Unlike the top check, the stop at the last index does not depend on isLoop.
                    if (selectedIndex == items.size() - 1) {//如果已经滚动到了底部，就不可以再滚动了。
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    } else {//超出滚动轮底部，顺时针反转控制标签
                        if (!isLoop) {//不可循环则多了一个选中的条目索引
                            selectedIndex++;
                        }
                        // In loop mode rotateForward shifts the next item into selectedIndex;
                        // otherwise the index itself was advanced above.
                        rotateForward();
                        moveOffset += minTextSize * 2.8f;
                    }
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                startScroll();
                break;
        }
        // Returns true for every action so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    /**
     * 设置数据
     */
    public void setData(List<String> items) {
        this.items = items;
        //默认选中列表四分之一处的条目
        selectedIndex = items.size() / 4;
        invalidate();
    }

    /**
     * 设置选中的位置
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        if (isLoop) {
            // Loop mode rotates the chosen item to index size / 2. Example with 12 items:
            // selecting 2 gives distance 4, four backward rotations and index 6. Selecting 9 gives
            // distance -3, three forward rotations and again index 6.
            int distance = items.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    rotateForward();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateBackward();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    public void setSelected(String selected) {
        // Selects the first equal item; with no match nothing changes and no redraw is requested.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }

    final void notifySelected() {
        if (this.onSelectListener != null) {
            // Reports text rather than an index, since indices shift as a looping list rotates.
            this.onSelectListener.onSelect(items.get(selectedIndex));
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setIsLoop(boolean isLoop) {
        // Leaves the current list order as it is; the flag only affects later rotations,
        // setSelected and the top stop.
        this.isLoop = isLoop;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 选中监听接口
     */
    public interface OnSelectListener {
        void onSelect(String text);
    }
}
