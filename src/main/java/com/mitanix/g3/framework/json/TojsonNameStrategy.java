/*
 * Gson naming rule that writes a field named body under the name given at construction and a field
 * named imsienum as enum, leaving every other name unchanged.
 */
package com.mitanix.g3.framework.json;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

public class TojsonNameStrategy  implements FieldNamingStrategy{
	String mapName;
	public TojsonNameStrategy(String mapName){
		this.mapName = mapName;
	}
	
	public String translateName(Field f) {
		if(f.getName().equals("body"))return mapName;
		// enum is a Java keyword, so no field can carry that name directly.
		if(f.getName().equals("imsienum")) return "enum";
		return f.getName();
	}
	

}
