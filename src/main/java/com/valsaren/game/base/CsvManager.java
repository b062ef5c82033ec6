/*
 * Keeps one shared, lazily created list of loaded Csv scripts and hands them out by list index.
 */
package com.valsaren.game.base;

public class CsvManager {
	private lVector csvVector = new lVector();
	private static CsvManager csvManager = null;
	
	/**
	 * csv管理类对象的单例模式
	 */
	public static CsvManager getInstance()
	{
		if ( csvManager == null )
		{
			csvManager = new CsvManager(); 
		}
		
		return csvManager;
	}
	
	/**
	 * 添加subCsv
	 */
	public boolean AddCsv( Csv csv )
	{
		for( int i = 0; i < csvVector.size(); ++i )
		{
			if ( csv == (Csv)csvVector.elementAt( i ))
			{
				System.out.println( "Add new csv error, csv already exist." );
				return false;
			}
		}
		
		// The passed Csv serves only for the identity check above. A fresh Csv is stored instead
		// and loads the script numbered by GetSize() after the append, so the caller's object is
		// never filled.
		csv = new Csv();
		
		csvVector.addElement( csv );
		csv.readScript( csvVector.GetSize() );
		
		csv = null;
		
		return true;
	}
	
	/**
	 * 添加全部subCsv
	 */
	public boolean AddAllCsv( Csv[] csv )
	{
		// Each AddCsv result is ignored, and the method returns true whenever it returns.
		for ( int i = 0; i < csv.length; i++ )
		{
			AddCsv( csv[i] );
		}
		
		if ( csv != null )
		{
			csv = null;
		}
		
		return true;
	}
	
	/**
	 * 通过subCsv的ID得到一个subCsv
	 */
	public Csv GetCsvByID( int id )
	{
		Csv csv = null;
		
		// The id is an index into the list, not the script number.
		if ( id >= 0 && id < csvVector.GetSize() )
		{
			csv = (Csv)csvVector.elementAt( id );
		}
		else
		{
			csv = null;
			System.out.println( "Get Csv id = " + id + " error" );
		}
		
		return csv;
	}
}
