package unnamed;

import android.graphics.Path;

/**
 * 圆角矩形 Path 构建工具
 * <p>
 * 用于构建四个角半径可以各不相同的圆角矩形 {@link Path}。
 * <p>
 * 将画笔移到右上角圆角下方的起始位置，画一个四分之一的圆角，画一条顶边，
 * 画一个四分之一的圆角，画一条左边，画一个四分之一的圆角，画一条底边，画一个四分之一的圆角，
 * 最后画右边回到起点。
 * <p>
 * 除起点外都使用以 r 开头的相对坐标方法绘制，x、y 为相对于上一个绘制点的位移。
 */
public abstract class RoundRectPathBuilder {


    /**
     * 一个基于相对坐标点的圆角矩形
     *
     * @param left 整体矩形的左边位置
     * @param top 整体矩形的顶边位置
     * @param right 整体矩形的右边位置
     * @param bottom 整体矩形的底边位置
     * @param topLeftRadius 左上圆角的半径
     * @param topRightRadius 右上圆角的半径
     * @param bottomRightRadius 右下圆角的半径
     * @param bottomLeftRadius 左下圆角的半径
     * @return 一个代表圆角矩形的 Path
     */
    public static Path buildRoundRect(final float left, final float top, final float right, final float bottom,
        final float topLeftRadius, final float topRightRadius, final float bottomRightRadius, final float bottomLeftRadius) {

        // The parameters are final, so the radii are copied into locals that the clamping below
        // can overwrite.
        float leftTopRadius = topLeftRadius;
        float topRightRadius2 = topRightRadius;
        float rightBottomRadius = bottomRightRadius;
        float bottomLeftRadius2 = bottomLeftRadius;

        // path 创建
        Path path = new Path();

        // 角半径小于 0 时按 0 处理
        if (leftTopRadius < 0) {
            leftTopRadius = 0;
        }

        if (topRightRadius2 < 0) {
            topRightRadius2 = 0;
        }

        if (rightBottomRadius < 0) {
            rightBottomRadius = 0;
        }

        if (bottomLeftRadius2 < 0) {
            bottomLeftRadius2 = 0;
        }

        // 四个矩形圆角大于这个矩形的一半时候 做截取处理
        final float realHeight = bottom - top;
        // Nothing here checks that right >= left and bottom >= top. A negative side makes
        // realRadius negative, and every clamped radius with it.
        final float realWidth = right - left;

        // 短边/2 来获取 圆角长值最大值
        // 如果某个圆角的值大于该短边中心点，我们则只截取短边中心点的值作为圆角长值，
        float realRadius = Math.min(realWidth, realHeight) / 2;

        // 真实用到的圆角半径的长度
        float nLeftTopRadius = leftTopRadius > realRadius ? realRadius : leftTopRadius;
        // Each radius is capped at half the shorter side. For example, a 100 x 40 rect with a
        // requested radius of 30 is drawn with 20.
        float nTopRightRadius = topRightRadius2 > realRadius ? realRadius : topRightRadius2;
        float nRightBottomRadius = rightBottomRadius > realRadius ? realRadius : rightBottomRadius;
        float nLeftBottomRadius = bottomLeftRadius2 > realRadius ? realRadius : bottomLeftRadius2;

        // 判断特殊情况 整个矩形仅仅剩下一个圆
        // 所有的圆角都相同，并且圆角大小为短边的一半
        if (nLeftTopRadius == nTopRightRadius && nTopRightRadius == nRightBottomRadius && nRightBottomRadius == nLeftBottomRadius
            && nLeftTopRadius == realRadius && realWidth == realHeight) {
            // Reached only for a square whose four clamped radii equal half its side. This returns
            // before close(), since addCircle already adds its own closed contour.
            path.addCircle(left + realRadius, top + realRadius, realRadius, Path.Direction.CW);
            return path;
        } else {

            // 出发点我们选择在右上角转角矩形处的底边位置
            path.moveTo(right, top + nTopRightRadius); // 第一个点
            // Each corner is a quadratic curve whose control point is the sharp corner, so it is
            // not an exact circular arc.
            if (nTopRightRadius > 0) {
                // 右上角 cp
                path.rQuadTo(0, -nTopRightRadius, -nTopRightRadius, -nTopRightRadius);
            } else {
                // 无圆角时按直角绘制
                path.rLineTo(0, -nTopRightRadius);
                // In this branch the radius is 0, so both relative moves have zero length and the
                // pen stays on the corner.
                path.rLineTo(-nTopRightRadius, 0);
            }

            // 绘制上边到左上角
            path.rLineTo(-(realWidth - nTopRightRadius - nLeftTopRadius), 0);

            // 绘制左上半圆到左边
            if (nLeftTopRadius > 0) {
                // 左上角 cp
                path.rQuadTo(-nLeftTopRadius, 0, -nLeftTopRadius, nLeftTopRadius);
            } else {
                path.rLineTo(-nLeftTopRadius, 0);
                path.rLineTo(0, nLeftTopRadius);
            }

            // 绘制左边到左下角
            path.rLineTo(0, realHeight - nLeftTopRadius - nLeftBottomRadius);
            // 绘制左下半圆到底部

            if (nLeftBottomRadius > 0) {
                // 左下角 cp
                path.rQuadTo(0, nLeftBottomRadius, nLeftBottomRadius, nLeftBottomRadius);
            } else {
                path.rLineTo(0, nLeftBottomRadius);
                path.rLineTo(nLeftBottomRadius, 0);
            }

            // 绘制底部到右下角
            path.rLineTo((realWidth - nRightBottomRadius - nLeftBottomRadius), 0);
            // 绘制右下半圆到右边
            if (nRightBottomRadius > 0) {
                // 右下角 cp
                path.rQuadTo(nRightBottomRadius, 0, nRightBottomRadius, -nRightBottomRadius);
            } else {
                path.rLineTo(nRightBottomRadius, 0);
                path.rLineTo(0, -nRightBottomRadius);
            }

            // 绘制右边到右上角
            path.rLineTo(0, -(realHeight - nRightBottomRadius - nTopRightRadius));
        }

        path.close();
        return path;
    }
}
