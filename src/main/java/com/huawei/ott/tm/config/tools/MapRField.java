/*
 * Reflection helpers: one finds a nested class by name suffix, the other reads an Integer static
 * field from a class.
 */
package com.huawei.ott.tm.config.tools;

import java.lang.reflect.Field;

public class MapRField {
	
	public static Class<?> getInnerClazz(Class<?> rClass,String clazz){
		Class<?>[] inClass=rClass.getDeclaredClasses();
		for(Class<?> temp:inClass){
			// clazz is used as a regex after ".*", and the first declared class whose name matches
			// is returned.
			if(temp.getName().matches(".*"+clazz)){
				return temp;
			}
		}
		
		return null;
	}
	
	public static Integer getRfieldValue(Class<?> clazz,String field){
		if(clazz==null || field==null){
			return null;
		}
		
		try {
			Field fd = clazz.getDeclaredField(field);
			if(fd!=null){
				// get(null) reads a static field; any reflective failure gives null.
				return (Integer)fd.get(null);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		return null;
	}

}
