/*
 * Draws a vertical wheel of strings and lets the user drag it to pick one. Touch moves accumulate
 * into scrollOffset, and each time it passes half an item height the selection moves one item,
 * either by rotating the list (looping) or by changing selectedIndex. On release, a Timer task
 * posts to handler every 10 ms, easing scrollOffset back to zero and then reporting the centred
 * item to onSelectListener. onDraw sizes and fades each item with a parabola of its distance from
 * the centre.
 */
package com.lanbenex.fast_ui.item_view.select.view.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanbenex.susong.sz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mathutil.MathHelper;

/**
 * 滚轮选择器
 */
public class DatePickerView extends View {

    public Paint selectedPaint, itemPaint; //被选中及未被选中item paint

    /**
     * Both sizes are recomputed from the measured height in onMeasure; these starting values only
     * apply before that.
     */
    public float maxTextSize = 80; //最大文字尺寸
    public float minTextSize = 40; //最小文字尺寸

    public float maxAlpha = 255; //最大透明度
    public float minAlpha = 120; //最小透明度

    public OnWheelSelectListener onSelectListener;
    public int viewHeight, viewWidth;

    public float lastTouchY; // 最后触摸点的Y坐标
    /**
     * Positive when the content is dragged downward; a drag pulls it back by one item height
     * whenever it passes half of one.
     */
    public float scrollOffset = 0; // 中心点与Y坐标距离
    public ScrollTask scrollTask;

    public int selectedIndex; // 选中项的索引
    public List<String> items; // 数据

    /**
     * In looping mode the list itself is rotated, so selectedIndex stays put while the items move
     * past it.
     */
    public boolean looping = true; // 是否循环滚动
    public boolean laidOut = false; // 是否布局完成，当为false时，不进行绘制操作

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        items = new ArrayList<>();

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(getResources().getColor(R.color.color_main));

        itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemPaint.setStyle(Paint.Style.FILL);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        itemPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        // E.g. a 700 px height gives maxTextSize 100 and minTextSize about 45.45, so items are
        // spaced minTextSize * 2.8, about 127 px, apart.
        this.maxTextSize = viewHeight / 7.0f;
        this.minTextSize = maxTextSize / 2.2f;
        // onDraw draws nothing until this is set.
        this.laidOut = true;
        invalidate();
    }

    /**
     * When canScroll is false the event is not passed on and false is returned, so the wheel
     * ignores the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        //不可滚动时不分发触摸事件
        return canScroll && super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any snap-back in progress, so the finger takes over from the
                // current offset.
                if (null != scrollTask) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += (event.getY() - lastTouchY);
                // Dragging down past half an item height selects the previous item; the offset
                // then drops by one item height so the text stays where the finger put it.
                if (scrollOffset > (minTextSize * 2.8f) / 2) {
                    // Without looping, the first item is a hard stop: the offset keeps growing but
                    // the selection does not change.
                    if (!looping && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!looping) {
                        selectedIndex--;
                    }
                    shiftBackward();
                    scrollOffset -= minTextSize * 2.8f;
                } else if (scrollOffset < (-minTextSize * 2.8f) / 2) {
                    // The last item stops the drag in both modes, while the first-item check above
                    // applies only without looping.
                    if (selectedIndex == items.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!looping) {
                        selectedIndex++;
                    }
                    shiftForward();
                    scrollOffset += minTextSize * 2.8f;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A release with no net offset needs no animation and sends no selection event.
                if (Math.abs(scrollOffset) < 0.0001) {
                    scrollOffset = 0;
                } else {
                    if (null != scrollTask) {
                        scrollTask.cancel();
                        scrollTask = null;
                    }
                    scrollTask = new ScrollTask(handler);
                    // The task runs on the Timer's thread and only posts a message, so the offset
                    // change and invalidate happen on the handler's thread.
                    scrollTimer.schedule(scrollTask, 0, 10);
                }
                break;
        }
        return true;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (!this.laidOut) {
            return;
        }

        //绘制选中项
        {
            // Scale is 1 at the centre and falls to 0 a quarter of the view height away, so offset
            // 0 gives full size and alpha. The list must hold at least one item, since the
            // selected one is read by index.
            float scale = computeScale(viewHeight / 4.0f, scrollOffset);
            float size = MathHelper.interpolate(maxTextSize, minTextSize, scale, minTextSize); //字号 中间大，两边小
            selectedPaint.setTextSize(size);
            Paint paint = selectedPaint;

            float alpha = MathHelper.interpolate(maxAlpha, minAlpha, scale, minAlpha);
            paint.setAlpha((int) alpha); //透明度
            //Y轴
            float y = (float) (viewHeight / 2.0 + scrollOffset);
            Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();
            // Shifts the baseline so the text's vertical middle sits on y.
            float baseLineY = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
            //绘制
            canvas.drawText(items.get(selectedIndex), (float) (viewWidth / 2.0), baseLineY, selectedPaint);
        }

        //绘制选中项 前
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            // Every item before and after the selection is drawn; those a quarter height or more
            // from the centre get scale 0, so the smallest size and alpha.
            drawItem(canvas, i, -1);
        }
        //绘制选中项 后
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, +1);
        }
    }

    /**
     * @param type {@code -1}代表选中项之前的项；{@code +1}代表选中项之后的项
     */
    public final void drawItem(Canvas canvas, int rawIndex, int type) {
        float itemHeight = minTextSize * 2.8f;
        // Distance of the item from the centre; e.g. rawIndex 1, itemHeight 127 and scrollOffset
        // 20 give 107 for the item above (type -1) and 147 for the one below, so both move down 20
        // along with the selected item.
        float distance = itemHeight * rawIndex + type * scrollOffset;
        float scale = computeScale(viewHeight / 4.0f, distance);
        // 字号 中间大，两边小
        float size = MathHelper.interpolate(maxTextSize, minTextSize, scale, minTextSize);
        itemPaint.setTextSize(size);
        itemPaint.setAlpha((int) MathHelper.interpolate(maxAlpha, minAlpha, scale, minAlpha)); //透明度
        //Y轴
        float y = (float) (viewHeight / 2.0 + type * distance);
        Paint.FontMetricsInt fmi = itemPaint.getFontMetricsInt();
        float baseLineY = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        //绘制
        int indexOfItem = selectedIndex + type * rawIndex;
        canvas.drawText(items.get(indexOfItem), (float) (viewWidth / 2.0), baseLineY, itemPaint);
    }

    /**
     * 向前（向顶部）位移一个item
     */
    public final void shiftForward() {
        if (looping) {
            // Moves the first item to the end; with selectedIndex unchanged, the item after the
            // old selection becomes selected, e.g. [a,b,c,d] at index 1 goes from b to c.
            String shift = items.get(0);
            items.remove(0);
            items.add(shift);
        }
    }

    /**
     * 向后（向底部）位移一个item
     */
    public final void shiftBackward() {
        if (looping) {
            // Moves the last item to the front, so the item before the old selection now sits at
            // selectedIndex.
            String shift = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, shift);
        }
    }

    /**
     * Created with no Looper argument, so it uses the Looper of the thread that constructs the
     * view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves the offset 10 px toward zero; e.g. 35 becomes 25, 15, 5, then snaps
            // to 0 and the listener fires once.
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                if (null != scrollTask) {
                    scrollTask.cancel();
                    scrollTask = null;
                    // The listener fires only when a snap task was running, so a release with zero
                    // offset or a programmatic change reports nothing.
                    if (null != onSelectListener) {
                        onSelectListener.onSelected(items.get(selectedIndex));
                    }
                }
            } else {
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 10;
            }
            invalidate();
        }
    };

    public Timer scrollTimer = new Timer();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is null only after a detach; a task active at that point is restarted on a
        // fresh timer so the snap-back can finish.
        if (null == scrollTimer) {
            scrollTimer = new Timer();
            if (null != scrollTask) {
                scrollTask = new ScrollTask(handler);
                scrollTimer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != scrollTimer) {
            // A cancelled Timer cannot schedule again, hence the null and the re-creation on
            // attach.
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    public class ScrollTask extends TimerTask {
        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * 抛物线
     * <p>
     * y = 1 - (x / r)²，小于0时取0
     */
    public final float computeScale(float r, float x) {
        // E.g. with r 175, x 87.5 gives 0.75 and x of 175 or more gives 0; the sign of x does not
        // matter.
        float v = (float) (1.0 - Math.pow(x / r, 2));

        return v < 0 ? 0 : v;
    }

    /**
     * 设置是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.looping = isLoop;
    }

    /**
     * 设置当前选中的 item
     *
     * @param currentSelectedText item String
     */
    public void setSelected(String currentSelectedText) {
        // Only the first equal item is selected; if none matches, nothing changes.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(currentSelectedText)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * 设置显示数据
     */
    public void setData(List<String> items) {
        // The list is kept by reference, and looping rotations reorder it in place, so the
        // caller's list changes too.
        this.items = items;
        // E.g. 12 items start at index 3; the list should hold at least one item before it is
        // drawn.
        this.selectedIndex = items.size() / 4;
        invalidate();
    }

    public interface OnWheelSelectListener {
        void onSelected(String selectedItem);
    }

    public void setOnSelectListener(final OnWheelSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Read by dispatchTouchEvent; false makes the wheel ignore touches while still drawing.
     */
    public boolean canScroll = true;

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setSelected(int selected) {
        this.selectedIndex = selected;
        if (looping) {
            // In looping mode the list is rotated until the chosen item sits at size/2; e.g. 12
            // items and index 9 give distance -3, so three shiftForward calls leave the chosen
            // item at index 6.
            int distance = items.size() / 2 - this.selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    shiftForward();
                    this.selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    shiftBackward();
                    this.selectedIndex++;
                }
            }
        }
        invalidate();
    }
}
