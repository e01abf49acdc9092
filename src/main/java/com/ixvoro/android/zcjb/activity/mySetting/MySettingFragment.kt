/*
 * Builds the "my" settings screen: it inflates a data-bound layout, fills the site, user and
 * account labels from stored preferences, and wires each row to a click listener, hiding optional
 * rows whose AppPrefs flag is off. The payment row opens a WeChat mini-program through a lazily
 * created IWXAPI, and every onResume re-queries the binding status through RequestService to
 * colour the status label. The fragment subscribes to EventBus between onCreateView and onDestroy,
 * so a scan result tagged TYPE_SETTING_ADD opens the customer info dialog.
 */
package com.ixvoro.android.zcjb.activity.mySetting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixvoro.android.training.view.fragment.TrainingFragemnt
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseFragment
import com.ixvoro.android.zcjb.activity.customer.inviteCustomer.InviteCustomerDialog
import com.ixvoro.android.zcjb.activity.customer.inviteCustomer.InviteCustomerInfoDialog
import com.ixvoro.android.zcjb.config.AppPrefs
import com.ixvoro.android.zcjb.config.WxConfig
import com.ixvoro.android.zcjb.databinding.FragmentMySettingBinding
import com.ixvoro.android.zcjb.event.InviteCustomerScanEvent
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.log.FirebaseEvent
import com.ixvoro.android.zcjb.model.bean.response.PayBindResp
import com.ixvoro.android.zcjb.service.RequestService
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.test.sdklibrary.prefs.UcSpConfig
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的页面
 */
class MySettingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before that.
     */
    private lateinit var binding: FragmentMySettingBinding

    /**
     * Created on the first mini-program launch and reused for later ones.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Set in onCreateView and disposed in onDestroy; onResume uses it for the binding-status
     * query.
     */
    private var payService: RequestService? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_setting, container, false)

        bindUserInfo()
        tryLoad()
        payService = RequestService()
        // Registration makes onMessageEvent receive InviteCustomerScanEvent posts until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)

        return binding.root
    }

    /**
     * Left empty: this fragment loads its data in onCreateView and onResume instead.
     */
    override fun loadData() {
    }


    /**
     * Visibility flags are read once here, so changing an AppPrefs flag after the view is created
     * does not show or hide a row until the view is rebuilt.
     */
    private fun tryLoad() {
        // 共配授权
        binding.rlMyTogetherExpress.setOnClickListener(
            ShareAuthClickListener()
        )

        // 技能课堂（训练）
        if (AppPrefs.getInstance().isSkillClassRoomVisible) {
            binding.rlMySkillClassroom.visibility = View.VISIBLE
            binding.rlMySkillClassroom.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(view: View?) {
                    // Launches the training screen first, then records the click in Firebase and
                    // Umeng.
                    TrainingFragemnt().launch(activity)
                    FirebaseEvent.trackFirebaseEvent("首页", "技能课堂")
                    MobclickAgent.onEvent(context, "click_skill_class")
                }

            })
        } else {
            binding.rlMySkillClassroom.visibility = View.GONE
        }


        // 大学
        if (AppPrefs.getInstance().isBestCollegeVisible) {
            binding.rlMyBestCollege.visibility = View.VISIBLE
            binding.rlMyBestCollege.setOnClickListener(
                BestCollegeClickListener()
            )
        } else {
            binding.rlMyBestCollege.visibility = View.GONE
        }

        // 收款
        if (AppPrefs.getInstance().isPayVisible) {
            binding.rlMyBestPay.visibility = View.VISIBLE
            binding.rlMyBestPay.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(view: View?) {
                    // The waiting indicator stays up while WeChat is in front; onResume calls
                    // hideWaiting when the user comes back.
                    showWaiting()
                    DevLog.trackDevelopEvent("我的——收款账号")
                    // The path carries the current user's q9UserId as a query parameter so the
                    // mini-program page opens for that user.
                    launchMiniProgram("YOUR_MINI_PROGRAM_ORIGINAL_ID", "pages/user/receipt_bank/index?q9UserId=${AppPrefs.getInstance().currentUser.q9UserId}")
                }

            })
        } else {
            binding.rlMyBestPay.visibility = View.GONE
        }

        // 帮助
        if (AppPrefs.getInstance().isHelpVisible) {
            binding.rlMyHelp.visibility = View.VISIBLE
            binding.rlMyHelp.setOnClickListener(
                HelpClickListener()
            )
        } else {
            binding.rlMyHelp.visibility = View.GONE
        }

        // 关于
        binding.rlMyAbout.setOnClickListener(
            AboutClickListener()
        )

        // 退出
        binding.btnMySettingLoginOut.setOnClickListener(
            LogoutClickListener()
        )

        // 添加客户
        binding.llMySettingInvite.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                MobclickAgent.onEvent(activity, "click_add_customer", "我的——添加")
                // The typeSource extra is the same TYPE_SETTING_ADD string that onMessageEvent
                // checks for.
                startActivity(
                    Intent(
                        activity,
                        InviteCustomerDialog::class.java
                    ).putExtra("typeSource", "TYPE_SETTING_ADD")
                )
            }
        })

        // 隐私
        binding.rlMyPrivate.setOnClickListener(
           PrivacyClickListener()
        )

        // 意见反馈
        binding.rlMyReport.setOnClickListener(
            FeedbackClickListener()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo() {
        // Labels are filled once at view creation and are not refreshed in onResume.
        val currentUser = AppPrefs.getInstance().currentUser
        // 网点
        binding.tvMySettingName.text =
            "${currentUser.siteName} — ${currentUser.userName}"
        // 账号
        binding.tvMySettingAccount.text =
            "示例账号：${UcSpConfig.getInstance().bestUserName}"

    }

    private fun launchMiniProgram(userName: String, path: String) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, WxConfig.getWxAppId())
        }
        val req = WXLaunchMiniProgram.Req().apply {
            this.userName = userName
            this.path = path
            // Targets the release build of the mini-program rather than a trial or develop build.
            this.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版
        }
        wxApi?.sendReq(req)
    }

    override fun onResume() {
        super.onResume()
        hideWaiting()
        // Re-queried on every resume, so returning from the mini-program after binding an account
        // updates the status label.
        if (AppPrefs.getInstance().isPayVisible) {
            queryPayStatus()
        }
    }

    /** 查询绑定状态 */
    private fun queryPayStatus() {
        payService?.bindWxAccount(object : RequestService.ResultCallback<PayBindResp> {
            override fun onSuccess(resp: PayBindResp?) {
                // A null response and a response with success false both show the red unbound
                // state.
                if (resp != null && resp.success) {
                    binding.tvMyBestPayStatus.text = "已绑定"
                    binding.tvMyBestPayStatus.setTextColor(ContextCompat.getColor(activity!!, R.color.c_409f10))
                } else {
                    binding.tvMyBestPayStatus.text = "未绑定"
                    binding.tvMyBestPayStatus.setTextColor(ContextCompat.getColor(activity!!, R.color.red))
                }
            }

            // A failed query is shown as unbound rather than leaving the previous text, and the
            // message is logged.
            override fun onFailure(code: String?, msg: String?) {
                binding.tvMyBestPayStatus.text = "未绑定"
                binding.tvMyBestPayStatus.setTextColor(ContextCompat.getColor(activity!!, R.color.red))
                DevLog.error("MySettingFragment", "查询绑定状态失败：$msg")
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(inviteCustomerScanEvent: InviteCustomerScanEvent?) {
        inviteCustomerScanEvent?.let {
            if ("TYPE_SETTING_ADD" == inviteCustomerScanEvent.code) {
                InviteCustomerInfoDialog.newInstance()
                    .setCancelableFlag(false)
                    .setScanData(inviteCustomerScanEvent.data)
                    .showIn(activity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels outstanding requests from payService before unregistering from EventBus.
        payService?.disposeAll()
        EventBus.getDefault().unregister(this)
    }

}
