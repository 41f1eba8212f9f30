/*
 * Shows purchasable time-card products in a list and drives a purchase through view-model calls
 * and EventBus messages. loadData requests the products, and their result refills dataList. The
 * buy button opens a payment popup for the selected item, and a "timePay" event creates an order.
 * Order success starts a WeChat payment and stores the trade number. A "paySuccess" event queries
 * the payment result by that number, and a confirmed result refreshes the user stored on the
 * application.
 */
package com.veldevel.texttovoice.module.My.fragment

import android.os.Bundle
import com.selvenor.baselibrary.base.BaseFragment
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.FragmentMemTimeBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.My.activity.MainWebActivity
import com.veldevel.texttovoice.module.My.activity.TimeHistoryActivity
import com.veldevel.texttovoice.module.My.adapter.MemTimeAdapter
import com.veldevel.texttovoice.module.My.bean.ProductBean
import com.veldevel.texttovoice.module.My.viewModel.MemberModel
import com.veldevel.texttovoice.utils.WXPayUtil
import com.veldevel.texttovoice.view.BottonMarkView
import com.veldevel.texttovoice.view.TimePaySelectView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemTimeFragment : BaseFragment<MemberModel, FragmentMemTimeBinding>() {

    /**
     * Index into dataList of the selected product. It starts at 0 and changes only on item clicks,
     * so before products load it can be out of range for the empty list.
     */
    private var currentPosition = 0
    var mAdapter: MemTimeAdapter? = null
    /**
     * Trade number of the latest created order. It is null until createOrderLiveData succeeds, and
     * a "paySuccess" event does nothing while it is null.
     */
    var outTradeNo: String? = null

    var dataList: ArrayList<ProductBean> = ArrayList()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mem_time
    }

    override fun initView() {
        mAdapter = MemTimeAdapter(dataList)
        mBinding.rvMemProduct.adapter = mAdapter
        // Registration here is paired with unregister in onDestroy, and onMessageEvent receives
        // events only between the two.
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        //用户协议
        mBinding.btnUserP.setOnClickListener {
            // Each agreement button opens MainWebActivity with a title and a url passed in the
            // bundle.
            val bundle = Bundle()
            bundle.putString("title", "用户协议")
            bundle.putString("url", "http://oss.docs.example/h5/1734575386.html")
            IntentUtils.startActivity(context, MainWebActivity::class.java, bundle)
        }

        //隐私政策
        mBinding.btnPriPro.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "隐私政策")
            bundle.putString("url", "http://oss.docs.example/h5/1734575316.html")
            IntentUtils.startActivity(context, MainWebActivity::class.java, bundle)
        }

        //订阅协议
        mBinding.btnNextBuy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "订阅协议")
            bundle.putString("url", "http://oss.docs.example/h5/1734575139.html")
            IntentUtils.startActivity(context, MainWebActivity::class.java, bundle)
        }


        //切换选中的套餐
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            currentPosition = position
            // The selection is kept both here and in the adapter, and the full refresh redraws
            // both the old and the new selected rows.
            mAdapter?.setSelectPosition(position)
            mAdapter?.notifyDataSetChanged()
        }

        //时长记录
        mBinding.toMyTime.setOnClickListener {
            IntentUtils.startActivity(context, TimeHistoryActivity::class.java)
        }

        //购买说明
        mBinding.tvMark.setOnClickListener {
            // A new popup with the fixed purchase notes is built on each tap and destroyed when
            // dismissed.
            XPopup.Builder(getActivity()).hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .asCustom(activity?.let {
                    BottonMarkView(
                        it, "时长卡购买说明", "" +
                                "1、购买时长卡后，用户可以导入音/视频，可以导出音频或文本，可以使用音频转文字功能；\n" +
                                "\n" +
                                "2、购买的时长卡可以用来兑换音频转文字时所需的时长；\n" +
                                "\n" +
                                "3、如果您同时购买了订阅套餐和时长卡套餐，在订阅套餐结束前发起的转写，不会消耗您的时长卡时间；\n" +
                                "\n" +
                                "4、时长卡没有闲时转写，音频转文字发起后大约1~20分钟可查看转写结果；\n" +
                                "\n" +
                                "5、购买的时长卡没有有效期，直至用完为止；\n" +
                                "\n" +
                                "6、各类问题可以在“我的-联系我们”中联系我们的微信客服，我们会优先安排解决。"
                    )
                })
                .show()

        }

        //选择支付方式
        mBinding.btnSubBuy.setOnClickListener {
            // 套餐尚未加载时不弹出支付
            if (currentPosition >= dataList.size) {
                return@setOnClickListener
            }
            // Example: with three products loaded and the second one tapped, currentPosition is 1
            // and that product's price is passed to the popup.
            var price = dataList[currentPosition].price

            XPopup.Builder(activity).hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .asCustom(activity?.let { it1 -> TimePaySelectView(it1, "选择支付方式", price) })
                .show()
        }
    }

    override fun initObserver() {
        mViewModel.memberLiveData.observeState(this) {
            onSuccess {
                // The list is cleared and refilled in place rather than replaced, then the adapter
                // is notified. A reload therefore drops earlier items but leaves currentPosition
                // unchanged.
                dataList.clear()
                dataList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }

            onFailed { code, message ->
                ToastUtils.show(message)
            }
            onComplete {
                // Each observer's onComplete hides the progress indicator on success and failure
                // alike.
                dismissProgress()
            }
        }

        mViewModel.createOrderLiveData.observeState(this) {

            onSuccess {
                // outTradeNo is stored after wxPay is called, and the later "paySuccess" event
                // reads it to query this order.
                WXPayUtil.wxPay(it.prepay_id)
                outTradeNo = it.out_trade_no
            }

            onFailed { code, message ->
                ToastUtils.show(message)
            }
            onComplete {
                dismissProgress()
            }
        }

        mViewModel.payResLiveData.observeState(this) {

            // A confirmed payment triggers user(), whose result arrives in userLiveData below.
            onSuccess {

                //主动刷新
                mViewModel.user()
            }

            onFailed { code, message ->
                ToastUtils.show(message)
            }
            onComplete {
                dismissProgress()
            }
        }
        mViewModel.userLiveData.observeState(this) {

            onSuccess {
                // The refreshed user is kept on the application instance, not in this fragment.
                MVVMApplication.getInstance().userInfo = it
            }

            onFailed { code, message ->
                ToastUtils.show(message)
            }
            onComplete {
                dismissProgress()
            }
        }
    }


    override fun loadData() {
        // Requests the product list, whose result arrives through memberLiveData.
        mViewModel.product("3")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Events are delivered on the main thread, the same thread the observers use to change
        // dataList.
        if (messageEvent.message.equals("timePay")) {

            //发起支付
            var bean = dataList[currentPosition]

            // Progress shown here is hidden by the onComplete of createOrderLiveData.
            showProgress()
            mViewModel.createOrder(bean.product_id)
        } else if (messageEvent.message.equals("paySuccess")) {


            //主动查询支付状态
            if (outTradeNo != null) {
                // Queries the result by the stored trade number, which is set only once an order
                // has been created.
                mViewModel.payRes(outTradeNo!!)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun isShareData(): Boolean {
        return false
    }

}
