/*
 * Holds app-wide constants: integer forms of true and false, a develop flag and a database init
 * flag.
 */
package com.pelnotix.sal.maldiving_cook.util;

public class C {
    
	public static final Integer TRUE  = 1;
	public static final Integer FALSE = 0;
	
	public static final Boolean DEVELOP = true;
	
	public static class db{
        
		// force init database
        public static Boolean INIT_DB = true;
        
    }

}
