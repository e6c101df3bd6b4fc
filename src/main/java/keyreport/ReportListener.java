/*
 * Callback pair signalled when the report opens and when it closes.
 */
package keyreport;

public interface ReportListener {
    void onReportOpen();

    void onReportClose();
}
