package com.pelnotix.sal.maldiving_cook.util;

import android.content.Context;

import com.pelnotix.sal.maldiving_cook.adapter.DbAdapter;

import java.io.File;

public class GenericFunctions {
		
	/**
	 * Matching begins at the first character of text equal to the phrase's first character. After
	 * a partial match, a mismatch restarts the search one character after that match began. Null
	 * input or a phrase longer than text gives false. An empty phrase gives true.
	 */
	public static boolean match(String text, String phrase){
		
        boolean res = false;
        
		if (text != null && phrase != null){
        	
			// phrase must not be longer than text
			if( phrase.length()<=text.length() ){

                int j = 0;
                int i = 0;
                for( ; i<text.length() && j<phrase.length(); i++ ){
                	
                    if( phrase.charAt(j)==text.charAt(i) ){

                    	j++; // next character of phrase
                        
                    }else{
                    	
                    	// found one difference
                        if( j>0 ){
                        	// previous one match : restart one character after it began
                            i -= j;
                            j = 0;
                        }
                    }
                    
			    } // for
                
                if( j==phrase.length() )
                    res = true;
                else
                    res = false;
                
            } // if
        } //if
        
        return res;
    }

	/**
	 * Placeholder tokens become punctuation, e.g. "180rdr_gd" becomes "180°". r must not be null.
	 */
	public static String parser_replace (String r) {
		
		r = r.replace("rdr_gd" , "°");
		r = r.replace("rdr_ap" , "'");
		r = r.replace("rdr_t"  , "-");
		r = r.replace("rdr_e"  , "é");
		r = r.replace("rdr_3p" , "...");
		r = r.replace("rdr_dap", "\"");
		
		return r;
	}
	
	/**
	 * True only when the app's recipes_local.db file already exists.
	 */
	public static boolean checkDataBase(Context cntxt){
	    File database = cntxt.getApplicationContext().getDatabasePath(DbAdapter.DATABASE_NAME);
	    return database.exists();
	}

}
