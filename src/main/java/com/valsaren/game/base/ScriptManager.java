/*
 * Keeps Script objects in a lazily created singleton list and loads script files as they are
 * added. GetScriptByID returns the entry at a list index.
 */
package com.valsaren.game.base;

public class ScriptManager {
	
	private lVector scriptVector = new lVector();
	
	private static ScriptManager scriptManager;
	
	public static ScriptManager getInstance() {
		if(scriptManager == null) {
			scriptManager = new ScriptManager();
		}
		return scriptManager;
	}
	
	/**
	 * The argument is not stored. The method returns false if the argument is already stored;
	 * otherwise it adds a new Script and reads the script whose id is the new list size, so the
	 * first one, stored at index 0, loads 1.txt.
	 */
	public boolean AddScript(Script script) {
		for(int i = 0; i < scriptVector.size(); i++) {
			if(script == (Script)scriptVector.elementAt(i)) {
				System.out.println("Add new script error, script already exist.");
				return false;
			}
		}
        script = new Script();
		scriptVector.addElement(script);
		System.out.println("Add new script finished.");
        script.readScript(scriptVector.size());
		System.out.println(new StringBuffer("Read new script id = ").append(scriptVector.size()).append(" finished.").toString());
        script = null;
		return true;
	}    

	public boolean AddAllScript(Script[] script) {
		for(int i = 0; i < script.length; i++ )
			AddScript(script[i]);
		return true;
	}
	
	public Script GetScriptByID(int id) {
		if(id >= 0 && id < scriptVector.GetSize() ) {
			System.out.println(new StringBuffer("Get script id = ").append(id).toString());
			return (Script) scriptVector.elementAt(id);
		}
		System.out.println(new StringBuffer("Get script id = ").append(id).append(" error").toString());
		return null;
	}
}
