/*
 * A lazily created shared instance whose one method blocks the calling thread for the given
 * milliseconds and prints and swallows an interruption.
 */
package rd.common.utils;

public class Util_ThreadSleep {
	private static Util_ThreadSleep mInstance;
	
	public static Util_ThreadSleep getInstance() {
		if(mInstance == null){
			mInstance = new Util_ThreadSleep();
		}
	    return mInstance;
	}
	
	public void SetSleepTime(int time){
		try {
			Thread.sleep(time);
		} catch (InterruptedException e1) {	
			e1.printStackTrace();
		}		
	}
	
}
