/*
 * Steps a BaseActivity by a total distance in fixed increments. The arguments are total and step;
 * onPreExecute marks the activity as animating, the background loop publishes one progress call
 * per step, each progress call moves the activity on the UI thread, and onPostExecute clears the
 * flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralvavio.client1260255.BaseActivity;

public final class PagedLoadTask extends AsyncTask {
	public PagedLoadTask(BaseActivity paramActivity)
	{
		this.activity = paramActivity;
	}
	
	private BaseActivity activity;

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		Integer[] arrayOfInteger = (Integer[]) paramArrayOfObject;
		// Step count is the total divided by the step's size, rounded up; a step of zero throws
		// ArithmeticException. For total 10 and step 3 this gives 4 steps.
		int i = arrayOfInteger[0]/Math.abs(arrayOfInteger[1]);
		if (arrayOfInteger[0]%Math.abs(arrayOfInteger[1]) != 0)
			i++;
		for (int j = 0;; j++) {
			if (j >= i)
				return null;
			publishProgress(new Integer[] { arrayOfInteger[0],
					arrayOfInteger[1], Integer.valueOf(j + 1) });
		}
	}

	protected final void onPostExecute(Object paramObject) {
		Void localVoid = (Void) paramObject;
		BaseActivity.setAnimating(this.activity, false);
		super.onPostExecute(localVoid);
	}

	/**
	 * Moves by a full step while the remainder after this step is positive, otherwise by what is
	 * left. For 10 and 3, steps 1 to 3 move 3 each; step 4 sees 10 - 12 = -2 and moves 3 - 2 = 1,
	 * totalling 10. A negative step moves -3, -3, -3, -1.
	 */
	protected final void onProgressUpdate(Object[] paramArrayOfObject) {
		Integer[] arrayOfInteger = (Integer[]) paramArrayOfObject;
		int i = arrayOfInteger[2]*Math.abs(arrayOfInteger[1]);
		int j = arrayOfInteger[0]-i;
		if(arrayOfInteger[1]<0) {
				if(j>0){
					j=arrayOfInteger[1];
				}else{
					j= -(Math.abs(arrayOfInteger[1])-Math.abs(j));
				}
		}else{
			if(j>0){
				j=arrayOfInteger[1];
			}else{
				j= Math.abs(arrayOfInteger[1])-Math.abs(j);
		}
		}
		BaseActivity.moveBy(activity, j);
	}

	protected final void onPreExecute() {
		BaseActivity.setAnimating(this.activity, true);
		// onPreExecute runs on the UI thread, so this raises that thread's priority; lower values
		// mean higher priority.
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
