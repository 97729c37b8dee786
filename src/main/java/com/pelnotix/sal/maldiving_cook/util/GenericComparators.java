/*
 * Supplies comparators that sort recipes by name and glossary words by their Maldivian or English
 * text. They are inner classes, so they need an enclosing GenericComparators, and the fields rc,
 * gc and gc2 hold ready instances.
 */
package com.pelnotix.sal.maldiving_cook.util;

import com.pelnotix.sal.maldiving_cook.model.Recipe;
import com.pelnotix.sal.maldiving_cook.model.Word;

import java.util.Comparator;

public class GenericComparators {

	// recipe list sort
	public class RecipeComparator implements Comparator<Recipe>{

		/**
		 * Names are compared with String.compareTo, so the order is by character code and
		 * case-sensitive: "Zebra" sorts before "apple". If either recipe or either name is null,
		 * the result is -1.
		 */
		@Override
	    public int compare(Recipe o1, Recipe o2) {
			if (o1 != null && o2 != null){
				if (o1.getName() != null && o2.getName() != null){
					return o1.getName().compareTo(o2.getName());
				}else{
					return -1;
				} 
			}else{
				return -1;
			}
	    }
	}

	// glossary list sort
	public class GlossaryComparator implements Comparator<Word>{

		@Override
	    public int compare(Word o1, Word o2) {
			
			if (o1 != null && o2 != null){
				if (o1.getMaldivian() != null && o2.getMaldivian() != null){
					return o1.getMaldivian().compareTo(o2.getMaldivian());
				}else{
					return -1;
				}
			}else{
				return -1;
			}
	    }
	}

	// glossary list sort
	public class GlossaryComparator2 implements Comparator<Word>{

		@Override
	    public int compare(Word o1, Word o2) {
			
			if (o1 != null && o2 != null){
				if (o1.getEnglish() != null && o2.getEnglish() != null){
					return o1.getEnglish().compareTo(o2.getEnglish());
				}else{
					return -1;
				}
			}else{
				return -1;
			}
	    }
	}

	
	public RecipeComparator rc = new RecipeComparator();
	public GlossaryComparator gc = new GlossaryComparator();
	public GlossaryComparator2 gc2 = new GlossaryComparator2();

}
