/*
 * AudioRecordServiceConfig holds no state or behaviour, only nested interfaces. They describe
 * listener shapes for login, online, order, travel-serving and TTS changes, plus BizViewService,
 * the host's UI hooks. AudioRecordService reaches BizViewService through its delegate to show the
 * microphone guide dialog and float card.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * 录音服务配置：录音模块依赖的业务能力（登录、出车、订单、TTS、视图）由宿主提供。
 */
class AudioRecordServiceConfig {

    /**
     * AudioRecordBizManagers only groups types; the manager interfaces here declare nothing but
     * their listener types.
     */
    interface AudioRecordBizManagers {

        interface BizPassportManager {
            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean)
            }
        }

        interface BizOrderServingManager {
            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged()
            }

            interface TravelServingStateChangedListener {
                fun onTravelServingStateChanged(isServing: Boolean)
            }
        }

        interface TtsService {
            interface TtsListener {
                fun onTtsStart()

                fun onTtsEnd()
            }
        }

        /** 麦克风权限引导的弹窗、吐司与提示卡片 */
        interface BizViewService {
            fun showToast(msg: String)

            /**
             * Button texts and listeners may be null; the returned BizDialog, if any, lets the
             * caller dismiss the dialog later.
             */
            fun showDialog(
                activity: FragmentActivity,
                title: String?,
                content: String?,
                positiveBtnText: String?,
                positiveBtnClickListener: Runnable?,
                negativeBtnText: String?,
                negativeBtnClickListener: Runnable?
            ): BizDialog?

            fun createPermissionFloatCardView(context: Context): BizPermissionFloatCardView?

            interface BizDialog {
                fun dismiss()
            }

            /**
             * getView supplies the View that AudioRecordService adds to the page's content.
             */
            interface BizPermissionFloatCardView {
                fun getView(): View
            }
        }
    }
}
