package unnamed;

/** Posted by a new stock's brief page once its allotment results are out (showResult). */
public class ResultDateEvent {
    public boolean showResult;

    public ResultDateEvent(boolean showResult) {
        this.showResult = showResult;
    }
}
