package net.sourceforge.galvira;

import android.app.Activity;

/**
 * The fields below hold the state of the script parser. gCodeScript_sintaxParser resets them when
 * it starts, so they reflect only the latest parse.
 */
public class MainActivity extends Activity implements Runnable {

	private int m_iNumWarningsSintaxOk=0;
	
	/**
	 * This is the script text read by gCodeScript_sintaxParser, and it must be non-null when
	 * parsing starts.
	 */
	private String m_TextProgram;
	/**
	 * This is taken from m_TextProgram at the start of each parse.
	 */
	private int    m_textProgram_Length;
	/**
	 * These are the position and line of the next token, and both start at 0 for every parse.
	 */
	private int    m_textProgram_PosNextToken;
	private int    m_textProgram_LineNextToken;
	/**
	 * This line range is passed with every instruction the parser adds.
	 */
	private int    m_textProgram_LineNextTokenIni;
	private int    m_textProgram_LineNextTokenEnd;

	private int    m_textProgram_LineErrorSintax;
	
	private int    m_TextProgram_PosErrorSintax;
	private boolean m_TextProgram_SintaxOk;

	/**
	 * This holds the value of the last number read through gCodeScript_getNextTokenNumber. The
	 * parser reads it right after each such call.
	 */
	private double m_TextProgram_TokenNumberValue;

	/**
	 * These three counters are reset to 0 at the start of each parse.
	 */
	private int m_ProgramArrayInteger_Position;
	private int m_ProgramArrayInteger_Length;
	private int m_ProgramArrayDouble_Length;	
	
	//Parses m_TextProgram token by token and adds one instruction per statement.
	//Returns false at the first syntax error, true at the end of the program.
	protected boolean gCodeScript_sintaxParser()
	{
		int iParamInt1;        	
		double dParam1,dParam2,dParam3,dParam4,dParam5,dParam6;   	

		// iToken starts at 0 so the loop condition holds on entry.
		int iToken=0;
		// Parse state is reset here, so calling the method again starts from the first position
		// and from zero counts.
		m_textProgram_PosNextToken=0;
		m_textProgram_LineNextToken=0;
		m_TextProgram_PosErrorSintax=0;
		m_textProgram_LineErrorSintax=0;
		m_TextProgram_SintaxOk=true;
		m_iNumWarningsSintaxOk=0;
		// m_TextProgram must be set before the call, because a null text throws
		// NullPointerException here.
		m_textProgram_Length=m_TextProgram.length();
		// The instruction counts begin at zero for each parse.
		m_ProgramArrayInteger_Length=0;
		m_ProgramArrayDouble_Length=0;
		m_ProgramArrayInteger_Position=0;
		

	// Every case that completes leaves iToken at 5, so the loop condition never stops the loop.
	// Parsing ends only through the returns: true at token 2, false at any mismatch.
	while(iToken!=2)
	{
			// Token 1 ends the parse with false and token 2 with true. When the first token is 2,
			// the method returns true without adding any instruction.
			iToken=gCodeScript_getNextToken();
			if(iToken==1) return false;
			if(iToken==2) return true;
			
			switch(iToken)
			{
		   	    // In the form without arguments, the keyword token must be followed by exactly 3,
		   	    // then 4, then 5. Anything placed between 3 and 4 rejects the program. Cases 30 to
		   	    // 39, 44, 49 and 70 to 72 follow the same form.
		   	    case 29:
		   	    
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false;
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;
		   	    	
		   	    	// The instruction code equals the keyword token, and the 0 fills the integer
		   	    	// argument. The line range is read after token 5 has been consumed, so it
		   	    	// holds whatever the tokenizer left in these fields for this statement.
		   	    	addInstruction(29,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   	    	
		   			break;
		   			
		   	    case 30:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;
		                	
		   	    	addInstruction(30,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   	    	
		   	    case 31:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;

		   	    	addInstruction(31,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 32:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;

		   	    	addInstruction(32,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case 33:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false;
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;

		   	    	addInstruction(33,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case 34:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;
		   	    	
		   	    	addInstruction(34,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 35:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;

		   	    	addInstruction(35,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 36:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;
		   	    	
		   	    	addInstruction(36,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);		   	    	
		   			break;

		   	    case 37:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;

		   	    	addInstruction(37,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case 38:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;

		   	    	addInstruction(38,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case 39:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;

		   	    	addInstruction(39,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case 40:
		   	     	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false;
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	// The token just read is handed to gCodeScript_getNextTokenNumber together
		   	     	// with the number. The token it returns is the one after the number, and that
		   	     	// token is what the following checks compare against 4 or 6.
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	// The cast comes before the checks so the equality test can use it. A fraction
		   	    	// such as 2.5 casts to 2 and fails. A value past the int range such as 3e9
		   	    	// casts to 2147483647 and fails. NaN casts to 0 and fails. Only whole numbers
		   	    	// from 0 to 2147483647 reach addInstruction.
		   	    	iParamInt1=(int)m_TextProgram_TokenNumberValue;
		   	     	if(m_TextProgram_TokenNumberValue<0) return false;
		   	    	if(m_TextProgram_TokenNumberValue!=iParamInt1) return false;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	// The value goes in as an int, already checked to be a whole number of at
		   	    	// least 0.
		   	    	addInstruction(40,iParamInt1,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    // This case never adds instruction 41. It adds 42 when there is no argument and 43
		   	    // when there is one.
		   	    case 41:
		   	     	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false;   		
		   	    	
		   	     	//Without parameter: instruction 42; with one: instruction 43 with the value scaled by 1000.
		   	     	iToken=gCodeScript_getNextToken();
		   	     	// Token 4 directly after token 3 selects the form without an argument.
		   	     	if(iToken==4)
		   	     	{ 
		   	     		// Even the form without an argument must end with token 5. The break
		   	     		// leaves iToken at 5, the same as every other case.
		   	     		iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;
		   	     		addInstruction(42,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   	     		break;
		   	     	}
		   	     	
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	    	if(dParam1<0) return false;
		   	    	// The value is scaled by 1000 and truncated toward zero: 2.5 gives 2500 and
		   	    	// 0.0004 gives 0. Anything above 2147483.647 saturates at 2147483647 through
		   	    	// the cast. A result of 0 still produces instruction 43, not 42.
		   	    	iParamInt1=(int)(dParam1*1000);
		   	    	
		   	    	// Only one argument is allowed here. A token 6 after the number makes this
		   	    	// test fail.
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(43,iParamInt1,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   	    	
		   			break;

		   	    case 44:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false;
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;

		   	    	addInstruction(44,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case 45:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	iParamInt1=(int)m_TextProgram_TokenNumberValue;
		   	     	if(m_TextProgram_TokenNumberValue<0) return false;
		   	     	// The accepted range is 0 to 100 inclusive, whole numbers only: 100 passes,
		   	     	// while 100.5 and 101 fail.
		   	     	if(m_TextProgram_TokenNumberValue>100) return false;
		   	    	if(m_TextProgram_TokenNumberValue!=iParamInt1) return false;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(45,iParamInt1,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 46:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	iParamInt1=(int)m_TextProgram_TokenNumberValue;
		   	     	if(m_TextProgram_TokenNumberValue<0) return false;
		   	     	// This case uses the same 0 to 100 whole-number rule as case 45.
		   	     	if(m_TextProgram_TokenNumberValue>100) return false;
		   	    	if(m_TextProgram_TokenNumberValue!=iParamInt1) return false;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(46,iParamInt1,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case 47:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	iParamInt1=(int)m_TextProgram_TokenNumberValue;
		   	     	if(m_TextProgram_TokenNumberValue<0) return false;
		   	    	if(m_TextProgram_TokenNumberValue!=iParamInt1) return false;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(47,iParamInt1,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 48:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	// Each argument except the last must be followed by token 6. The last one must
		   	     	// be followed by token 4, which is checked after the final read.
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	// The three values are passed as read, with any sign or fraction. Cases 50,
		   	    	// 51, 53, 55, 57, 59, 61 and 63 take three values the same way.
		   	    	addInstruction(48,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 49:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false;
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;

		   	    	addInstruction(49,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 50:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(50,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case 51:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(51,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 52:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	// The four values are passed without checks. Cases 54, 56, 58, 60, 62 and 73
		   	    	// take four values the same way.
		   	    	addInstruction(52,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 53:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(53,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 54:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(54,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 55:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(55,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   	    	break;
		   	    	
		   	    case 56:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(56,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 57:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(57,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   	    	break;
		   	    	
		   	    case 58:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(58,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 59:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(59,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   	    	break;
		   	    	
		   	    case 60:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(60,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 61:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(61,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   	    	              
		   	    	break;
		   	    case 62:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(62,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case 63:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false;
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(63,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 64:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	// The two values are passed without checks. Cases 65 to 69 take two values the
		   	    	// same way.
		   	    	addInstruction(64,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 65:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(65,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   	    case 66:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(66,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;	
		   			
		   	    case 67:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(67,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;	

		   	    case 68:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(68,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;	

		   	    case 69:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(69,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;	
		   			
		   	    case 70:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false;
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;

		   	    	addInstruction(70,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   	    case 71:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;
		   	    	
		   	    	addInstruction(71,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   	    	
		   			break;
		   			
		   	    case 72:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=4) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;
		   	    	
		   	    	addInstruction(72,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);		   	    	
		   			break;

		   	    case 73:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(73,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   	    	break;
		   	    	
		   	    // The first four values pass unchecked. Only the fifth is restricted.
		   	    case 74:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam5=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	// The fifth value must be positive, and it is tested before the closing token.
		   	    	// So a statement wrong in both places fails here, with the same false result.
		   	    	if(dParam5<=0.0) return false;

		   	    	// iParamInt1 serves only the whole-number test, and the instruction receives
		   	    	// dParam5 as a double. Together with the check above, 3 passes while 0, -1 and
		   	    	// 2.5 fail.
		   	    	iParamInt1=(int)dParam5;
		   	     	if(dParam5!=iParamInt1) return false;
		   	    	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(74,dParam1,dParam2,dParam3,dParam4,dParam5,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   			break;

		   	    case 75:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam5=m_TextProgram_TokenNumberValue;
		   	     	// In case 75 the fifth value has no sign or range check.
		   	     	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(75,dParam1,dParam2,dParam3,dParam4,dParam5,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   			break;

		   	    case 76:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam5=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam6=m_TextProgram_TokenNumberValue;
		   	     	
		   	    	if(dParam6<=0.0) return false;
		   	    	
		   	    	// As in case 74, iParamInt1 only tests that dParam6 is whole, and the double
		   	    	// is what gets stored. For example, 4 passes while 0 and 1.5 fail.
		   	    	iParamInt1=(int)dParam6;
		   	     	if(dParam6!=iParamInt1) return false;
		   	     	
		   	     	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	// The first five values pass unchecked. Only the sixth must be a positive
		   	    	// whole number.
		   	    	addInstruction(76,dParam1,dParam2,dParam3,dParam4,dParam5,dParam6,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case 77:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam5=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	// In case 77 the fifth value must be positive but may be fractional, so 0.5
		   	    	// passes. There is no whole-number test, unlike cases 74 and 76.
		   	    	if(dParam5<=0.0) return false;
		   	     	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(77,dParam1,dParam2,dParam3,dParam4,dParam5,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case 78:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=3) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=6) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam5=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	// In case 78 the fifth value must be positive and may be fractional. The
		   	    	// sixth, read below, must be a positive whole number.
		   	    	if(dParam5<=0.0) return false;
		   	     	if(iToken!=6) return false;		  	
		   	     	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==1) return false;
		   	    	dParam6=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(dParam6<=0.0) return false;

		   	    	iParamInt1=(int)dParam6;
		   	     	if(dParam6!=iParamInt1) return false;
		   	     	
		   	    	if(iToken!=4) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=5) return false;		   	    	

		   	    	addInstruction(78,dParam1,dParam2,dParam3,dParam4,dParam5,dParam6,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   	    // Any other token at the start of a statement rejects the program. This includes
		   	    // 3, 4, 5 and 6, so a statement made of token 5 alone is an error.
		   	    default:
			        return false;
			}
	 } 
            return true;
	}
	

}
