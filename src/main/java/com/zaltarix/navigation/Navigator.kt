/*
 * Wraps activity launches behind one helper: generic methods build an explicit Intent for a class,
 * optionally add extras, flags or a request code, and start it from the given context. Login
 * helpers restart LoginActivity with CLEAR_TOP, and the remaining helpers take their Intent from
 * each target activity's getCallingIntent.
 */
package com.zaltarix.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaltarix.ui.activity.login.LoginActivity
import com.zaltarix.ui.activity.me.SetPersonActivity
import com.zaltarix.ui.activity.security.DetectorSettingActivity
import com.zaltarix.ui.activity.security.SecurityShareActivity

class Navigator {

    fun navigateToNoAnim(context: Context, clazz: Class<out Any>, bundle: Bundle?) {
        val intent = Intent(context, clazz)
        // Assignment replaces any flags already on the Intent instead of adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        // Extras are copied only when a bundle is given; null starts the activity without extras.
        bundle?.let { intent.putExtras(bundle) }
        context.startActivity(intent)
    }

    fun navigateTo(context: Context, clazz: Class<out Any>, bundle: Bundle? = null) {
        val intent = Intent(context, clazz)
        bundle?.let { intent.putExtras(bundle) }
        context.startActivity(intent)
    }

    /**
     * The result returns to this activity's onActivityResult, tagged with requestCode.
     */
    fun navigateTo(context: Activity, clazz: Class<out Any>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(context, clazz)
        bundle?.let { intent.putExtras(bundle) }
        context.startActivityForResult(intent, requestCode)
    }

    fun navigateTo(context: Activity, clazz: Class<out Any>, intentFlag: Int) {
        val intent = Intent(context, clazz)
        intent.addFlags(intentFlag)
        context.startActivity(intent)
    }

    fun navigateToLoginClearAndAuto(context: Activity) {
        val intent = Intent(context, LoginActivity::class.java)
        // If LoginActivity is already in the task, the activities above it are finished and it is
        // brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = Bundle()
        // The value 1 is put under this key for LoginActivity to read.
        bundle.putInt("go.home.EXTRA_AUTO_LOGIN_FLAG", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun navigateToLoginClear(context: Activity) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    fun navigateToSettingPeople(context: Context) {
        val intentToLaunch = SetPersonActivity.getCallingIntent(context)
        context.startActivity(intentToLaunch)
    }

    fun navigateToDetectorSetting(context: Context,bundle: Bundle) {
        val intentToLaunch = DetectorSettingActivity.getCallingIntent(context)
        // Caller extras are added on top of whatever getCallingIntent already set.
        intentToLaunch.putExtras(bundle)
        context.startActivity(intentToLaunch)
    }

    fun navigateToShare(context: Context) {
        val intentToLaunch = SecurityShareActivity.getCallingIntent(context)
        context.startActivity(intentToLaunch)
    }

}
