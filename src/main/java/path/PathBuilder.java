/*
 * Records drawing commands into an android.graphics.Path while tracking the current point, the
 * shape start and the last control point, so callers can derive a smooth next control with
 * getReflectedControl. Only a TYPE_DEBUG builder gets the Path and the float[6] buffer, and the
 * drawing methods cast those fields, so they need that type. For TYPE_ANIMATION, toString rereads
 * the same public fields as a data pack: path as a list, opCount as frame count, lastSegmentType
 * as landmark count and pointBuffer as log text.
 */
package path;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public class PathBuilder {
    private static final int TYPE_ANIMATION = 0;

    private static final int TYPE_DEBUG = 1;

    /**
     * 表示还没有绘制过线段。
     */
    private static final int SEGMENT_NONE = 0;

    /**
     * 直线。
     */
    private static final int SEGMENT_LINE = 1;

    /**
     * 三阶贝塞尔曲线。
     */
    private static final int SEGMENT_CUBIC = 3;

    /**
     * 类型。
     */
    public final int type;

    /**
     * TYPE_DEBUG 时为 Path，否则为视频数据列表。
     */
    public Object path;

    /**
     * 已添加的线段数，或帧数。
     */
    public int opCount;

    /**
     * 最后一个线段是何类型。
     */
    public int lastSegmentType;

    /**
     * TYPE_DEBUG 时为 float[6]：[0,1] 上一个控制点，[2,3] 当前点，[4,5] 当前图形的起点；否则为日志文本。
     */
    public Object pointBuffer;

    public PathBuilder(int type) {
        this.type = type;

        // Any other type leaves path and pointBuffer null and the counters at zero.
        switch (type) {
            case TYPE_DEBUG: {
                opCount = 0;
                path = new Path();
                lastSegmentType = SEGMENT_NONE;
                pointBuffer = new float[6];
                break;
            }

            default:
                break;
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case TYPE_ANIMATION: {
                // The casts fail if path is not an ArrayList or pointBuffer is not a String; null
                // values print as null.
                return "YTDataPack{" +
                    "video_data=" + (ArrayList) path +
                    ", frame_num=" + opCount +
                    ", landmark_num=" + lastSegmentType +
                    ", log='" + (String) pointBuffer + '\'' +
                    '}';
            }

            default:
                break;
        }

        return super.toString();
    }

    /**
     * 闭合上一个图形。
     */
    public void close2() {
        ((Path) path).close();

        ((float[]) pointBuffer)[0] = ((float[]) pointBuffer)[4];
        ((float[]) pointBuffer)[1] = ((float[]) pointBuffer)[5];
        ((float[]) pointBuffer)[2] = ((float[]) pointBuffer)[4];
        ((float[]) pointBuffer)[3] = ((float[]) pointBuffer)[5];
    }

    /**
     * 在新位置开始一个新图形。
     */
    public void moveTo2(float endX, float endY) {
        ((Path) path).moveTo(endX, endY);

        ((float[]) pointBuffer)[4] = endX;
        ((float[]) pointBuffer)[5] = endY;
        // The current point and the shape start both become the new point; the previous control,
        // opCount and lastSegmentType keep their old values.
        setSecondControl(endX, endY);
    }

    /**
     * 添加一步三阶贝塞尔曲线。
     */
    public void cubicTo2(float firstX, float firstY, float secondX, float secondY, float endX, float endY) {
        ((Path) path).cubicTo(firstX, firstY, secondX, secondY, endX, endY);

        // opCount counts drawn segments only; moves and closes do not add to it.
        ++opCount;
        lastSegmentType = SEGMENT_CUBIC;
        ((float[]) pointBuffer)[0] = secondX;
        ((float[]) pointBuffer)[1] = secondY;
        // The current point becomes the curve end, after the second control was stored above as
        // the previous control.
        setSecondControl(endX, endY);
    }

    /**
     * 添加一步仅在竖直方向的相对直线移动。
     */
    public void relVerticalLineTo(float endAndControl) {
        ((Path) path).rLineTo(0, endAndControl);

        ++opCount;
        lastSegmentType = SEGMENT_LINE;
        // Only the current point moves. The stored previous control stays, so a reflection
        // afterwards mirrors the last curve's control around the new point.
        shiftSecondControl(0, endAndControl);
    }

    /**
     * 添加一步相对直线移动。
     */
    public void relLineTo(float endAndControlX, float endAndControlY) {
        ((Path) path).rLineTo(endAndControlX, endAndControlY);

        ++opCount;
        lastSegmentType = SEGMENT_LINE;
        // Offsets are relative, so from current (2,3) an offset of (4,-1) leaves the current point
        // at (6,2).
        shiftSecondControl(endAndControlX, endAndControlY);
    }

    /**
     * 添加一步相对三阶贝塞尔曲线移动。
     */
    public void relCubicTo(float firstOffsetX, float firstOffsetY,
                           float secondOffsetX, float secondOffsetY,
                           float endOffsetX, float endOffsetY) {
        ((Path) path).rCubicTo(firstOffsetX, firstOffsetY,
            secondOffsetX, secondOffsetY,
            endOffsetX, endOffsetY);

        ++opCount;
        lastSegmentType = SEGMENT_CUBIC;
        ((float[]) pointBuffer)[0] = ((float[]) pointBuffer)[2] + secondOffsetX;
        ((float[]) pointBuffer)[1] = ((float[]) pointBuffer)[3] + secondOffsetY;
        // Must follow the two control assignments above, which add secondOffset to the current
        // point before it moves; shifting first would also offset the control by the end offset.
        shiftSecondControl(endOffsetX, endOffsetY);
    }

    /**
     * 把上一个控制点以当前点为中心作对称，得到与上一段光滑连接的下一个控制点。
     *
     * @return 推导出的控制点坐标。
     */
    public PointF getReflectedControl() {
        // Mirrors the previous control through the current point: control (1,2) and current (4,6)
        // give (7,10). After close2 both equal the shape start, so the result is the start itself.
        return new PointF(((float[]) pointBuffer)[2] * 2f - ((float[]) pointBuffer)[0],
            ((float[]) pointBuffer)[3] * 2f - ((float[]) pointBuffer)[1]);
    }

    /**
     * 设置当前点。
     *
     * @param x 当前点x坐标。
     * @param y 当前点y坐标。
     */
    public void setSecondControl(float x, float y) {
        ((float[]) pointBuffer)[2] = x;
        ((float[]) pointBuffer)[3] = y;
    }

    /**
     * 按偏移移动当前点。
     *
     * @param offsetX 横向偏移。
     * @param offsetY 纵向偏移。
     */
    public void shiftSecondControl(float offsetX, float offsetY) {
        ((float[]) pointBuffer)[2] += offsetX;
        ((float[]) pointBuffer)[3] += offsetY;
    }
}
