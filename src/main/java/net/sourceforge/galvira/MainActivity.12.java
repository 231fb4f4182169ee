package net.sourceforge.galvira;

import android.app.Activity;

public class MainActivity extends Activity implements Runnable
{
	/**
	 * Raw bytes of the loaded program; only indices below m_textProgram_Length are read.
	 */
	private byte[] m_OpenFile_arrayByte_Buffer;

	/**
	 * PosNextToken is the index of the next unread byte. LineNextToken counts the line breaks
	 * consumed so far, including those inside parenthesised comments.
	 */
	private int m_textProgram_Length ,
		m_textProgram_PosNextToken,
		m_textProgram_LineNextToken,
		m_textProgram_LineNextTokenIni,
		m_textProgram_LineNextTokenEnd;
	/**
	 * Value of the latest NUMBER token, with its sign already applied.
	 */
	private double m_TextProgram_TokenNumberValue;

    /**
     * get next token from the text buffer and move the text buffer position;
     * return the token type that could be: C_TYPE_NUMBER to a number, that
     * number is stored in "m_TextProgram_TokenNumberValue"; C_TYPE_N, C_TYPE_G,
     * C_TYPE_... to a letter ("m_textProgram_PosNextToken" points to the next token);
     * C_TYPE_EOL = 10 that indicates end of line; C_TYPE_EOF = 2 that indicates end of
     * file; or C_TYPE_NOP = 1 that indicates an error.
     * @return the token type
     */
    protected int gCode_getNextToken()
    {
	final int
		C_TYPE_NOP =1,
		C_TYPE_EOF =2,
		C_TYPE_EOL =10, // En UNIX el fin de línea es "\n" y en windows "\r\n" y en Mac el \r en este dos ultimos casos se convierte en "\n"; en C_TYPE_EOL.
		C_TYPE_NUMBER =9,

		// letras
		C_TYPE_N =11,
		C_TYPE_G =12,
		C_TYPE_M =13,
		C_TYPE_X =14,
		C_TYPE_Y =15,
		C_TYPE_Z =16,
		C_TYPE_I =17,
		C_TYPE_J =18,
		C_TYPE_K =19,
		C_TYPE_R =20,
		C_TYPE_Q =21,
		C_TYPE_L =22,
		C_TYPE_F =23,
		C_TYPE_S =24,
		C_TYPE_O =25,
		C_TYPE_P =26,
		C_TYPE_T =27,
		C_TYPE_H =28;
	
	int ii;
	
	double dNumber =0.0;
	int iExpNumber =0;
	double dNumberSignus, dExpNumber =1.0;

	// Each pass either skips a blank, a non-ASCII byte or a closed comment, or returns exactly one
	// token.
	mainFor:for( ; m_textProgram_PosNextToken<m_textProgram_Length; m_textProgram_PosNextToken++ ) {
		ii =m_textProgram_PosNextToken;

		// los caracteres que no son ASCII se saltan
		if( m_OpenFile_arrayByte_Buffer[ii] < 0 )
			continue mainFor;

		// A CR followed by LF, an LF followed by CR, or a CR CR LF run counts as one line break.
		// This gives one EOL per break for Windows, Unix and old Mac files.
		if ((m_OpenFile_arrayByte_Buffer[ii]==0x0d) || (m_OpenFile_arrayByte_Buffer[ii]==0x0a)) {
			if( ii+1 < m_textProgram_Length ) {
				int chrLF, chrNext = m_OpenFile_arrayByte_Buffer[ii+1];
				if( m_OpenFile_arrayByte_Buffer[ii] == 0x0D ) {
					if( chrNext == 0x0A ) {
						ii++;
					} else if( ii+2 < m_textProgram_Length ) {
						chrLF = m_OpenFile_arrayByte_Buffer[ii+2];
						if( chrLF == 0x0A )
							ii +=2;
					}
				} else{
					if( chrNext == 0x0D )
						ii++;
				}
			}
			m_textProgram_LineNextToken++;
			m_textProgram_PosNextToken =ii +1;
			// hay un fin de línea o carriage return
			addKeyword(C_TYPE_EOL);
			return C_TYPE_EOL;

		} else if( (m_OpenFile_arrayByte_Buffer[ii]==' ') || (m_OpenFile_arrayByte_Buffer[ii]=='\t') ) {
			continue mainFor;
			
		} else if ( m_OpenFile_arrayByte_Buffer[ii] =='(' ) {
			// Line breaks inside a parenthesised comment advance the line count but emit no EOL
			// token. If the buffer ends before ')', NOP is returned with the position still on
			// '(', so later calls return NOP again.
			if( ii+1 < m_textProgram_Length ) {
				for( int ii1 = ii+1; ii1<m_textProgram_Length;  ii1++ ) {
					if( m_OpenFile_arrayByte_Buffer[ii1] == ')' ) {
						// el comentario termina; se sigue después del ')'
						m_textProgram_PosNextToken =ii1;
						// The loop increment moves past the ')', so scanning resumes on the byte
						// after it.
						continue mainFor;
					} else if ((m_OpenFile_arrayByte_Buffer[ii1]==0x0D) || (m_OpenFile_arrayByte_Buffer[ii1]==0x0A)) {
						if( ii1+1 < m_textProgram_Length ) {
							int chrLF, chrNext = m_OpenFile_arrayByte_Buffer[ii1+1];
							if( m_OpenFile_arrayByte_Buffer[ii1] == 0x0D ) {
								if( chrNext == 0x0A )
									ii1++;
								else if( ii1+2 < m_textProgram_Length ) {
									chrLF = m_OpenFile_arrayByte_Buffer[ii1+2];
									if( chrLF == 0x0A )
										ii1 +=2;
								}
							} else if( chrNext == 0x0D )
								ii1++;
						}
						m_textProgram_LineNextToken++;
					}
					// This runs after the line-break step. So a comment whose last bytes are a
					// break, e.g. "(abc\r\n" at the end of the buffer, also gives NOP.
					if( (ii1+1) >= m_textProgram_Length ) {
						return C_TYPE_NOP;
					}
				}
			}
			return C_TYPE_NOP;
			
		} else if ( m_OpenFile_arrayByte_Buffer[ii] ==';' ) {
			// Everything from ';' to the next line break is skipped, and that break is returned as
			// the EOL. With no break before the buffer end the result is EOF and the position
			// stays on ';', so every later call returns EOF too.
			if( ii+1 < m_textProgram_Length ) {
				for( int ii1 = ii+1; ii1<m_textProgram_Length;  ii1++ ) {
					if ((m_OpenFile_arrayByte_Buffer[ii1]==0x0D) || (m_OpenFile_arrayByte_Buffer[ii1]==0x0A)) {
						int chrLF, chrNext;

						if( ii1+1 < m_textProgram_Length ) {
							chrNext = m_OpenFile_arrayByte_Buffer[ii1+1];
							if( m_OpenFile_arrayByte_Buffer[ii1] == 0x0D ) {

								if( chrNext == 0x0A ) {
									ii1++;
								} else if( ii1+2 < m_textProgram_Length ) {
									chrLF = m_OpenFile_arrayByte_Buffer[ii1+2];
									if( chrLF == 0x0A )
										ii1 +=2;
								}
							} else{
								if( chrNext == 0x0D )
									ii1++;
							}
						}
						m_textProgram_LineNextToken++;
						m_textProgram_PosNextToken =ii1+1;
						
						// hay un fin de línea o carriage return
						addKeyword(C_TYPE_EOL);
						return C_TYPE_EOL;
					}
					if( ii1+1 >= m_textProgram_Length ) {
						addKeyword(C_TYPE_EOF);
						return C_TYPE_EOF;
					}
				}
			}
			addKeyword(C_TYPE_EOF);
			return C_TYPE_EOF;

		} else if ( m_OpenFile_arrayByte_Buffer[ii] == '%' ) {
			// A '%' line follows the same rule as ';'.
			if( ii+1 < m_textProgram_Length ) {
				for( int ii1 = ii+1; ii1<m_textProgram_Length;  ii1++ ) {
					if ((m_OpenFile_arrayByte_Buffer[ii1]==0x0D) || (m_OpenFile_arrayByte_Buffer[ii1]==0x0A)) {
						int chrLF, chrNext;

						if( ii1+1 < m_textProgram_Length ) {
							chrNext = m_OpenFile_arrayByte_Buffer[ii1+1];
							if( m_OpenFile_arrayByte_Buffer[ii1] == 0x0D ) {

								if( chrNext == 0x0A ) {
									ii1++;
								} else if( ii1+2 < m_textProgram_Length ) {
									chrLF = m_OpenFile_arrayByte_Buffer[ii1+2];
									if( chrLF == 0x0A )
										ii1 +=2;
								}
							} else{
								if( chrNext == 0x0D )
									ii1++;
							}
						}
						m_textProgram_LineNextToken++;
						m_textProgram_PosNextToken =ii1+1;
						
						// hay un fin de línea o carriage return
						addKeyword(C_TYPE_EOL);
						return C_TYPE_EOL;
					}
					if( ii1+1 >= m_textProgram_Length ) {
						addKeyword(C_TYPE_EOF);
						return C_TYPE_EOF;
					}
				}
			}
			addKeyword(C_TYPE_EOF);
			return C_TYPE_EOF;
			
		} else if( (m_OpenFile_arrayByte_Buffer[ii] =='-') || (m_OpenFile_arrayByte_Buffer[ii] =='+') || (m_OpenFile_arrayByte_Buffer[ii] =='.') || ((m_OpenFile_arrayByte_Buffer[ii] >='0') && (m_OpenFile_arrayByte_Buffer[ii] <='9')) ) {
			// es un número
			int iNumber =0;
				boolean  boolPoint =false;
			// signus
			dNumber =0.0;
			dNumberSignus =1.0;
			// A sign or point as the last byte of the buffer cannot start a number and returns
			// NOP.
			if( m_OpenFile_arrayByte_Buffer[ii] =='-' ){
				dNumberSignus = -1.0;
				if( ii+1 < m_textProgram_Length )
					ii++;
				else
					return C_TYPE_NOP;
			}
			if( m_OpenFile_arrayByte_Buffer[ii] =='+' ){
				dNumberSignus = 1.0;
				if( ii+1 < m_textProgram_Length )
					ii++;
				else
					return C_TYPE_NOP;
			}
			// first point '.'?
			if( m_OpenFile_arrayByte_Buffer[ii] =='.' ) {
					boolPoint =true;
					dNumber =0.0;
					dExpNumber =1.0;
					iExpNumber =0;
					iNumber =0;
					if( ii+1 < m_textProgram_Length )
						ii++;
					else
						return C_TYPE_NOP;
			}
			// sin dígitos se sigue con la comprobación de letras sobre el carácter actual
			if( (m_OpenFile_arrayByte_Buffer[ii] >='0') && (m_OpenFile_arrayByte_Buffer[ii] <='9') ) {
				// The breaks below confirm ii is still inside the buffer before the condition
				// reads it again.
				for( ; (m_OpenFile_arrayByte_Buffer[ii] >='0') && (m_OpenFile_arrayByte_Buffer[ii] <='9'); ){
					int iDigit =(int)(m_OpenFile_arrayByte_Buffer[ii] -'0');
					ii += 1;
					if (boolPoint==false) {
						if (dNumber!=0.0)
							dNumber *=10;
						dNumber +=((double) iDigit);
					} else {
						dExpNumber *=0.1;
						iExpNumber +=1;
						
						if (iNumber!=0)
							iNumber *=10;
						iNumber +=iDigit; 
					}
					if( ii >= m_textProgram_Length)
						break; // termina el for
					// A second '.' makes the whole token NOP. A trailing point, as in "5.", is
					// consumed and yields 5.
					if( m_OpenFile_arrayByte_Buffer[ii] == '.' ) {
						if( boolPoint==false )
							boolPoint =true;
						else
							return C_TYPE_NOP; // mas de un punto. error
						dExpNumber =1.0;
						iExpNumber =0;
						iNumber =0;
						ii += 1;
						if( ii >= m_textProgram_Length)
							break; // termina el for
					}
					if( (m_OpenFile_arrayByte_Buffer[ii] >='0') && (m_OpenFile_arrayByte_Buffer[ii] <='9') ){
						// este IF es para no calcular mas y poner el resultado del número en "dNumber" en el token.
					} else
						break; 
				}
				// Integer digits build up in dNumber and fractional digits in iNumber, scaled by
				// dExpNumber. For "-12.5": dNumber 12, iNumber 5, dExpNumber 0.1, giving 12.5,
				// then -12.5 after the sign.
				dNumber +=dExpNumber *((double)iNumber); // // explain: la parte numérica entera es parte del total y la parte decimal tambien
				dNumber =dNumber * dNumberSignus;
				addKeyword(C_TYPE_NUMBER, dNumber);
				m_TextProgram_TokenNumberValue = dNumber;
				// The number ends at the first non-digit, which is not consumed, so the next call
				// starts on it.
				m_textProgram_PosNextToken = ii;
				return C_TYPE_NUMBER;
			}
		}

		// Letters match in either case. The Ini and End line fields are set only for letter
		// tokens; numbers leave them unchanged.
		if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4e) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6e) ) { // 'n'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_N);
			m_textProgram_PosNextToken++;
			return C_TYPE_N;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x47) || (m_OpenFile_arrayByte_Buffer[ii] == 0x67) ) { // 'g'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_G);
			m_textProgram_PosNextToken++;
			return C_TYPE_G;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4d) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6d) ) { // 'm'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_M);
			m_textProgram_PosNextToken++;
			return C_TYPE_M;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x58) || (m_OpenFile_arrayByte_Buffer[ii] == 0x78) ) { // 'x':'X'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_X);
			m_textProgram_PosNextToken++;
			return C_TYPE_X;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x59) || (m_OpenFile_arrayByte_Buffer[ii] == 0x79) ) { // 'y':'Y'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_Y);
			m_textProgram_PosNextToken++;
			return C_TYPE_Y;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x5a) || (m_OpenFile_arrayByte_Buffer[ii] == 0x7a) ) { // 'z':'Z'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_Z);
			m_textProgram_PosNextToken++;
			return C_TYPE_Z;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x49) || (m_OpenFile_arrayByte_Buffer[ii] == 0x69) ) { // 'i':'I'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_I);
			m_textProgram_PosNextToken++;
			return C_TYPE_I;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4a) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6a) ) { // 'j':'J'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_J);
			m_textProgram_PosNextToken++;
			return C_TYPE_J;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4b) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6b) ) { // 'k':'K'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_K);
			m_textProgram_PosNextToken++;
			return C_TYPE_K;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x52) || (m_OpenFile_arrayByte_Buffer[ii] == 0x72) ) { // 'r':'R'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_R);
			m_textProgram_PosNextToken++;
			return C_TYPE_R;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x51) || (m_OpenFile_arrayByte_Buffer[ii] == 0x71) ) { // 'q':'Q'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_Q);
			m_textProgram_PosNextToken++;
			return C_TYPE_Q;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4c) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6c) ) { // 'l':'L'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_L);
			m_textProgram_PosNextToken++;
			return C_TYPE_L;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x46) || (m_OpenFile_arrayByte_Buffer[ii] == 0x66) ) { // 'f':'F'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_F);
			m_textProgram_PosNextToken++;
			return C_TYPE_F;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x53) || (m_OpenFile_arrayByte_Buffer[ii] == 0x73) ) { // 's':'S'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_S);
			m_textProgram_PosNextToken++;
			return C_TYPE_S;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4f) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6f) ) { // 'o':'O'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_O);
			m_textProgram_PosNextToken++;
			return C_TYPE_O;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x50) || (m_OpenFile_arrayByte_Buffer[ii] == 0x70) ) { // 'p':'P'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_P);
			m_textProgram_PosNextToken++;
			return C_TYPE_P;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x54) || (m_OpenFile_arrayByte_Buffer[ii] == 0x74) ) { // 't':'T'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_T);
			m_textProgram_PosNextToken++;
			return C_TYPE_T;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x48) || (m_OpenFile_arrayByte_Buffer[ii] == 0x68) ) { // 'h':'H'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_H);
			m_textProgram_PosNextToken++;
			return C_TYPE_H;
		} else
			return C_TYPE_NOP;
	}

        // Si se alcanzó el final del buffer quiere decir que también se alcanzó el final del archivo
	if( m_textProgram_PosNextToken >= m_textProgram_Length ) {
		addKeyword(C_TYPE_EOF);
		return C_TYPE_EOF;
	}
        return C_TYPE_NOP;
    }

}
