/*
 * Declares the search API: search takes keywords and options, searchMore fetches further results
 * for one SearchType, and results appear through searchState's flows.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.search.SearchStoreImpl

abstract class SearchStore {

    abstract val searchState: SearchState

    abstract fun search(keywordList: List<String>, option: SearchOption, completion: CompletionHandler? = null)

    abstract fun searchMore(searchType: SearchType, completion: CompletionHandler? = null)

    companion object {
        @JvmStatic
        fun create(): SearchStore {
            // Each call returns a new SearchStoreImpl instance.
            return SearchStoreImpl()
        }
    }
}
