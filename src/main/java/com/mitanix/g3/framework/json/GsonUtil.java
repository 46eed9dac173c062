/*
 * Serializes objects to JSON with a fresh GsonBuilder on each call. It skips fields listed in
 * SimpleExclusionStrategies and, when a name is given, renames the body field through
 * TojsonNameStrategy.
 */
package com.mitanix.g3.framework.json;

import com.mitanix.g3.framework.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/* Java Bean 字段 与Json 字段映射工具*/
public class GsonUtil {

	public static String toJson(Object req) {

		return toJson(req,null);
	}


	/* 依据 fieldNaming 名称进行bean与json转化，bean的body字段映射为该名称*/
	public static  String toJson(Object req, String fieldNaming) {
		GsonBuilder gsonBuilder = new GsonBuilder();
		SimpleExclusionStrategies strategy = new SimpleExclusionStrategies();
		gsonBuilder.setExclusionStrategies(strategy);

		// A null or empty name leaves field names unchanged, and the one-argument toJson relies on
		// that.
		if (StringUtil.isNotEmpty(fieldNaming))
			gsonBuilder.setFieldNamingStrategy(new TojsonNameStrategy(fieldNaming));
		return gsonBuilder.create().toJson(req);
	}

	public static Object fromJson(String jsonString,Class<?> claz) {
		// Uses neither the exclusion nor the naming strategy, so JSON written with a custom body
		// name does not fill the body field back.
		return new GsonBuilder().create().fromJson(jsonString, claz);
	}

	public static Gson create(){
		return new Gson();

	}
}
