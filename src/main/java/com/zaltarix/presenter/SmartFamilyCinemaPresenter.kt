/*
 * Sends remote-control key presses for a room's media device as control requests through
 * RetrofitHelper. Assigning roomApartmentModel caches the room's first device and its TV, player
 * (blue) and network-TV sub-models. viewType then picks which sub-model supplies the control code
 * and key code for each shared button. Every button method ends in requestControlOrder, which adds
 * the room, device and current house MAC and subscribes on RxUtil's schedulers. roomApartmentModel
 * must be set before any control method runs, or the non-null assertions throw.
 */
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
 * RetrofitHelper is injected through the constructor, and request subscriptions are registered
 * with addDisposable from RxPresenter.
 */
class SmartFamilyCinemaPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SmartFamilyCinemaContract.View>(), SmartFamilyCinemaContract.Presenter {


    // These four device fields are null until roomApartmentModel is assigned; the setter below
    // overwrites all four together.
    var deviceModel: DeviceMediaModel? = null
    var mediaBlueModel: MediaBlueModel? = null
    var mediaNetTvModel: MediaNetTvModel? = null
    var mediaTvModel: MediaTvModel? = null

    // The setter reads only element 0 of deviceMediaModels, so any further devices in the room are
    // ignored. A null value, a null list or an empty list throws. Sub-models that are null are
    // stored as they are and fail only when a button using them is pressed.
    var roomApartmentModel: RoomApartmentModel? = null
        set(value) {
            field = value
            deviceModel=value!!.deviceMediaModels!![0]
            mediaBlueModel = deviceModel!!.mediaBlueModel
            mediaNetTvModel = deviceModel!!.mediaNetTvModel
            mediaTvModel = deviceModel!!.mediaTvModel
        }

    // Defaults to the TV layout. Branching methods compare by equality against the three
    // constants, so any other value makes them send nothing.
    var viewType: String?=Constants.VIEW_TYPE_TV

    // No loading step: the content view is shown at once.
    override fun getContactData() {
        mView.showContentView()
    }

    // Returns silently when the current house has no device MAC, so no request is made. Otherwise
    // a null room typeId, roomId, deviceType, controlCode or modeCode throws before any request is
    // built. The subscriber is a NetDisposable<Any>, so the response body is not used here.
    fun requestControlOrder(controlCode: String?,modeCode: String?){
        if(AndroidApplication.getLoginModel().curHouseModel.deviceMac==null){
            return
        }
        addDisposable(retrofitHelper.requestControlOrder(roomApartmentModel!!.typeId!!,
                roomApartmentModel!!.roomId!!,
                deviceModel!!.deviceTypeId,
                deviceModel!!.deviceType!!,
                controlCode!!,modeCode!!,-1,
                AndroidApplication.getLoginModel().curHouseModel.deviceMac!!).compose(RxUtil.rxSchedulerHelper()).subscribeWith<NetDisposable<Any>>(NetDisposable<Any>()))

    }

    // Picks the key source by viewType. For example, with VIEW_TYPE_BLUE it sends
    // mediaBlueModel.controlCode with mediaBlueModel.quiet. Player fields are asserted non-null
    // here, while TV and network values are checked by the assertions inside requestControlOrder.
    fun controlSoundOff(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getQuiet())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.quiet!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getQuiet())
        }
    }

    // Ignores viewType and always uses the network-TV model, so it throws if mediaNetTvModel is
    // null, even on the TV or player layout.
    fun controlPowerSwitch(){
        requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getOpenClose())
    }

    // The direction keys and the enter key all follow the same three-way choice as
    // controlSoundOff.
    fun controlMenuUp(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getUp())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.up!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getUp())
        }
    }

    fun controlMenuDown(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getDown())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.down!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getDown())
        }
    }

    fun controlMenuLeft(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getLeft())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.left!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getLeft())
        }
    }

    fun controlMenuRight(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getRight())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.right!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getRight())
        }
    }

    // The circle button sends each model's enter code.
    fun controlMenuCircle(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getEnter())
        }else if(viewType == Constants.VIEW_TYPE_BLUE){
            requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.enter!!)
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getEnter())
        }
    }

    // The methods from here to controlTvHomeBack have branches only for TV and network TV, so they
    // send nothing on the player layout. The player's matching keys are the controlBlue methods
    // further down.
    fun controlTvHomePage(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getHomePage())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getHomePage())
        }
    }

    // The home-menu button sends each model's catalog code.
    fun controlTvHomeMenu(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getCatalog())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getCatalog())
        }
    }

    // Volume keys follow the TV or network choice. The player has its own volume methods below.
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

    // Sends the input-source key of the selected TV model.
    fun controlTvVideoSource(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getSource())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getSource())
        }
    }

    // Channel up and channel down use the ChannelUp and ChannelDn codes of the TV or network-TV
    // model.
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

    // Back on the TV layouts. The player layout uses controlBlueHomeBack instead.
    fun controlTvHomeBack(){
        if(viewType == Constants.VIEW_TYPE_TV){
            requestControlOrder(mediaTvModel!!.getControlCode(),mediaTvModel!!.getBack())
        }else if(viewType == Constants.VIEW_TYPE_NET){
            requestControlOrder(mediaNetTvModel!!.getControlCode(),mediaNetTvModel!!.getBack())
        }
    }

    // The player-only methods from here to the end ignore viewType. They need mediaBlueModel and
    // the named key field to be non-null, or they throw before any request is sent.
    fun controlBlueHomePage(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.homePage!!)
    }

    fun controlBlueHomeMenu(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.catalog!!)
    }

    // Player volume down and volume up send voiceDn and voiceUp, the same key names used on the TV
    // models.
    fun controlBlueSoundDown(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.voiceDn!!)
    }


    fun controlBlueSoundUp(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.voiceUp!!)
    }

    // The transport keys each send one player field unchanged: play, pause, stop, rewind, forward,
    // next and prev.
    fun controlBlueVideoPlay(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.play!!)
    }

    fun controlBlueVideoPause(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.pause!!)
    }

    fun controlBlueVideoStop(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.stop!!)
    }

    fun controlBlueVideoRewind(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.rewind!!)
    }

    fun controlBlueVideoForward(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.forward!!)
    }

    fun controlBlueVideoNext(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.next!!)
    }

    fun controlBlueVideoPrev(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.prev!!)
    }

    // Sends the player's disc key code.
    fun controlBlueVideoDisc(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.disc!!)
    }

    // The track and subtitle keys have no TV counterpart in this presenter.
    fun controlBlueTrack(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.track!!)
    }

    fun controlBlueSubtitle(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.subtitle!!)
    }

    // Player back, the counterpart of controlTvHomeBack.
    fun controlBlueHomeBack(){
        requestControlOrder(mediaBlueModel!!.controlCode!!,mediaBlueModel!!.back!!)
    }

}
