/*
 * Runs after a load returns a failed status and shows the grid's error dialog for that ErrorInfo
 * on the host activity.
 */
package unnamed;

import iskuld.com.client993540.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridPostTask implements Runnable {
    private String message;
    private ErrorInfo errorInfo;
    private GridLoadTask task;

    GridPostTask(GridLoadTask gridLoadTask, ErrorInfo errorInfo, String str) {
        this.task = gridLoadTask;
        this.errorInfo = errorInfo;
        this.message = str;
    }

    @Override
    public final void run() {
        this.task.grid.showErrorDialog(CListGridView.getHostActivity(this.task.grid), this.errorInfo);
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        hashMap.put("text", this.message);
        arrayList.add(hashMap);
    }
}
