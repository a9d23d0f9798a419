package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.app.Constants
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.smart.DeviceMediaModel
import com.zaltarix.model.smart.MediaBlueModel
import com.zaltarix.model.smart.MediaNetTvModel
import com.zaltarix.model.smart.MediaTvModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.SmartFamilyCinemaContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

/**
 * Maps each remote-control button to a control order. The order is built from the current room,
 * its first device, and the mode code of the model matching viewType.
 */
class SmartFamilyCinemaPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SmartFamilyCinemaContract.View>(), SmartFamilyCinemaContract.Presenter {


    var deviceModel: DeviceMediaModel? = null
    var mediaBlueModel: MediaBlueModel? = null
    var mediaNetTvModel: MediaNetTvModel? = null
    var mediaTvModel: MediaTvModel? = null

    // Setting this takes only the first entry of deviceMediaModels and caches its three media
    // models. Assigning null, or a room whose list is null or empty, throws. The field is stored
    // before that, so it may then point at a room the cached models don't belong to.
    var roomApartmentModel: RoomApartmentModel? = null
        set(value) {
            field = value
            deviceModel=value!!.deviceMediaModels!![0]
            mediaBlueModel = deviceModel!!.getMediaBlueModel()
            mediaNetTvModel = deviceModel!!.getMediaNetTvModel()
            mediaTvModel = deviceModel!!.getMediaTvModel()
        }

    // Chooses which cached model the shared controls read. It starts as TV. A value matching none
    // of the three constants makes those controls send nothing.
    var viewType: String?=Constants.VIEW_TYPE_TV

    // Only switches the view to its content; no request is made here.
    override fun getContactData() {
        mView.showContentView()
    }

    // Sends one control order. It must run after roomApartmentModel has been set, since that
    // setter fills deviceModel.
    fun requestControlOrder(controlCode: String?,modeCode: String?){
        // With no device MAC on the current house, the call returns quietly and nothing is sent.
        if(AndroidApplication.getLoginModel().getCurHouseModel().getDeviceMac()==null){
            return
        }
        // Once the MAC check passes, a null code argument or a missing room or device field
        // throws. The -1 argument is fixed for every order. The subscription is registered through
        // addDisposable, and its result goes only to NetDisposable.
        addDisposable(retrofitHelper.requestControlOrder(roomApartmentModel!!.getTypeId()!!,
                roomApartmentModel!!.getRoomId()!!,
                deviceModel!!.getDeviceTypeId(),
                deviceModel!!.getDeviceType()!!,
                controlCode!!,modeCode!!,-1,
                AndroidApplication.getLoginModel().getCurHouseModel().getDeviceMac()!!).compose(RxUtil.rxSchedulerHelper()).subscribeWith<NetDisposable<Any>>(NetDisposable<Any>()))

    }

    // Mute goes to the TV, Blue, or Net TV model according to viewType.
    fun controlSoundOff(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getQuiet())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getQuiet()!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getQuiet())
        }
    }

    // Always uses the Net TV model's open/close code, whatever viewType is.
    fun controlPowerSwitch(){
        requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getOpenClose())
    }

    // The direction and enter controls follow the same three-way viewType dispatch as mute.
    fun controlMenuUp(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getUp())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getUp()!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getUp())
        }
    }

    fun controlMenuDown(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getDown())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getDown()!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getDown())
        }
    }

    fun controlMenuLeft(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getLeft())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getLeft()!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getLeft())
        }
    }

    fun controlMenuRight(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getRight())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getRight()!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getRight())
        }
    }

    fun controlMenuCircle(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getEnter())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getEnter()!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getEnter())
        }
    }

    // From here to controlTvHomeBack, only TV and Net TV are handled. With viewType set to Blue,
    // these send nothing; the controlBlue methods cover those buttons instead.
    fun controlTvHomePage(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getHomePage())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getHomePage())
        }
    }

    fun controlTvHomeMenu(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getCatalog())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getCatalog())
        }
    }

    fun controlSoundDown(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getVoiceDn())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getVoiceDn())
        }
    }

    fun controlSoundUp(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getVoiceUp())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getVoiceUp())
        }
    }

    fun controlTvVideoSource(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getSource())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getSource())
        }
    }

    fun controlTvChannelAdd(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getChannelUp())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getChannelUp())
        }
    }

    fun controlTvChannelSubtract(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getChannelDn())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getChannelDn())
        }
    }

    fun controlTvHomeBack(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getBack())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getBack())
        }
    }

    // The controlBlue methods read the Blue model without checking viewType. A null Blue model or
    // a null code throws before any request.
    fun controlBlueHomePage(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getHomePage()!!)
    }

    fun controlBlueHomeMenu(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getCatalog()!!)
    }

    fun controlBlueSoundDown(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getVoiceDn()!!)
    }


    fun controlBlueSoundUp(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getVoiceUp()!!)
    }

    fun controlBlueVideoPlay(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getPlay()!!)
    }

    fun controlBlueVideoPause(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getPause()!!)
    }

    fun controlBlueVideoStop(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getStop()!!)
    }

    fun controlBlueVideoRewind(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getRewind()!!)
    }

    fun controlBlueVideoForward(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getForward()!!)
    }

    fun controlBlueVideoNext(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getNext()!!)
    }

    fun controlBlueVideoPrev(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getPrev()!!)
    }

    fun controlBlueVideoDisc(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getDisc()!!)
    }

    fun controlBlueTrack(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getTrack()!!)
    }

    fun controlBlueSubtitle(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getSubtitle()!!)
    }

    fun controlBlueHomeBack(){
        requestControlOrder(mediaBlueModel!!.getControlCode()!!,mediaBlueModel!!.getBack()!!)
    }

}
