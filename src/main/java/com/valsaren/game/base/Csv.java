/*
 * Loads a numbered CSV script resource into memory as text rows and reads single fields from them.
 * readScript fills the row vector line by line. The Get methods then index into that vector,
 * splitting a row on '|' through Split.split each time a column is requested. The numeric getters
 * turn missing or unparsable fields into -1.
 */
package com.valsaren.game.base;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.IOException;

public class Csv {

private final String DEFAULT_ENCODING = "UTF-8";
	
	public String sFileName;
	
	public int id;
	
    private lVector sVector = new lVector();

	public void readScript( int id )
	{
		readScript(id, true);
	}
	
	public void readScript( int id, boolean isClear ) {
		
		if( isClear )
		{
			// With isClear false, rows of the new script are appended after the rows already held,
			// so row indexes continue from the previous script.
			sVector.removeAllElements();
		}
		
		this.id = id;
		// For example, id 3 loads the classpath resource /script/3.csv.
		sFileName = "/script/" + id + ".csv";
		InputStream in = getClass().getResourceAsStream(sFileName);
		if ( in == null )
			return;
		DataInputStream is = new DataInputStream( in );
		try {
			int i = 0;
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
			
			// Every script must begin with the three-byte UTF-8 mark, because these bytes are
			// dropped without a check.
			is.skipBytes(3); // 跳过utf8文件头
			
			while( ( i = is.read() ) != -1 ) {
				// CR and LF both end a line, and empty buffers are skipped, so CRLF endings and
				// blank lines add no rows.
				if (i == (int)'\n' || i == (int)'\r') {  // 换行
					if (baos.size() > 0) {
						String strBuf = null;
						strBuf = new String(baos.toByteArray(), DEFAULT_ENCODING); // 解析为utf-8字符串
						sVector.addElement(strBuf);
						baos.reset();
					}
				} else {
					baos.write(i);
				}
			}
			
			// Keeps a last line that has no trailing newline.
			if (baos.size() > 0) {
				sVector.addElement( new String(baos.toByteArray(), DEFAULT_ENCODING) );
				baos.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
				is = null;
			}
		}
	}

	public int GetRowCount() {
		return sVector.size();
	}

	public String GetRowData(int row) {
		// Returns null past the end. GetColumn then fails, and GetColumnStr catches that and
		// returns null.
		if (row >= sVector.size())
			return null;

		String temp = sVector.elementAt(row).toString();

		return temp;
	}

	private String GetColumn( String rowdata, int col ) {
		String[] param = null;
		try {
			if ( rowdata == null )
				throw new Exception( "NonPointer at Csv.GetColumn!" );
	
			param = split(rowdata, "|");
		}  catch (Exception exp) {
			exp.printStackTrace();
		}
		
		return param[col];
	}

	public String GetColumnStr( int row, int col ) {
		String str = null;
		
		try {
			String rowdata = GetRowData(row);
			str = GetColumn(rowdata, col);
		}  catch (Exception exp) {
			exp.printStackTrace();
		}
		
		return str;
	}

	/**
	 * Unlike GetColumnStr, this lets exceptions from a missing row or column escape.
	 */
	public int GetColumnInt( int row, int col ) {
		String rowdata = GetRowData( row );
		String str = GetColumn( rowdata, col );
		return StrToInt( str );
	}

	public float GetColumnFloat( int row, int col ) {
		String rowdata = GetRowData( row );
		String str = GetColumn( rowdata, col );
		return StrToFloat( str );
	}
	
	
	/**
	 * 分割字符串
	 */
	public String[] split( String str, String str2 ) {
		// A null or empty separator is replaced by "*".
		if ( str2 == null || str2.length() <= 0 ) {
			str2 = "*";
		}	
	    return Split.split( str, str2 );
	}


	private int StrToInt( String str ) {
		// Null, empty and unparsable text all give -1, the same as a stored -1. For example, "12"
		// gives 12 and "x" gives -1.
		if ( str == null || str.equals("") )
			return -1;
		int value = -1;
		try {
			value = Integer.parseInt( str );
		} catch ( NumberFormatException ex ) {
			value = -1;
		}
		return value;
	}

	private float StrToFloat( String str ) {
		if ( str == null || str.equals("") )
			return -1.0F;
		float value = -1.0F;
		try {
			value = Float.parseFloat( str );
		} catch ( NumberFormatException ex ) {
			value = -1.0F;
		}
		return value;
	}
}
