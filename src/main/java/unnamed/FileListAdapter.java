/*
 * Supplies a list view with one row per entry of a caller-owned list of strings, inflating the
 * file_item layout only when no recycled view is passed in. Row 0 is drawn as the link to the
 * parent folder. Every other row looks up its real path in the activity's path list at the same
 * index, then shows a folder icon or, for a file, its modified time and size. Each bound row gets
 * new touch and click listeners that carry its position, so a recycled row never keeps the index
 * of the row it came from.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.FileListActivity;
import iskuld.com.client993540.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	final FileListActivity activity;
	/**
	 * Display strings shared with the caller; each position must match the same index in
	 * FileListActivity.getPathList, because getView reads both lists with one position.
	 */
	private ArrayList files;
	private int itemLayout;
	private LayoutInflater inflater;
	
	public FileListAdapter(FileListActivity parent,Context c,ArrayList a)
	{
		this.activity = parent;
		this.files = a;
		
		itemLayout = R.layout.file_item;
		
		inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return files.size();
	}

	@Override
	public final Object getItem(int index) {
		return files.get(index);
	}
	
	@Override
	public final long getItemId(int index) {
		return index;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		
		int layout = this.itemLayout;
		View i = convertView;
		if (i==null)
			i = inflater.inflate(layout, parent, false);
		
		// A null entry leaves the view unbound, either freshly inflated or still showing whatever
		// the recycled view held.
		String t = (String)files.get(position);
		
		if (t!=null)
		{
			// Odd positions get light_tran and even ones light_white_tran, so row shades
			// alternate.
			if (position % 2 == 1)
		        i.setBackgroundColor(i.getResources().getColor(R.color.light_tran));
		     else
		    	 i.setBackgroundColor(i.getResources().getColor(R.color.light_white_tran));
			
			i.setOnTouchListener(new FileItemTouchListener(this,position));
            
		     TextView txtString = (TextView)i.findViewById(R.id.remember);
		     txtString.setVisibility(View.VISIBLE);
		     
		     // Position 0 is the parent-folder row and needs no file lookup.
		     if (position>0)
		     {
		    	 File file = new File(FileListActivity.getPathList(activity).get(position));
		    	 
		    	 if (file.isDirectory())
		    	 {
		    		 ((ImageView)i.findViewById(R.id.img)).setImageDrawable(i.getResources().getDrawable(R.drawable.file_folder));
		    		 i.findViewById(R.id.android_info).setVisibility(View.GONE);
		    	 }
		    	 else
		    	 {
		    		 ((ImageView)i.findViewById(R.id.img)).setImageDrawable(i.getResources().getDrawable(R.drawable.file_unknowed));
			    	 TextView info = ((TextView)i.findViewById(R.id.android_info));
		    		 // Time is shown in the device's local time zone with zero-padded fields, e.g.
		    		 // 2023-04-07 09:05.
		    		 Date d = new Date(file.lastModified());
		    		 Calendar cal = Calendar.getInstance();
		    		 cal.setTime(d);
		    		 // Calendar.MONTH is zero-based
		    		 String fdate =String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", cal.get(Calendar.YEAR),cal.get(Calendar.MONTH) + 1,cal.get(Calendar.DAY_OF_MONTH),cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE));
		    		 long len = file.length();
		    		 String fsize = "";
		    		 // Integer division truncates the size: 1536 bytes shows as 1KB, and 3,000,000
		    		 // bytes shows as 2MB.
		    		 if (len<1024)
		    		 {
		    			 fsize = String.format("%d字节", len);
		    		 }
		    		 else if ((len>=1024) && len<(1024*1024))
		    		 {
		    			 fsize = String.format("%dKB", len/1024);
		    		 }
		    		 else if (len>=(1024*1024))
		    		 {
		    			 fsize = String.format("%dMB", len/1024/1024);
		    		 }
		    		 info.setText(fdate + "    " + fsize);
			    	 info.setVisibility(View.VISIBLE);
		    	 }
		    	 
			     txtString.setText(file.getName());
		     }
		     else
		     {
		    	 ((ImageView)i.findViewById(R.id.img)).setImageDrawable(i.getResources().getDrawable(R.drawable.file_parent));
		    	 txtString.setText(R.string.str_tofatherdir);
		    	 i.findViewById(R.id.android_info).setVisibility(View.GONE);
		     }
		     txtString.setMinLines(2);
		     i.findViewById(R.id.imgRemember).setVisibility(View.GONE);
			
	        i.setOnClickListener(new FileListClickListener(this,position));
	        
		}
		
		return i;
	}

}
