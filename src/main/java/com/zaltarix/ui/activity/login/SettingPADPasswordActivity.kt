/*
 * Lets the user set a six-digit password for the smart host from an on-screen number pad, then
 * sends it to the server for the default room. Each key press updates both the PwdIndicator and
 * the pwds list, and a digit or delete is kept in pwds only when the indicator accepts it, so the
 * two stay in step. The toolbar's right-hand button runs clickOk, which checks the length, joins
 * the digits, passes them through HJLMD5Util.encrypt and posts them as JSON. On a success reply
 * the screen closes; otherwise both the list and the indicator are cleared for another try.
 */
package com.zaltarix.ui.activity.login

import android.widget.TextView
import android.widget.Toast
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.SimpleActivity
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.utils.HJLMD5Util
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.zaltarix.view.NumberKeyBoxView
import com.zaltarix.view.PwdIndicator
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class SettingPADPasswordActivity:SimpleActivity() {
    /**
     * Entered digits in order, one string per key; created in initEventAndData, so every later !!
     * depends on that having run first.
     */
    var pwds:ArrayList<String>?=null
    var mRetrofitHelper: RetrofitHelper?=null
    override fun getLayout(): Int=R.layout.activity_settingpadpwd

    override fun initEventAndData() {
        this.setSimulateToolBar("修改智能主机密码")
        pwds= ArrayList<String>()
        mRetrofitHelper=RetrofitHelper()
        val toolbarRightTextView=findViewById<TextView>(R.id.toolbarRightTextView)
        toolbarRightTextView.setText("完成")
        findViewById<TextView>(R.id.toolbarRightTextView).setOnClickListener {
            clickOk() }

        // Six slots, matching the length clickOk requires.
        findViewById<PwdIndicator>(R.id.pwdindicator).initIndicator(6)

        findViewById<NumberKeyBoxView>(R.id.numberkeyboxview).setNumberKeyBoxViewClick(object :NumberKeyBoxView.NumberKeyBoxViewClick{
            override fun click(key: String?) {
                when (key) {
                    "delete" -> {
                        if (findViewById<PwdIndicator>(R.id.pwdindicator).remove()) {
                            // Guards the list separately so a delete the indicator accepts never
                            // throws on an empty list.
                            if(pwds!!.size!=0) {
                                pwds!!.removeAt(pwds!!.size - 1)
                            }
                        }
                    }
                    else -> {
                        if (findViewById<PwdIndicator>(R.id.pwdindicator).add()) {
                            pwds!!.add(key!!)
                        }
                    }
                }
            }
        })
    }

    fun clickOk(){
        // Fewer than six digits shows a message and sends nothing.
        if(pwds!!.size<6){
            Toast.makeText(this,"请正确输入6位数密码", Toast.LENGTH_SHORT).show()
            return
        }
        var str:String = ""
        // Joins the digits in entry order, e.g. ["1","2","3","4","5","6"] becomes "123456".
        for(i in 0..pwds!!.size-1){
            str+=pwds!![i]
        }

        var parm: JSONObject = JSONObject()
        var list = AndroidApplication.getLoginModel().houseModelList
        var roomId: String? = ""
        // Takes the first house whose isDefault is "1"; if none matches, roomId stays the empty
        // string and is still sent.
        for( i in list){
            if (i.isDefault == "1"){
                roomId = i.id
                break
            }
        }
        parm.put("devicePwd", HJLMD5Util.encrypt(str))
        parm.put("roomId",roomId)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), parm.toString())

        mRetrofitHelper!!.requestUpdatePadPwd(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { t: HJLHttpResponse<String> ->
                    if(t.msg=="成功"){
                        Toast.makeText(this,"密码修改成功", Toast.LENGTH_SHORT).show()
                        pwds!!.clear()
                        findViewById<PwdIndicator>(R.id.pwdindicator).clear()
                        finish()
                    }else{
                        Toast.makeText(this,"密码修改失败", Toast.LENGTH_SHORT).show()
                        pwds!!.clear()
                        findViewById<PwdIndicator>(R.id.pwdindicator).clear()
                    }
                }
                .subscribeWith(NetDisposable())

    }


}
