package unnamed;

/**
 * The type of the new-stock grade tab's analyseLoader/gradeLoader fields; the first commit names
 * only the type (the tab loads through NewStockApi), so it has no members.
 */
public interface DataLoader {
}
