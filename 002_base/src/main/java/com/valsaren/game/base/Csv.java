/*
 * Loads a numbered script resource into a list of text rows and reads fields from them by row and
 * column. readScript fills the row list, which GetRowData and the column getters read, and columns
 * are found by splitting a row on "|" through split. Integer and float lookups turn empty or
 * unparsable fields into -1.
 */
package com.valsaren.game.base;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Csv {
	private final String DEFAULT_ENCODING = "UTF-8";
	public String sFileName;
	public int id;
	private lVector sVector = new lVector();

	public void readScript(int id) {
		readScript(id, true);
	}

	public void readScript(int id, boolean isClear) {
		// With isClear false the new file's rows are appended after the old ones, while id and
		// sFileName describe only the last file read.
		if (isClear) {
			sVector.removeAllElements();
		}
		this.id = id;
		this.sFileName = "/script/" + id + ".csv";
		InputStream in = getClass().getResourceAsStream(this.sFileName);
		// A missing resource returns quietly, leaving the rows empty if they were cleared.
		if (in == null) return;
		DataInputStream is = new DataInputStream(in);
		try {
			int i = 0;
			String strBuf = null;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// 跳过 UTF-8 BOM
			is.skipBytes(3);
			while ((i = is.read()) != -1) {
				// Either CR or LF ends a row, and an empty buffer is never stored, so CRLF endings
				// and blank lines add nothing: the bytes "a|1\r\n\r\nb|2" yield two rows.
				if ((i == '\n') || (i == '\r')) {
					if (baos.size() > 0) {
						// Bytes are gathered first and decoded once per row, so multi-byte UTF-8
						// characters are not split.
						strBuf = new String(baos.toByteArray(), DEFAULT_ENCODING);
						sVector.addElement(strBuf);
						baos.reset();
					}
				} else {
					baos.write(i);
				}
			}
			// Keeps a final row that has no trailing line break.
			if (baos.size() > 0) {
				sVector.addElement(new String(baos.toByteArray(), DEFAULT_ENCODING));
				baos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				is = null;
			}
		}
		return;
	}

	public int GetRowCount() {
		return sVector.size();
	}

	public String GetRowData(int row) {
		// Any row index at or past the row count returns null.
		if (row >= this.sVector.size()) {
			return null;
		} else {
			String temp = this.sVector.elementAt(row).toString();
			return temp;
		}
	}

	private String GetColumn(String rowdata, int col) {
		String[] param = null;

		
		try {
			if (rowdata == null) {
				throw new Exception("NonPointer at Csv.GetColumn!");
			}
			param = this.split(rowdata, "|");
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return param[col];
	}

	public String GetColumnStr(int row, int col) {
		String str = null;

		// Any exception from the row or column lookup is printed and null is returned;
		// GetColumnInt and GetColumnFloat do not catch such exceptions.
		try {
			String rowdata = this.GetRowData(row);
			str = GetColumn(rowdata, col);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return str;
	}

	public int GetColumnInt(int row, int col) {
		String rowdata = this.GetRowData(row);
		String str = GetColumn(rowdata, col);
		int res = StrToInt(str);
		return res;
	}

	public float GetColumnFloat(int row, int col) {
		String rowdata = this.GetRowData(row);
		String str = GetColumn(rowdata, col);
		float res = StrToFloat(str);
		return res;
	}

	public String[] split(String str, String separator) {
		// A null or empty separator falls back to "*".
		if ((separator == null) || (separator.length() <= 0)) {
			separator = "*";
		}
		return Split.split(str, separator);
	}

	private int StrToInt(String str) {
		// Null, empty or unparsable text gives -1; for example "12" gives 12 and "x" gives -1.
		int value = -1;
		if ((str == null) || (str.equals(""))) {
			return value;
		}
		try {
			value = Integer.parseInt(str);
		} catch (NumberFormatException ex) {
			value = -1;
		}
		return value;
	}

	private float StrToFloat(String str) {
		float value = -1;
		if ((str == null) || (str.equals(""))) {
			return value;
		}
		try {
			value = Float.parseFloat(str);
		} catch (NumberFormatException ex) {
			value = -1;
		}
		return value;
	}

}
