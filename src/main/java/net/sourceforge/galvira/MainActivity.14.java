package net.sourceforge.galvira;

import android.app.Activity;
import android.os.Bundle;

/**
 * Keeps the parsed program as two parallel arrays: three ints per instruction in the integer
 * buffer, with any double parameters appended to the double buffer.
 */
public class MainActivity extends Activity implements Runnable {

	private int m_ProgramArrayInteger_Length;
	/**
	 * Per instruction: packed source line, instruction code, then either the integer parameter or
	 * the start index of its doubles.
	 */
	private int[] m_ProgramArrayInteger_Buffer; // Each element is 4 bytes
	private int m_ProgramArrayDouble_Length;
	private double[] m_ProgramArrayDouble_Buffer; // Each element is 8 bytes
	
	/**
	 * Appends one instruction whose single parameter is stored directly in the third int slot.
	 */
	protected void addInstruction(int iInstruction, int iParam, int iLineIni, int iLineEnd) // Only if the instruction has one parameter
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+3 >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			// The size shown in the message is the fixed value 102400, not the array length.
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), 100 * 1024)); // Max buffer size
			// Removing first makes the dialog get built again with these arguments instead of
			// reusing an earlier one.
			removeDialog(1); // int id
			showDialog(1, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;

			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iParam;
		}
	}
	
	/**
	 * Same record as the one-parameter form, but the third slot points at the doubles appended
	 * below.
	 */
	protected void addInstruction(int iInstruction, double dNumberParam1, double dNumberParam2, int iLineIni, int iLineEnd)
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+3 >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), 100 * 1024)); // Max buffer size
			removeDialog(1); // int id
			showDialog(1, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;
			
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			// This is the index of the first double before appending. Only the start is stored,
			// not how many doubles follow.
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = m_ProgramArrayDouble_Length;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam1;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam2;
		}
	}
	
	protected void addInstruction(int iInstruction, double dNumberParam1, double dNumberParam2, double dNumberParam3, int iLineIni, int iLineEnd)
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+3 >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), 100 * 1024)); // Max buffer size
			removeDialog(1); // int id
			showDialog(1, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;

			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = m_ProgramArrayDouble_Length;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam1;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam2;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam3;
		}
	}
	
	protected void addInstruction(int iInstruction, double dNumberParam1, double dNumberParam2, double dNumberParam3, double dNumberParam4, int iLineIni, int iLineEnd)
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+3 >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), 100 * 1024)); // Max buffer size
			removeDialog(1); // int id
			showDialog(1, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;

			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = m_ProgramArrayDouble_Length;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam1;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam2;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam3;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam4;
		}
	}
	
	protected void addInstruction(int iInstruction, double dNumberParam1, double dNumberParam2, double dNumberParam3, double dNumberParam4, double dNumberParam5, int iLineIni, int iLineEnd)
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+3 >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), 100 * 1024)); // Max buffer size
			removeDialog(1); // int id
			showDialog(1, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;

			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = m_ProgramArrayDouble_Length;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam1;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam2;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam3;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam4;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam5;
		}
	}
	
	protected void addInstruction(int iInstruction, double dNumberParam1, double dNumberParam2, double dNumberParam3, double dNumberParam4, double dNumberParam5, double dNumberParam6, int iLineIni, int iLineEnd)
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+3 >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), 100 * 1024)); // Max buffer size
			removeDialog(1); // int id
			showDialog(1, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;

			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = m_ProgramArrayDouble_Length;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam1;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam2;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam3;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam4;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam5;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam6;
		}
	}
	
	/**
	 * Numeric value of the most recent number token. Case 7 below flips its sign.
	 */
	private double m_TextProgram_TokenNumberValue;
	
	/**
	 * Reads the number that should follow, according to iTokenExpected. Any other code returns 1
	 * without reading a token.
	 */
	protected int gCodeScript_getNextTokenNumber(int iTokenExpected)
	{
		int iToken;
		
		// Returned when the expected token does not follow
		iToken = 1;
		
		switch (iTokenExpected) {
			// Only a positive number is expected
			case 8:
				// If the next token is not 9, it has still been consumed and 1 is returned.
				if (gCodeScript_getNextToken() == 9) // Optional
					iToken = gCodeScript_getNextToken();
				
				break;
			
			// Any number, positive or negative, is expected
			case 7:
				if (gCodeScript_getNextToken() == 9) { // Optional
					// The sign is flipped before the following token is read.
					m_TextProgram_TokenNumberValue = - m_TextProgram_TokenNumberValue; // A negative value
					
					iToken = gCodeScript_getNextToken();
				}
				
				break;
			
			case 9:
				// Whatever token comes next is returned as is.
				iToken = gCodeScript_getNextToken(); // Mandatory
				
				break;
				
			default:
				break;
		}
		
		return iToken;
	}
	
}
