package unnamed;

import java.util.List;

public class ListDataSource extends AbstractValueList {
   public ListDataSource(List data) {
      super(data);
   }

   @Override
   public CustomEvaluatorAdapter getSource() {
      return new CustomEvaluatorAdapter(this.values);
   }
}
