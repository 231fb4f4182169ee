package net.sourceforge.galvira;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MainActivity extends Activity implements Runnable
{
    private ScrollView m_ScrollView_Program=null;
    private LinearLayout m_LinearLayout_RunLineProgram=null;
    private TextView m_TextView_PreRunLineProgram1=null;
    private TextView m_TextView_PreRunLineProgram2=null;
    private TextView m_TextView_CurrentRunLineProgram1=null;
    private TextView m_TextView_CurrentRunLineProgram2=null;
    private int m_RunProgram_HighlightNextInstruction_iLineRunIni=0;
    private int m_RunProgram_HighlightNextInstruction_iLineRunWidth=0;
    public Activity m_ActivityUI=this;
    private int m_iScaledTextSize_1=1;
    private int m_iScaledTextSize_10=10;
    private int m_iScaledTextSize_12=12;
    private int m_iScaledTextSize_14=14;
    private int m_iScaledTextSize_22=22;
    private int m_iScaledTextSize_24=24;
    private Typeface m_DefaultTypeface=null;
    private int m_iHeightInPixelsOneProgramLine=0;
    
    /**
     * Rebuilds the yellow overlay for program line iLineRunIni (1-based), spanning iLineRunWidth
     * lines, and scrolls the program view so it lines up. The overlay is built from padding views
     * and highlighted views whose text sizes set their heights.
     */
    protected void runProgram_HighlightNextInstruction(int iLineRunIni_,int iLineRunWidth_)
    {
        // These values go through fields because the posted Runnable reads them later. A second
        // call before it runs overwrites both, so that Runnable draws the newer values.
        m_RunProgram_HighlightNextInstruction_iLineRunIni=iLineRunIni_;
        m_RunProgram_HighlightNextInstruction_iLineRunWidth=iLineRunWidth_;
        m_ActivityUI.runOnUiThread(new Runnable() {public void run()
        {int iLineRunIni=m_RunProgram_HighlightNextInstruction_iLineRunIni;
         int iLineRunWidth=m_RunProgram_HighlightNextInstruction_iLineRunWidth;
            // The four views are recreated on every call, so the layout only ever holds the four
            // added at the end.
            m_LinearLayout_RunLineProgram.removeAllViews();
            m_TextView_PreRunLineProgram1=null;
            m_TextView_PreRunLineProgram2=null;
            m_TextView_CurrentRunLineProgram1=null;
            m_TextView_CurrentRunLineProgram2=null;
        m_TextView_PreRunLineProgram1=new TextView(MainActivity.this);
        m_TextView_PreRunLineProgram1.setId(267386943);
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,14.0F);
        m_TextView_PreRunLineProgram1.setTypeface(m_DefaultTypeface);
        m_TextView_PreRunLineProgram1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        m_TextView_PreRunLineProgram1.setBackgroundColor(Color.TRANSPARENT);
            // A single space gives the view one line of height even with no content, and each
            // appended "\n" adds another line.
            m_TextView_PreRunLineProgram1.setText(" ");        
        m_TextView_PreRunLineProgram2=new TextView(MainActivity.this);
        m_TextView_PreRunLineProgram2.setId(267386944);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,14.0F);
        m_TextView_PreRunLineProgram2.setTypeface(m_DefaultTypeface);
        m_TextView_PreRunLineProgram2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.TRANSPARENT);
            m_TextView_PreRunLineProgram2.setText(" ");        
        m_TextView_CurrentRunLineProgram1=new TextView(MainActivity.this);
        m_TextView_CurrentRunLineProgram1.setId(267386945);
        m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,14.0F);
        m_TextView_CurrentRunLineProgram1.setTypeface(m_DefaultTypeface);
        m_TextView_CurrentRunLineProgram1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.TRANSPARENT);
            m_TextView_CurrentRunLineProgram1.setText(" ");        
        m_TextView_CurrentRunLineProgram2=new TextView(MainActivity.this);
        m_TextView_CurrentRunLineProgram2.setId(267386946);
        m_TextView_CurrentRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,14.0F);
        m_TextView_CurrentRunLineProgram2.setTypeface(m_DefaultTypeface);
        m_TextView_CurrentRunLineProgram2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        m_TextView_CurrentRunLineProgram2.setBackgroundColor(Color.TRANSPARENT);
            m_TextView_CurrentRunLineProgram2.setText(" ");        

	    int iScrollToY=iLineRunIni-4;
	    iScrollToY*=m_iHeightInPixelsOneProgramLine;
	    m_ScrollView_Program.scrollTo(0,iScrollToY);

	    int iCont;
if(iLineRunIni==1)
{
	if(iLineRunWidth!=1)
	{
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_1);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_10);
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
            m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            // Appends iLineRunWidth-2 newlines, so the view spans iLineRunWidth-1 lines. Together
            // with the yellow one-line view above it, the highlight covers iLineRunWidth lines.
            // For example, a width of 4 gives 2 newlines and 3 lines.
            for(iCont=2;iCont<iLineRunWidth;iCont++)m_TextView_CurrentRunLineProgram1.append("\n");
            m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.YELLOW);
	}
	else
	{
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_1);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
	}

}
else if(iLineRunIni==2)
{
	if(iLineRunWidth!=1)
	{
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_10);
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
            m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            for(iCont=2;iCont<iLineRunWidth;iCont++)m_TextView_CurrentRunLineProgram1.append("\n");
            m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.YELLOW);
	}
	else
	{
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
	}
}
else if(iLineRunIni==3)
{
	if(iLineRunWidth!=1)
	{
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_24);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_10);
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
            m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            for(iCont=2;iCont<iLineRunWidth;iCont++)m_TextView_CurrentRunLineProgram1.append("\n");
            m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.YELLOW);
	}
	else
	{
        // With a line height of 16, a larger text size fills the gap above the highlight. Any
        // other height pads with an extra newline instead.
        if(m_iHeightInPixelsOneProgramLine==16)
        {
            m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_24);
            m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
            m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
        }
        else
        {
            m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            m_TextView_PreRunLineProgram1.append("\n");
            m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
            m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
        }
	}
}
else
{
    if(iLineRunWidth==1)
    {
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            for(iCont=4;iCont<iLineRunIni;iCont++)m_TextView_PreRunLineProgram1.append("\n");
            if(m_iHeightInPixelsOneProgramLine==16)
            {
                m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_22);
            }
            else
            {
                m_TextView_PreRunLineProgram1.append("\n");
                m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
            }
        m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
        m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.YELLOW);
    }
    else
    {
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            for(iCont=4;iCont<iLineRunIni;iCont++)m_TextView_PreRunLineProgram1.append("\n");
        // Here PreRunLineProgram2 is only an uncoloured spacer, and the highlight starts at
        // CurrentRunLineProgram1.
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_22);
            m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_10);
            m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.YELLOW);
        m_TextView_CurrentRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
        for(iCont=2;iCont<iLineRunWidth;iCont++)m_TextView_CurrentRunLineProgram2.append("\n");
        m_TextView_CurrentRunLineProgram2.setBackgroundColor(Color.YELLOW);
    }
        
}

       // The views are added in this order so that the padding sits before the highlighted views.
       m_LinearLayout_RunLineProgram.addView(m_TextView_PreRunLineProgram1);
       m_LinearLayout_RunLineProgram.addView(m_TextView_PreRunLineProgram2);
       m_LinearLayout_RunLineProgram.addView(m_TextView_CurrentRunLineProgram1);
       m_LinearLayout_RunLineProgram.addView(m_TextView_CurrentRunLineProgram2);
      }});

	      // This runs on the calling thread right after posting, so the overlay may not have been
	      // rebuilt yet.
	      usbThreadWaitForUpdateScreenInformation();
    }
}
