/*
 * Shows the membership subscription screen and drives its purchase flow. Products arrive through
 * memberLiveData into dataList, the list highlights the tapped item, and the buy button opens a
 * PaySelectView popup. A "subPay" EventBus message then creates an order whose prepay_id goes to
 * WXPayUtil, and a later "paySuccess" message checks the saved outTradeNo through payRes. A
 * successful check reloads the user, whose VIP expiry fills the status line. dataList,
 * currentPosition and outTradeNo carry state across these steps. EventBus registration in initView
 * is paired with unregistration in onDestroy.
 */
package com.veldevel.texttovoice.module.My.fragment

import android.os.Bundle
import com.selvenor.baselibrary.base.BaseFragment
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.FragmentMemSubBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.My.activity.MainWebActivity
import com.veldevel.texttovoice.module.My.adapter.MemBannerAdapter
import com.veldevel.texttovoice.module.My.adapter.MemSubAdapter
import com.veldevel.texttovoice.module.My.bean.MemBannerBean
import com.veldevel.texttovoice.module.My.bean.MemScrollerBean
import com.veldevel.texttovoice.module.My.bean.ProductBean
import com.veldevel.texttovoice.module.My.viewModel.MemberModel
import com.veldevel.texttovoice.utils.WXPayUtil
import com.veldevel.texttovoice.view.PaySelectView
import com.youth.banner.indicator.CircleIndicator
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *会员订阅
 */
 class MemSubFragment : BaseFragment<MemberModel, FragmentMemSubBinding>() {
    /**
     * Wraps the dataList instance itself, so the in-place updates made in initObserver show up
     * after notifyDataSetChanged.
     */
    private var mAdapter: MemSubAdapter? = null
    /**
     * Emptied and refilled on each product load, never replaced, so the adapter keeps pointing at
     * the same list.
     */
    var dataList: ArrayList<ProductBean>  = ArrayList<ProductBean>()
    private val bannerList = mutableListOf<MemBannerBean>()
    /**
     * Index into dataList of the chosen product. It starts at 0, so the first product counts as
     * selected until the user taps another one.
     */
    private var currentPosition = 0
    /**
     * Stays null until createOrderLiveData succeeds, so a "paySuccess" message arriving before
     * then triggers no payRes call.
     */
    private var outTradeNo: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_mem_sub

    override fun isShareData(): Boolean = false


    override fun initView() {
        // Created before initListener runs, which attaches its item click listener through
        // mAdapter.
        mAdapter = MemSubAdapter(dataList)
        mBinding.rvMemProduct.adapter = mAdapter

        // Needed for onMessageEvent to receive payment messages; onDestroy undoes it.
        EventBus.getDefault().register(this)


        bannerList.add(MemBannerBean("杨朝来", "-白领", "包年", "每天都有很多文件需要看，用配音助手一转语音，直接听就可以了，超级方便！"))
        bannerList.add(MemBannerBean("赵小雪", "-大学生", "包年", "非常适合做演讲的配音，超多音色供你选择，大学生用起来！"))
        bannerList.add(MemBannerBean("刘永辉", "-老师", "包周", "平时备课太忙了，用配音助手协助做课件配音太方便了，能帮我不少忙～"))
        bannerList.add(MemBannerBean("陈丽云", "-自媒体工作者", "包月", "配音助手做视频配音真的太快了，有很多配音师可以选择，声音很真实自然👍"))
        bannerList.add(MemBannerBean("吴卫国", "-自由职业", "包年", "平时摆摆地摊用配音助手来做广告宣传配音真的绝了，很适合！"))

        // If the fragment has no activity, the adapter is null and that null is what the banner
        // receives.
        val adapter = activity?.let { MemBannerAdapter(it, bannerList) }
        mBinding.banner.setAdapter(adapter)
        mBinding.banner.setBannerGalleryEffect(0,8)
        mBinding.banner.setIndicator(CircleIndicator(context))

//添加假数据
        val scrollerList = mutableListOf<MemScrollerBean>()
        var fakerData1 = MemScrollerBean()
        fakerData1.phone = "156****9876"
        fakerData1.content = "购买了包月会员"
        fakerData1.time = "5分钟前"
        var fakerData2 = MemScrollerBean()
        fakerData2.phone = "178****2296"
        fakerData2.content = "购买了包周会员"
        fakerData2.time = "10分钟前"
        var fakerData3 = MemScrollerBean()
        fakerData3.phone = "1198****2177"
        fakerData3.content = "购买了包年会员"
        fakerData3.time = "50分钟前"
        var fakerData4 = MemScrollerBean()
        fakerData4.phone = "188****8827"
        fakerData4.content = "购买了包月会员"
        fakerData4.time = "1小时前"
        var fakerData5 = MemScrollerBean()
        fakerData5.phone = "152****0983"
        fakerData5.content = "购买了包年会员"
        fakerData5.time = "5小时前"
        var fakerData6 = MemScrollerBean()
        fakerData6.phone = "164****1109"
        fakerData6.content = "购买了包周会员"
        fakerData6.time = "18小时前"
        var fakerData7 = MemScrollerBean()
        fakerData7.phone = "187****2266"
        fakerData7.content = "购买了包月会员"
        fakerData7.time = "昨天"
        scrollerList.add(fakerData1)
        scrollerList.add(fakerData2)
        scrollerList.add(fakerData3)
        scrollerList.add(fakerData4)
        scrollerList.add(fakerData5)
        scrollerList.add(fakerData6)
        scrollerList.add(fakerData7)
        // The list is set before startScroll so that scrolling begins with content in place.
        mBinding.scrLabel.setList(scrollerList)
        mBinding.scrLabel.startScroll()

    }

    override fun initListener() {

        mBinding.btnUserP.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("title","用户协议")
            bundle.putString("url","http://oss.example/h5/1734575386.html")
            IntentUtils.startActivity(context, MainWebActivity::class.java,bundle)
        }

        mBinding.btnPriPro.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("title","隐私政策")
            bundle.putString("url","http://oss.example/h5/1734575316.html")
            IntentUtils.startActivity(context, MainWebActivity::class.java,bundle)
        }

        mBinding.btnNextBuy.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("title","订阅协议")
            bundle.putString("url","http://oss.example/h5/1734575139.html")
            IntentUtils.startActivity(context, MainWebActivity::class.java,bundle)
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            currentPosition = position
            mAdapter?.setSelectPosition(position)
            mAdapter?.notifyDataSetChanged()
        }

        mBinding.btnSubBuy.setOnClickListener {
            // products may not be loaded yet
            if (currentPosition !in dataList.indices) return@setOnClickListener
            var bean = dataList[currentPosition]

            var price = bean.price
            // The popup only shows the price. The order itself is created in onMessageEvent when a
            // "subPay" message comes in.
            XPopup.Builder(activity)
                .hasShadowBg(true)  //是否有阴影背景
                .moveUpToKeyboard(false)    //是否移动到软键盘上面
                .isViewMode(false)    //是否使用View实现
                .isDestroyOnDismiss(true)
                .asCustom(
                    activity?.let { it1 ->
                        PaySelectView(
                            it1,"选择支付方式",price
                        )
                    }
                ).show()
        }




    }

    override fun initObserver() {

        mViewModel.memberLiveData.observeState(this) {
            onSuccess {
                dataList.clear()
                dataList.addAll(it)
                mAdapter?.notifyDataSetChanged()

            }

            onFailed { code, msg ->
                ToastUtils.show(msg)
            }

            // Clears the progress indicator whether the load succeeded or failed.
            onComplete { dismissProgress() }
        }

        mViewModel.createOrderLiveData.observeState(this) {
            onSuccess {
                // prepay_id starts the WeChat payment, and out_trade_no is kept so that payRes can
                // look up this order later.
                WXPayUtil.wxPay(it.prepay_id)
                outTradeNo = it.out_trade_no
            }

            onFailed { code, msg ->
                ToastUtils.show(msg)
            }

            onComplete { dismissProgress() }
        }

        mViewModel.payResLiveData.observeState(this) {
            onSuccess {
                // A confirmed payment reloads the user, and the userLiveData observer below then
                // refreshes the status text.
                mViewModel.user()
            }

            onFailed { code, msg ->
                ToastUtils.show(msg)
            }

            onComplete { dismissProgress() }
        }


        mViewModel.userLiveData.observeState(this) {
            onSuccess {
                var application = MVVMApplication.instance
                // The fetched user is stored on the application singleton before it is read back
                // for the status text.
                application.userInfo = it
                val userInfo = application.userInfo
                if (userInfo?.vip_expiry_date != null) {
                    var data = MVVMApplication.instance.userInfo?.vip_expiry_date
                    // The expiry string is parsed as epoch milliseconds and formatted in the
                    // device time zone. For example, "0" becomes "1970.01.01 00:00" on a UTC
                    // device.
                    val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm")
                    val data1 = java.lang.Long.parseLong(data!!).let { Date(it) }
                    val format = formatter.format(data1)
                    mBinding.memStateText.setText("订阅状态：已订阅（${format}到期)")

                }else {
                    mBinding.memStateText.setText("订阅状态：未订阅")
                }

            }

            onFailed { code, msg ->
                ToastUtils.show(msg)
            }

            onComplete { dismissProgress() }
        }

    }

    override fun loadData() {
        // The user request fills the subscription status, and the product request fills the
        // product list.
        mViewModel.user()
        mViewModel.product("0")
    }

    /**
     * Delivery happens on the main thread, so the ViewModel calls and the progress display run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {

        if (messageEvent.message == "subPay") {

            var item: ProductBean = dataList[currentPosition]

            // The progress indicator is dismissed by the onComplete handler of the
            // createOrderLiveData observer.
            showProgress()
            mViewModel.createOrder(item.product_id)
        }else if (messageEvent.message == "paySuccess") {
            // Checks the payment status for the order most recently created by this fragment.
            outTradeNo?.let { mViewModel.payRes(it) }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the EventBus subscription made in initView, so a destroyed fragment stops
        // receiving payment messages.
        EventBus.getDefault().unregister(this)
    }


}
