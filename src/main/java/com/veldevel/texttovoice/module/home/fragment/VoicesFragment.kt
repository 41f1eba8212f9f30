package com.veldevel.texttovoice.module.home.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.baselibrary.base.BaseFragment
import com.selvenor.baselibrary.base.EmptyViewModel
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.FragmentVoicesBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.File.bean.VoiceBean
import com.veldevel.texttovoice.module.home.activity.SelectVoicesActivity
import com.veldevel.texttovoice.module.home.adapter.VoicesSelectAdapter
import org.greenrobot.eventbus.EventBus

/**
 * One tab of SelectVoicesActivity: the voices of [type]. A tap auditions the voice on the
 * activity's engine, "使用" makes it the first home voice.
 */
class VoicesFragment : BaseFragment<EmptyViewModel, FragmentVoicesBinding>() {
    var type: String? = null
    private lateinit var adapter: VoicesSelectAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_voices

    override fun initView() {
        val bean = VoiceBean()
        val voices = when (type) {
            "女声" -> bean.womenVoices
            "男声" -> bean.menVoices
            "童声" -> bean.childVoices
            "方言" -> bean.localVoices
            "英语" -> bean.englishVoices
            else -> bean.hots
        }
        adapter = VoicesSelectAdapter(requireContext(), voices)
        adapter.addChildClickViewIds(R.id.btn_use)
        mBinding.fileListRv.layoutManager = LinearLayoutManager(context)
        mBinding.fileListRv.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position -> audition(adapter.data[position]) }
        adapter.setOnItemChildClickListener { _, _, position -> use(adapter.data[position]) }
    }

    /** Plays the text typed on Home (its first 15 characters), or a greeting, in this voice. */
    private fun audition(voice: VoiceBean) {
        val activity = activity as SelectVoicesActivity
        activity.mediaPlayer?.StopPlay()
        activity.mTtsController?.cancel()
        activity.mTexts?.clear()
        activity.mTtsController?.setOnlineVoiceType(voice.voiceType.toInt())
        val text = MVVMApplication.instance.tryString
        val error = activity.mTtsController?.synthesize(
            if (text.isNullOrBlank()) "你好，我是${voice.voiceName}" else text,
            activity.countNumber.toString()
        )
        if (error == null) activity.countNumber++
    }

    /** Puts the voice first in the home voices, as HomeFragment's "reEdit" does, and tells Home. */
    private fun use(voice: VoiceBean) {
        val homeVoices = MVVMApplication.instance.homeVoices
        homeVoices.removeAll { it.voiceType == voice.voiceType }
        homeVoices.add(0, voice)
        adapter.notifyDataSetChanged()
        EventBus.getDefault().post(MessageEvent("use"))
    }

    override fun onResume() {
        super.onResume()
        // Another tab may have changed the voice in use.
        adapter.notifyDataSetChanged()
    }

    override fun initObserver() {}

    override fun loadData() {}
}
