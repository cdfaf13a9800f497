package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 三维翻转动画：3D flipping animation.
 */
public abstract class Flip3dAnimation extends Animation {

    public final Camera camera = new Camera();
    /**
     * 视图宽高； View size.
     */
    public int width = 0, height = 0;
    /**
     * 视图alpha透明程度; Alpha.
     */
    public float alpha = 1.0f;
    /**
     * 3维动画中心点坐标; Animation center x,y in pixels.
     */
    public float pivotX = 0, pivotY = 0;
    /**
     * 视图二维空间内x,y坐标方向水平缩放比例; Scale x,y, default=1
     */
    public float scaleX = 1.0f, scaleY = 1.0f;
    /**
     * 沿视图的3个轴旋转的角度; Rotate on each axis in degrees.
     */
    public float rotateX = 0.0f, rotateY = 0.0f, rotateZ = 0.0f;
    /**
     * 视图在3个轴的移动位置; Translate(x,y,z) within the view.
     */
    public float translateX = 0.0f, translateY = 0.0f, depth = 0.0f;
    /**
     * 视图3维空间的位移位置; Camera position.
     */
    public float cameraX = 0.0f, cameraY = 0.0f, cameraZ = -8.0f;
    /**
     * 动画初始、结束透明度； Start and end alpha, ignored while negative.
     */
    public float fromAlpha = -1f, toAlpha = -1f;

    /**
     * 翻转变换矩阵；Flipping transformation matrix.
     *
     * @param t transformation - 视图3维空间变换参数; View transformation.
     */
    public void applyMatrix(Transformation t) {
        // The matrix is replaced by the camera matrix only when some rotation is set. Otherwise
        // scale and translate are added to what t already holds.
        final Matrix matrix = t.getMatrix();
        // View size; 视图尺寸
        final float w = width, h = height;
        // spin center point; Animation center.
        float x = pivotX, y = pivotY;

        if (rotateX != 0.0f || rotateY != 0.0f || rotateZ != 0.0f) {
            final Camera camera = this.camera;
            // save and restore keep the shared Camera clean between frames.
            camera.save();
            camera.setLocation(cameraX, cameraY, cameraZ);
            if (depth != 0.0f) {
                camera.translate(0.0f, 0.0f, depth);// 向z轴移动; Z
            }
            camera.rotateX(rotateX);
            camera.rotateY(rotateY);
            camera.rotateZ(-rotateZ);
            camera.getMatrix(matrix);
            camera.restore();

            // Moves the pivot to the origin before the rotation and back after it, so the view
            // turns about (x, y).
            matrix.preTranslate(-x, -y);// 作用于原点; Position relative to rotate/scale center
            matrix.postTranslate(x, y);
        }
        // scale
        if (scaleX != 1.0f || scaleY != 1.0f) {
            // Needs initialize to have set a nonzero width and height, since x/w and y/h divide by
            // them.
            matrix.postScale(scaleX, scaleY);
            // Keeps the pivot fixed while scaling. The shift equals -x*(scaleX-1); for example
            // w=200, x=100, scaleX=1.5 gives -50.
            matrix.postTranslate(-(x / w) * (scaleX * w - w),
                    -(y / h) * (scaleY * h - h));
        }
        // translate
        matrix.postTranslate(translateX, translateY);
        // alpha
        t.setAlpha(alpha);
    }

    /**
     * 透明变化；Alpha transformation.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Interpolates only when both ends are non-negative; otherwise alpha stays as set.
        // Example: 0 to 1 at time 0.25 gives 0.25. This only updates the field; t gets it in
        // applyMatrix.
        if (fromAlpha >= 0 && toAlpha >= 0) {
            alpha = fromAlpha + (toAlpha - fromAlpha) * interpolatedTime;
        }
    }

    /**
     * @param width   视图宽度; View width.
     * @param height  视图高度; View height.
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Stored for the pivot scale correction in applyMatrix.
        this.width = width;
        this.height = height;
    }
}
