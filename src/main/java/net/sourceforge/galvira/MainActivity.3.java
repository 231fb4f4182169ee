package net.sourceforge.galvira;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.Collator;
import java.util.Iterator;
import java.util.TreeSet;

public class MainActivity extends Activity implements Runnable
{

	/***************************************************************************
	* Members
	***************************************************************************/

	private PowerManager.WakeLock m_WakeLock; //System don't sleep while application
	private String m_strPackageName; //Package name of the application

	private TextView m_TextView_TitleProgramFile=null; //TextView "Program"
	private Button m_Button_OpenCNCProgram=null; //Open CNC program button
	private TextView m_TextView_Program=null;  //Text of program to execute

	private float m_fAppScreenDeviceScale=1; //Scale for dip (density independent pixel)
	private int m_iScaledTextSize_14=14; //dip 14 pixel
	private Typeface m_DefaultTypeface=null; //Typeface for all the program

	private UsbDeviceConnection m_UsbDeviceConnection=null; //Connection between the Host USB (Android) and the device USB (Arduino)
	private boolean m_Flag_bConnectedToCNC=false; //true connected to the Arduino, false not connected
	
	//Members to "Open Program" to OpenFileDialog
	private PopupWindow m_OpenFile_PopupWindow; //OpenFileDialog (list files to select to open)
	private ScrollView m_OpenFile_FileScrollView; //Present the files in popupWindow
	private TableRow m_OpenFile_LastTableRowTouched; //Former TableRow Touched, to now invert color
	private File m_OpenFile_File_PathDir; //Path to browse the files
	private File m_OpenFile_File_File; //File opened
	private String m_OpenFile_File_Name; //Name of file opened to present in title
	/**
	 * Never more than m_OpenFile_arrayByte_Buffer.length, since one read fills the buffer at most.
	 */
	private int m_OpenFile_arrayByte_Length=0; //Lenght of file read
	private byte[] m_OpenFile_arrayByte_Buffer; //To read file
	private TextView m_OpenFile_TextView_PathDir; //Directories and files
	private TableLayout m_OpenFile_TableLayout_ListFiles; //Files and directories

	private String m_TextProgram;

	//***********************
	// Methods
	//***********************

	/**************************************************************************
	* onDestroy: destroy all the app
	*
	*********************/
	@Override
	public void onDestroy()
	{

		// Released unconditionally, so m_WakeLock must have been set before the activity can be
		// destroyed.
		m_WakeLock.release();
		// The connection is closed only when the flag is set, so the flag must be true only while
		// m_UsbDeviceConnection is non-null.
		if (m_Flag_bConnectedToCNC==true)
		{
			m_UsbDeviceConnection.close();
		}
		super.onDestroy();
	}



	/**************************************************************************
	* addImagesFromResourceToHtmlPage: replace linked images in html page by
	* images from resources encoded in base64 String
	*
	*	Parameters:
	*		- IN	String strHtmlPage: html page with images linked
	*				through "@drawable/<resource name>"
	*
	*	Return:
	*		- String: html page with the images embedded
	***********************/
	private String addImagesFromResourceToHtmlPage(String strHtmlPage)
	{
		String strEndHtmlPage;
		String strTag; //<segment of tag to find out images>
		String strIdResourceName; //@Drawable/<name_of_image.png/jpg>
		String strRet=""; //String to return
		String strBase64; //Image encoded in Base64
		boolean bIsPngImage; //Indicate if is png image or not
		String IMG_TAG="<img";
		String SRC_FILE="data:image/png";
		String IMG_ID_RESOURCE_NAME="@drawable/";
		String TAG_END="/>";
		String ERROR_1="ERROR 1 imgage \"@drawable\" not found";
		String ERROR_2="ERROR 2 image IdResourceName not found";
		String ERROR_3="ERROR 3 image IdResourceName:\"";
		String ERROR_3_2="\" not found";
		int iIndexStartPage;
		int iIndexEndPage;
		int iIndexStartTag; //<pos start of tag to find out images>
		int iIndexEndTag; //<pos end of tag to find out images>
		int iIndexStartType; //<pos start of type png or not>
		int iIndexStartIdResourceName; //@Drawable/<name_of_image.png/jpg>
		int iIndexEndIdResourceName; //@Drawable/<name_of_image.png/jpg>
		int iIdResource; //Id of image from resource
		Bitmap oBitmap; //Image to read
		ByteArrayOutputStream oByteArrayOutputStream;
		byte[] arrayBytePng; //Image in bytes to encode

		iIndexStartPage=0;
		iIndexEndPage=strHtmlPage.length();
		do
		{
			iIndexStartTag=strHtmlPage.indexOf(IMG_TAG,iIndexStartPage);
			if (iIndexStartTag==-1)
			{
				break;
			}
			else
			{
				iIndexEndTag=strHtmlPage.indexOf(TAG_END,iIndexStartTag);
				if (iIndexEndTag==-1)
				{
					// An "<img" without a later "/>" ends the scan, and the rest of the page is
					// then copied unchanged below.
					break;
				}
				else
				{
					//Found out segment of tag <img til />
					iIndexEndTag+=2; //Including "/>"
					strTag=strHtmlPage.substring(iIndexStartTag,iIndexEndTag);
					iIndexStartType=strTag.indexOf(SRC_FILE);
					if (iIndexStartType!=-1)
					{
						bIsPngImage=true;
					}
					else
					{
						bIsPngImage=false;
					}
					// When the tag has no "data:image/png", iIndexStartType is -1 and indexOf
					// treats a negative start as 0, so the search then runs from the start of the
					// tag.
					iIndexStartIdResourceName=strTag.indexOf(IMG_ID_RESOURCE_NAME,iIndexStartType);
					if (iIndexStartIdResourceName==-1)
					{
						// On a failure the tag is dropped and only the error text is written in
						// its place; scanning resumes after the tag.
						strRet=strRet+strHtmlPage.substring(iIndexStartPage,iIndexStartTag)+" ["+ERROR_1+"] ";
						iIndexStartPage=iIndexEndTag;
						continue;
					}
					iIndexEndIdResourceName=strTag.indexOf("\"",iIndexStartIdResourceName);
					if (iIndexEndIdResourceName==-1)
					{
						strRet=strRet+strHtmlPage.substring(iIndexStartPage,iIndexStartTag)+" ["+ERROR_2+"] ";
						iIndexStartPage=iIndexEndTag;
						continue;
					}
					strIdResourceName=strTag.substring(iIndexStartIdResourceName+IMG_ID_RESOURCE_NAME.length(),iIndexEndIdResourceName).trim();
					// getIdentifier returns 0 when no drawable has that name.
					iIdResource=this.getResources().getIdentifier(strIdResourceName,"drawable",m_strPackageName);
					if (iIdResource==0)
					{
						strRet=strRet+strHtmlPage.substring(iIndexStartPage,iIndexStartTag)+" ["+ERROR_3+strIdResourceName+ERROR_3_2+"] ";
						iIndexStartPage=iIndexEndTag;
						continue;
					}
					oBitmap=BitmapFactory.decodeResource(this.getResources(),iIdResource);
					oByteArrayOutputStream=new ByteArrayOutputStream();
					if (bIsPngImage==true)
					{
						// PNG is lossless, so the quality 100 matters only for JPEG.
						oBitmap.compress(Bitmap.CompressFormat.PNG,100, oByteArrayOutputStream);
					}
					else
					{
						oBitmap.compress(Bitmap.CompressFormat.JPEG,100, oByteArrayOutputStream);
					}
					arrayBytePng=oByteArrayOutputStream.toByteArray();
					strBase64=Base64.encodeToString(arrayBytePng,Base64.DEFAULT);
					// The prefix copied stops just before "@drawable/" (tag start plus its offset
					// inside the tag). The Base64 text and a closing "\"/>" then replace
					// everything from there to the end of the tag, so attributes after the
					// resource name are not kept. E.g. a tag at 100 with "@drawable/" at offset 30
					// copies the page up to index 130.
					strRet=strRet+strHtmlPage.substring(iIndexStartPage,iIndexStartTag+iIndexStartIdResourceName)+strBase64+"\"/>";
					iIndexStartPage=iIndexEndTag;
				}
			}
		} while (true);
		// Copies whatever follows the last handled tag; with no "<img" at all the page is returned
		// unchanged.
		strEndHtmlPage=strHtmlPage.substring(iIndexStartPage,iIndexEndPage);
		strRet=strRet+strEndHtmlPage;
		return strRet;
	}



	/**************************************************************************
	* fillFileScrollView: method to fill the popupwindow with the directories
	* and files of the current path
	*
	*********************/
	private void fillFileScrollView()
	{

		//We remove files and directories list to add new
		m_OpenFile_FileScrollView.removeAllViews();
		// Both views are emptied here and the table is added back at the end, because a ScrollView
		// takes a single child.
		m_OpenFile_TableLayout_ListFiles.removeAllViews();

		//Event: OnClick TableRow, to open file or navigate a directory
		final View.OnClickListener oTableRowOnClickListener=new View.OnClickListener()
		{
			@Override
			public void onClick(View oView)
			{

				TableRow oTableRow=(TableRow)oView; //Tag to invert color and selected file to open
				// Each row holds the icon at child 0 and the name TextView at child 1; both
				// listeners rely on that order.
				TextView oTextView=(TextView)oTableRow.getChildAt(1);
				boolean bException=false; //true, Exception when read file
				File oFile=null; //To open the file (directory or file)
				String sFileName=new String(oTextView.getText().toString());
				try
				{
					oFile=new File(m_OpenFile_File_PathDir.getAbsolutePath(),sFileName);
				}
				catch (Exception oException)
				{
					bException=true;
					Bundle oBundle_Args=new Bundle();
					oBundle_Args.putCharSequence("1","2130903175 \""+sFileName+"\"");
					removeDialog(1);
					showDialog(1,oBundle_Args);
				}
				if (bException==false)
				{
					if (oFile.exists()==true)
					{
						if (oFile.isDirectory()==true)
						{
							//Browse directory selected
							m_OpenFile_File_PathDir=oFile.getAbsoluteFile();
							// The trailing "/" is only for display; m_OpenFile_File_PathDir itself
							// holds the path without it.
							m_OpenFile_TextView_PathDir.setText(m_OpenFile_File_PathDir.getAbsolutePath()+"/");
							fillFileScrollView(); //Refill files and directories
						}
						else
						{
							//Open file selected
							//If user want open the file? User must to configure in dialog and after call openFile
							Bundle oBundle_Args = new Bundle();
							oBundle_Args.putCharSequence("1",oTextView.getText());
							removeDialog(8);
							showDialog(8,oBundle_Args);
							//I open the file in confirm dialog after user can confirm
							m_OpenFile_File_File=oFile;
						}
					}
					else
					{
						//File or directory don't exist
						Bundle oBundle_Args=new Bundle();
						oBundle_Args.putCharSequence("1","2130903175 \""+sFileName+"\"");
						removeDialog(1);
						showDialog(1,oBundle_Args);
					}
				}
			}
		};

		//Event: OnTouch TableRow Invert colors
		View.OnTouchListener oTableRowOnTouchListener=new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View oView, MotionEvent oEvent)
			{

			TableRow oTableRow=(TableRow)oView; //Tag to invert color and selected file to open
			TextView oTextView=(TextView)oTableRow.getChildAt(1);
			TableRow oLastTableRowTouched=m_OpenFile_LastTableRowTouched;
			TextView oLastTextView;
				if (oLastTableRowTouched==null)
				{
					//User hasn't touched bunch TableRow yet
					m_OpenFile_LastTableRowTouched=oTableRow;
				}
				else
				{
					//User touched bunch TableRow
					oLastTextView=(TextView)oLastTableRowTouched.getChildAt(1);
					oLastTableRowTouched.setBackgroundColor(Color.WHITE);
					oLastTextView.setBackgroundColor(Color.WHITE);
					m_OpenFile_LastTableRowTouched=oTableRow;
				}
				oTableRow.setBackgroundColor(Color.RED);
				oTextView.setBackgroundColor(Color.RED);
				// Returning false leaves the event unconsumed, so the row's click listener still
				// runs after the highlight.
				return false;
			}
		};

		// If the path is not a directory, the empty table is still put back into the scroll view.
		if (m_OpenFile_File_PathDir.isDirectory()==true)
		{
			String oPath=m_OpenFile_File_PathDir.getAbsolutePath();
			String[] oListFiles=null;
			boolean bException=false; //Control if ocurred Exception in list()
			try //Get files and directories array quoted
			{
				oListFiles=m_OpenFile_File_PathDir.list();
			}
			catch (Exception oException) //Other exceptions
			{
				bException=true;
			}
			// list() returns null when the path cannot be read or is not a directory. Either way
			// the dialog is shown, and the scroll view is left empty because the return skips the
			// re-add below.
			if ((bException==true) ||
				(oListFiles==null))
			{
				//Error: Can't access to directory
				Bundle oBundle_Args=new Bundle();
				oBundle_Args.putCharSequence("1",getString(R.string.strOpenFile_Message_CantAccessDirectory));
				removeDialog(1);
				showDialog(1,oBundle_Args);
				return;
			}
			else
			{
				//We ordinate files and directories alphabetically quoted
				int iContFile=0;
				int iLen=oListFiles.length;
				Collator oCollator=Collator.getInstance();
				// The collator orders names by locale rules, and names it judges equal collapse to
				// one entry in the set.
				TreeSet<String> oTreeSetFiles=new TreeSet<String>(oCollator);
				for (int iCont=0;iCont<iLen;iCont++)
				{
					oTreeSetFiles.add(oListFiles[iCont]);
				}
				Iterator<String> oIteratorFiles=oTreeSetFiles.iterator();
				iLen=oTreeSetFiles.size();

				//We add to TableLayout directories contained in list
				m_OpenFile_LastTableRowTouched=null;
				// Two passes put directories first, then files. File names are written back into
				// the front of oListFiles, which fits because the set never holds more names than
				// the array.
				for (int iCont=0;iCont<iLen;iCont++)
				{
					String sFileName=oIteratorFiles.next();
					File oFile=new File(oPath,sFileName);
					boolean bIsDirectory=oFile.isDirectory();
					sFileName=oFile.getName();
					oFile.length();
					if (bIsDirectory==true)
					{
						//Is directory then we add them to TableLayout, other case add it to oListFiles

						TableRow oTableRow=new TableRow(this);
						oTableRow.setOrientation(TableRow.HORIZONTAL);
						oTableRow.setGravity(Gravity.LEFT);
						int iDip_32=(int)(32*m_fAppScreenDeviceScale+0.5);
						oTableRow.setBackgroundColor(Color.WHITE);
						// Sizes are dip times the scale, rounded by +0.5; e.g. scale 1.5 gives
						// 28*1.5+0.5=42.5, so 42 px.
						int iHeight=(int)(28*m_fAppScreenDeviceScale+0.5);
						int iWidth=iHeight;

						ImageView oImageView=new ImageView(this);
						oImageView.setImageResource(R.drawable.ic_folder);
						oImageView.setLayoutParams(new TableRow.LayoutParams(iWidth,iHeight));

						if (Build.VERSION.SDK_INT<16)
						{
							oImageView.setScaleType(ImageView.ScaleType.CENTER);
						}
						// The icon is scaled against 22 px; at 42 px that is about 1.91.
						oImageView.setScaleX(iWidth/22.0f);
						oImageView.setScaleY(iHeight/22.0f);
						oImageView.setPadding((int)(8*m_fAppScreenDeviceScale+0.5),(int)(4*m_fAppScreenDeviceScale+0.5),(int)(8*m_fAppScreenDeviceScale+0.5),0);
						oTableRow.addView(oImageView);

						TextView oTextView=new TextView(this);
						oTextView.setText(sFileName);
						oTextView.setBackgroundColor(Color.WHITE);
						oTextView.setAlpha(1);
						oTextView.setFocusable(false);
						oTextView.setFocusableInTouchMode(false);
						oTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
						oTextView.setTypeface(m_DefaultTypeface);
						oTextView.setPadding((int)(2*m_fAppScreenDeviceScale+0.5),(int)(10*m_fAppScreenDeviceScale+0.5),(int)(2*m_fAppScreenDeviceScale+0.5),(int)(10*m_fAppScreenDeviceScale+0.5));
						oTableRow.addView(oTextView);

						oTableRow.setOnClickListener(oTableRowOnClickListener);
						oTableRow.setOnTouchListener(oTableRowOnTouchListener);

						m_OpenFile_TableLayout_ListFiles.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)); //Please don't change, not work
						m_OpenFile_TableLayout_ListFiles.addView(oTableRow);
					}
					else
					{
						//Is file
						oListFiles[iContFile]=new String(sFileName);
						iContFile++;
					}
				}

				//We add to TableLayout files contained in list
				iLen=iContFile;
				for (int iCont=0;iCont<iLen;iCont++)
				{
					String sFileName=oListFiles[iCont];
					File oFile=new File(oPath,sFileName);
					boolean bIsDirectory=oFile.isDirectory();
					sFileName=oFile.getName();
					oFile.length();
					if (bIsDirectory==false)
					{
						//Is file then we add it to TableLayout

						TableRow oTableRow=new TableRow(this);
						oTableRow.setOrientation(TableRow.HORIZONTAL);
						oTableRow.setGravity(Gravity.LEFT);
						int iDip_32=(int)(32*m_fAppScreenDeviceScale+0.5);
						oTableRow.setBackgroundColor(Color.WHITE);
						int iHeight=(int)(28*m_fAppScreenDeviceScale+0.5);
						int iWidth=iHeight;

						ImageView oImageView=new ImageView(this);
						oImageView.setImageResource(R.drawable.ic_document);
						oImageView.setLayoutParams(new TableRow.LayoutParams(iWidth,iHeight));

						if (Build.VERSION.SDK_INT<16)
						{
							oImageView.setScaleType(ImageView.ScaleType.CENTER);
						}
						oImageView.setScaleX(iWidth/22.0f);
						oImageView.setScaleY(iHeight/22.0f);
						oImageView.setPadding((int)(8*m_fAppScreenDeviceScale+0.5),(int)(4*m_fAppScreenDeviceScale+0.5),(int)(8*m_fAppScreenDeviceScale+0.5),0);
						oTableRow.addView(oImageView);

						TextView oTextView=new TextView(this);
						oTextView.setText(sFileName);
						oTextView.setBackgroundColor(Color.WHITE);
						oTextView.setAlpha(1);
						oTextView.setFocusable(false);
						oTextView.setFocusableInTouchMode(false);
						oTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
						oTextView.setTypeface(m_DefaultTypeface);
						oTextView.setPadding((int)(2*m_fAppScreenDeviceScale+0.5),(int)(10*m_fAppScreenDeviceScale+0.5),(int)(2*m_fAppScreenDeviceScale+0.5),(int)(10*m_fAppScreenDeviceScale+0.5));
						oTableRow.addView(oTextView);

						oTableRow.setOnClickListener(oTableRowOnClickListener);
						oTableRow.setOnTouchListener(oTableRowOnTouchListener);

						m_OpenFile_TableLayout_ListFiles.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)); //Please don't change, not work
						m_OpenFile_TableLayout_ListFiles.addView(oTableRow);
					}
				}
			}
		}
		m_OpenFile_FileScrollView.addView(m_OpenFile_TableLayout_ListFiles);
		m_OpenFile_FileScrollView.scrollTo(0,0);

	}



	/**************************************************************************
	* openFileYes: open file and actualize text view with text program
	*
	*	Return:
	*		- boolean: true if success and false error
	*********************/
	protected boolean openFileYes()
	{

		boolean bRet=true; //To return
		FileInputStream oFileRead=null; //To read file
		try
		{
			oFileRead=new FileInputStream(m_OpenFile_File_File);
			// The name is taken only after the stream opens, so a failed open keeps the former
			// name.
			m_OpenFile_File_Name=m_OpenFile_File_File.getName();
		}
		catch (Exception oException) //Other exceptions
		{
			Bundle oBundle_Args=new Bundle();
			oBundle_Args.putCharSequence("1",String.format("%s \"%s\"",getString(R.string.strOpenFile_Message_CantReadFile),m_OpenFile_File_File.getName()));
			removeDialog(1);
			showDialog(1,oBundle_Args);
			if (oFileRead!=null)
			{
				try
				{
					oFileRead.close();
				}
				catch (Exception oException2) {}
			}
			return false;
		}
		// Reset so that a failed read leaves 0 rather than the length of the previous file.
		m_OpenFile_arrayByte_Length=0;
		try
		{
			// One read call only: at most the buffer length is loaded, a longer file is cut there,
			// and read may return fewer bytes than the file holds. An empty file gives -1, which
			// the test below treats like 0.
			m_OpenFile_arrayByte_Length=oFileRead.read(m_OpenFile_arrayByte_Buffer,0,m_OpenFile_arrayByte_Buffer.length);
		}
		catch (Exception oException3)
		{
			Bundle oBundle_Args=new Bundle();
			oBundle_Args.putCharSequence("1",String.format("%s \"%s\"",getString(R.string.strOpenFile_Message_CantReadFile),m_OpenFile_File_File.getName()));
			removeDialog(1);
			showDialog(1,oBundle_Args);
			return false;
		}
		try
		{
			oFileRead.close();
		}
		catch (Exception oException4) {}

		// The popup is closed and the open button re-enabled only if the popup is still showing.
		if ((m_OpenFile_PopupWindow!=null) &&
			(m_OpenFile_PopupWindow.isShowing()==true))
		{
			m_OpenFile_PopupWindow.dismiss();
			m_OpenFile_PopupWindow=null;
			m_Button_OpenCNCProgram.setEnabled(true);
		}

		if (m_OpenFile_arrayByte_Length>0)
		{
			// Bytes are decoded with the platform default charset.
			m_TextProgram=new String(m_OpenFile_arrayByte_Buffer,0,m_OpenFile_arrayByte_Length);
		}
		else
		{
			m_TextProgram=new String("");
		}

		//Actualize program text view
		m_TextView_Program.setText(m_TextProgram);
		m_TextView_TitleProgramFile.setText(m_OpenFile_File_Name);
		checkSintaxProgram();

		return bRet;
	}

}
