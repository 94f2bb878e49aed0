/*
 * Searches goods. A GoodsListFragment sits in fl_search_result, and the et_search box hands it a
 * keyword whenever the keyboard's search action is pressed with some text.
 */
package com.evratix.thinksnsplus.modules.shop.goods.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment

/**
 * 搜索商品: a keyword box over the goods list, which searches when the keyboard's search key is
 * pressed.
 */
class SearchGoodsContainerActivity : AppCompatActivity() {

    private lateinit var listFragment: GoodsListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_goods)
        // After recreation the manager restores the fragment, which is reused here. Otherwise a
        // new TYPE_NO_REFRESH list is added. commitNow attaches it at once, so listFragment is in
        // place before any search can reach doSearch.
        listFragment = supportFragmentManager.findFragmentById(R.id.fl_search_result) as GoodsListFragment?
                ?: GoodsListFragment.newInstance(type = GoodsListFragment.TYPE_NO_REFRESH).also {
                    supportFragmentManager.beginTransaction().add(R.id.fl_search_result, it).commitNow()
                }
        val input = findViewById<EditText>(R.id.et_search)
        input.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && v.text.isNotBlank()) {
                listFragment.doSearch(v.text.toString().trim())
            }
            // Returning true consumes every editor action, not only search, so the keyboard's
            // default handling never runs for this box.
            true
        }
    }
}
