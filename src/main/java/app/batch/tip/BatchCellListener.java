/*
 * Callback that receives the batch transaction whose cell was clicked.
 */
package app.batch.tip;

public interface BatchCellListener {
    void onCellClick(BatchTransaction batchTransaction);
}
