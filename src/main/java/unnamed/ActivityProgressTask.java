package unnamed;

import android.os.AsyncTask;

import iskuld.com.client993540.BaseActivity;

/**
 * Slides the activity by a total distance in fixed steps, one progress update per step, with
 * sliding flagged on for the whole run.
 */
public final class ActivityProgressTask extends AsyncTask {

  public ActivityProgressTask(BaseActivity baseactivity)
  {
    activity = baseactivity;
  }

  protected final Object doInBackground(Object aobj[]) {
    // -19 is near the top of the -20..19 nice range; this is the task's own worker thread.
    android.os.Process.setThreadPriority(-19);
    // Params are {total, step}. A zero step throws ArithmeticException, and total must be above
    // zero for any step to run.
    Integer ainteger[] = (Integer[])aobj;
    // number of steps needed to cover the total distance, rounded up
    int j = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
    // For example, total 100 and step -30 give 3 full steps plus one for the remainder of 10, so 4
    // updates.
    if(ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0)
      j++;
    for(int i = 0; i < j; i++) {
      publishProgress(new Integer[] {
          ainteger[0], ainteger[1], Integer.valueOf(i + 1)
      });
      // one step per frame, so the slide is seen
      try {
        Thread.sleep(16L);
      } catch(InterruptedException interruptedexception) {
        AppLog.debug("ActivityProgressTask", "interrupted");
      }
    }

    return null;
  }

  protected final void onPostExecute(Object obj) {
    BaseActivity.setSliding(activity, false);
    super.onPostExecute((Void)obj);
  }

  protected final void onProgressUpdate(Object aobj[]) {
    Integer ainteger[] = (Integer[])aobj;
    int i = Math.abs(ainteger[1].intValue()) * ainteger[2].intValue();
    // On update 4 of that example, i=120 and j=-20, so the move is -(30-20) = -10, giving -100 in
    // all.
    int j = ainteger[0].intValue() - i;
    // the last step only covers what is left, keeping the step's sign
    if(ainteger[1].intValue() < 0) {
      if(j > 0)
        i = ainteger[1].intValue();
      else
        i = -(Math.abs(ainteger[1].intValue()) - Math.abs(j));
    } else {
      if(j > 0)
        i = ainteger[1].intValue();
      else
        i = Math.abs(ainteger[1].intValue()) - Math.abs(j);
    }
    BaseActivity.slideBy(activity, i);
  }

  protected final void onPreExecute() {
    BaseActivity.setSliding(activity, true);
    super.onPreExecute();
  }

  private BaseActivity activity;
}
