/*
 * Marks the turning points of a price series for a zigzag overlay by setting each K-line bar's
 * isZigZagPoint flag, walking the bars in order. The first bar is always a pivot. A new leg starts
 * only when the close reverses by more than deviationRatio from the running extreme, and the
 * extreme of the finished leg becomes the next pivot. When the loop ends, the last running extreme
 * is also marked.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

import java.util.ArrayList;
import java.util.Vector;

public class ZigZagIndicator {

  public boolean calculated = false;

  public ArrayList zigZagPoints = new ArrayList();

  public float[] values = new float[0];

  public int minDepth=3;
  public float deviationRatio=0.15f;//最小百分比

  public ZigZagIndicator() {
  }

  public void calculate(Vector vklUnits){
    // A null or empty series leaves every field unchanged.
    if(vklUnits==null || vklUnits.size()<=0)
      return;

    values = new float[vklUnits.size()];

    float startValue = 0;
    float upValue = 0;
    float downValue = 0;
    int extremeIndex=0;
    // Until the close moves beyond deviationRatio of the first close, no direction is set. With a
    // first close of 10 and a ratio of 0.15, only a close above 11.5 starts an up leg (step 1),
    // and only a close below 8.5 starts a down leg (step 2).
    int step=0; //0:起始，准备标记拐点，1：标记顶部，2：标记底部
    for(int i= 0 ; i < vklUnits.size() ; i++)
    {
      KLine_Unit item = (KLine_Unit)vklUnits.get(i);
      if(i == 0){
        item.isZigZagPoint = true;
        startValue = item.m_close;
        continue;
      }
      if(step==0){
        if(item.m_close > startValue * deviationRatio + startValue ){
          upValue = item.m_close;
          extremeIndex = i;
          step=1;
        }else if(item.m_close < startValue - deviationRatio * startValue){
          downValue = item.m_close;
          extremeIndex = i;
          step=2;
        }else{
          item.isZigZagPoint = false;
        }
        continue;
      }
      if(step==1){
        // A close more than deviationRatio below the leg high ends the leg. After closes 10, 12
        // and 13, a close of 11 is below 13 - 1.95 = 11.05, so the bar at 13 is flagged and a down
        // leg starts at 11.
        if(item.m_close > upValue){
          upValue = item.m_close;
          extremeIndex = i;
        }else if(item.m_close < upValue - deviationRatio * upValue){
          ((KLine_Unit)vklUnits.get(extremeIndex)).isZigZagPoint = true;
          downValue = item.m_close;
          upValue = 0;
          extremeIndex = i;
          step=2;
        }
        ((KLine_Unit)vklUnits.get(i)).isZigZagPoint = false;
      }else if(step==2){
        if(item.m_close < downValue){
          downValue = item.m_close;
          extremeIndex = i;
        }else if(item.m_close > deviationRatio * downValue + downValue ){
          ((KLine_Unit)vklUnits.get(extremeIndex)).isZigZagPoint = true;
          upValue = item.m_close;
          downValue = 0;
          extremeIndex = i;
          step=1;
        }
        ((KLine_Unit)vklUnits.get(i)).isZigZagPoint = false;
      }
    }

    // Skipped when no leg ever started, which leaves only the first bar flagged.
    if(extremeIndex !=0 )
      ((KLine_Unit)vklUnits.get(extremeIndex)).isZigZagPoint = true;
  }
}
