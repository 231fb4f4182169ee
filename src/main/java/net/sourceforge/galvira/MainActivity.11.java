package net.sourceforge.galvira;

import android.app.Activity;
import java.util.Locale;

/**
 * Holds the G-code parser state and the parser that turns program text into instructions.
 */
public class MainActivity extends Activity implements Runnable {

    private String m_TextProgram;
    private int m_textProgram_PosNextToken;
    private int m_textProgram_LineNextToken;
    private int m_textProgram_LineNextTokenIni;
    private int m_textProgram_LineNextTokenEnd;
    private int m_TextProgram_PosErrorSintax;
    private int m_textProgram_LineErrorSintax;

    /**
     * The count grows on every unsupported word, while the string lists each distinct word once,
     * each followed by a space.
     */
    private int m_iNumWarningsSintaxOk=0;
    private String m_strWarningsSintaxOk=null;
	
    private int m_textProgram_Length;

    private boolean m_TextProgram_SintaxOk;
    /**
     * Value of the last token 9 returned by gCode_getNextToken. Read it before fetching another
     * token.
     */
    private double m_TextProgram_TokenNumberValue;

    private int m_ProgramArrayInteger_Position;
    private int m_ProgramArrayInteger_Length;
    private int m_ProgramArrayDouble_Length;

    private boolean m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue;
    private boolean m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue;
    private int m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3;
    /**
     * Stays -1 until the first G0, G1, G2, G3, G81, G82 or G83 of a parse.
     */
    private int m_Program_iCurrentModalGCode;


	/*
	 * Parses m_TextProgram token by token and turns its G, M and parameter words into
	 * program instructions. Unsupported codes are collected in m_strWarningsSintaxOk.
	 */
	protected boolean gCode_sintaxParser() {
		
		// Returns true when the end of text is reached with every word valid, and false at the
		// first invalid word. m_TextProgram must not be null, since its length is read. Each call
		// resets the warnings, the instruction array lengths, the modal code to -1, XYZ handling
		// to absolute and the plane to 0. The arc centre flag is left as it was. Position tracking
		// starts at 0, 0, 0.
		int iToken;
		double dAbsoluteCoordinateX=0, dAbsoluteCoordinateY=0, dAbsoluteCoordinateZ=0;
		double dNumberParamX=0, dNumberParamY=0, dNumberParamZ=0;
		double dNumberParamI=0, dNumberParamJ=0, dNumberParamK=0;
		double dNumberParamR=0;
		// L starts at 1, but it is only sent when an L word in the block set bCoordinateL.
		double dNumberParamL=1;
		double dNumberParamP=0;
		double dNumberParamQ=0;

		boolean bCoordinateX, bCoordinateY, bCoordinateZ;
		boolean bCoordinateI, bCoordinateJ, bCoordinateK;
		boolean bCoordinateR;
		int iSpindleSpeed;
		boolean bNotGetNextToken=false;
		int iLastToken=0;
		boolean bUseCurrentModalGCode=false;
		double dSpindleSpeedRPM;
		String message;

		boolean bCoordinateL;
		int iParamL;

		m_textProgram_PosNextToken=0;
		m_textProgram_LineNextToken=0;
		m_TextProgram_PosErrorSintax=0;
		m_textProgram_LineErrorSintax=0;
		m_TextProgram_SintaxOk=true;
		m_iNumWarningsSintaxOk=0;
		m_strWarningsSintaxOk="";

		m_textProgram_Length= m_TextProgram.length();
		
		m_ProgramArrayInteger_Length=0;
		m_ProgramArrayDouble_Length=0;

		m_ProgramArrayInteger_Position=0;
		
		m_Program_iCurrentModalGCode=-1;
        m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue=false;
        m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3=0;

		iToken=0;
		
		while(iToken!=2) {
			if(bNotGetNextToken) {
				bNotGetNextToken=false;
			}
			else {
				iToken=gCode_getNextToken();
			}
			// Token 1 fails the parse and token 2 accepts it.
			if(iToken==1) return(false);
			else if(iToken==2) return(true);
			switch(iToken) {
				// An empty line, or the end of a block already handled, needs no action.
				case 10:
				break;
				
				// The number must be a non-negative whole value. It is checked only and not
				// stored.
				case 11:
					iToken=gCode_getNextToken();
					if(iToken!=9) return(false);
					dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int)dSpindleSpeedRPM;
					if(dSpindleSpeedRPM!=(double)iSpindleSpeed) return(false);
				break;
				
				case 12:		// G

					// A block that starts with a coordinate repeats the current modal G code
					if(bUseCurrentModalGCode) {
						// When a motion code is replayed before any has been seen,
						// m_Program_iCurrentModalGCode is still -1. The negative check below then
						// returns false, so a program that opens with a bare coordinate fails the
						// parse.
						iToken=9;
						dSpindleSpeedRPM=(double)m_Program_iCurrentModalGCode;
					}
					else {
						iToken=gCode_getNextToken();
						if(iToken!=9) return(false);
						dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					}
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int)dSpindleSpeedRPM;
					// Only whole codes, and fractional codes whose integer part is 90 or 91, reach
					// the switch. Any other fraction, for example G64.1, is recorded as a warning
					// and parsing goes on with the next token. The cast truncates, so G90.1
					// arrives as case 90 with the full value still in dSpindleSpeedRPM.
					if((dSpindleSpeedRPM!=(double)iSpindleSpeed) && (iSpindleSpeed!=90) && (iSpindleSpeed!=91)) {
						if(dSpindleSpeedRPM!=(double)iSpindleSpeed) {

							message = String.format(Locale.US, "G%f", dSpindleSpeedRPM);

							// This trims the trailing zeros that %f always prints, and it never
							// goes below the first character. For G64.1 the format gives
							// "G64.100000", the loop stops at the '1', and the warning text
							// becomes "G64.1 ". Locale.US keeps the decimal separator a '.' on
							// every device locale.
							iParamL = message.getBytes().length-1;
							while(true) {
								if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
									break;
								}
								iParamL--;
							}
							message = message.substring(0, iParamL + 1) + " ";

						}
						else {
							message = String.format("G%d ", iSpindleSpeed);
						}

						// Each distinct code appears once in the warning text, but the counter
						// below grows on every occurrence. Three G64.1 words give "G64.1 " and a
						// count of 3.
						if(!m_strWarningsSintaxOk.contains(message)) {
							m_strWarningsSintaxOk = m_strWarningsSintaxOk + message;
						}

						m_iNumWarningsSintaxOk++;
						// The value token has already been consumed here and nothing is emitted
						// for this word.
						continue;
					}

					switch(iSpindleSpeed) {
						case 0:		// G0 Rapid positioning
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							// In absolute mode the parameters start at the last tracked position,
							// so axes missing from the block keep their value. In relative mode
							// they start at zero, so missing axes do not move. For example, from
							// X10 in absolute mode, "G0 Y5" sends X10 Y5 with Z unchanged.
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							// Parameters are read until end of line (10) or end of text (2). Every
							// parameter word must be followed by token 9, otherwise the parse
							// fails.
							while((iToken != 10) && (iToken != 2)) {
								switch(iToken) {
									case 14:		// X
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										break;
									case 15:		// Y
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										break;
									case 16:		// Z
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										break;
									// A fraction is truncated and anything above 100 is clamped,
									// so 37.9 sends 37 and 150 sends 100. A negative value fails
									// the parse.
									case 23:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(45, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case 24:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(47, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}
								// A G, M, 28 or 27 token on the same line ends this command's
								// parameters. bNotGetNextToken makes the outer loop dispatch that
								// token instead of reading past it.
								iToken=gCode_getNextToken();
								if(	(iToken == 12) ||
											(iToken == 13) ||
											(iToken == 28) ||
											(iToken == 27)) {
									bNotGetNextToken = true;
									break;
								}
							}
							// The tracked position is updated before emitting, so the next
							// absolute-mode block in this call fills missing axes from it.
							// Relative moves accumulate: two relative X2 moves from X0 leave the
							// tracked X at 4.
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							// The values sent are the absolute target in absolute mode and the
							// offsets in relative mode.
							addInstruction(48, dNumberParamX, dNumberParamY, dNumberParamZ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						
						case 1:		// G1 Linear motion
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							while((iToken != 10) && (iToken != 2)) {
								switch(iToken) {
									case 14:		// X
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										break;
									case 15:		// Y
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										break;
									case 16:		// Z
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										break;
									case 23:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(46, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case 24:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(47, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}

								iToken=gCode_getNextToken();
								if(	(iToken == 12) ||
											(iToken == 13) ||
											(iToken == 28) ||
											(iToken == 27)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							addInstruction(51, dNumberParamX, dNumberParamY, dNumberParamZ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						
						case 2:		// G2 Circular motion clockwise
						case 3:		// G3 Circular motion counterclockwise
								
							// iSpindleSpeed may be overwritten while reading the parameters,
							// so the arc direction is taken from m_Program_iCurrentModalGCode
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							// These flags record which words this block gave, and they choose both
							// the arc plane and the instruction. I, J, K and R restart at zero in
							// every arc block.
							bCoordinateX = false;
							bCoordinateY = false;
							bCoordinateZ = false;
							bCoordinateI = false;
							bCoordinateJ = false;
							bCoordinateK = false;
							bCoordinateR = false;

							dNumberParamI=0;
							dNumberParamJ=0;
							dNumberParamK=0;
							dNumberParamR=0;

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							while((iToken != 10) && (iToken != 2)) {
								switch(iToken) {
									case 14:		// X
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										bCoordinateX=true;
										break;
									case 15:		// Y
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										bCoordinateY=true;
										break;
									case 16:		// Z
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										bCoordinateZ=true;
										break;
									case 20:		// R
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamR=m_TextProgram_TokenNumberValue;
										bCoordinateR=true;
										break;
									case 17:		// I
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamI=m_TextProgram_TokenNumberValue;
										bCoordinateI=true;
										break;
									case 18:		// J
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamJ=m_TextProgram_TokenNumberValue;
										bCoordinateJ=true;
										break;
									case 19:		// K
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamK=m_TextProgram_TokenNumberValue;
										bCoordinateK=true;
										break;
									case 23:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(46, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case 24:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(47, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}

								iToken=gCode_getNextToken();
								if(	(iToken == 12) ||
											(iToken == 13) ||
											(iToken == 28) ||
											(iToken == 27)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							// With R, two axis words name the plane directly (X+Y, X+Z or Y+Z),
							// and all three axes fail. With one axis the plane comes from the last
							// 17, 18 or 19 selection. Plane 0, the start state that case 20 also
							// sets, fails, and so does a block with no axis at all. For code 2 the
							// first instruction code of each pair is sent, for code 3 the second.
							if(bCoordinateR) {
								if(bCoordinateX) {
									if(bCoordinateY) {
										if(bCoordinateZ) return(false);
										addInstruction((m_Program_iCurrentModalGCode==2) ? 53 : 59, dNumberParamX, dNumberParamY, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									}
									else if(bCoordinateZ) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? 55 : 61, dNumberParamX, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? 53 : 59, dNumberParamX, dNumberParamY, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? 55 : 61, dNumberParamX, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) return(false);	// Plane selection YZ not acepted
									else return(false);
								}
								else if(bCoordinateY) {
									if(bCoordinateZ) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? 57 : 63, dNumberParamY, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? 53 : 59, dNumberParamX, dNumberParamY, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) return(false);	// Plane selection XZ not aceptes
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? 57 : 63, dNumberParamY, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else return(false);
								}
								else if(bCoordinateZ) {
									if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) return(false);	// Plane selection XY not acepted
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? 55 : 61, dNumberParamX, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? 57 : 63, dNumberParamY, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else return(false);
								}
								else return(false);
							}
							else if(bCoordinateI) {
								if(bCoordinateJ) {
									if(bCoordinateK) return(false);
									addInstruction((m_Program_iCurrentModalGCode==2) ? 52 : 58, dNumberParamX, dNumberParamY, dNumberParamI, dNumberParamJ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(bCoordinateK) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? 54 : 60, dNumberParamX, dNumberParamZ, dNumberParamI, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? 52 : 58, dNumberParamX, dNumberParamY, dNumberParamI, dNumberParamJ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? 54 : 60, dNumberParamX, dNumberParamZ, dNumberParamI, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) return(false);	// Plane selection YZ not acepted
								else return(false);
							}
							else if(bCoordinateJ) {
								if(bCoordinateK) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? 56 : 62, dNumberParamY, dNumberParamZ, dNumberParamJ, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? 52 : 58, dNumberParamX, dNumberParamY, dNumberParamI, dNumberParamJ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) return(false);	// Plane selection XZ not aceptes
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? 56 : 62, dNumberParamY, dNumberParamZ, dNumberParamJ, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else return(false);
							}
							else if(bCoordinateK) {
								if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) return(false);	// Plane selection XY not acepted
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? 54 : 60, dNumberParamX, dNumberParamZ, dNumberParamI, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? 56 : 62, dNumberParamY, dNumberParamZ, dNumberParamJ, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else return(false);
							}
							else return(false);

						// Every branch of the arc case above ends in break or return, so control
						// never falls into G4. The P word must directly follow G4. Its value is
						// truncated to whole seconds before scaling to milliseconds, so P2.7 sends
						// 2000 and P0.5 sends 0. A negative value fails.
						case 4:		// G4 P(sec) Dwell
							iToken=gCode_getNextToken();
							if(iToken != 26) return(false);
							iToken=gCode_getNextToken();
							if(iToken != 9) return(false);
							dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
							if(dSpindleSpeedRPM<0) return(false);
							iSpindleSpeed=(int)dSpindleSpeedRPM;
							iSpindleSpeed=iSpindleSpeed*1000;
							addInstruction(43, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						
						// 17, 18 and 19 set the plane used by arcs that give a single axis or
						// centre word. 20 sets it back to 0, where such arcs fail.
						case 17:
							m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3=1;
							addInstruction(36, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						case 18:
							m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3=2;
							addInstruction(37, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						case 19:
							m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3=3;
							addInstruction(38, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						case 20:
							m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3=0;
							addInstruction(39, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;

						case 21:		// G21 Work in milimeters
						case 71:		// G71 Work in milimeters
							addInstruction(31, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						
						// G28 neither sets nor replays the modal code. A bare coordinate after it
						// therefore repeats the motion code that was active before it.
						case 28:		// Home
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							bCoordinateX = false;
							bCoordinateY = false;
							bCoordinateZ = false;

							iToken = gCode_getNextToken();
							while((iToken != 10) && (iToken != 2)) {
								switch(iToken) {
									case 14:		// X
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										bCoordinateX=true;
										break;
									case 15:		// Y
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										bCoordinateY=true;
										break;
									case 16:		// Z
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										bCoordinateX=true;
										break;
									case 23:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(45, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case 24:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(47, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}

								iToken=gCode_getNextToken();
								if(	(iToken == 12) ||
											(iToken == 13) ||
											(iToken == 28) ||
											(iToken == 27)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}
							// With no coordinate flag set, instruction 49 carries no position.
							// Otherwise 50 carries the target, computed as for G0.
							if(!bCoordinateX && !bCoordinateY && !bCoordinateZ) {
								addInstruction(49, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								addInstruction(50, dNumberParamX, dNumberParamY, dNumberParamZ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							break;

						// These codes are accepted and produce neither an instruction nor a
						// warning.
						case 40:		// G40 Cutter compensation off
							break;
							
						case 43:		// G43 Tool length offset
							break;
							
						case 49:		// G49 Tool length offset cancel
							break;
							
						case 54:		// Select work coordinate system 1
							break;

						case 61:		// exact stop mode
							break;

						case 80:		// Cancel canned cycle
							addInstruction(70, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;

						case 81:		// Drilling cycle
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							// R, P and Q are not reset here, so a drilling block without them
							// reuses values from an earlier block of this call. R is zeroed by any
							// arc block. The L flag is reset, so L only changes the instruction
							// when it is written in this block.
							bCoordinateL = false;

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							while((iToken != 10) && (iToken != 2)) {
								switch(iToken) {
									case 14:		// X
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										break;
									case 15:		// Y
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										break;
									case 16:		// Z
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										break;
									case 20:		// R
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamR=m_TextProgram_TokenNumberValue;
										break;
									case 22:		// L
										iToken=gCode_getNextToken();
										if(iToken!=9) return(false);
										dNumberParamL=m_TextProgram_TokenNumberValue;
										// L must be a positive whole number: L3 passes, while L0,
										// L-1 and L2.5 fail the parse.
										if(dNumberParamL<=0) return(false);
										iParamL=(int)dNumberParamL;
										if(dNumberParamL!=(double)iParamL) return(false);
										bCoordinateL=true;
										break;
									case 23:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(46, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case 24:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(47, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}
								iToken=gCode_getNextToken();
								if(	(iToken == 12) ||
											(iToken == 13) ||
											(iToken == 28) ||
											(iToken == 27)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							if(!bCoordinateL) {
								addInstruction(73, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								addInstruction(74, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, dNumberParamL, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							break;

						case 82:		// Drilling cycle with dwell
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							bCoordinateL = false;

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							while((iToken != 10) && (iToken != 2)) {
								switch(iToken) {
									case 14:		// X
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										break;
									case 15:		// Y
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										break;
									case 16:		// Z
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										break;
									case 20:		// R
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamR=m_TextProgram_TokenNumberValue;
										break;
									case 22:		// L
										iToken=gCode_getNextToken();
										if(iToken!=9) return(false);
										dNumberParamL=m_TextProgram_TokenNumberValue;
										if(dNumberParamL<=0) return(false);
										iParamL=(int)dNumberParamL;
										if(dNumberParamL!=(double)iParamL) return(false);
										bCoordinateL=true;
										break;
									case 23:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(46, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case 24:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(47, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case 26:		// P
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamP=m_TextProgram_TokenNumberValue;
										break;
									default:
										return(false);
								}
								iToken=gCode_getNextToken();
								if(	(iToken == 12) ||
											(iToken == 13) ||
											(iToken == 28) ||
											(iToken == 27)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							if(!bCoordinateL) {
								addInstruction(75, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, dNumberParamP, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								addInstruction(76, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, dNumberParamP, dNumberParamL, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							break;

						case 83:		// Peck drilling
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							bCoordinateL = false;

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							while((iToken != 10) && (iToken != 2)) {
								switch(iToken) {
									case 14:		// X
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										break;
									case 15:		// Y
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										break;
									case 16:		// Z
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										break;
									case 20:		// R
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dNumberParamR=m_TextProgram_TokenNumberValue;
										break;
									case 21:		// Q
										iToken=gCode_getNextToken();
										if(iToken!=9) return(false);
										dNumberParamQ=m_TextProgram_TokenNumberValue;
										// Q must be greater than zero, and any fraction is
										// allowed.
										if(dNumberParamQ<=0) return(false);
										break;
									case 22:		// L
										iToken=gCode_getNextToken();
										if(iToken!=9) return(false);
										dNumberParamL=m_TextProgram_TokenNumberValue;
										if(dNumberParamL<=0) return(false);
										iParamL=(int)dNumberParamL;
										if(dNumberParamL!=(double)iParamL) return(false);
										bCoordinateL=true;
										break;
									case 23:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(46, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case 24:
										iToken=gCode_getNextToken();
										if(iToken != 9) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(47, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}
								iToken=gCode_getNextToken();
								if(	(iToken == 12) ||
											(iToken == 13) ||
											(iToken == 28) ||
											(iToken == 27)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							if(!bCoordinateL) {
								addInstruction(77, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, dNumberParamQ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								addInstruction(78, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, dNumberParamQ, dNumberParamL, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							break;

						// G90 and G90.1 are told apart by the full value. Only G90 changes XYZ
						// handling; G90.1 only sets the arc centre flag. Other fractions with
						// integer part 90, such as G90.2, become warnings.
						case 90:
							if(dSpindleSpeedRPM == 90.1) {	// G90.1 Absolute ccordinates for the center of arcs
								m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue=true;
								addInstruction(34, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else if(dSpindleSpeedRPM == 90) {	// G90 Absolute coordinates
								m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue=false;
								addInstruction(32, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								if(dSpindleSpeedRPM != (double)iSpindleSpeed) {
									message = String.format(Locale.US, "G%f", dSpindleSpeedRPM);

									iParamL = message.getBytes().length-1;
									while(true) {
										if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
											break;
										}
										iParamL--;
									}
									message = message.substring(0, iParamL + 1) + " ";
								}
								else {
									message = String.format("G%d ", iSpindleSpeed);
								}

								if(!m_strWarningsSintaxOk.contains(message)) {
									m_strWarningsSintaxOk = m_strWarningsSintaxOk + message;
								}
								m_iNumWarningsSintaxOk++;
							}
							break;

						// Same split as case 90: G91 switches XYZ to relative, G91.1 only clears
						// the arc centre flag, and other fractions become warnings.
						case 91:
							if(dSpindleSpeedRPM == 91.1) {	// G91.1 Relative ccordinates for the center of arcs
								m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue=false;
								addInstruction(35, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else if(dSpindleSpeedRPM == 91) {	// G91 Relative coordinates
								m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue=true;
								addInstruction(33, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								if(dSpindleSpeedRPM != (double)iSpindleSpeed) {
									message = String.format(Locale.US, "G%f", dSpindleSpeedRPM);

									iParamL = message.getBytes().length-1;
									while(true) {
										if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
											break;
										}
										iParamL--;
									}
									message = message.substring(0, iParamL + 1) + " ";
								}
								else {
									message = String.format("G%d ", iSpindleSpeed);
								}

								if(!m_strWarningsSintaxOk.contains(message)) {
									m_strWarningsSintaxOk = m_strWarningsSintaxOk + message;
								}
								m_iNumWarningsSintaxOk++;
							}
							break;

						case 99:
							addInstruction(72, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;

						case 98:
							addInstruction(71, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;

						// Whole G codes without a case here become warnings, and parsing
						// continues.
						default:
							if(dSpindleSpeedRPM != (double)iSpindleSpeed) {
								message = String.format(Locale.US, "G%f", dSpindleSpeedRPM);

								iParamL = message.getBytes().length-1;
								while(true) {
									if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
										break;
									}
									iParamL--;
								}
								message = message.substring(0, iParamL + 1) + " ";
							}
							else {
								message = String.format("G%d ", iSpindleSpeed);
							}

							if(!m_strWarningsSintaxOk.contains(message)) {
								m_strWarningsSintaxOk = m_strWarningsSintaxOk + message;
							}
							m_iNumWarningsSintaxOk++;
							break;
					}
					break;

				case 13:		// M
					iToken=gCode_getNextToken();
					if(iToken!=9) return(false);
					dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int)dSpindleSpeedRPM;
					// A fractional M code is only recorded as a warning; "M3.5" adds "M3.5 ".
					if(dSpindleSpeedRPM!=iSpindleSpeed) {
						message = String.format(Locale.US, "M%f", dSpindleSpeedRPM);

						iParamL = message.getBytes().length-1;
						while(true) {
							if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
								break;
							}
							iParamL--;
						}
						message = message.substring(0, iParamL + 1) + " ";
						
						if(!m_strWarningsSintaxOk.contains(message)) {
							m_strWarningsSintaxOk=m_strWarningsSintaxOk+message;
						}
						m_iNumWarningsSintaxOk++;
						break;
					}
					switch(iSpindleSpeed) {
						case 0:		// M0
							addInstruction(42, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;

						// M2 and M30 emit the same instruction.
						case 2:
						case 30:		// M30
							addInstruction(44, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
							
						// Accepted and ignored: no instruction and no warning.
						case 3:		// M3
						case 5:		// M5
						case 6:		// M6
						case 8:		// M8
						case 9:		// M9
							break;

						default:
							if(dSpindleSpeedRPM != (double)iSpindleSpeed) {
								message = String.format(Locale.US, "M%f", dSpindleSpeedRPM);

								iParamL = message.getBytes().length-1;
								while(true) {
									if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
										break;
									}
									iParamL--;
								}
								message = message.substring(0, iParamL + 1) + " ";
							}
							else {
								message = String.format("M%d ", iSpindleSpeed);
							}

							if(!m_strWarningsSintaxOk.contains(message)) {
								m_strWarningsSintaxOk = m_strWarningsSintaxOk + message;
							}
							m_iNumWarningsSintaxOk++;
							break;
					}
					break;

				// This needs a non-negative whole number; 12.5 or a negative value fails the
				// parse.
				case 27:
					iToken=gCode_getNextToken();
					if(iToken!=9) return(false);
					dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int)dSpindleSpeedRPM;
					if(dSpindleSpeedRPM!=(double)iSpindleSpeed) return(false);
					addInstruction(40, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
					break;

				// The number after 25 or 28 is required but discarded.
				case 25:
				case 28:
					iToken=gCode_getNextToken();
					if(iToken!=9) return(false);
					break;

				case 14:		// X
				case 15:		// Y
				case 16:		// Z
				case 17:		// I
				case 18:		// J
				case 19:		// K
				case 20:		// R
					// A coordinate word with no G or M before it starts a block that repeats the
					// current modal G code. The word is saved in iLastToken and iToken is set to G
					// with the fetch skipped. The next pass then enters the G case and replays the
					// saved word as the first parameter instead of reading a new token.
					iLastToken=iToken;
					iToken=12;
					bUseCurrentModalGCode=true;
					bNotGetNextToken=true;
					break;

				case 23:
					iToken=gCode_getNextToken();
					if(iToken!=9) return(false);
					dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int) dSpindleSpeedRPM;
					if(iSpindleSpeed>100) iSpindleSpeed=100;
					addInstruction(46, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
					break;
					
				case 24:
					iToken=gCode_getNextToken();
					if(iToken!=9) return(false);
					dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int) dSpindleSpeedRPM;
					if(iSpindleSpeed>100) iSpindleSpeed=100;
					addInstruction(47, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
					break;

				// A P word outside G4 or G82 is consumed and recorded once as "P " in the
				// warnings.
				case 26:		// P
					iToken=gCode_getNextToken();
					if(iToken!=9) return(false);
					message = "P ";
					if(!m_strWarningsSintaxOk.contains(message)) {
						m_strWarningsSintaxOk=m_strWarningsSintaxOk+message;
					}
					m_iNumWarningsSintaxOk++;
					break;
			
				// Any other token at the start of a word fails the parse.
				default:
					return(false);
			}
		}
		// This is reached when a block's parameter loop stops at token 2, which makes the loop
		// condition false. The text is then accepted.
		return(true);
	}
}
