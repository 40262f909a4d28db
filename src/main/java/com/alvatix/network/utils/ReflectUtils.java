/*
 * Uses reflection to copy an object's instance fields into a string map for posting, and to set a
 * named field on an object. Both methods walk from the runtime class up through its superclasses.
 * Non-null String values are stored as they are, other values as Gson JSON, and null fields are
 * left out of the map.
 */
package com.alvatix.network.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 反射相关操作工具类
 */
public class ReflectUtils {

	/**
	 *拼接一个类的实例对象中的变量，并转换为map以便Post使用
	 * @param map 转换后储存的map
	 * @param objBean 当前对象
	 * @param trans 转换截至查询的父类，如果为空则转换所有父类
	 * @return map 实例对象中的变量组成的map
	 */
	public static  Map<String, String> progressData(Map<String, String> map,Object objBean,Class<?> trans){
		Class cls = objBean.getClass();
		if (map == null){
			map = new LinkedHashMap<String, String>();
		}
		if (trans == null){
			trans = Object.class;
		}
		Field[] fields;
		Gson gs = new Gson();
		// The name comparison stops before reaching trans, so fields declared on trans and its
		// ancestors are not read. The default of Object visits every class below Object.
		while ( !cls.getName().equals(trans.getName())){
			try {
				fields = cls.getDeclaredFields();//获得私有属性

				for (Field field:fields) {
					String name = field.getName();
					// Static fields and serialVersionUID are not per-instance data, so they are
					// left out of the map.
					if ("serialVersionUID".equals(name) || Modifier.isStatic(field.getModifiers())){
						continue;
					}
					field.setAccessible(true);
					Object obj = field.get(objBean);
					if (obj != null){
						if (obj instanceof String){
							// Subclass fields are read first. If a superclass declares a field
							// with the same name, its value overwrites the subclass entry.
							map.put(name,(String) obj);
						}else {
							map.put(name,gs.toJson(obj));
						}
					}
				}
			} catch (Exception e) {
				// A failure ends reading only for the current class. The loop still moves on to
				// its superclass.
				e.printStackTrace();
			}
			cls = cls.getSuperclass();
		}
		return  map;
	}

	/**
	 * 为对象的指定属性赋值，当前类找不到时向父类查找
	 * @param t 对象
	 * @param field 属性名
	 * @param value 值
	 */
	public static void setFieldValue(Object t,String field,Object value){
		if (t != null && !TextUtils.isEmpty(field)){
			Class<?> clas = t.getClass();
			Field declaredField;
			// The search ends at the first class that declares the name, and Object's own fields
			// are never searched. A missing field moves silently to the superclass. Other failures
			// are printed, and the search then also continues upward.
			while (clas != Object.class){
				try {
					declaredField = clas.getDeclaredField(field);
					declaredField.setAccessible(true);
					declaredField.set(t,value);
					break;
				} catch (Exception e) {
					if (!(e instanceof NoSuchFieldException)){
						e.printStackTrace();
					}
				}
				clas = clas.getSuperclass();
			}
		}
	}
}
