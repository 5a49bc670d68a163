/*
 * Thin helpers over the local user, settings and lookup queries, created from the activity's
 * application context.
 */
package com.tr.melvilin.arg2020.controllers;

import android.app.Activity;

import com.tr.melvilin.arg2020.app.classes.FrameLog;
import com.tr.melvilin.arg2020.app.constants.Constant;
import com.tr.melvilin.arg2020.models.LookupModel;
import com.tr.melvilin.arg2020.querys.AyarQuery;
import com.tr.melvilin.arg2020.querys.LookupQuery;
import com.tr.melvilin.arg2020.querys.UserQuery;

import java.util.ArrayList;

public class AppControllers {

	private UserQuery _UQ;
	private Activity _ATV;
	private FrameLog _FLOG;
	private AyarQuery SQ;
	private LookupQuery lookupQuery;
	
	public AppControllers(Activity activity) {
		_ATV = activity;
		_FLOG = new FrameLog();
		_UQ = new UserQuery(_ATV.getApplicationContext());
		SQ = new AyarQuery(_ATV.getApplicationContext());
		lookupQuery = new LookupQuery(_ATV.getApplicationContext());
	}
	
	public void UserDetail(int _SIRA) {
		// Replaces the global Constant.USER_INFO with the stored user; the number only tags the
		// log line.
		Constant.USER_INFO = _UQ.Select();
		_FLOG.Index("Uygulama Kullanıcı Bilgileri Yüklendi => Sıra: "+_SIRA);
	}

	public String SettingValue(String ID) {
		// A missing setting is reported as "0", which callers treat as off; the query runs a
		// second time to return a value that is present.
		if(SQ.SettingValue(ID) == null) {
			return "0";
		}else {
			return SQ.SettingValue(ID);
		}
	}

	public String LookupValue(int id) {
			return lookupQuery.LookupValue(id);
	}

	public ArrayList<LookupModel> LookupArray(String tip) {
		// Returns the lookup rows whose tip column equals the given value.
		return lookupQuery.Select("tip = ? ",new String[]{tip});
	}
}
