/*
 * Supplies a Lottie keyframe animation, a raw record list and a ready flag.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface TradeDataSource {

    BaseKeyframeAnimation getSource();

    List getRecords();

    boolean isReady();
}
