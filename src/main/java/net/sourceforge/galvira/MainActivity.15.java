package net.sourceforge.galvira;

import android.app.Activity;

public class MainActivity extends Activity implements Runnable {
    
    private byte[]               m_OpenFile_arrayByte_Buffer;
    private int                  m_textProgram_Length;
    private int                  m_textProgram_PosNextToken;
    private int                  m_textProgram_LineNextToken;
    private int                  m_textProgram_LineNextTokenIni;
    private int                  m_textProgram_LineNextTokenEnd;
    private double               m_TextProgram_TokenNumberValue;

    // G-code script tokenizer: scans the loaded program text, skips blanks, line breaks and comments,
    // and returns the code of the next token (1 = error, 2 = end of program).
    protected int gCodeScript_getNextToken(){
      boolean bIsDecimalPart;
      double  dNumber;
      double  dExpNumber;
      int     iDecimalNumber;
      int     iDecimalExpNumber;
      int     iTemp;
      int     iPos;
      byte    byteCharacter;
      byte    byteCharacterNext1;
      byte    byteCharacterNext2;
      iPos=-1;
      bIsDecimalPart=false;
      dNumber=0.0f;
      iDecimalNumber=0;
      iDecimalExpNumber=0;
      dExpNumber=1.0f;
      // Every case that keeps looping leaves the position on the last byte it handled, and the
      // single step at the bottom moves past it. Bytes read as negative are skipped by that same
      // step.
      while (m_textProgram_PosNextToken<m_textProgram_Length) {
        byteCharacter=m_OpenFile_arrayByte_Buffer[m_textProgram_PosNextToken];
        // Bytes above 127 (UTF-8) are skipped
        if (byteCharacter>=0) {
          switch (byteCharacter) {
            case 47:   //   '/'
            // A slash as the last byte cannot start a comment: error 1.
            if ((m_textProgram_PosNextToken+1)>=m_textProgram_Length) {
              return 1;
            }
            // Comment:  /  /   or   / *
            byteCharacterNext1=m_OpenFile_arrayByte_Buffer[m_textProgram_PosNextToken+1];
            if (byteCharacterNext1==47) { // Comment   / /
              iPos=m_textProgram_PosNextToken+2;
              while (iPos<m_textProgram_Length) {
                byteCharacterNext1=m_OpenFile_arrayByte_Buffer[iPos];
                if ((byteCharacterNext1==13) || (byteCharacterNext1==10)) { // CR (Carriage Return) or LF (Line Feed)
                  if ((iPos+1)<m_textProgram_Length) {
                    byteCharacterNext2=m_OpenFile_arrayByte_Buffer[iPos+1];
                    if (byteCharacterNext1==13) { // CR (Carriage Return)
                      if (byteCharacterNext2==10) { // LF (Line Feed)
                        iPos++;
                      } else {
                        if ((iPos+2)<m_textProgram_Length) {
                          if (m_OpenFile_arrayByte_Buffer[iPos+2]==10) { // LF (Line Feed)
                            iPos=iPos+2;
                          }
                        }
                      }
                    } else {
                      if (byteCharacterNext2==13) { // CR (Carriage Return)
                        iPos++;
                      }
                    }
                  }
                  // The position is left on the last byte of the line break; the step after the
                  // switch moves past it. The comment's line end is counted here, because that
                  // byte is never seen by the CR/LF case.
                  m_textProgram_PosNextToken=iPos;
                  m_textProgram_LineNextToken++;
                  break;
                }
                iPos++;
              }
              // A line comment that runs to the end with no line break ends the program here,
              // returning 2 without the final step.
              if (iPos>=m_textProgram_Length) {
                addKeyword(2); // End Program
                return 2;
              }
              // One Line Comment readed, go next position
              break;
            } else
            if (byteCharacterNext1==42) { // Comment / *
              iPos=m_textProgram_PosNextToken+2;
              while (iPos<m_textProgram_Length) {
                byteCharacterNext1=m_OpenFile_arrayByte_Buffer[iPos];
                if ((byteCharacterNext1==13) || (byteCharacterNext1==10)) { // CR (Carriage Return) or LF (Line Feed)
                  if ((iPos+1)<m_textProgram_Length) {
                    byteCharacterNext2=m_OpenFile_arrayByte_Buffer[iPos+1];
                    if (byteCharacterNext1==13) { // CR (Carriage Return)
                      if (byteCharacterNext2==10) { // LF (Line Feed)
                        iPos++;
                      } else {
                        if ((iPos+2)<m_textProgram_Length) {
                          if (m_OpenFile_arrayByte_Buffer[iPos+2]==10) { // LF (Line Feed)
                            iPos=iPos+2;
                          }
                        }
                      }
                    } else {
                      if (byteCharacterNext2==13) { // CR (Carriage Return)
                        iPos++;
                      }
                    }
                  }
                  // Line breaks inside a block comment are counted so later tokens keep the right
                  // line numbers.
                  m_textProgram_LineNextToken++;
                }
                if (byteCharacterNext1==42) { // * (Asterisk)
                  // An asterisk as the last byte means the comment never closes: error 1.
                  if ((iPos+1)>=m_textProgram_Length) {
                    return 1;
                  }
                  if (m_OpenFile_arrayByte_Buffer[iPos+1]==47) { // / (Slash)
                    // The position is left on the closing slash; the step after the switch moves
                    // past it.
                    m_textProgram_PosNextToken=iPos+1;
                    break;
                  }
                }
                iPos++;
              }
              if (iPos>=m_textProgram_Length) {
                return 1; // Comment not closed
              }
              // Comment readed, go next position
              break;
            }
            // / then unknown token
            return 1;
            case 40: // ( Parenthesis Opening
            m_textProgram_PosNextToken++;
            addKeyword(3);
            return 3;
            case 41: // ) Parenthesis Closing
            m_textProgram_PosNextToken++;
            addKeyword(4);
            return 4;
            case 59: // ; Semicolon
            m_textProgram_PosNextToken++;
            // A semicolon records its line as the end line. Keywords record their own line as the
            // start line, so a statement spread over several lines runs from the one to the other.
            m_textProgram_LineNextTokenEnd=m_textProgram_LineNextToken;
            addKeyword(5);
            return 5;
            case 44: // , (Comma)
            m_textProgram_PosNextToken++;
            addKeyword(6);
            return 6;
            // Numbers are read without a sign, and a sign is its own token: "-2.5" yields 7 and
            // then 9 with value 2.5.
            case 45: // - (minus)
            m_textProgram_PosNextToken++;
            addKeyword(7);
            return 7;
            case 43: // + (Plus)
            m_textProgram_PosNextToken++;
            addKeyword(8);
            return 8;
            case 32:// SPC (Space)
            break;
            case 9: // TAB
            break;
            // Carriage Return and Line Feed
            case 13: // CR (Carriage Return)
            case 10: // LF (Line Feed)
            // CR LF, LF CR and CR CR LF each count as a single line break. The position is moved
            // to the last byte of the sequence, and the step after the switch moves past it. A
            // lone CR or LF as the last byte also counts once.
            if ((m_textProgram_PosNextToken+1)<m_textProgram_Length) {
              switch (byteCharacter) {
                case 13: // CR (Carriage Return)
                byteCharacterNext1=m_OpenFile_arrayByte_Buffer[m_textProgram_PosNextToken+1]; // Get next byte
                if (byteCharacterNext1==10) { // LF (Line Feed)
                  m_textProgram_PosNextToken++;
                } else {
                  if ((m_textProgram_PosNextToken+2)<m_textProgram_Length) {
                    if (m_OpenFile_arrayByte_Buffer[m_textProgram_PosNextToken+2]==10) { // LF (Line Feed)
                      m_textProgram_PosNextToken=m_textProgram_PosNextToken+2;
                    }
                  }
                }
                break;
                case 10:// LF (Line Feed)
                byteCharacterNext1=m_OpenFile_arrayByte_Buffer[m_textProgram_PosNextToken+1]; // Get next byte
                if (byteCharacterNext1==13) { // CR (Carriage Return)
                  m_textProgram_PosNextToken++;
                }
                break;
              }
            }
            m_textProgram_LineNextToken++;
            break;
            case 49:   //   '1'
            case 50:   //   '2'
            case 51:   //   '3'
            case 52:   //   '4'
            case 53:   //   '5'
            case 54:   //   '6'
            case 55:   //   '7'
            case 56:   //   '8'
            case 57:   //   '9'
            case 48:   //   '0'
            do {
              iTemp=byteCharacter-48; // Number convertion
              // First digit of the number: reset the accumulators
              if (iPos<m_textProgram_PosNextToken) {
                iPos=m_textProgram_PosNextToken+1;
                dExpNumber=1.0f;
                dNumber=0.0f;
                bIsDecimalPart=false;
                iDecimalNumber=0;
                iDecimalExpNumber=0;
              } else {
                iPos++;
              }
              if (!(bIsDecimalPart)) {
                // Leading zeros add nothing, so "007" reads as 7.
                if (dNumber!=0.0f) {
                  dNumber=dNumber*10;
                }
                dNumber=dNumber+iTemp;
              } else {
                iDecimalExpNumber++;
                dExpNumber=dExpNumber*0.1;
                if (iDecimalNumber!=0) {
                  iDecimalNumber=iDecimalNumber*10;
                }
                iDecimalNumber=iDecimalNumber+iTemp;
              }
              // A digit as the last byte of the program ends the number here, folding in the
              // decimal part the same way as below.
              if (iPos>=m_textProgram_Length) {
                // the last one was digit
                dExpNumber=dExpNumber*iDecimalNumber; // Convert to decimal part value
                dNumber=dNumber+dExpNumber; // Add integer and decimal part
                addKeyword(9,dNumber);
                m_TextProgram_TokenNumberValue=dNumber;
                m_textProgram_PosNextToken=iPos;
                return 9;
              }
              byteCharacter=m_OpenFile_arrayByte_Buffer[iPos];
              // One dot switches to the decimal part, and a second dot in the same number is error
              // 1. A dot with no digit before it reaches the default case and is also error 1.
              if (byteCharacter==46) { //  . (Dot)
                if (bIsDecimalPart) {
                  return 1;
                }
                bIsDecimalPart=true;
                iDecimalExpNumber=0;
                dExpNumber=1.0f;
                iDecimalNumber=0;
                iPos++;
                // "5." at the very end gives 5.
                if (iPos>=m_textProgram_Length) {
                  // The last one was dot and then is the end then,
                  // add integer part and exit Loop
                  addKeyword(9,dNumber);
                  m_TextProgram_TokenNumberValue=dNumber;
                  m_textProgram_PosNextToken=iPos;
                  return 9;
                }
                // Next character,
                byteCharacter=m_OpenFile_arrayByte_Buffer[iPos]; // Get next byte
              }
              // The loop runs again with byteCharacter holding this digit, which goes into the
              // integer or decimal part according to bIsDecimalPart.
              if ((byteCharacter>=48) && (byteCharacter<=57)) {
                // Número
                continue;
              }
              // The decimal part is kept as the integer of its digits, scaled by 0.1 per digit.
              // For "12.05" the integer part is 12, the decimal digits give 5 with a scale of
              // 0.01, so 12 + 0.05 = 12.05. For "1.50" they give 50 times 0.01 = 0.5.
              dExpNumber=dExpNumber*iDecimalNumber; // Convert to decimal part value
              dNumber=dNumber+dExpNumber; // Add integer and decimal part
              addKeyword(9,dNumber);
              m_TextProgram_TokenNumberValue=dNumber;
              // The byte that ended the number is not consumed, so the next call starts on it:
              // "12;" yields 9 and then 5.
              m_textProgram_PosNextToken=iPos;
              return 9;
            } while (true);
            case 68:  //'D'
            // Special for Drill DrillXYZR   DrillXYZRL  DrillWithPeckXYZRQ
            // DrillWithPeckXYZRQL   DrillWithPauseXYZRP   DrillWithPauseXYZRPL
            if (((m_textProgram_PosNextToken+20)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillWithPauseXYZRPL".getBytes(),0,20)) {
              // The start line is the line counter at the keyword's first byte, after all earlier
              // line breaks and comments were counted.
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(76);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+20;
              return 76;
            } else if (((m_textProgram_PosNextToken+19)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillWithPauseXYZRP".getBytes(),0,19)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(75);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+19;
              return 75;
            } else if (((m_textProgram_PosNextToken+19)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillWithPeckXYZRQL".getBytes(),0,19)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(78);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+19;
              return 78;
            } else if (((m_textProgram_PosNextToken+18)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillWithPeckXYZRQ".getBytes(),0,18)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(77);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+18;
              return 77;
            } else if (((m_textProgram_PosNextToken+10)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillXYZRL".getBytes(),0,10)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(74);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+10;
              return 74;
            } else if (((m_textProgram_PosNextToken+9)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillXYZR".getBytes(),0,9)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(73);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+9;
              return 73;
            }
            return 1;
            case 65:  //'A'
            // Special for  ArcClockwiseToXYR  ArcClockwiseToXZR
            // ArcClockwiseToXYIJ  ArcClockwiseToXZIK  ArcClockwiseToYZJK
            // ArcCounterclockwiseToXYR  ArcCounterclockwiseToXZR
            // ArcCounterclockwiseToYZR  ArcCounterclockwiseToXYIJ
            // ArcCounterclockwiseToXZIK  ArcCounterclockwiseToYZJK
            if (((m_textProgram_PosNextToken+25)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToXYIJ".getBytes(),0,25)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(58);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+25;
              return 58;
            } else if (((m_textProgram_PosNextToken+25)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToXZIK".getBytes(),0,25)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(60);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+25;
              return 60;
            } else if (((m_textProgram_PosNextToken+25)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToYZJK".getBytes(),0,25)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(62);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+25;
              return 62;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToXYR".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(59);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return 59;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToXZR".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(61);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return 61;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToYZR".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(63);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return 63;
            } else
            if (((m_textProgram_PosNextToken+18)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToXYIJ".getBytes(),0,18)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(52);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+18;
              return 52;
            } else if (((m_textProgram_PosNextToken+18)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToXZIK".getBytes(),0,18)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(54);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+18;
              return 54;
            } else if (((m_textProgram_PosNextToken+18)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToYZJK".getBytes(),0,18)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(56);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+18;
              return 56;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToXYR".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(53);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return 53;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToXZR".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(55);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return 55;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToYZR".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(57);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return 57;
            }
            return 1;
            case 67:  //'C'
            // Special for  CircleCounterclockwiseIJ  CircleCounterclockwiseIK
            // CircleCounterclockwiseJK CircleClockwiseIJ CircleClockwiseIK
            // CircleClockwiseJK CancelCannedCycle
            if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleCounterclockwiseIJ".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(67);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return 67;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleCounterclockwiseIK".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(68);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return 68;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleCounterclockwiseJK".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(69);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return 69;
            } else
            if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CancelCannedCycle".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(70);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return 70;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleClockwiseIJ".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(64);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return 64;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleClockwiseIK".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(65);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return 65;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleClockwiseJK".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(66);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return 66;
            }
            // ERROR
            return 1;
            case 76:  //'L'
            // Special for  LineToXYZ
            if (((m_textProgram_PosNextToken+9)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"LineToXYZ".getBytes(),0,9)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(51);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+9;
              return 51;
            }
            return 1;
            case 82:   //   'R'
            // Special for   RapidLineToXYZ    RapidLineToXYZToOrigin
            // RapidLineToOrigin   ResetMachineCoordinateOrigin
            if (((m_textProgram_PosNextToken+28)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ResetMachineCoordinateOrigin".getBytes(),0,28)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(29);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+28;
              return 29;
            } else if (((m_textProgram_PosNextToken+22)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"RapidLineToXYZToOrigin".getBytes(),0,22)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(50);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+22;
              return 50;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"RapidLineToOrigin".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(49);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return 49;
            } else if (((m_textProgram_PosNextToken+14)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"RapidLineToXYZ".getBytes(),0,14)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(48);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+14;
              return 48;
            }
            // ERROR
            return 1;
            case 69:  //'E'
            // Special for   EndProgram
            if (((m_textProgram_PosNextToken+10)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"EndProgram".getBytes(),0,10)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(44);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+10;
              return 44;
            }
            return 1;
            case 83:  //'S'
            // Special for   SetTool   SetRapidFeedSpeed   SetFeedSpeed
            // SetRotationSpeed   SetPlaneSelectionNone   SetPlaneSelectionXY
            // SetPlaneSelectionXZ    SetPlaneSelectionYZ      SetCoordinatesToAbsoluteForXYZ
            // SetCoordinatesToRelativeForXYZ   SetCoordinatesToAbsoluteForIJK
            // SetCoordinatesToRelativeForIJK   SetCoordinatesInSteps   SetCoordinatesInMillimeters
            // SetCannedCycleRetractToOldZ    SetCannedCycleRetractToR
            if (((m_textProgram_PosNextToken+30)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesToAbsoluteForXYZ".getBytes(),0,30)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(32);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+30;
              return 32;
            } else if (((m_textProgram_PosNextToken+30)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesToRelativeForXYZ".getBytes(),0,30)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(33);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+30;
              return 33;
            } else if (((m_textProgram_PosNextToken+30)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesToAbsoluteForIJK".getBytes(),0,30)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(34);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+30;
              return 34;
            } else if (((m_textProgram_PosNextToken+30)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesToRelativeForIJK".getBytes(),0,30)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(35);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+30;
              return 35;
            } else if (((m_textProgram_PosNextToken+27)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCannedCycleRetractToOldZ".getBytes(),0,27)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(71);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+27;
              return 71;
            } else if (((m_textProgram_PosNextToken+27)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesInMillimeters".getBytes(),0,27)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(31);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+27;
              return 31;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCannedCycleRetractToR".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(72);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return 72;
            } else if (((m_textProgram_PosNextToken+21)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetPlaneSelectionNone".getBytes(),0,21)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(39);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+21;
              return 39;
            } else if (((m_textProgram_PosNextToken+21)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesInSteps".getBytes(),0,21)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(30);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+21;
              return 30;
            } else if (((m_textProgram_PosNextToken+19)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetPlaneSelectionXY".getBytes(),0,19)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(36);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+19;
              return 36;
            } else if (((m_textProgram_PosNextToken+19)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetPlaneSelectionXZ".getBytes(),0,19)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(37);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+19;
              return 37;
            } else if (((m_textProgram_PosNextToken+19)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetPlaneSelectionYZ".getBytes(),0,19)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(38);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+19;
              return 38;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetRapidFeedSpeed".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(45);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return 45;
            } else if (((m_textProgram_PosNextToken+16)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetRotationSpeed".getBytes(),0,16)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(47);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+16;
              return 47;
            } else if (((m_textProgram_PosNextToken+12)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetFeedSpeed".getBytes(),0,12)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(46);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+12;
              return 46;
            } else if (((m_textProgram_PosNextToken+7)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetTool".getBytes(),0,7)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(40);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+7;
              return 40;
            }
            // ERROR
            return 1;
            case 80:  //'P'
            // Special for   Pause
            if (((m_textProgram_PosNextToken+5)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"Pause".getBytes(),0,5)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(41);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+5;
              return 41;
            }
            // ERROR
            return 1;
            // Any other byte is error 1, including lowercase letters, capitals with no keyword,
            // and a leading dot. Keywords are matched case by case.
            default:
            return 1; // ERROR Unknown character
          }
        }
        m_textProgram_PosNextToken++;
      }
      // Only blanks, line breaks or closed comments were left, so end of program (2) is returned
      // even without a final line break.
      if (m_textProgram_PosNextToken>=m_textProgram_Length) {
        // END WITHOUT CRLF (CR and LF)
        addKeyword(2);
        return 2;
      }
      return 1;
    }

}
