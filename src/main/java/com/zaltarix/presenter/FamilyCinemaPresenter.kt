/*
 * Turns remote-control button presses for a room's media devices into network control requests.
 * Assigning roomApartmentModel caches the TV, Blue and NetTV sub-models of that room's first
 * device media entry. viewType then decides which sub-model's codes the shared buttons use. Every
 * button method picks a control code and a mode code and hands them to requestControlOrder, which
 * adds the navigation, room and house identifiers and sends the request. Both roomApartmentModel
 * and devicesNavigationModel must be set before any button is pressed, because their values are
 * read with !! and a missing one throws a NullPointerException.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.app.Constants
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.smart.DeviceMediaModel
import com.zaltarix.model.smart.DevicesNavigationModel
import com.zaltarix.model.smart.MediaBlueModel
import com.zaltarix.model.smart.MediaNetTvModel
import com.zaltarix.model.smart.MediaTvModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.FamilyCinemaContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class FamilyCinemaPresenter @Inject
constructor(private val mRetrofitHelper: RetrofitHelper) : RxPresenter<FamilyCinemaContract.View>(), FamilyCinemaContract.Presenter {
    // The custom setter exists so that the three media sub-models below always match the room last
    // assigned; assigning null throws at the !! on the next line.
    var roomApartmentModel: RoomApartmentModel? = null
        set(roomMenuModel) {
            field = roomMenuModel
            // Only the first entry of deviceMediaModels is used, so any others in that room are
            // ignored; a null list throws a NullPointerException and an empty one throws an
            // IndexOutOfBoundsException.
            deviceMediaModel = roomMenuModel!!.deviceMediaModels!![0]
            mediaBlueModel = deviceMediaModel!!.mediaBlueModel
            mediaNetTvModel = deviceMediaModel!!.mediaNetTvModel
            mediaTvModel = deviceMediaModel!!.mediaTvModel

        }
    // Supplies typeId, deviceId and deviceType for every request, so it must be assigned before
    // any control method runs.
    var devicesNavigationModel: DevicesNavigationModel? = null //菜单
    // Starts on the TV view; any value other than the three VIEW_TYPE constants makes the
    // branching button methods send nothing.
    var viewType: String? = Constants.VIEW_TYPE_TV
    // These four fields are normally filled by the roomApartmentModel setter, but they are public
    // vars, so a later direct write replaces what the setter derived.
    var deviceMediaModel: DeviceMediaModel? = null
    var mediaBlueModel: MediaBlueModel? = null
    var mediaNetTvModel: MediaNetTvModel? = null
    var mediaTvModel: MediaTvModel? = null


    // No data is fetched here; the view is simply switched to its content state.
    override fun getContactData() {
        mView.showContentView()
    }

    // Builds and sends one control request, passing controlCode and modeCode through unchanged,
    // even when they are null, together with a fixed -1 argument. The response is consumed by a
    // NetDisposable, and this method hands nothing back to the view.
    fun requestControlOrder(controlCode: String?, modeCode: String?) {
        // Each identifier is unwrapped with !!, so a missing type id, room id, device id, device
        // type or current-house MAC aborts the call before any request is built.
        val disposable = mRetrofitHelper.requestControlOrder(devicesNavigationModel!!.typeId!!, roomApartmentModel!!.roomId!!, devicesNavigationModel!!.deviceId!!, devicesNavigationModel!!.deviceType!!, controlCode, modeCode, -1, AndroidApplication.getLoginModel().curHouseModel.deviceMac!!)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        // Registering the subscription with the presenter lets RxPresenter manage it together with
        // the presenter's other subscriptions instead of leaving it untracked.
        addDisposable(disposable)
    }

    /**
     * 静音
     */
    fun controlSoundOff() {
        // Example: when viewType is VIEW_TYPE_BLUE, the first branch fails, so the request sends
        // mediaBlueModel.controlCode with mediaBlueModel.quiet. Blue codes are unwrapped with !!,
        // so a null Blue code throws, while null TV or NetTV codes are sent as null.
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.quiet)
        } else if (viewType == Constants.VIEW_TYPE_BLUE) {
            requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.quiet!!)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.quiet)
        }
    }

    /**
     * 电源开关
     */
    fun controlPowerSwitch() {
        // This ignores viewType and always uses the NetTV model's power code, so it needs
        // mediaNetTvModel even on the TV or Blue views.
        requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.openClose)
    }

    /**
     * 菜单 - 方向键上
     */
    fun controlMenuUp() {
        // The direction and enter buttons follow the same three-way choice as mute, so each view
        // sends its own model's code for the same key.
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.up)
        } else if (viewType == Constants.VIEW_TYPE_BLUE) {
            requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.up!!)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.up)
        }

    }

    /**
     * 菜单 - 方向键下
     */
    fun controlMenuDown() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.down)
        } else if (viewType == Constants.VIEW_TYPE_BLUE) {
            requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.down!!)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.down)
        }
    }

    /**
     * 菜单 - 方向键左
     */
    fun controlMenuLeft() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.left)
        } else if (viewType == Constants.VIEW_TYPE_BLUE) {
            requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.left!!)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.left)
        }
    }

    /**
     * 菜单 - 方向键右
     */
    fun controlMenuRight() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.right)
        } else if (viewType == Constants.VIEW_TYPE_BLUE) {
            requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.right!!)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.right)
        }

    }

    /**
     * 菜单 - 方向键圈
     */
    fun controlMenuCircle() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.enter)
        } else if (viewType == Constants.VIEW_TYPE_BLUE) {
            requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.enter!!)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.enter)
        }
    }

    /**
     * Tv 主页
     */
    fun controlTvHomePage() {
        // From here through controlTvHomeBack, only the TV and NET views are handled. On the Blue
        // view these methods send nothing, and the Blue screen calls its own methods further down
        // instead.
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.homePage)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.homePage)
        }
    }

    /**
     * TV 主页菜单
     */
    fun controlTvHomeMenu() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.catalog)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.catalog)
        }
    }

    /**
     * TV 音量 Down
     */
    fun controlSoundDown() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.voiceDn)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.voiceDn)
        }
    }

    // This works like controlSoundDown but sends each model's voiceUp code.
    fun controlSoundUp() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.voiceUp)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.voiceUp)
        }
    }

    /**
     * Tv 视频源
     */
    fun controlTvVideoSource() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.source)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.source)
        }
    }

    /**
     * Tv 频道+
     */
    fun controlTvChannelAdd() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.channelUp)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.channelUp)
        }
    }

    /**
     * Tv 频道-
     */
    fun controlTvChannelSubtract() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.channelDn)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.channelDn)
        }
    }

    /**
     * Tv 返回主页
     */
    fun controlTvHomeBack() {
        if (viewType == Constants.VIEW_TYPE_TV) {
            requestControlOrder(mediaTvModel!!.controlCode, mediaTvModel!!.back)
        } else if (viewType == Constants.VIEW_TYPE_NET) {
            requestControlOrder(mediaNetTvModel!!.controlCode, mediaNetTvModel!!.back)
        }
    }

    /**
     * Blue 主页
     */
    fun controlBlueHomePage() {
        // The Blue-only methods do not check viewType; each needs mediaBlueModel and the chosen
        // code to be non-null, or the !! throws before requestControlOrder is reached.
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.homePage!!)
    }

    /**
     * Blue 主页菜单
     */
    fun controlBlueHomeMenu() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.catalog!!)
    }

    /**
     * Blue 音量-
     */
    fun controlBlueSoundDown() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.voiceDn!!)
    }

    /**
     * Blue 音量+
     */
    fun controlBlueSoundUp() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.voiceUp!!)
    }

    /**
     * Blue 播放
     */
    fun controlBlueVideoPlay() {
        // The play, pause, stop, rewind and forward methods differ only in which mediaBlueModel
        // field becomes the mode code.
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.play!!)
    }

    /**
     * Blue 暂停
     */
    fun controlBlueVideoPause() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.pause!!)
    }

    /**
     * Blue 停止
     */
    fun controlBlueVideoStop() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.stop!!)
    }

    /**
     * Blue 快退
     */
    fun controlBlueVideoRewind() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.rewind!!)
    }

    /**
     * Blue 快进
     */
    fun controlBlueVideoForward() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.forward!!)
    }

    /**
     * Blue 下一个
     */
    fun controlBlueVideoNext() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.next!!)
    }

    /**
     * Blue 上一个
     */
    fun controlBlueVideoPrev() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.prev!!)
    }

    /**
     * Blue 光盘
     */
    fun controlBlueVideoDisc() {
        // The disc, track and subtitle methods also use only the Blue model, whatever viewType is
        // set to.
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.disc!!)
    }

    /**
     * Blue 音轨
     */
    fun controlBlueTrack() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.track!!)
    }

    /**
     * Blue 字幕
     */
    fun controlBlueSubtitle() {
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.subtitle!!)
    }

    /**
     * Blue 返回主页
     */
    fun controlBlueHomeBack() {
        // Sends the Blue model's back code, which mirrors controlTvHomeBack for the TV and NET
        // views.
        requestControlOrder(mediaBlueModel!!.controlCode!!, mediaBlueModel!!.back!!)
    }

}
