/*
 * Defines fixed storage locations under the external storage root for application data, the
 * database file, update downloads and images. The path constants are evaluated in declaration
 * order, before the static block runs. On first use of the class, that block blocks until external
 * storage reports mounted, then creates any missing folders.
 */
package rd.common.path;

import android.os.Environment;

import java.io.File;

public class DataPath 
{
	public final static String NET_SOFT_UPDATE_PATH = "RDUpdateFile\\Android\\RD-P810\\";
	public final static String ExtSD_PATH = Environment.getExternalStorageDirectory().getPath();
	public final static String SYS_PATH = ExtSD_PATH + "/RDGangJin";
	
	//. Database
	public final static String DB_PATH = SYS_PATH + "/DataBase";
	public final static String DB_PATH_NAME = DB_PATH + "/GangJin.db";
	
	//. Software update
	public final static String UPDATE_PATH = SYS_PATH + "/SoftUpdate";
	public final static String IMAGE_PATH = SYS_PATH + "/IMAGE";
    
	static
	{
		//. Wait until external storage is mounted
		while (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			try 
			{
				Thread.sleep(500);
			} 
			catch (InterruptedException e)
			{
				e.printStackTrace();
				break;
			}
		}
		
		//. System folder
		File fd = new File(SYS_PATH);
		// mkdirs also creates any missing parent folders; its boolean result is not checked, here
		// or below.
		if (!fd.exists())
		{
			fd.mkdirs();
		}

		//. Database folder
		fd = new File(DB_PATH);
		if (!fd.exists()) 
		{
			fd.mkdirs();
		}
		
		//. Software update folder
		fd = new File(UPDATE_PATH);
		if (!fd.exists()) 
		{
			fd.mkdirs();
		}
		
		//. IMAGE folder
		fd = new File(IMAGE_PATH);
		if (!fd.exists()) 
		{
			fd.mkdirs();
		}
	}
}
