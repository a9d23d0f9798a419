/*
 * Checks whether an installed app is signed with a certificate matching a fixed digest string, and
 * whether its version code reaches a minimum. The intent-based and package-name-based checks both
 * read the package's signatures from PackageManager and pass them to containAppSignature.
 * containAppSignature compares the string MD5.hexdigest returns for each certificate's bytes
 * against the expected value. validateResponseLegality reads the package name from an extra on a
 * returned intent before checking it.
 */
package com.ximalaya.ting.android.opensdk.auth.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.text.TextUtils;

public class SecurityUtil {
	/**
	 * Threshold for validateXMLYAPPSupportSsoAuth; an uninstalled package reports version code 0,
	 * so it never passes.
	 */
	private static final int XMLY_APP_SUPPORT_SSO_AUTH_VERSION_CODE_MIN = 118;

	public static boolean validateAppSignatureForIntent(Context context, Intent  intent) {
		PackageManager pm = context.getPackageManager();
		if (pm == null) {
			return false;
		}
		// MATCH_DEFAULT_ONLY limits the match to activities accepting the default category, so the
		// package checked is the one startActivity would launch for this intent.
		ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (resolveInfo == null) {
			return false;
		}
		String packageName = resolveInfo.activityInfo.packageName;
		try {
			// GET_SIGNATURES is required to populate packageInfo.signatures; without it the array
			// stays null and containAppSignature returns false.
			PackageInfo packageInfo = pm.getPackageInfo(packageName , PackageManager.GET_SIGNATURES);
			return containAppSignature(packageInfo.signatures, "22a001357629de32518a24508149689f");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean validateResponseLegality(Context context, Intent data){
		String appPackage = null;
		if(data != null){
			// A null intent or a missing extra leaves appPackage null, giving false without any
			// package lookup.
			appPackage = data.getStringExtra("_xmly_ting_app_package");
		}

		return appPackage != null && SecurityUtil.validateXMLYAppSignature(context, appPackage);
	}

	public static boolean validateXMLYAppSignature(Context context, String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		if (pm == null) {
			return false;
		}
		try {
			PackageInfo packageInfo = pm.getPackageInfo(packageName , PackageManager.GET_SIGNATURES);
			return containAppSignature(packageInfo.signatures, "22a001357629de32518a24508149689f");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns true on the first certificate whose digest string equals signatureCmp exactly
	 * (case-sensitive); a null or empty array, or a null expected value, gives false.
	 */
	public static boolean containAppSignature(Signature[] signatures, String signatureCmp) {
		if (signatures == null || signatureCmp == null) {
			return false;
		}
		for (Signature signature : signatures)  {
			String signatureStr = MD5.hexdigest(signature.toByteArray());
			if (signatureStr.equals(signatureCmp)) {
				return true;
			}
		}
		return false;
	}

	public static boolean validateXMLYAPPSupportSsoAuth(Context context, String packageName){

		// Example: version code 117 gives false, 118 gives true, a missing package reads as 0 and
		// gives false.
		int xmlyVersionCode = getXMLYAPPVersionCode(context, packageName);
		return xmlyVersionCode >= XMLY_APP_SUPPORT_SSO_AUTH_VERSION_CODE_MIN;
	}

	public static int getXMLYAPPVersionCode(Context context, String packageName) {
		int  versionCode = 0;
		try{
			// 获取 packagemanager 的实例
			PackageManager packageManager = context.getPackageManager();

			// 获取指定包名的信息
			PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
			versionCode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		return versionCode;
	}
}
