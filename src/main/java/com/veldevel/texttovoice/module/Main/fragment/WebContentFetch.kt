package com.veldevel.texttovoice.module.Main.fragment

import android.util.Log

import com.selvenor.baselibrary.utils.ToastUtils

import java.io.IOException

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

/**
 * Jsoup.get() blocks on network I/O, so this must be called off the main thread.
 */
fun webContentFetch(webString: String, fragment: HomeFragment) {
    try {
        val document: Document = Jsoup.connect(webString).get()//connect加载DOM树并获取Document对象
        // text() gives the page's visible text with all tags stripped.
        var pageText = document.text()

        // Views may only be touched on the UI thread; if the fragment is detached, activity is
        // null and nothing is shown.
        fragment.activity?.runOnUiThread {
            if (pageText.isNotEmpty()) {
                fragment.mBinding.etInput.setText(pageText)
            } else {
                ToastUtils.show("提取失败")
            }
        }

        // This loop only logs; it never changes the input field. A div without the link or the
        // summary logs empty text.
        val divs: Elements = document.select("div.post_body")//将所有div提取出来
        for (div in divs) {//也可以直接在doc上进行select获取链接和标题
            val link: Elements = div.select("a.titlelnk")//获取a标签中的数据
            Log.e("title:", link.text())
            Log.e("url", link.attr("href"))
            val content: Elements = div.select("p.post_item_summary")
            Log.e("content:", content.text())
        }
    } catch (e: IOException) {
        e.printStackTrace()
        // Only IOException is caught here; other exceptions propagate to the caller.
        fragment.activity?.runOnUiThread {
            ToastUtils.show("提取失败")
        }
    }
}
